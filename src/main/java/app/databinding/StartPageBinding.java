/*
 * Looks up the start pages screen's views by id once and keeps them as fields, so callers read
 * them without repeated findViewById calls. inflate builds the view tree from start_page_activity
 * and hands it to bind. bind either returns a complete binding or throws, naming the first
 * required view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.allelin.startpage.startpage.custom.IndicatorLinearView;
import com.calrinia.ioslauncher.R;

/** View binding of the start pages screen: the pager (also read as pager), the dots, the Next button, the ad slot and the loading overlay. */
public final class StartPageBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;
    public final IndicatorLinearView indicator;
    public final TextView btnNext;
    public final FrameLayout adContainerBottom;
    public final FrameLayout loadingView;

    private StartPageBinding(ConstraintLayout root, ViewPager2 viewPager, IndicatorLinearView indicator, TextView btnNext,
                             FrameLayout adContainerBottom, FrameLayout loadingView) {
        this.root = root;
        this.viewPager = viewPager;
        // pager and viewPager hold the same ViewPager2, so either name reaches the same view.
        this.pager = viewPager;
        this.indicator = indicator;
        this.btnNext = btnNext;
        this.adContainerBottom = adContainerBottom;
        this.loadingView = loadingView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static StartPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The layout is inflated unattached and only added by hand when attach is true. In that
        // case parent must not be null.
        View view = inflater.inflate(R.layout.start_page_activity, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static StartPageBinding bind(View view) {
        // id is reassigned before each lookup so the exception below names the first view that is
        // missing. For example, if the indicator is absent, the message names
        // start_page_indicator.
        int id = R.id.start_page_pager;
        ViewPager2 viewPager = view.findViewById(id);
        if (viewPager != null) {
            id = R.id.start_page_indicator;
            IndicatorLinearView indicator = view.findViewById(id);
            if (indicator != null) {
                id = R.id.start_page_next;
                TextView btnNext = view.findViewById(id);
                if (btnNext != null) {
                    id = R.id.ad_container_bottom;
                    FrameLayout adContainerBottom = view.findViewById(id);
                    if (adContainerBottom != null) {
                        id = R.id.start_page_loading;
                        FrameLayout loadingView = view.findViewById(id);
                        if (loadingView != null) {
                            // The root view is cast to ConstraintLayout, so a layout with any
                            // other root type fails here with a ClassCastException.
                            return new StartPageBinding((ConstraintLayout) view, viewPager, indicator, btnNext, adContainerBottom, loadingView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
