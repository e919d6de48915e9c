/*
 * Immutable settings for the language screen: list items, target Intent, item, button and title
 * styles, padding and corner radius, texts, layout and interstitial flags, a tracking name and an
 * inner padding. copy rebuilds an instance from a source while replacing up to four values.
 * getOnePadding and getOneRadius turn the -1 marker into a dimension read from resources. The
 * getters and resolve methods after them only return existing fields or call those two methods.
 */
package app.onboarding.config;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import util.TextJoiner;

/**
 * Immutable language-screen settings with value equality over every field. languageItems,
 * customCollapsibleId and doneButtonTrackingName are passed to Intrinsics.checkNotNullParameter. All other references may be
 * null.
 */
public final class LanguageUiConfig {
    /**
     * Hashed with no null guard; the constructor's check keeps it non-null.
     */
    public final List languageItems;
    public final Intent targetIntent;
    public final boolean isStartLanguage;
    public final ProductSettings itemConfig;
    public final ProductSettings buttonConfig;
    public final TextUiConfig titleConfig;
    /**
     * -1 means the default dimension, which getOnePadding resolves.
     */
    public final int onePadding;
    /**
     * -1.0f likewise selects the default dimension in getOneRadius; any other value, including 0,
     * is used as it is.
     */
    public final float oneRadius;
    public final Integer backgroundColorRes;
    public final String title;
    public final String buttonText;
    public final boolean useHalfPaddingAds;
    public final BackgroundUiConfig languageListConfig;
    public final boolean showDoneButtonTop;
    public final boolean showBackButton;
    /**
     * Also exposed through getShowInterstitialOnDone, and it is the one boolean that copy can
     * replace.
     */
    public final boolean showInterWhenSaveSettings;
    public final TextUiConfig applyLanguageTextConfig;
    public final String customCollapsibleId;
    public final boolean showInterWhenBackSettings;
    public final Integer customBackButtonRes;
    public final boolean trackingClickItems;
    public final String doneButtonTrackingName;
    public final Integer innerItemPadding;

    /**
     * Stores each argument in the field at the same position, so str5 becomes customCollapsibleId
     * and str6 becomes doneButtonTrackingName. No other argument is validated, so any value in
     * onePadding and oneRadius passes through.
     */
    public LanguageUiConfig(List list, Intent intent, boolean isStartLanguage, ProductSettings itemConfig, ProductSettings buttonConfig,
                              TextUiConfig titleConfig, int onePadding, float oneRadius, Integer backgroundColorRes, String title,
                              String buttonText, boolean useHalfPaddingAds, BackgroundUiConfig languageListConfig, boolean showDoneButtonTop,
                              boolean showBackButton, boolean showInterWhenSaveSettings, TextUiConfig applyLanguageTextConfig, String str5,
                              boolean showInterWhenBackSettings, Integer customBackButtonRes, boolean trackingClickItems, String str6,
                              Integer innerItemPadding) {
        // These checks run before any field is written.
        Intrinsics.checkNotNullParameter(list, "languageItems");
        Intrinsics.checkNotNullParameter(str5, "customCollapsibleId");
        Intrinsics.checkNotNullParameter(str6, "doneButtonTrackingName");
        this.languageItems = list;
        this.targetIntent = intent;
        this.isStartLanguage = isStartLanguage;
        this.itemConfig = itemConfig;
        this.buttonConfig = buttonConfig;
        this.titleConfig = titleConfig;
        this.onePadding = onePadding;
        this.oneRadius = oneRadius;
        this.backgroundColorRes = backgroundColorRes;
        this.title = title;
        this.buttonText = buttonText;
        this.useHalfPaddingAds = useHalfPaddingAds;
        this.languageListConfig = languageListConfig;
        this.showDoneButtonTop = showDoneButtonTop;
        this.showBackButton = showBackButton;
        this.showInterWhenSaveSettings = showInterWhenSaveSettings;
        this.applyLanguageTextConfig = applyLanguageTextConfig;
        this.customCollapsibleId = str5;
        this.showInterWhenBackSettings = showInterWhenBackSettings;
        this.customBackButtonRes = customBackButtonRes;
        this.trackingClickItems = trackingClickItems;
        this.doneButtonTrackingName = str6;
        this.innerItemPadding = innerItemPadding;
    }

    // Bits of i mark which of the given values are replaced by the source's
    public static LanguageUiConfig copy(LanguageUiConfig source, Intent intent, ProductSettings productSettings, boolean z, int i) {
        // languageItems, and every field not handled below, always comes from source.
        List list = source.languageItems;
        // Bit 2 keeps the source's intent; otherwise the given intent is used, even when it is
        // null.
        Intent intent2 = (i & 2) != 0 ? source.targetIntent : intent;
        // isStartLanguage is the source's value when bit 4 is set and false otherwise; no argument
        // supplies it.
        boolean z2 = (i & 4) != 0 ? source.isStartLanguage : false;
        // Bit 8 keeps the source's itemConfig. Example: mask 2|8|32768, with any arguments, yields
        // a copy equal to source except that isStartLanguage is false.
        ProductSettings productSettings2 = (i & 8) != 0 ? source.itemConfig : productSettings;
        // Bit 32768 keeps the source's showInterWhenSaveSettings in place of z.
        if ((i & 32768) != 0) {
            z = source.showInterWhenSaveSettings;
        }
        return new LanguageUiConfig(list, intent2, z2, productSettings2, source.buttonConfig, source.titleConfig, source.onePadding, source.oneRadius, source.backgroundColorRes, source.title, source.buttonText, source.useHalfPaddingAds, source.languageListConfig, source.showDoneButtonTop, source.showBackButton, z, source.applyLanguageTextConfig, source.customCollapsibleId, source.showInterWhenBackSettings, source.customBackButtonRes, source.trackingClickItems, source.doneButtonTrackingName, source.innerItemPadding);
    }

    // -1 falls back to the default dimension
    public final int getOnePadding(Context context) {
        int i = this.onePadding;
        // Example: onePadding 24 returns 24, while -1 returns the pixel size of a fixed dimension
        // resource. context is used only on the -1 path.
        return i == -1 ? context.getResources().getDimensionPixelSize(2131165401) : i;
    }

    public final float getOneRadius(Context context) {
        float f = this.oneRadius;
        // The same dimension as getOnePadding, converted to float. Only an exact -1.0f triggers
        // the lookup, so -0.5f is returned unchanged.
        return f == -1.0f ? (float) context.getResources().getDimensionPixelSize(2131165401) : f;
    }

    /** The names the language screen reads these settings under. */
    public final Intent getNextIntent() {
        return targetIntent;
    }

    /**
     * Returns showInterWhenSaveSettings unchanged.
     */
    public final boolean getShowInterstitialOnDone() {
        return showInterWhenSaveSettings;
    }

    public final TextUiConfig getTitleColor() {
        return titleConfig;
    }

    /**
     * Both resolve methods delegate to the get methods above, so -1 is resolved in the same way.
     */
    public final int resolveOnePadding(Context context) {
        return getOnePadding(context);
    }

    public final float resolveOneRadius(Context context) {
        return getOneRadius(context);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageUiConfig)) {
            return false;
        }
        LanguageUiConfig other = (LanguageUiConfig) obj;
        // Primitives use ==, and oneRadius uses Float.compare so NaN equals NaN. References go
        // through Intrinsics.areEqual, which accepts nulls on both sides.
        return Intrinsics.areEqual(this.languageItems, other.languageItems) && Intrinsics.areEqual(this.targetIntent, other.targetIntent) && this.isStartLanguage == other.isStartLanguage && Intrinsics.areEqual(this.itemConfig, other.itemConfig) && Intrinsics.areEqual(this.buttonConfig, other.buttonConfig) && Intrinsics.areEqual(this.titleConfig, other.titleConfig) && this.onePadding == other.onePadding && Float.compare(this.oneRadius, other.oneRadius) == 0 && Intrinsics.areEqual(this.backgroundColorRes, other.backgroundColorRes) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.buttonText, other.buttonText) && this.useHalfPaddingAds == other.useHalfPaddingAds && Intrinsics.areEqual(this.languageListConfig, other.languageListConfig) && this.showDoneButtonTop == other.showDoneButtonTop && this.showBackButton == other.showBackButton && this.showInterWhenSaveSettings == other.showInterWhenSaveSettings && Intrinsics.areEqual(this.applyLanguageTextConfig, other.applyLanguageTextConfig) && Intrinsics.areEqual(this.customCollapsibleId, other.customCollapsibleId) && this.showInterWhenBackSettings == other.showInterWhenBackSettings && Intrinsics.areEqual(this.customBackButtonRes, other.customBackButtonRes) && this.trackingClickItems == other.trackingClickItems && Intrinsics.areEqual(this.doneButtonTrackingName, other.doneButtonTrackingName) && Intrinsics.areEqual(this.innerItemPadding, other.innerItemPadding);
    }

    @Override
    public final int hashCode() {
        // The field order matches equals. Booleans go through
        // com.google.android.gms.common.api.i_2.e, and the non-null strings and onePadding go
        // through TextJoiner, each with the running hash and 31; nullable fields add 0 when null.
        int hashCode = this.languageItems.hashCode() * 31;
        int i = 0;
        Intent intent = this.targetIntent;
        int hashCode2 = (hashCode + (intent == null ? 0 : intent.hashCode())) * 31;
        int hashCode3 = com.google.android.gms.common.api.i_2.e(this.isStartLanguage, hashCode2, 31);
        ProductSettings item = this.itemConfig;
        int hashCode4 = (hashCode3 + (item == null ? 0 : item.hashCode())) * 31;
        ProductSettings button = this.buttonConfig;
        int hashCode5 = (hashCode4 + (button == null ? 0 : button.hashCode())) * 31;
        TextUiConfig titleText = this.titleConfig;
        int hashCode6 = (hashCode5 + (titleText == null ? 0 : titleText.hashCode())) * 31;
        int hashCode7 = TextJoiner.hashInt(this.onePadding, hashCode6, 31);
        int hashCode8 = (Float.hashCode(this.oneRadius) + hashCode7) * 31;
        Integer num = this.backgroundColorRes;
        int hashCode9 = (hashCode8 + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.title;
        int hashCode10 = (hashCode9 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.buttonText;
        int hashCode11 = (hashCode10 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int hashCode12 = com.google.android.gms.common.api.i_2.e(this.useHalfPaddingAds, hashCode11, 31);
        BackgroundUiConfig listConfig = this.languageListConfig;
        int hashCode13 = (hashCode12 + (listConfig == null ? 0 : listConfig.hashCode())) * 31;
        int hashCode14 = com.google.android.gms.common.api.i_2.e(this.showDoneButtonTop, hashCode13, 31);
        int hashCode15 = com.google.android.gms.common.api.i_2.e(this.showBackButton, hashCode14, 31);
        int hashCode16 = com.google.android.gms.common.api.i_2.e(this.showInterWhenSaveSettings, hashCode15, 31);
        TextUiConfig applyText = this.applyLanguageTextConfig;
        int hashCode17 = (hashCode16 + (applyText == null ? 0 : applyText.hashCode())) * 31;
        int hashCode18 = TextJoiner.hashString(this.customCollapsibleId, hashCode17, 31);
        int hashCode19 = com.google.android.gms.common.api.i_2.e(this.showInterWhenBackSettings, hashCode18, 31);
        Integer num2 = this.customBackButtonRes;
        int hashCode20 = (hashCode19 + (num2 == null ? 0 : num2.hashCode())) * 31;
        int hashCode21 = com.google.android.gms.common.api.i_2.e(this.trackingClickItems, hashCode20, 31);
        int hashCode22 = TextJoiner.hashString(this.doneButtonTrackingName, hashCode21, 31);
        Integer num3 = this.innerItemPadding;
        if (num3 != null) {
            i = num3.hashCode();
        }
        // innerItemPadding is added last without a further *31.
        return hashCode22 + i;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order.
        StringBuilder sb = new StringBuilder("LanguageUiConfig(languageItems=");
        sb.append(this.languageItems);
        sb.append(", targetIntent=");
        sb.append(this.targetIntent);
        sb.append(", isStartLanguage=");
        sb.append(this.isStartLanguage);
        sb.append(", itemConfig=");
        sb.append(this.itemConfig);
        sb.append(", buttonConfig=");
        sb.append(this.buttonConfig);
        sb.append(", titleConfig=");
        sb.append(this.titleConfig);
        sb.append(", onePadding=");
        sb.append(this.onePadding);
        sb.append(", oneRadius=");
        sb.append(this.oneRadius);
        sb.append(", backgroundColorRes=");
        sb.append(this.backgroundColorRes);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", buttonText=");
        sb.append(this.buttonText);
        sb.append(", useHalfPaddingAds=");
        sb.append(this.useHalfPaddingAds);
        sb.append(", languageListConfig=");
        sb.append(this.languageListConfig);
        sb.append(", showDoneButtonTop=");
        sb.append(this.showDoneButtonTop);
        sb.append(", showBackButton=");
        sb.append(this.showBackButton);
        sb.append(", showInterWhenSaveSettings=");
        sb.append(this.showInterWhenSaveSettings);
        sb.append(", applyLanguageTextConfig=");
        sb.append(this.applyLanguageTextConfig);
        sb.append(", customCollapsibleId=");
        sb.append(this.customCollapsibleId);
        sb.append(", showInterWhenBackSettings=");
        sb.append(this.showInterWhenBackSettings);
        sb.append(", customBackButtonRes=");
        sb.append(this.customBackButtonRes);
        sb.append(", trackingClickItems=");
        sb.append(this.trackingClickItems);
        sb.append(", doneButtonTrackingName=");
        sb.append(this.doneButtonTrackingName);
        sb.append(", innerItemPadding=");
        sb.append(this.innerItemPadding);
        sb.append(')');
        return sb.toString();
    }
}
