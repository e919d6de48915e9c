/* Stand-in for Facebook Login's device-auth dialog (the SDK is not served here): a0() is its next-poll step, under the name its callers use. */
package com.facebook.login;

public class DeviceAuthDialog {
    public void a0() {
    }
}
