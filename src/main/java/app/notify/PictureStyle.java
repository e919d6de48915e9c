package app.notify;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

// The expanded big-picture style (NotificationCompat.BigPictureStyle); its fields are applied when the notification is built.
public final class PictureStyle extends NotificationCompat.BigPictureStyle {
    public IconCompat pictureIcon;
    public IconCompat bigLargeIcon;
    public boolean bigLargeIconSet;
    public CharSequence summaryText;
    public boolean summaryTextSet;

    void applyFields() {
        if (pictureIcon != null) bigPicture(pictureIcon.toIcon(null));
        if (bigLargeIconSet) bigLargeIcon(bigLargeIcon == null ? null : bigLargeIcon.getBitmap());
        if (summaryTextSet) setSummaryText(summaryText);
    }
}
