/*
 * Binds the start-page card config to a RecyclerView: each item of the config's list gets a card
 * inflated from start_page_card, wrapped in a TextCardViewHolder, and bound together with the
 * current window insets.
 */
package ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.ioslauncher.R;

import java.util.List;

import app.onboarding.config.CardUiConfig;
import app.ui.binding.CardBinding;
import app.ui.insets.WindowInsets2;

/** The start pages' pager adapter: one text card per item. */
public final class CardAdapter extends RecyclerView.Adapter<ProgressCallbacks> {
    public final CardUiConfig config;
    /**
     * The config's own list, not a copy; changes to it need a notify call to show.
     */
    public final List<CardItem> items;
    /**
     * Zero insets until replaced; holders bound afterwards receive the new value, while already
     * bound ones keep the old until rebound.
     */
    public WindowInsets2 insets = new WindowInsets2(0, 0, 0, 0);

    public CardAdapter(CardUiConfig config) {
        this.config = config;
        this.items = config.items;
    }

    @Override
    public ProgressCallbacks onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_page_card, parent, false);
        CardBinding binding = new CardBinding((ConstraintLayout) view, (TextView) view.findViewById(R.id.start_card_title),
                view.findViewById(R.id.start_card_description), view.findViewById(R.id.start_card_icon),
                view.findViewById(R.id.start_card_image));
        return new TextCardViewHolder(binding, config);
    }

    @Override
    public void onBindViewHolder(ProgressCallbacks holder, int position) {
        holder.bind(items.get(position), insets);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
