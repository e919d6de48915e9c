package ui.card;

import java.util.List;

import app.onboarding.config.PaddingUiConfig;

/** A start page with an image, a title (optionally in a colour gradient) and a description. */
public final class TextCardItem implements CardItem {
    public final String title;
    public final String description;
    public final List<Integer> colors;
    public final PaddingUiConfig padding;
    public final int imageRes;
    public final Integer icon;

    public TextCardItem(String title, String description, List<Integer> colors, PaddingUiConfig padding, int imageRes, Integer icon) {
        this.title = title;
        this.description = description;
        this.colors = colors;
        this.padding = padding;
        this.imageRes = imageRes;
        this.icon = icon;
    }
}
