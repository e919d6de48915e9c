/* Stand-in for a Firebase internal (Firebase is not served here) that the copied Firebase code calls. */
package app.async;

import com.google.android.gms.tasks.TaskCompletionSource;

// A task completion source as the Firebase steps name it.
public class ResultSource extends TaskCompletionSource<Object> {
}
