/*
 * Holds every AdConfig setting as a public mutable field, so a single setting can change without
 * passing all 51 to the AdConfig constructor. The constructor copies each field of a config, and
 * build hands this builder to AdConfig's package-private constructor, which reads every field
 * back. A toBuilder followed by build with no change therefore gives a config with the same
 * values. The builder is the only way to set the last five fields, which the public AdConfig
 * constructor fixes at false, false, 0, null and null. One builder can be built more than once,
 * and each build reads the fields as they are at that moment.
 */
package adconfig;

import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.graphics.Insets;

import java.util.List;

/**
 * Mutable copy of an {@link AdConfig} (from {@link AdConfig#toBuilder()}): change fields, then
 * {@link #build()} a new config. The fields mean what the AdConfig fields of the same name mean.
 */
public final class AdOptionsBuilder {
    public AdType adType;
    /**
     * The Rect, Typeface, List and Insets fields hold the same objects as the source config, not
     * copies, so mutating layoutListener or customMargins here also changes what the source config
     * holds.
     */
    public Rect layoutListener;
    public Object defaultNoAdsModel;
    public Typeface headlineTypeface;
    public Typeface bodyTypeface;
    public String adId;
    public int height;
    public boolean roundCorners;
    public int cornerRadius;
    public int errorMode;
    public Integer backgroundColor;
    public boolean showStroke;
    public int strokeWidth;
    public Integer strokeColor;
    public Integer strokeColorRes;
    public boolean noElevation;
    public int shimmerLayoutId;
    public int layoutId;
    public AdPosition position;
    public boolean alternateLayout;
    public Integer mediaPlaceholder;
    public Integer portraitMediaPlaceholder;
    public String noAdsModelKey;
    public int noAdsLayoutId;
    public List<MarginConfig> customMargins;
    public int mediaHeight;
    public int positionMode;
    public boolean matchParent;
    public Integer backgroundColorRes;
    public Integer headlineTextColorRes;
    public Integer bodyTextColorRes;
    public Integer headlineTextColor;
    public Integer ctaColorRes;
    public Integer ctaColor;
    public Integer buttonTextColorRes;
    public Integer badgeBackgroundColorRes;
    public Integer buttonTextColor;
    public Integer ctaCornerRadius;
    public Integer badgeTextColorRes;
    public boolean useContainerContext;
    public Integer bodyTextColor;
    public Integer marginUnit;
    public Integer contentBackgroundColorRes;
    public Integer contentBackgroundColor;
    public Integer shimmerColorRes;
    public Integer shimmerColor;
    public Integer ratingColorRes;
    public Integer ratingColor;
    public Integer ratingTextColorRes;
    public boolean noShimmer;
    public Integer ratingTextColor;
    /**
     * These five start as the source config's values, which are false, false, 0, null and null
     * unless that config itself came from a builder.
     */
    public boolean reuseAdView;
    public boolean mediaMarginEnabled;
    public int mediaMargin;
    public Integer iconBorderColorRes;
    public Insets insets;

    /**
     * Copies field by field. A field added to AdConfig and read in AdConfig(AdOptionsBuilder) must
     * also be declared and copied here, or toBuilder followed by build resets it to the Java
     * default of zero, false or null.
     */
    public AdOptionsBuilder(AdConfig config) {
        this.adType = config.adType;
        this.layoutListener = config.layoutListener;
        this.defaultNoAdsModel = config.defaultNoAdsModel;
        this.headlineTypeface = config.headlineTypeface;
        this.bodyTypeface = config.bodyTypeface;
        this.adId = config.adId;
        this.height = config.height;
        this.roundCorners = config.roundCorners;
        this.cornerRadius = config.cornerRadius;
        this.errorMode = config.errorMode;
        this.backgroundColor = config.backgroundColor;
        this.showStroke = config.showStroke;
        this.strokeWidth = config.strokeWidth;
        this.strokeColor = config.strokeColor;
        this.strokeColorRes = config.strokeColorRes;
        this.noElevation = config.noElevation;
        this.shimmerLayoutId = config.shimmerLayoutId;
        this.layoutId = config.layoutId;
        this.position = config.position;
        this.alternateLayout = config.alternateLayout;
        this.mediaPlaceholder = config.mediaPlaceholder;
        this.portraitMediaPlaceholder = config.portraitMediaPlaceholder;
        this.noAdsModelKey = config.noAdsModelKey;
        this.noAdsLayoutId = config.noAdsLayoutId;
        this.customMargins = config.customMargins;
        this.mediaHeight = config.mediaHeight;
        this.positionMode = config.positionMode;
        this.matchParent = config.matchParent;
        this.backgroundColorRes = config.backgroundColorRes;
        this.headlineTextColorRes = config.headlineTextColorRes;
        this.bodyTextColorRes = config.bodyTextColorRes;
        this.headlineTextColor = config.headlineTextColor;
        this.ctaColorRes = config.ctaColorRes;
        this.ctaColor = config.ctaColor;
        this.buttonTextColorRes = config.buttonTextColorRes;
        this.badgeBackgroundColorRes = config.badgeBackgroundColorRes;
        this.buttonTextColor = config.buttonTextColor;
        this.ctaCornerRadius = config.ctaCornerRadius;
        this.badgeTextColorRes = config.badgeTextColorRes;
        this.useContainerContext = config.useContainerContext;
        this.bodyTextColor = config.bodyTextColor;
        this.marginUnit = config.marginUnit;
        this.contentBackgroundColorRes = config.contentBackgroundColorRes;
        this.contentBackgroundColor = config.contentBackgroundColor;
        this.shimmerColorRes = config.shimmerColorRes;
        this.shimmerColor = config.shimmerColor;
        this.ratingColorRes = config.ratingColorRes;
        this.ratingColor = config.ratingColor;
        this.ratingTextColorRes = config.ratingTextColorRes;
        this.noShimmer = config.noShimmer;
        this.ratingTextColor = config.ratingTextColor;
        this.reuseAdView = config.reuseAdView;
        this.mediaMarginEnabled = config.mediaMarginEnabled;
        this.mediaMargin = config.mediaMargin;
        this.iconBorderColorRes = config.iconBorderColorRes;
        this.insets = config.insets;
    }

    /**
     * Each call makes a new AdConfig, so later changes to this builder's fields do not reach
     * configs already built, except through shared objects such as the Rect or the List.
     */
    public AdConfig build() {
        return new AdConfig(this);
    }
}
