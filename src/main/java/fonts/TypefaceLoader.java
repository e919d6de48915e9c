/*
 * Returns the Typeface of a font resource id through ResourcesCompat.getFont, taking the resource
 * first and the context second.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource. */
public final class TypefaceLoader {
    private TypefaceLoader() {}

    public static Typeface load(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
