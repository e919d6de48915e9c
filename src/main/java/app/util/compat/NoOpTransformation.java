package app.util.compat;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import v1.p_2;

import x1.E_2;

public final class NoOpTransformation implements p_2 {
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    /**
     * Adds no bytes to the digest.
     */
    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override
    public final E_2 a(f_2 context, E_2 resource, int outWidth, int outHeight) {
        // Returns the input unchanged; outWidth and outHeight are ignored.
        return resource;
    }
}
