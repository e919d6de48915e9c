/*
 * Describes an ad kind by its ratio weight, type name and optional view id.
 */
package app.ads.screen;

public interface AdType {
    float getAdsRatio();

    String getTypeName();

    Integer getViewId();
}
