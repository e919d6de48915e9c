/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: LoginClient (x = onActivityResult). */
package N2;

import android.content.Intent;

public class v_2 {
    public boolean x(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
