/*
 * Turns clicks on the two buttons of a notification bottom sheet into actions, with the button
 * chosen by the index given to the constructor. Index 0 calls skipNextResume on the ad manager's
 * resume manager and then starts a settings screen. From API 26 that is this app's notification
 * settings; below 26 it is the general settings screen. It then calls R(false, false). Any other
 * index only calls R(false, false), and the untyped invoke casts to View and delegates.
 */
package app.controlui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import adconfig.AdManager;
import com.calrinia.ioslauncher.screen.dialog.NotificationPostedBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotificationPostedLambda extends Lambda implements Function1 {
    public final int index;
    public final NotificationPostedBottomSheet sheet;

    public NotificationPostedLambda(NotificationPostedBottomSheet notificationPostedBottomSheet, int i) {
        super(1);
        this.index = i;
        this.sheet = notificationPostedBottomSheet;
    }

    public final void invoke(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // This runs even when getContext returns null and no settings activity is started.
                AdManager.getInstance().getResumeAdsManager().skipNextResume();
                Context context = this.sheet.getContext();
                if (context != null) {
                    // The APP_NOTIFICATION_SETTINGS action with the APP_PACKAGE extra exists only
                    // from API 26, so older devices fall back to the top-level settings action.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent("android.settings.SETTINGS"));
                    }
                }
                // This is reached after either intent, and also when there is no context.
                this.sheet.R(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                this.sheet.R(false, false);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                invoke((View) obj);
                return Unit.INSTANCE;
            default:
                invoke((View) obj);
                return Unit.INSTANCE;
        }
    }
}
