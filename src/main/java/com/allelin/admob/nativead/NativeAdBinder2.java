/*
 * Consumer whose accept binds one part of a native ad layout, chosen by a variant number that the
 * constructor fixes together with four captured values. Variants 0 and 3 fill a rating view and
 * its badge from a NativeAd or a NoAdsModel. Variant 1 collects text views into a shared list when
 * the accepted image is gone. Variant 2 swaps a MediaView's content for an ImageView loaded from a
 * URL or a placeholder. Any other variant sets call-to-action text and a click action. The variant
 * also fixes the type each captured field is cast to, so a mismatch throws ClassCastException
 * inside accept.
 */
package com.allelin.admob.nativead;

import adconfig.AdConfig;
import adconfig.AdType;
import adconfig.MediaOrientation;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.i_2;
import com.allelin.provider.model.NoAdsModel;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.tasks.TaskRunnable;

public final class NativeAdBinder2 implements Consumer {
    public final int variant;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the media variant; placeholderRes may be null, which leaves the image empty when no
     * URL can be loaded.
     */
    public NativeAdBinder2(NativeHelper nativeHelper, AdConfig adConfig, String imageUrl, Integer placeholderRes) {
        this.variant = 2;
        this.owner = nativeHelper;
        this.first = adConfig;
        this.second = imageUrl;
        this.third = placeholderRes;
    }

    /**
     * Used for variants 0, 3 and the call-to-action default, so the caller must pass values in the
     * order the matching case casts them; for example, variant 0 expects a NativeAd, then an
     * AdConfig, then a NativeAdViewHolder.
     */
    public NativeAdBinder2(NativeHelper nativeHelper, Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.owner = nativeHelper;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the list-collecting variant, where owner holds an AdType instead of a NativeHelper.
     */
    public NativeAdBinder2(AdType adType, NativeAdViewHolder nativeAdViewHolder, ArrayList arrayList, MediaOrientation mediaOrientation) {
        this.variant = 1;
        this.owner = adType;
        this.first = nativeAdViewHolder;
        this.second = arrayList;
        this.third = mediaOrientation;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                NativeHelper nativeHelper = (NativeHelper) this.owner;
                NativeAd nativeAd = (NativeAd) this.first;
                AdConfig adConfig = (AdConfig) this.second;
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) this.third;
                View view = (View) obj;
                // Dereferences the helper, so a null owner throws NullPointerException before any
                // view changes.
                nativeHelper.getClass();
                Double starRating = nativeAd.getStarRating();
                // With no rating, auto-layout ad types hide the view as GONE so it frees its
                // space; other types use INVISIBLE, which keeps the layout size. The badge is
                // styled instead, and stale text is cleared.
                if (starRating == null) {
                    view.setVisibility(NativeHelper.isAutoLayout(adConfig.adType) ? 8 : 4);
                    nativeAdViewHolder.getBadgeView().ifPresent(new StyleApplier(adConfig, 5));
                    if (view instanceof TextView) {
                        ((TextView) view).setText("");
                        return;
                    }
                    return;
                }
                view.setVisibility(0);
                i_2.q(14, nativeAdViewHolder.getBadgeView());
                if (view instanceof RatingBar) {
                    RatingBar ratingBar = (RatingBar) view;
                    Drawable progressDrawable = ratingBar.getProgressDrawable();
                    // A color resource takes priority over a raw color int; when neither is set,
                    // the drawable keeps its own colors.
                    Integer ratingColorRes = adConfig.ratingColorRes;
                    if (ratingColorRes != null) {
                        progressDrawable.setColorFilter(nativeHelper.resolveColor(ratingColorRes), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        Integer ratingColor = adConfig.ratingColor;
                        if (ratingColor != null) {
                            progressDrawable.setColorFilter(ratingColor.intValue(), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    ratingBar.setRating(nativeAd.getStarRating().floatValue());
                    return;
                }
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The rating is shown as a float string, so a rating of 4.5 appears as "4.5".
                    textView.setText(String.valueOf(nativeAd.getStarRating().floatValue()));
                    // Same priority as the stars: the resolved resource color wins, then the raw
                    // color, and otherwise the text color is left unchanged.
                    Integer textColorRes = adConfig.ratingTextColorRes;
                    Integer textColor = null;
                    if (textColorRes != null) {
                        textColor = Integer.valueOf(nativeHelper.resolveColor(textColorRes));
                    } else {
                        Integer fallbackTextColor = adConfig.ratingTextColor;
                        if (fallbackTextColor != null) {
                            textColor = fallbackTextColor;
                        }
                    }
                    if (textColor != null) {
                        textView.setTextColor(textColor.intValue());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Branches on the ad type's ordinal; ordinals other than 1, 9, 3 and 6 add nothing
                // to the list.
                switch (((AdType) this.owner).ordinal()) {
                    case 1:
                    case 9:
                        // Only a GONE image (visibility 8) causes the label view, if present, to
                        // be added to the shared list as a TextView.
                        if (((ImageView) obj).getVisibility() == 8) {
                            ((NativeAdViewHolder) this.first).getLabelView().ifPresent(new ActivityCallback(1, (ArrayList) this.second));
                            break;
                        }
                        break;
                    case 3:
                        if (((ImageView) obj).getVisibility() == 8) {
                            ((NativeAdViewHolder) this.first).getBodyView().ifPresent(new ActivityCallback(2, (ArrayList) this.second));
                            break;
                        }
                        break;
                    case 6:
                        MediaOrientation mediaOrientation = MediaOrientation.LANDSCAPE;
                        MediaOrientation mediaOrientation2 = (MediaOrientation) this.third;
                        // For this type, the label is collected only when the orientation is
                        // LANDSCAPE or ALL and the image is GONE.
                        if ((mediaOrientation2 == mediaOrientation || mediaOrientation2 == MediaOrientation.ALL) && ((ImageView) obj).getVisibility() == 8) {
                            ((NativeAdViewHolder) this.first).getLabelView().ifPresent(new ActivityCallback(3, (ArrayList) this.second));
                        }
                        break;
                }
                break;
            case 2:
                NativeHelper nativeHelper2 = (NativeHelper) this.owner;
                AdConfig adConfig2 = (AdConfig) this.first;
                String imageUrl = (String) this.second;
                Integer placeholderRes = (Integer) this.third;
                MediaView mediaView = (MediaView) obj;
                nativeHelper2.getClass();
                // The new ImageView uses the helper's context and CENTER_CROP, so the picture
                // fills the media area and any overflow is trimmed.
                ImageView imageView = new ImageView(nativeHelper2.context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Clearing the MediaView first means repeated binds replace the image rather than
                // stacking several children.
                mediaView.removeAllViews();
                mediaView.addView(imageView);
                // The margin applies only when it is enabled and positive, and only with margin
                // layout params. If either side is smaller, both sides are set to it: a margin of
                // 16 with a left of 8 and a right of 24 makes both 16, which also shrinks the
                // right side.
                if (adConfig2.mediaMarginEnabled) {
                    int margin = adConfig2.mediaMargin;
                    if (margin > 0) {
                        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            if (margin > marginLayoutParams.leftMargin || margin > marginLayoutParams.rightMargin) {
                                marginLayoutParams.leftMargin = margin;
                                marginLayoutParams.rightMargin = margin;
                            }
                        }
                    }
                }
                // A URL with a context starts a background thread that loads the image into the
                // view, with the placeholder passed along. Without a URL, the placeholder is set
                // directly, and with neither the image stays empty.
                if (imageUrl != null && nativeHelper2.context != null) {
                    new Thread(new TaskRunnable(nativeHelper2, imageUrl, imageView, placeholderRes, 3)).start();
                    break;
                } else if (placeholderRes != null) {
                    imageView.setImageResource(placeholderRes.intValue());
                    break;
                }
                break;
            case 3:
                NativeHelper nativeHelper3 = (NativeHelper) this.owner;
                NoAdsModel noAdsModel = (NoAdsModel) this.first;
                AdConfig adConfig3 = (AdConfig) this.second;
                NativeAdViewHolder nativeAdViewHolder2 = (NativeAdViewHolder) this.third;
                View view2 = (View) obj;
                nativeHelper3.getClass();
                Float modelRating = noAdsModel.getStarRating();
                // Mirrors variant 0 for a NoAdsModel: a null Float rating hides the view the same
                // way and styles the badge with StyleApplier variant 7.
                if (modelRating == null) {
                    view2.setVisibility(NativeHelper.isAutoLayout(adConfig3.adType) ? 8 : 4);
                    nativeAdViewHolder2.getBadgeView().ifPresent(new StyleApplier(adConfig3, 7));
                    if (view2 instanceof TextView) {
                        ((TextView) view2).setText("");
                        return;
                    }
                    return;
                }
                view2.setVisibility(0);
                i_2.q(16, nativeAdViewHolder2.getBadgeView());
                if (view2 instanceof RatingBar) {
                    RatingBar ratingBar2 = (RatingBar) view2;
                    Drawable progressDrawable2 = ratingBar2.getProgressDrawable();
                    Integer starColorRes = adConfig3.ratingColorRes;
                    // The color resource is read directly through the context; otherwise the raw
                    // color is used, and with neither the drawable is left as is.
                    if (starColorRes != null) {
                        progressDrawable2.setColorFilter(nativeHelper3.context.getColor(starColorRes.intValue()), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        Integer starColor = adConfig3.ratingColor;
                        if (starColor != null) {
                            progressDrawable2.setColorFilter(starColor.intValue(), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                    ratingBar2.setRating(noAdsModel.getStarRating().floatValue());
                    return;
                }
                // A text view gets String.valueOf on the Float, so 4.0f shows as "4.0", and no
                // text color is applied in this variant.
                if (view2 instanceof TextView) {
                    ((TextView) view2).setText(String.valueOf(noAdsModel.getStarRating()));
                    return;
                }
                return;
            default:
                NativeHelper nativeHelper4 = (NativeHelper) this.owner;
                NoAdsModel noAdsModel2 = (NoAdsModel) this.first;
                Activity activity = (Activity) this.second;
                String screenName = (String) this.third;
                TextView textView2 = (TextView) obj;
                nativeHelper4.getClass();
                // When a package is given, an install check picks one of two string resources:
                // getPackageInfo succeeds for an installed package and throws
                // NameNotFoundException otherwise.
                if (noAdsModel2.getAppPackage() != null) {
                    // The label depends on whether the advertised app is already installed.
                    boolean installed = true;
                    try {
                        nativeHelper4.context.getPackageManager().getPackageInfo(noAdsModel2.getAppPackage(), PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                    String string = nativeHelper4.context.getString(installed ? 2131951985 : 2131951840);
                    textView2.setText(string);
                } else if (noAdsModel2.getCallToAction() == null) {
                    textView2.setText(2131951985);
                } else {
                    String string = noAdsModel2.getCallToAction();
                    textView2.setText(string);
                }
                // The click action is bound in every case, tagged "native" and given the root
                // item's context.
                NativeHelper.bindClickAction(activity, textView2, noAdsModel2, screenName, "native", nativeHelper4.rootItem.getContext());
                return;
        }
    }
}
