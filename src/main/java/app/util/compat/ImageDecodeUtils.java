/*
 * Static one-call wrappers over ImageDecoder and PrecomputedText.Params.Builder. They create a
 * builder from a TextPaint, build it, and set a decoder's memory policy or allocator. Each method
 * acts on the object passed in and returns nothing except the builder factory.
 */
package app.util.compat;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ImageDecodeUtils {
    // Only checks that the given object is an ImageDecoder.Source.
    public static void castToImageSource(Object source) {
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        // build is called for its effect only; the resulting Params is not handed back to the
        // caller.
        builder.build();
    }

    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        // Under the low-RAM policy the decoder may use less memory per pixel, for example RGB_565
        // instead of ARGB_8888.
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        // Hardware bitmaps live in graphics memory and are immutable, so their pixels cannot be
        // read or changed in software.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
