/*
 * Holds the views of the preview layout, each looked up once by id so callers need no findViewById
 * of their own. The constructor is private, so inflate is the only way to get one.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calrinia.ioslauncher.R;
import com.yalantis.ucrop.view.UCropView;

/** Views of PreviewActivity's layout: the picture (online) or the crop view (gallery), back, save and the progress view. */
public final class PreviewBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final UCropView cropView;
    public final Button btnBack;
    public final Button btnSave;
    public final View viewProfress;

    private PreviewBinding(View root) {
        // The cast requires the layout's root to be a FrameLayout; any other root type fails here
        // with a ClassCastException.
        this.root = (FrameLayout) root;
        this.image = root.findViewById(R.id.bg_preview_image);
        this.cropView = root.findViewById(R.id.bg_preview_crop);
        this.btnBack = root.findViewById(R.id.bg_preview_back);
        this.btnSave = root.findViewById(R.id.bg_preview_save);
        this.viewProfress = root.findViewById(R.id.bg_preview_progress);
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the XML take no effect
        // until it is attached somewhere.
        return new PreviewBinding(inflater.inflate(R.layout.bg_activity_preview, null, false));
    }
}
