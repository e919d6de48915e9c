/*
 * Finds child views of a native ad layout by id on first request and caches them, returning each
 * as an Optional of the expected type. The getters use two caching rules: label, image, card and
 * badge look up once and keep even a null result, while headline, advertiser, price, body, icon,
 * media, store and call to action look up again as long as their view is still null. A view found
 * under an id but of the wrong type is cached and returned as empty. No lookup happens until a
 * getter is called.
 */
package com.allelin.admob.nativead;

import com.calrinia.ioslauncher.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;

import java.util.Optional;

public final class NativeAdViewHolder
{
    /**
     * Each flag records that its lookup has run. Once set, findViewById is not called again even
     * if it returned null (the media, text, icon and call-to-action getters, whose flags NativeHelper
     * also sets for its own fields, look up again while their view is null).
     */
    public boolean mediaResolved = false;

    public boolean bodyResolved = false;

    public boolean advertiserResolved = false;

    public boolean priceResolved = false;

    public boolean iconResolved = false;

    public boolean storeResolved = false;

    public boolean ratingResolved = false;

    public boolean badgeResolved = false;

    public boolean callToActionResolved = false;

    public boolean headlineResolved = false;

    public boolean imageResolved = false;

    public boolean titleResolved = false;

    public boolean cardResolved = false;

    public boolean labelResolved = false;

    public boolean footerResolved = false;

    public boolean overlayResolved = false;

    public boolean dividerResolved = false;
    /**
     * Views are stored as plain View, so whatever findViewById returns is cached. The getters
     * filter by type when they return it.
     */
    public View mediaView = null;
    public View bodyView = null;
    public View advertiserView = null;
    public View priceView = null;
    public View iconView = null;
    public View storeView = null;
    public View ratingView = null;
    public View badgeView = null;
    public View callToActionView = null;
    public View headlineView = null;
    public ImageView imageView = null;
    public View titleView = null;
    public View cardView = null;
    public View labelView = null;
    public View footerView = null;
    public View overlayView = null;
    public View dividerView = null;
    // Views NativeHelper finds and registers itself, under its own names.
    public View media, headline, body, callToAction, icon, price, store, advertiser, starRating, frame, overlay, contentBackground, tintedIcon;
    public boolean starRatingResolved, frameResolved, contentBackgroundResolved, tintedIconResolved;
    /**
     * Every lookup searches beneath this view, fixed at construction. A different layout needs a
     * new holder.
     */
    public final View rootView;


    /**
     * Flag-guarded: after the first call a missing or non-TextView label stays empty without
     * another lookup. It reads the iv_ad_badge id as a TextView, which differs from the ad_badge
     * ImageView in getBadgeView.
     */
    public final Optional<TextView> getLabelView()
    {
        if(!labelResolved)
        {
            this.labelView = rootView.findViewById(R.id.iv_ad_badge);
            labelResolved = true;
        }
        return (this.labelView instanceof TextView) ? Optional.of((TextView) this.labelView) : Optional.empty();
    }

    /**
     * Null-guarded, so a headline added to the layout later is still found. A view that exists but
     * is not a TextView is kept and reported as empty.
     */
    public final Optional<TextView> getHeadlineView()
    {
        if(headlineView == null)
        {
            this.headlineView = rootView.findViewById(R.id.ads_promo_headline);
            headlineResolved = true;
        }
        return (this.headlineView != null
                && this.headlineView instanceof TextView) ? Optional.of((TextView) this.headlineView) : Optional.empty();
    }

    /**
     * The result goes straight into an ImageView field, so the view with this id must be an
     * ImageView or absent, or the assignment throws ClassCastException.
     */
    public final Optional<ImageView> getImageView()
    {
        if(!imageResolved)
        {
            this.imageView = rootView.findViewById(R.id.iv_ad_image);
            imageResolved = true;
        }
        return this.imageView != null ? Optional.of(this.imageView) : Optional.empty();
    }

    /**
     * Null-guarded like the headline; the flag is set but is not used to skip the lookup.
     */
    public final Optional<TextView> getAdvertiserView()
    {

        if(advertiserView == null)
        {
            this.advertiserView = rootView.findViewById(R.id.ad_advertiser);
            advertiserResolved = true;
        }
        return (this.advertiserView != null
                && this.advertiserView instanceof TextView) ? Optional.of((TextView) this.advertiserView) : Optional.empty();
    }

    /**
     * Null-guarded; an absent ad_price view is searched for again on every call.
     */
    public final Optional<TextView> getPriceView()
    {
        if(priceView == null)
        {
            this.priceView = rootView.findViewById(R.id.ad_price);
            priceResolved = true;
        }
        return (this.priceView != null && this.priceView
                instanceof TextView) ? Optional.of((TextView) this.priceView) : Optional.empty();
    }

    /**
     * Null-guarded; the body must be a TextView to be returned.
     */
    public final Optional<TextView> getBodyView()
    {
        if(bodyView == null)
        {
            this.bodyView = rootView.findViewById(R.id.ads_promo_body);
            bodyResolved = true;
        }
        return (this.bodyView != null
                && this.bodyView instanceof TextView) ? Optional.of((TextView) this.bodyView) : Optional.empty();
    }

    /**
     * Flag-guarded: the clear_container lookup runs once, and the result is returned only when it
     * is a CardView.
     */
    public final Optional<CardView> getCardView()
    {
        if(!cardResolved)
        {
            cardView = rootView.findViewById(R.id.clear_container);
            cardResolved = true;
        }
        return (this.cardView != null && this.cardView instanceof CardView) ? Optional.of((CardView) this.cardView) : Optional.empty();
    }

    /**
     * Null-guarded; CardViewPairFunction relies on this Optional to decide whether an icon pair
     * exists.
     */
    public final Optional<ImageView> getIconView()
    {
        if(iconView == null)
        {
            // The icon is looked up under the icon id NativeHelper registers.
            this.iconView = rootView.findViewById(R.id.ads_promo_icon);
            iconResolved = true;
        }
        return (this.iconView != null && this.iconView instanceof ImageView) ? Optional.of((ImageView) this.iconView) : Optional.empty();
    }

    /**
     * Null-guarded; only a MediaView counts, so another view type under iv_ad_media gives empty.
     */
    public final Optional<MediaView> getMediaView()
    {
        if (mediaView == null) {
            this.mediaView = rootView.findViewById(R.id.iv_ad_media);
            mediaResolved = true;
        }
        return (this.mediaView != null
                && this.mediaView instanceof MediaView) ? Optional.of((MediaView) this.mediaView) : Optional.empty();
    }

    /**
     * Null-guarded; a non-TextView store view is kept and reported as empty.
     */
    public final Optional<TextView> getStoreView()
    {
        if(storeView == null)
        {
            this.storeView = rootView.findViewById(R.id.ad_store);
            storeResolved = true;
        }
        return (this.storeView != null && this.storeView
                instanceof TextView) ? Optional.of((TextView) this.storeView) : Optional.empty();
    }


    /**
     * Flag-guarded: the badge is looked up once and must be an ImageView.
     */
    public final Optional<ImageView> getBadgeView()
    {
        if(!badgeResolved)
        {
            this.badgeView = rootView.findViewById(R.id.ad_badge);
            badgeResolved = true;
        }
        return (this.badgeView != null && this.badgeView
                instanceof ImageView) ? Optional.of((ImageView) this.badgeView) : Optional.empty();
    }

    /**
     * Null-guarded; the call-to-action view must be a TextView to be returned.
     */
    public final Optional<TextView> getCallToActionView()
    {
        if(callToActionView == null)
        {
            callToActionView = rootView.findViewById(R.id.ads_promo_cta);
            callToActionResolved = true;
        }
        return (this.callToActionView != null
                && this.callToActionView instanceof TextView) ? Optional.of((TextView) this.callToActionView) : Optional.empty();
    }


    /**
     * Only stores the root. Every lookup is deferred to the first getter call.
     */
    public NativeAdViewHolder(View root)
    {
        rootView = root;
    }
}
