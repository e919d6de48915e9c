/* Stand-in for Google Play services Tasks (not served here): called on the main looper with a task's exception. */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
