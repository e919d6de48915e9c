package actions;

import com.calrinia.ioslauncher.service.NotificationService;

/** Wallpaper-loader callback of the service: a loaded wallpaper is applied to the overlay. */
public final class LoaderCallback {
    public final NotificationService service;
    public final int id;

    public LoaderCallback(NotificationService service, int id) {
        this.service = service;
        this.id = id;
    }
}
