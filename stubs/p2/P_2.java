/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: the user settings manager (a = instance, e() = initialise, g = the auto-log setting); no settings are on here. */
package p2;

public final class P_2 {
    public static final P_2 a = new P_2();
    public static final Setting g = new Setting();

    private P_2() {}

    public void e() {
    }

    /* One user setting (a() = its value). */
    public static final class Setting {
        public boolean a() {
            return false;
        }
    }
}
