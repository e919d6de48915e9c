/* Stand-in for Google Play services Tasks (not served here): called on the main looper when a task completes. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
