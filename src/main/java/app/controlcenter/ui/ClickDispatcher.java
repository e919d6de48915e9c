/*
 * Routes clicks from several kinds of views through one listener class: the kind fixed at
 * construction picks the branch, and first and second carry that branch's two objects, which
 * onClick casts back. Kind 0 opens a colour dialog for a colour row and styles its buttons. Kind 1
 * flips a native banner's visibility and redraws it. Any other kind hands a language entry to its
 * holder's callback. A wrong pair of objects for a kind only fails, with ClassCastException, when
 * the view is clicked.
 */
package app.controlcenter.ui;

import app.nativeads.NativeBannerData;
import app.nativeads.NativeBannerView;
import app.receiver.ColorDialogViews;
import app.startpage.ui.LanguageViewHolder;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import colordialog.NotificationColorDialog;

import com.calrinia.ioslauncher.util.SettingsHelper;

import handlers.ViewResultHandler;

import util.LanguageInfo;

import analytics.Analytics;

/**
 * Shared click listener; kind 0 opens the colour dialog of a colour row, kind 1 toggles a native ad,
 * any other kind reports a language item to its holder's callback.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object first;
    public final Object second;

    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixed for each instance; every value other than 0 and 1 takes the default branch.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int i = 3;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                final ColorPickerRowView colorRow = (ColorPickerRowView) first;
                Context context = (Context) second;
                // The palette is handed to the dialog unchanged as its set of choices.
                final int[] colors = {-12303292, -16711681, -12303292, -256, -65536, -16711936};
                Analytics.logEvent(context, "click", "btn_color", "drawer_color_scr");
                NotificationColorDialog dialog = new NotificationColorDialog(colorRow.getContext(), new ViewResultHandler(colorRow, i), colors);
                dialog.show();
                // The window is fetched after show(); if it is null, the dialog keeps its default
                // background.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(2131230863);
                }
                ColorDialogViews colorDialogViews = dialog.views;
                TextView textView = colorDialogViews.positiveButton;
                TextView textView2 = colorDialogViews.negativeButton;
                // Both buttons get the same colour and 16sp text (unit 2 is scaled pixels);
                // whichever button is absent is skipped.
                if (textView != null) {
                    SettingsHelper.setTextColorRes(textView, 2131099673);
                    textView.setTextSize(2, 16.0f);
                }
                if (textView2 == null) {
                    break;
                } else {
                    SettingsHelper.setTextColorRes(textView2, 2131099673);
                    textView2.setTextSize(2, 16.0f);
                }
                break;
            case 1:
                NativeBannerView nativeBannerView = (NativeBannerView) first;
                NativeBannerData nativeBannerData = (NativeBannerData) second;
                // The flag is flipped before show() so the banner is redrawn in its new state.
                nativeBannerView.visible = !nativeBannerView.visible;
                nativeBannerView.show(nativeBannerData);
                break;
            default:
                LanguageViewHolder holder = (LanguageViewHolder) first;
                LanguageInfo languageInfo = (LanguageInfo) second;
                int i2 = LanguageViewHolder.DEFAULT_FLAG;
                holder.callback.onItemSelected(languageInfo);
                break;
        }
    }
}
