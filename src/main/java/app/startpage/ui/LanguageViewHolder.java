package app.startpage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.LanguageInfo;

/** A language row whose click tells the picker which language was chosen. */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_FLAG = 0;

    /** Told of the row's language when the row is clicked. */
    public interface Callback {
        void onItemSelected(LanguageInfo languageInfo);
    }

    public final Callback callback;

    public LanguageViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
    }
}
