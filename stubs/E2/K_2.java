/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: Validate (N = check the SDK is initialised). */
package E2;

public final class K_2 {
    private K_2() {}

    public static void N() {
    }
}
