/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: the login fragment (R() = its login client). */
package com.facebook.login;

import N2.v_2;

import androidx.fragment.app.Fragment;

public class LoginFragment extends Fragment {
    public final v_2 loginClient = new v_2();

    public v_2 R() {
        return loginClient;
    }
}
