/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: the app-events activation manager (a = instance, h = activation submitted). */
package t2;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static boolean h;

    private d_2() {}
}
