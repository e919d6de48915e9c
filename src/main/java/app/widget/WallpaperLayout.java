/*
 * Builds a full-size wallpaper layer: an image chosen from saved settings and passed through
 * ImageEffects.createBackground, covered by a translucent black view. setBgBlur later swaps the
 * image without touching the overlay.
 */
package app.widget;

import app.coroutines.job.ImageEffects;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.util.SettingsHelper;

public final class WallpaperLayout extends RelativeLayout {
    public final ImageView wallpaperView;

    public WallpaperLayout(Context context) {
        super(context);
        ImageView imageView = new ImageView(context);
        this.wallpaperView = imageView;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // With neither an API nor a gallery wallpaper path saved, the bundled bg_app resource is
        // used.
        if (SettingsHelper.getWallpaperApi(context).isEmpty() && SettingsHelper.getWallpaperGallery(context).isEmpty()) {
            imageView.setImageBitmap(ImageEffects.createBackground(context,
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_app)));
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("sharedpreferences", 0);
            // The state_wall preference picks the source and defaults to 3, the API path; 4 picks
            // the gallery path, and any other value leaves the image view empty.
            if (sharedPreferences.getInt("state_wall", 3) == 3) {
                String wallpaperPath = SettingsHelper.getWallpaperApi(context);
                Bitmap source = BitmapFactory.decodeFile(wallpaperPath);
                Bitmap background = ImageEffects.createBackground(context, source);
                imageView.setImageBitmap(background);
            } else if (sharedPreferences.getInt("state_wall", 3) == 4) {
                String wallpaperPath = SettingsHelper.getWallpaperGallery(context);
                Bitmap source = BitmapFactory.decodeFile(wallpaperPath);
                Bitmap background = ImageEffects.createBackground(context, source);
                imageView.setImageBitmap(background);
            }
        }

        // -1 is MATCH_PARENT for both width and height, so the image fills the layout.
        addView(imageView, -1, -1);

        // Dark overlay drawn above the wallpaper
        View shadow = new View(context);
        shadow.setBackgroundColor(Color.parseColor("#70000000"));
        addView(shadow, -1, -1);
    }

    /**
     * Makes the wallpaper view visible (0 is View.VISIBLE) before setting the new bitmap; the
     * overlay stays on top.
     */
    public void setBgBlur(Bitmap bitmap) {
        ImageView imageView = this.wallpaperView;
        imageView.setVisibility(0);
        imageView.setImageBitmap(bitmap);
    }
}
