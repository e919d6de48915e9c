/*
 * Publishes a FrameLayout to the shared AdManager as the place where an ad should appear. Variant
 * 0 stores it in the primary container holder and any other variant in the secondary one. Because
 * it is a no-argument function, callers can hold it and run it later.
 */
package ads.screen;

import adconfig.AdManager;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowAdInContainer extends Lambda implements Function0 {
    public final int variant;
    public final FrameLayout container;

    public ShowAdInContainer(FrameLayout frameLayout, int variant) {
        super(0);
        this.variant = variant;
        this.container = frameLayout;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FrameLayout frameLayout = this.container;
        int variant = this.variant;
        // The outer and inner switches test the same value, so both outer branches behave the same
        // and only the inner switch picks the holder. For example, variant 3 takes the outer
        // default and then the inner default, setting secondaryContainer.
        switch (variant) {
            case 0:
                switch (variant) {
                    case 0: {
                        AdManager adManager = AdManager.getInstance();
                        // getClass() serves only as a null check: a missing config throws before
                        // the container is stored.
                        adManager.config.getClass();
                        adManager.primaryContainer.setValue(frameLayout);
                        break;
                    }
                    default: {
                        AdManager adManager2 = AdManager.getInstance();
                        adManager2.config.getClass();
                        adManager2.secondaryContainer.setValue(frameLayout);
                        break;
                    }
                }
                return unit;
            default:
                switch (variant) {
                    case 0: {
                        AdManager adManager3 = AdManager.getInstance();
                        adManager3.config.getClass();
                        adManager3.primaryContainer.setValue(frameLayout);
                        break;
                    }
                    default: {
                        AdManager adManager4 = AdManager.getInstance();
                        adManager4.config.getClass();
                        adManager4.secondaryContainer.setValue(frameLayout);
                        break;
                    }
                }
                return unit;
        }
    }
}
