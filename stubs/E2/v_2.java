/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: fetched app settings (g = automatic logging enabled). */
package E2;

public class v_2 {
    public boolean g;
}
