/*
 * Immutable settings for an action page: target Intent, texts, text styles, background resources,
 * padding and a loaders list, with value equality over the primary fields. The constructor takes
 * only the intent, three texts, three TextUiConfig styles, a padding and a list. It fixes the
 * background resources to constants, leaves the description empty and the disabled styles and
 * callback null, and creates a default ActionPageTrackingConfig. The fields after
 * onNextActionCalled copy or pair earlier values and are left out of equals, hashCode and
 * toString. So two instances compare equal whenever their nineteen primary fields do.
 */
package app.onboarding.config;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import util.TextJoiner;

public final class ActionPageUiConfig {
    /**
     * Stored as given and may be null; equals and hashCode both accept null here.
     */
    public final Intent targetIntent;
    public final Integer backgroundColorRes;
    public final Integer backgroundImageRes;
    /**
     * Set to a fixed resource value by the constructor; enabledBackgroundRes mirrors it.
     */
    public final Integer backgroundActionButton;
    /**
     * Always null from the only constructor, so disabledBackgroundRes is null too.
     */
    public final Integer backgroundActionButtonDisabled;
    public final Integer backgroundSkipButton;
    /**
     * titleText, actionText and skipText are stored as passed. hashCode hands them to
     * TextJoiner.hashString with the running hash.
     */
    public final String titleText;
    public final String descriptionText;
    public final String actionText;
    public final String skipText;
    public final TextUiConfig itemTitle;
    public final TextUiConfig itemDescription;
    public final TextUiConfig itemAction;
    public final TextUiConfig itemActionDisabled;
    public final TextUiConfig itemSkip;
    /**
     * A primitive, so it is never null; equals compares it with ==.
     */
    public final int onePadding;
    /**
     * Must be non-null for hashCode, which calls its hashCode() directly. The same list object is
     * also exposed as loaders and pendingLoaders.
     */
    public final List additionalLoaders;
    public final ActionPageTrackingConfig trackingConfig;
    /**
     * Always null from the constructor, but equals and hashCode still include it.
     */
    public final Function1 onNextActionCalled;
    // The names the action page's helpers read these settings under.
    public final List pendingLoaders;
    public final List loaders;
    public final kotlin.Pair<String, String> eventNames;
    public final Integer enabledBackgroundRes;
    public final Integer disabledBackgroundRes;
    public final TextUiConfig enabledColor;
    public final TextUiConfig disabledColor;

    /**
     * Arguments map in order to the intent, the title, action and skip texts, the title, action
     * and skip styles, the padding and the loaders list. None of them is null-checked.
     */
    public ActionPageUiConfig(Intent intent, String str, String str2, String str3, TextUiConfig titleConfig, TextUiConfig actionConfig, TextUiConfig skipConfig, int n, List list) {
        // Fixed resource values for the background color, image, action-button and skip-button
        // backgrounds; no argument overrides them.
        Integer valueOf = 2131099703;
        Integer valueOf2 = 2131230862;
        Integer valueOf3 = 2131230839;
        Integer valueOf4 = 2131231242;
        // One local instance feeds both trackingConfig and eventNames, so the pair always matches
        // the stored tracking names.
        ActionPageTrackingConfig defaultTracking = new ActionPageTrackingConfig();
        this.targetIntent = intent;
        this.backgroundColorRes = valueOf;
        this.backgroundImageRes = valueOf2;
        this.backgroundActionButton = valueOf3;
        this.backgroundActionButtonDisabled = null;
        this.backgroundSkipButton = valueOf4;
        this.titleText = str;
        this.descriptionText = "";
        this.actionText = str2;
        this.skipText = str3;
        this.itemTitle = titleConfig;
        this.itemDescription = null;
        this.itemAction = actionConfig;
        this.itemActionDisabled = null;
        this.itemSkip = skipConfig;
        this.onePadding = n;
        this.additionalLoaders = list;
        this.trackingConfig = defaultTracking;
        this.onNextActionCalled = null;
        // Chained assignment: both aliases refer to the same list object as additionalLoaders, so
        // a change made through any of the three shows in all of them.
        this.pendingLoaders = this.loaders = list;
        // With the default tracking names this is Pair("done", "skip"), with done first.
        this.eventNames = new kotlin.Pair<>(defaultTracking.btnDoneName, defaultTracking.btnSkipName);
        // These run after the earlier assignments, so they copy already-set values. The enabled
        // entries get the fixed action-button resource and itemAction; the disabled entries get
        // null.
        this.enabledBackgroundRes = this.backgroundActionButton;
        this.disabledBackgroundRes = this.backgroundActionButtonDisabled;
        this.enabledColor = this.itemAction;
        this.disabledColor = this.itemActionDisabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPageUiConfig)) {
            return false;
        }
        ActionPageUiConfig actionPageUiConfig = (ActionPageUiConfig) obj;
        // Nullable references are compared with Intrinsics.areEqual. onePadding is a primitive and is compared
        // with ==.
        return Intrinsics.areEqual(this.targetIntent, actionPageUiConfig.targetIntent) && Intrinsics.areEqual(this.backgroundColorRes, actionPageUiConfig.backgroundColorRes) && Intrinsics.areEqual(this.backgroundImageRes, actionPageUiConfig.backgroundImageRes) && Intrinsics.areEqual(this.backgroundActionButton, actionPageUiConfig.backgroundActionButton) && Intrinsics.areEqual(this.backgroundActionButtonDisabled, actionPageUiConfig.backgroundActionButtonDisabled) && Intrinsics.areEqual(this.backgroundSkipButton, actionPageUiConfig.backgroundSkipButton) && Intrinsics.areEqual(this.titleText, actionPageUiConfig.titleText) && Intrinsics.areEqual(this.descriptionText, actionPageUiConfig.descriptionText) && Intrinsics.areEqual(this.actionText, actionPageUiConfig.actionText) && Intrinsics.areEqual(this.skipText, actionPageUiConfig.skipText) && Intrinsics.areEqual(this.itemTitle, actionPageUiConfig.itemTitle) && Intrinsics.areEqual(this.itemDescription, actionPageUiConfig.itemDescription) && Intrinsics.areEqual(this.itemAction, actionPageUiConfig.itemAction) && Intrinsics.areEqual(this.itemActionDisabled, actionPageUiConfig.itemActionDisabled) && Intrinsics.areEqual(this.itemSkip, actionPageUiConfig.itemSkip) && this.onePadding == actionPageUiConfig.onePadding && Intrinsics.areEqual(this.additionalLoaders, actionPageUiConfig.additionalLoaders) && Intrinsics.areEqual(this.trackingConfig, actionPageUiConfig.trackingConfig) && Intrinsics.areEqual(this.onNextActionCalled, actionPageUiConfig.onNextActionCalled);
    }

    @Override
    public final int hashCode() {
        Intent intent = this.targetIntent;
        int i = 0;
        // Each nullable field adds 0 when null, then the sum is multiplied by 31 before the next
        // field. Fields are taken in the same order equals compares them.
        int hashCode = (intent == null ? 0 : intent.hashCode()) * 31;
        Integer num = this.backgroundColorRes;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.backgroundImageRes;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num4 = this.backgroundActionButton;
        int hashCode4 = (hashCode3 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num6 = this.backgroundActionButtonDisabled;
        int hashCode5 = (hashCode4 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Integer num8 = this.backgroundSkipButton;
        int hashCode6 = (hashCode5 + (num8 == null ? 0 : num8.hashCode())) * 31;
        // The four texts and onePadding go through TextJoiner helpers, which take the running hash
        // and the multiplier 31.
        int hashCode7 = TextJoiner.hashString(this.titleText, hashCode6, 31);
        int hashCode8 = TextJoiner.hashString(this.descriptionText, hashCode7, 31);
        int hashCode9 = TextJoiner.hashString(this.actionText, hashCode8, 31);
        int hashCode10 = TextJoiner.hashString(this.skipText, hashCode9, 31);
        TextUiConfig title = this.itemTitle;
        int hashCode11 = (hashCode10 + (title == null ? 0 : title.hashCode())) * 31;
        TextUiConfig description = this.itemDescription;
        int hashCode12 = (hashCode11 + (description == null ? 0 : description.hashCode())) * 31;
        TextUiConfig action = this.itemAction;
        int hashCode13 = (hashCode12 + (action == null ? 0 : action.hashCode())) * 31;
        TextUiConfig actionDisabled = this.itemActionDisabled;
        int hashCode14 = (hashCode13 + (actionDisabled == null ? 0 : actionDisabled.hashCode())) * 31;
        TextUiConfig skip = this.itemSkip;
        int hashCode15 = (hashCode14 + (skip == null ? 0 : skip.hashCode())) * 31;
        int hashCode16 = TextJoiner.hashInt(this.onePadding, hashCode15, 31);
        // additionalLoaders and trackingConfig have no null guard here; the constructor always
        // sets trackingConfig.
        int hashCode17 = (this.additionalLoaders.hashCode() + hashCode16) * 31;
        int hashCode18 = (this.trackingConfig.hashCode() + hashCode17) * 31;
        Function1 callback = this.onNextActionCalled;
        if (callback != null) {
            i = callback.hashCode();
        }
        // The last field is added without a final *31, so a null callback contributes 0.
        return hashCode18 + i;
    }

    @Override
    public final String toString() {
        // The output labels the four texts as getTitleText, getDescriptionText, getActionText and
        // getSkipText, and it does not print the alias fields.
        StringBuilder sb = new StringBuilder("ActionPageUiConfig(targetIntent=");
        sb.append(this.targetIntent);
        sb.append(", backgroundColorRes=");
        sb.append(this.backgroundColorRes);
        sb.append(", backgroundImageRes=");
        sb.append(this.backgroundImageRes);
        sb.append(", backgroundActionButton=");
        sb.append(this.backgroundActionButton);
        sb.append(", backgroundActionButtonDisabled=");
        sb.append(this.backgroundActionButtonDisabled);
        sb.append(", backgroundSkipButton=");
        sb.append(this.backgroundSkipButton);
        sb.append(", getTitleText=");
        sb.append(this.titleText);
        sb.append(", getDescriptionText=");
        sb.append(this.descriptionText);
        sb.append(", getActionText=");
        sb.append(this.actionText);
        sb.append(", getSkipText=");
        sb.append(this.skipText);
        sb.append(", itemTitle=");
        sb.append(this.itemTitle);
        sb.append(", itemDescription=");
        sb.append(this.itemDescription);
        sb.append(", itemAction=");
        sb.append(this.itemAction);
        sb.append(", itemActionDisabled=");
        sb.append(this.itemActionDisabled);
        sb.append(", itemSkip=");
        sb.append(this.itemSkip);
        sb.append(", onePadding=");
        sb.append(this.onePadding);
        sb.append(", additionalLoaders=");
        sb.append(this.additionalLoaders);
        sb.append(", trackingConfig=");
        sb.append(this.trackingConfig);
        sb.append(", onNextActionCalled=");
        sb.append(this.onNextActionCalled);
        sb.append(')');
        return sb.toString();
    }
}
