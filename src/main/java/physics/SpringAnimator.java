/*
 * Computes a spring's position and velocity at an elapsed time from a start value and start
 * velocity, measured around finalPosition. On its first call computeState derives and caches the
 * real roots or the damped frequency for the current damping ratio, then sets started, so later
 * changes to dampingRatio or naturalFrequency do not refresh them. Each call writes into the same
 * SpringState object.
 */
package physics;

/**
 * A class which follows the simple differential equations of a critically/over/underdamped spring
 */

public final class SpringAnimator {

    /**
     * Double.MAX_VALUE means the position is unset, and computeState throws until it is replaced.
     */
    public double finalPosition;


    /**
     * Measured in radians per second, since time is converted to seconds; the default sqrt(1500)
     * is about 38.73.
     */
    public double naturalFrequency;

    public double startValue;

    /**
     * Below 1 the spring oscillates, exactly 1 is critically damped, and above 1 it settles
     * without oscillating; the default is 0.5.
     */
    public double dampingRatio;

    public double startVelocity;

    public boolean started = false;

    /**
     * rootFast and rootSlow are the roots of s² + 2ζωs + ω² = 0 and are filled only when
     * dampingRatio > 1; rootFast is the less negative one.
     */
    public double rootFast;

    public double rootSlow;

    /**
     * Equals ω·sqrt(1 − ζ²) and is filled only for a ratio in [0, 1); the defaults give about
     * 38.73 × 0.866 ≈ 33.54.
     */
    public double dampedFrequency;

    /**
     * Reused on every call, so callers must copy value and velocity before calling again.
     */
    public final SpringState result;


    public SpringAnimator() {
        naturalFrequency = Math.sqrt(1500.0);
        dampingRatio = 0.5;
        finalPosition = Double.MAX_VALUE;
        result = new SpringState();
    }

    /**
     * Creates a spring with a certain final position
     */
    public SpringAnimator(float finalPosition) {
        // this() sets the defaults first, and the float argument is then widened to double.
        this();
        this.finalPosition = finalPosition;
    }

    public final SpringState computeState(double startValue, double startVelocity, long elapsedMillis) {
        if (!started) {
            if (finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException(
                        "Error: Final position of the spring must be set before the animation starts");
            }

            // Evaluated only once, so the cached values match the damping ratio in force at the
            // first call.
            if (dampingRatio > 1) {
                rootFast = (double) (-dampingRatio * naturalFrequency
                        + (double) naturalFrequency * Math.sqrt(dampingRatio*dampingRatio - 1f));
                rootSlow = (double) (-dampingRatio * naturalFrequency
                        - (double) naturalFrequency * Math.sqrt(dampingRatio*dampingRatio - 1f));
            } else if (dampingRatio >= 0 && dampingRatio < 1) {
                dampedFrequency = (double) ((double) naturalFrequency   * Math.sqrt(1f - dampingRatio*dampingRatio));
            }

            started = true;
        }

        // Converts milliseconds to seconds, so 16 ms gives t = 0.016.
        double t = elapsedMillis / 1000.0;
        // Works in displacement from the rest point: start 0 with finalPosition 100 gives x0 =
        // −100, and finalPosition is added back at the end.
        double x0 = startValue - finalPosition;
        double v0 = startVelocity;

        double x;
        double v;

        if (dampingRatio > 1) {
            // These constants satisfy c1 + c2 = x0 and c1·rootSlow + c2·rootFast = v0, so the
            // curve starts at the given position and velocity.
            double c1 = x0 - ((rootSlow * x0 - v0) / (rootSlow - rootFast));
            double c2 = ((rootSlow * x0 - v0) / (rootSlow - rootFast));

            x = c1 * (double) Math.pow(Math.E, rootSlow * t) + c2 * (double) Math.pow(Math.E, rootFast * t);
            v = c1 * rootSlow * (double) Math.pow(Math.E, rootSlow* t) + c2 * rootFast* (double) Math.pow(Math.E, rootFast * t);
        } else if (dampingRatio == 1) {
            // The critical form is (c1 + c2t)e^(−ωt); with c2 = v0 + ωx0 its derivative at t = 0
            // equals v0.
            double c1 = x0;
            double c2 = v0
                    + naturalFrequency
                    * x0;

            x = (c1 + c2 * t) * (double) Math.pow(Math.E, (-naturalFrequency * t));
            v = -naturalFrequency * (c1 + c2 * t) * Math.pow(Math.E, (-naturalFrequency * t)) + c2
                    * Math.pow(Math.E, (-naturalFrequency * t));
        } else {
            double c1 = x0;
            // The derivative at t = 0 is −ζωc1 + c2·ωd, so this c2 makes the start velocity v0.
            double c2 = (1 / dampedFrequency) * (v0 + dampingRatio *naturalFrequency* x0);

            // With the defaults ζω ≈ 19.4, so after 100 ms the envelope has shrunk to about 0.14
            // of its start.
            x = (double) Math.pow(Math.E, -dampingRatio*naturalFrequency * t)
                    * (c1 * (double) Math.cos(dampedFrequency * t) + c2 * (double) Math.sin(dampedFrequency * t));

            v = ((-dampingRatio*naturalFrequency) *
                    (double) Math.pow(Math.E,-dampingRatio*naturalFrequency * t)
                    * (c1 * (double) Math.cos(dampedFrequency * t) +
                            c2 *(double)  Math.sin(dampedFrequency * t)))
                    + ((double) Math.pow(Math.E, -dampingRatio*naturalFrequency * t)
                            * ((-c1 *dampedFrequency*(double)  Math.sin(dampedFrequency * t)) +
                            (c2*dampedFrequency* (double) Math.cos
                                    (dampedFrequency * t))));
        }

        // All the math runs in double, and only the stored results are narrowed to float.
        result.value = (float) (x + finalPosition);
        result.velocity = (float) (v);

        return result;
    }


}
