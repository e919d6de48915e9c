/*
 * Represents one visit to a screen, with an optional parent visit and the ads shown during it,
 * oldest first. Its ratio is the sum of those ads' weights and does not include the parent.
 * EventTracker creates these records, and AdsScreenMapper adds the parent's ratio when scoring.
 */
package app.ads.screen;

import app.datastore.ConfigListener;
import app.controlcenter.panel.PredicateAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.c_2;

import kotlin.collections.CollectionsKt;
import util.AdConstants;

import java.util.LinkedList;

public final class ScreenRecord {
    public final String screenName;
    public final ScreenRecord parent;
    public final LinkedList ads = new LinkedList();

    public ScreenRecord(String screenName, ScreenRecord parent) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenName = screenName;
        this.parent = parent;
    }

    public final void addAd(AdType adType) {
        Integer viewId = adType.getViewId();
        LinkedList adList = this.ads;
        // For an ad with a view id, the list first goes through a removal pass built from the new
        // ad before it is appended. Ads without a view id are always appended.
        if (viewId != null) {
            ConfigListener configListener = new ConfigListener(adType, 10);
            adList.removeIf(new PredicateAdapter(1, configListener));
        }
        adList.add(adType);
    }

    public final float getRatio() {
        // Example: a 0.3 banner plus a 0.2 native ad give 0.5; with no ads the sum is 0.
        return AdConstants.sumOf(this.ads, AdsScreenMapper.LAST_FIVE);
    }

    @Override
    public final String toString() {
        // When this check holds, the text includes the parent's name and a ratio that includes the
        // parent; otherwise Object.toString is used.
        if (c_2.e()) {
            StringBuilder sb = new StringBuilder("{name:");
            sb.append(this.screenName);
            sb.append(",parent:");
            ScreenRecord parentRecord = this.parent;
            sb.append(parentRecord != null ? parentRecord.screenName : null);
            sb.append(",ratio:");
            sb.append(getRatio() + (parentRecord != null ? parentRecord.getRatio() : 0.0f));
            sb.append(",ads:[");
            String adsText = CollectionsKt.joinToString(this.ads, ", ", "", "", -1, "...", AdsScreenMapper.RECENT_SCREEN_ADS);
            return sb.append(adsText).append("]}").toString();
        }
        return super.toString();
    }
}
