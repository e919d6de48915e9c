/*
 * Immutable value object holding six fixed screen names, which AdsApplication passes to its ad
 * managers as placements. equals and hashCode cover all six strings, and because the constructor
 * always assigns the same literals, any two instances compare equal.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdsScreenNames {
    public final String startLanguageScreen;
    public final String startLanguageScreen2;
    public final String startPageNativeScreen;
    public final String startPageNativeScreen2;
    public final String splashScreen;
    public final String startPageAfter;

    public AdsScreenNames() {
        this.startLanguageScreen = "start_language";
        this.startLanguageScreen2 = "start_language_second";
        this.startPageNativeScreen = "start_page";
        this.startPageNativeScreen2 = "start_page_second";
        this.splashScreen = "splash";
        this.startPageAfter = "start_page_after";
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdsScreenNames)) {
            return false;
        } else {
            AdsScreenNames names = (AdsScreenNames) other;
            if (!Intrinsics.areEqual(this.startLanguageScreen, names.startLanguageScreen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startLanguageScreen2, names.startLanguageScreen2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startPageNativeScreen, names.startPageNativeScreen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startPageNativeScreen2, names.startPageNativeScreen2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.splashScreen, names.splashScreen)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.startPageAfter, names.startPageAfter);
            }
        }
    }

    /**
     * With field hashes h1 to h6, the result is ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, wrapping
     * on int overflow; the fields are never null, so none of these calls can throw.
     */
    public final int hashCode() {
        int result = this.startLanguageScreen.hashCode();
        result = result * 31 + this.startLanguageScreen2.hashCode();
        result = result * 31 + this.startPageNativeScreen.hashCode();
        result = result * 31 + this.startPageNativeScreen2.hashCode();
        result = result * 31 + this.splashScreen.hashCode();
        return result * 31 + this.startPageAfter.hashCode();
    }

    /**
     * Output has the form CachedAdsScreensName(startLanguageScreen=start_language, ...,
     * startPageAfter=start_page_after), with a label that differs from the class name.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CachedAdsScreensName(startLanguageScreen=");
        builder.append(this.startLanguageScreen);
        builder.append(", startLanguageScreen2=");
        builder.append(this.startLanguageScreen2);
        builder.append(", startPageNativeScreen=");
        builder.append(this.startPageNativeScreen);
        builder.append(", startPageNativeScreen2=");
        builder.append(this.startPageNativeScreen2);
        builder.append(", splashScreen=");
        builder.append(this.splashScreen);
        builder.append(", startPageAfter=");
        builder.append(this.startPageAfter);
        builder.append(')');
        return builder.toString();
    }

}
