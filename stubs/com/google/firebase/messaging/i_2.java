/* Stand-in for a Firebase internal type (Firebase is not served here): the messaging component that takes an intent (a(Intent)), under the name its callers use. */
package com.google.firebase.messaging;

import android.content.Intent;

public class i_2 {
    public void a(Intent intent) {
    }
}
