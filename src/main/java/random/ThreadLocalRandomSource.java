package random;

import com.google.android.gms.common.internal.p_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.RandomSourceBase;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final Random getRandom() {
        // Fetched on every call rather than stored, because a ThreadLocalRandom belongs to its
        // calling thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        p_2.u(current, "current(...)");
        return current;
    }
}
