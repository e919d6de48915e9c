/*
 * Glide transformation that leaves an image as it is. It returns the resource it is given and adds
 * nothing to the disk cache key; INSTANCE is a shared instance.
 */
package app.util.compat;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class NoOpTransformation implements Transformation {
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // The same Resource object comes back, and outWidth and outHeight are ignored.
        return resource;
    }
}
