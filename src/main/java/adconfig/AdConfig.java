package adconfig;

import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.graphics.Insets;

import java.util.List;

/**
 * Look and behaviour of one native ad (or native banner) view, read by NativeHelper and its
 * appliers, the banner views and the loaders. Immutable: a variant is made with
 * {@link #toBuilder()}, a change on the {@link AdOptionsBuilder} and
 * {@link AdOptionsBuilder#build()}.
 * The constructor takes the 51 settings in the order the application's calls pass them; the last
 * five fields are set through the builder only. Color fields come in pairs, a resource and a color
 * int, and the resource wins where both are read.
 */
public final class AdConfig {
    /** Layout type. */
    public final AdType adType;
    /** Paddings given to the ad and placeholder containers as margins, or null. */
    public final Rect layoutListener;
    /** Cross-promotion model (a NoAdsModel) used when remote config has none. */
    public final Object defaultNoAdsModel;
    /** Typeface of the headline. */
    public final Typeface headlineTypeface;
    /** Typeface of the advertiser, body and price. */
    public final Typeface bodyTypeface;
    /** Ad unit id that replaces the loader's own ids; null or empty keeps them. */
    public final String adId;
    /** Height in px kept for an empty container with errorMode 2; -1 for none. */
    public final int height;
    /** Rounded card corners (off for the collapsible and full-screen layouts). */
    public final boolean roundCorners;
    /** Card corner radius in px; -1 keeps the type's default. */
    public final int cornerRadius;
    /**
     * What a failed load shows: 1 collapse, 2 keep the space hidden, 3 keep the placeholder,
     * 4 cross-promotion content.
     */
    public final int errorMode;
    /** Card background color int. */
    public final Integer backgroundColor;
    /** Draw a stroke around the card. */
    public final boolean showStroke;
    /** Stroke width in px; 0 or less takes the default dimension. */
    public final int strokeWidth;
    /** Stroke color int. */
    public final Integer strokeColor;
    /** Stroke color resource. */
    public final Integer strokeColorRes;
    /** Remove the card elevation. */
    public final boolean noElevation;
    /** Placeholder layout; 0 uses the ad layout. */
    public final int shimmerLayoutId;
    /** Custom ad layout; 0 uses the type's layout. */
    public final int layoutId;
    /** AdChoices corner when positionMode is set or the type keeps it. */
    public final AdPosition position;
    /** Use the type's alternate layout. */
    public final boolean alternateLayout;
    /** Placeholder image of cross-promotion media. */
    public final Integer mediaPlaceholder;
    /** Placeholder image of portrait cross-promotion media (full screen). */
    public final Integer portraitMediaPlaceholder;
    /** Remote config key of the cross-promotion model; empty reads no_ads_model. */
    public final String noAdsModelKey;
    /** Layout of cross-promotion content; 0 uses the type's layout. */
    public final int noAdsLayoutId;
    /** Margin rules used with a custom layoutId. */
    public final List<MarginConfig> customMargins;
    /** Media frame height in px; 0 or less keeps the layout's. */
    public final int mediaHeight;
    /** 0 lets the type choose the AdChoices corner, otherwise position is used. */
    public final int positionMode;
    /** Make the ad fill its container. */
    public final boolean matchParent;
    /** Card background color resource. */
    public final Integer backgroundColorRes;
    /** Headline text color resource. */
    public final Integer headlineTextColorRes;
    /** Body text color resource. */
    public final Integer bodyTextColorRes;
    /** Headline text color int. */
    public final Integer headlineTextColor;
    /** Call-to-action background color resource. */
    public final Integer ctaColorRes;
    /** Call-to-action background color int. */
    public final Integer ctaColor;
    /** Call-to-action text color resource. */
    public final Integer buttonTextColorRes;
    /** Ad badge background color resource. */
    public final Integer badgeBackgroundColorRes;
    /** Call-to-action text color int. */
    public final Integer buttonTextColor;
    /** Call-to-action corner radius in px. */
    public final Integer ctaCornerRadius;
    /** Ad badge text color resource. */
    public final Integer badgeTextColorRes;
    /** Inflate with the container's context (its theme) instead of the application's. */
    public final boolean useContainerContext;
    /** Body text color int. */
    public final Integer bodyTextColor;
    /** Unit in px that MarginConfig factors multiply. */
    public final Integer marginUnit;
    /** Content area background color resource. */
    public final Integer contentBackgroundColorRes;
    /** Content area background color int. */
    public final Integer contentBackgroundColor;
    /** Placeholder color resource. */
    public final Integer shimmerColorRes;
    /** Placeholder color int. */
    public final Integer shimmerColor;
    /** Rating bar color resource. */
    public final Integer ratingColorRes;
    /** Rating bar color int. */
    public final Integer ratingColor;
    /** Rating text color resource. */
    public final Integer ratingTextColorRes;
    /** No shimmer animation on the placeholder. */
    public final boolean noShimmer;
    /** Rating text color int. */
    public final Integer ratingTextColor;
    /** Inflate one NativeAdView up front and bind every ad into it (builder only; false). */
    public final boolean reuseAdView;
    /** Apply mediaMargin to the media and image views (builder only; false). */
    public final boolean mediaMarginEnabled;
    /** Side margin in px of the media and image views (builder only; 0). */
    public final int mediaMargin;
    /** Icon border color resource, drawn when mediaMargin is positive (builder only; null). */
    public final Integer iconBorderColorRes;
    /** Window insets; the bottom one is added to bottom margins (builder only; null). */
    public final Insets insets;

    /** The 51 settings, in the order the application's calls pass them. */
    public AdConfig(AdType adType, Rect layoutListener, Object defaultNoAdsModel,
            Typeface headlineTypeface, Typeface bodyTypeface, String adId, int height,
            boolean roundCorners, int cornerRadius, int errorMode, Integer backgroundColor,
            boolean showStroke, int strokeWidth, Integer strokeColor, Integer strokeColorRes,
            boolean noElevation, int shimmerLayoutId, int layoutId, AdPosition position,
            boolean alternateLayout, Integer mediaPlaceholder, Integer portraitMediaPlaceholder,
            String noAdsModelKey, int noAdsLayoutId, List<MarginConfig> customMargins,
            int mediaHeight, int positionMode, boolean matchParent, Integer backgroundColorRes,
            Integer headlineTextColorRes, Integer bodyTextColorRes, Integer headlineTextColor,
            Integer ctaColorRes, Integer ctaColor, Integer buttonTextColorRes,
            Integer badgeBackgroundColorRes, Integer buttonTextColor, Integer ctaCornerRadius,
            Integer badgeTextColorRes, boolean useContainerContext, Integer bodyTextColor,
            Integer marginUnit, Integer contentBackgroundColorRes, Integer contentBackgroundColor,
            Integer shimmerColorRes, Integer shimmerColor, Integer ratingColorRes,
            Integer ratingColor, Integer ratingTextColorRes, boolean noShimmer,
            Integer ratingTextColor) {
        this.adType = adType;
        this.layoutListener = layoutListener;
        this.defaultNoAdsModel = defaultNoAdsModel;
        this.headlineTypeface = headlineTypeface;
        this.bodyTypeface = bodyTypeface;
        this.adId = adId;
        this.height = height;
        this.roundCorners = roundCorners;
        this.cornerRadius = cornerRadius;
        this.errorMode = errorMode;
        this.backgroundColor = backgroundColor;
        this.showStroke = showStroke;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.strokeColorRes = strokeColorRes;
        this.noElevation = noElevation;
        this.shimmerLayoutId = shimmerLayoutId;
        this.layoutId = layoutId;
        this.position = position;
        this.alternateLayout = alternateLayout;
        this.mediaPlaceholder = mediaPlaceholder;
        this.portraitMediaPlaceholder = portraitMediaPlaceholder;
        this.noAdsModelKey = noAdsModelKey;
        this.noAdsLayoutId = noAdsLayoutId;
        this.customMargins = customMargins;
        this.mediaHeight = mediaHeight;
        this.positionMode = positionMode;
        this.matchParent = matchParent;
        this.backgroundColorRes = backgroundColorRes;
        this.headlineTextColorRes = headlineTextColorRes;
        this.bodyTextColorRes = bodyTextColorRes;
        this.headlineTextColor = headlineTextColor;
        this.ctaColorRes = ctaColorRes;
        this.ctaColor = ctaColor;
        this.buttonTextColorRes = buttonTextColorRes;
        this.badgeBackgroundColorRes = badgeBackgroundColorRes;
        this.buttonTextColor = buttonTextColor;
        this.ctaCornerRadius = ctaCornerRadius;
        this.badgeTextColorRes = badgeTextColorRes;
        this.useContainerContext = useContainerContext;
        this.bodyTextColor = bodyTextColor;
        this.marginUnit = marginUnit;
        this.contentBackgroundColorRes = contentBackgroundColorRes;
        this.contentBackgroundColor = contentBackgroundColor;
        this.shimmerColorRes = shimmerColorRes;
        this.shimmerColor = shimmerColor;
        this.ratingColorRes = ratingColorRes;
        this.ratingColor = ratingColor;
        this.ratingTextColorRes = ratingTextColorRes;
        this.noShimmer = noShimmer;
        this.ratingTextColor = ratingTextColor;
        this.reuseAdView = false;
        this.mediaMarginEnabled = false;
        this.mediaMargin = 0;
        this.iconBorderColorRes = null;
        this.insets = null;
    }

    /** Builds a config from every field of builder. */
    AdConfig(AdOptionsBuilder builder) {
        this.adType = builder.adType;
        this.layoutListener = builder.layoutListener;
        this.defaultNoAdsModel = builder.defaultNoAdsModel;
        this.headlineTypeface = builder.headlineTypeface;
        this.bodyTypeface = builder.bodyTypeface;
        this.adId = builder.adId;
        this.height = builder.height;
        this.roundCorners = builder.roundCorners;
        this.cornerRadius = builder.cornerRadius;
        this.errorMode = builder.errorMode;
        this.backgroundColor = builder.backgroundColor;
        this.showStroke = builder.showStroke;
        this.strokeWidth = builder.strokeWidth;
        this.strokeColor = builder.strokeColor;
        this.strokeColorRes = builder.strokeColorRes;
        this.noElevation = builder.noElevation;
        this.shimmerLayoutId = builder.shimmerLayoutId;
        this.layoutId = builder.layoutId;
        this.position = builder.position;
        this.alternateLayout = builder.alternateLayout;
        this.mediaPlaceholder = builder.mediaPlaceholder;
        this.portraitMediaPlaceholder = builder.portraitMediaPlaceholder;
        this.noAdsModelKey = builder.noAdsModelKey;
        this.noAdsLayoutId = builder.noAdsLayoutId;
        this.customMargins = builder.customMargins;
        this.mediaHeight = builder.mediaHeight;
        this.positionMode = builder.positionMode;
        this.matchParent = builder.matchParent;
        this.backgroundColorRes = builder.backgroundColorRes;
        this.headlineTextColorRes = builder.headlineTextColorRes;
        this.bodyTextColorRes = builder.bodyTextColorRes;
        this.headlineTextColor = builder.headlineTextColor;
        this.ctaColorRes = builder.ctaColorRes;
        this.ctaColor = builder.ctaColor;
        this.buttonTextColorRes = builder.buttonTextColorRes;
        this.badgeBackgroundColorRes = builder.badgeBackgroundColorRes;
        this.buttonTextColor = builder.buttonTextColor;
        this.ctaCornerRadius = builder.ctaCornerRadius;
        this.badgeTextColorRes = builder.badgeTextColorRes;
        this.useContainerContext = builder.useContainerContext;
        this.bodyTextColor = builder.bodyTextColor;
        this.marginUnit = builder.marginUnit;
        this.contentBackgroundColorRes = builder.contentBackgroundColorRes;
        this.contentBackgroundColor = builder.contentBackgroundColor;
        this.shimmerColorRes = builder.shimmerColorRes;
        this.shimmerColor = builder.shimmerColor;
        this.ratingColorRes = builder.ratingColorRes;
        this.ratingColor = builder.ratingColor;
        this.ratingTextColorRes = builder.ratingTextColorRes;
        this.noShimmer = builder.noShimmer;
        this.ratingTextColor = builder.ratingTextColor;
        this.reuseAdView = builder.reuseAdView;
        this.mediaMarginEnabled = builder.mediaMarginEnabled;
        this.mediaMargin = builder.mediaMargin;
        this.iconBorderColorRes = builder.iconBorderColorRes;
        this.insets = builder.insets;
    }

    /** A builder holding every field of this config. */
    public AdOptionsBuilder toBuilder() {
        return new AdOptionsBuilder(this);
    }

    /** True unless noShimmer is set. */
    public boolean getShimmerEnabled() {
        return !noShimmer;
    }
}
