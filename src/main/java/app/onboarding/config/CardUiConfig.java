/*
 * Holds every start pages setting as a final field filled by one constructor; nothing is computed
 * at construction. A few getters derive values. The page margin is the padding config's left side,
 * or -1 without a padding config. The title bottom margin is always -1. The title and description
 * colours return the two text configs as they are.
 */
package app.onboarding.config;

import android.content.Intent;

import java.util.List;

import ui.card.CardItem;

/** The start pages' settings: the pages, the next screen, colours, the Next button's texts and the end-of-pages behaviour. */
public final class CardUiConfig {
    public final List<CardItem> items;
    public final Intent nextIntent;
    /**
     * Boxed fields such as this one can hold null, unlike the int, boolean and long fields.
     */
    public final Integer backgroundColorRes;
    /**
     * Despite its name, this holds a TextUiConfig rather than a resource id; getTitleColor returns
     * this object.
     */
    public final TextUiConfig textColorRes;
    public final TextUiConfig secondaryTextColor;
    public final IndicatorUiConfig indicatorConfig;
    public final PaddingUiConfig paddingConfig;
    public final Integer pageLayoutRes;
    public final Float titleTextSize;
    public final String slideType;
    public final boolean showSkipButton;
    public final String nextButtonMiddleText;
    public final String nextButtonStartText;
    public final String nextButtonFinalText;
    public final boolean showInterAfter;
    public final ImageUiConfig backgroundImage;
    public final Integer buttonBackgroundRes;
    public final boolean trackEvents;
    public final Integer darkAnim;
    public final Integer lightAnim;
    public final String prepareText;
    public final ButtonUiConfig buttonConfig;
    public final StartPageTrackingConfig eventTrackingConfig;
    public final long maxDelay;

    public CardUiConfig(List<CardItem> items, Intent nextIntent, Integer backgroundColorRes, TextUiConfig textColorRes,
                        TextUiConfig secondaryTextColor, IndicatorUiConfig indicatorConfig, PaddingUiConfig paddingConfig,
                        Integer pageLayoutRes, Float titleTextSize, String slideType, boolean showSkipButton,
                        String nextButtonMiddleText, String nextButtonStartText, String nextButtonFinalText,
                        boolean showInterAfter, ImageUiConfig backgroundImage, Integer buttonBackgroundRes, boolean trackEvents,
                        Integer darkAnim, Integer lightAnim, String prepareText, ButtonUiConfig buttonConfig,
                        StartPageTrackingConfig eventTrackingConfig, long maxDelay) {
        // Each argument is stored as given, with no null checks or copies. items therefore stays
        // the caller's list, and later changes to that list show through here.
        this.items = items;
        this.nextIntent = nextIntent;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        this.secondaryTextColor = secondaryTextColor;
        this.indicatorConfig = indicatorConfig;
        this.paddingConfig = paddingConfig;
        this.pageLayoutRes = pageLayoutRes;
        this.titleTextSize = titleTextSize;
        this.slideType = slideType;
        this.showSkipButton = showSkipButton;
        this.nextButtonMiddleText = nextButtonMiddleText;
        this.nextButtonStartText = nextButtonStartText;
        this.nextButtonFinalText = nextButtonFinalText;
        this.showInterAfter = showInterAfter;
        this.backgroundImage = backgroundImage;
        this.buttonBackgroundRes = buttonBackgroundRes;
        this.trackEvents = trackEvents;
        this.darkAnim = darkAnim;
        this.lightAnim = lightAnim;
        this.prepareText = prepareText;
        this.buttonConfig = buttonConfig;
        this.eventTrackingConfig = eventTrackingConfig;
        this.maxDelay = maxDelay;
    }

    /** The page side margin (-1 keeps the layout's own); from the padding config's left side. */
    public int getMargin() {
        // A null padding config gives -1. Otherwise the left side is used, for example a left of
        // 16 gives 16.
        return paddingConfig != null ? paddingConfig.left : -1;
    }

    /** The title's bottom margin; -1 derives it from the margin. */
    public int getTitleBottomMargin() {
        return -1;
    }

    public TextUiConfig getTitleColor() {
        return textColorRes;
    }

    public TextUiConfig getDescriptionColor() {
        // Returns secondaryTextColor itself, the same object the field holds.
        return secondaryTextColor;
    }
}
