/*
 * Backs a RecyclerView list of languages from a LanguageUiConfig. Each row is an inflated TextView
 * that shows its locale's name in that same language, and it is marked selected when it equals the
 * current choice. A tap passes the row's LanguageInfo to onClick. The caller then decides whether
 * to move the mark with select or selectLanguage, which rebind every row.
 */
package app.startpage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.onboarding.config.LanguageUiConfig;
import com.calrinia.ioslauncher.R;
import kotlin.jvm.functions.Function1;
import util.LanguageInfo;

/** The language list: one row per language of the config, the selected one marked; a tap reports the row's language. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final List<LanguageInfo> items;
    public final Function1<LanguageInfo, ?> onClick;
    public LanguageInfo selected;

    @SuppressWarnings("unchecked")
    public LanguageAdapter(LanguageUiConfig config, Function1<LanguageInfo, ?> onClick) {
        // The config's list is kept as is, so rows follow that list's current order and size.
        this.items = (List<LanguageInfo>) config.languageItems;
        this.onClick = onClick;
    }

    /** Marks the language as the selected row. */
    public void select(LanguageInfo languageInfo) {
        selected = languageInfo;
        // The whole list rebinds because the previously selected row must also lose its mark, and
        // its position is not kept.
        notifyDataSetChanged();
    }

    public void selectLanguage(LanguageInfo languageInfo) {
        select(languageInfo);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.start_language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageInfo item = items.get(position);
        // Each name is shown in its own language, for example language "fr" with an empty country
        // gives "français".
        Locale locale = new Locale(item.language, item.country);
        holder.text.setText(locale.getDisplayName(locale));
        // Objects.equals accepts a null selected, so no row is marked before the first select.
        holder.text.setSelected(Objects.equals(item, selected));
        holder.text.setOnClickListener(v -> onClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One language row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
