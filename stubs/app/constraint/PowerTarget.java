/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.constraint;

/** A constraint state fed by a broadcast: mode 0 charging, 1 battery not low, other storage not low. */
public class PowerTarget {
    public final int mode;
    public boolean state;

    public PowerTarget(int mode) {
        this.mode = mode;
    }

    public void update(boolean value) {
        state = value;
    }
}
