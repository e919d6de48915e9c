/*
 * Shows a toast of the given text; length is a Toast.LENGTH_ constant.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtils {
    public static void show(Context context, String text, int length) {
        Toast.makeText(context, text, length).show();
    }
}
