package status

import android.os.Handler
import android.os.Looper
import app.notification.MusicController

/** The pending status refresh and the service's media listener, kept while the service runs. */
object StatusUpdater {
    @JvmField var task: Runnable? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var listener: MusicController? = null
}
