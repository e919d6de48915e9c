/* Stand-in for a Firebase internal type (Firebase is not served here): the notification image download; a(download, source) fetches the image into the source. */
package com.google.firebase.messaging;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ImageDownload {
    public Bitmap blockingDownload() {
        return null;
    }

    public static void a(ImageDownload download, TaskCompletionSource<Object> source) {
        try {
            source.setResult(download.blockingDownload());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
