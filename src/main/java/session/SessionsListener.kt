package session

import android.media.session.MediaController
import android.media.session.MediaSessionManager
import com.calrinia.ioslauncher.service.NotificationService

/** Passes the active media sessions on to the service. */
class SessionsListener(val service: NotificationService) : MediaSessionManager.OnActiveSessionsChangedListener {
    override fun onActiveSessionsChanged(controllers: List<MediaController>?) {
        service.setActiveSessions(controllers)
    }
}
