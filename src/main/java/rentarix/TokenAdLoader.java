/*
 * Holds a path and a key that decide which ad unit ids a native ad is loaded with. getTokens
 * returns the path alone in test mode, and otherwise asks remote config for a list under the key,
 * passing a one-element list of the path alongside. loadNative and show each take the ids from
 * config.adId when it is non-empty and from getTokens when it is not. loadNative then reloads the
 * factory's view model. show either hides the frame or ties that view model's live data and a
 * coroutine to a NativeHelper drawing into the frame. The fields must be set through a constructor
 * or configure before getTokens runs.
 */
package rentarix;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.allelin.admob.nativead.AdsViewModel;
import com.allelin.admob.nativead.LifecycleObserverAdapter;
import com.allelin.admob.nativead.NativeAdFunction;
import com.allelin.admob.nativead.NativeAdModel;
import com.allelin.admob.nativead.NativeAdObserver;
import com.allelin.admob.nativead.NativeHelper;
import com.calrinia.ioslauncher.screen.activity.AdVisibilityHandler;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.ActionCallback;
import factory.NativeAdFactory;

public final class TokenAdLoader implements display.AdDisplay {

    /**
     * The fallback id, wrapped as a one-element list by getTokens.
     */
    public String tokenPath;
    /**
     * The remote config key that getTokens reads the id list under.
     */
    public String tokenKey;

    // Any mode other than 1 selects the extended SSO token endpoint, 1 the refresh endpoint
    public TokenAdLoader(int mode) {
        if (mode != 1) {
            tokenPath = "oauth/access_token";
            tokenKey = "fb_extend_sso_token";
            return;
        }
        tokenPath = "refresh_access_token";
        tokenKey = "ig_refresh_token";
    }

    public TokenAdLoader(String tokenPath, String tokenKey) {
        this.tokenPath = tokenPath;
        this.tokenKey = tokenKey;
    }

    /**
     * Both fields stay null here until configure is called.
     */
    public TokenAdLoader() {}

    /**
     * Context and path are checked for null but not stored, and key may be null.
     */
    public void configure(Context context, String path, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "id");
        this.tokenPath = path;
        this.tokenKey = key;
    }

    public List getTokens() {
        // Test mode skips remote config, so only tokenPath is returned, as a one-element list.
        if (adconfig.AdManager.getInstance().testMode) {
            return helpers.AdHelper.listOf(this.tokenPath);
        }
        adconfig.RemoteConfig remoteConfig = adconfig.RemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        // Outside test mode the list comes from remote config under tokenKey, with the tokenPath
        // list as the third argument.
        return tasks.TaskQueue.getList(remoteConfig, this.tokenKey, helpers.AdHelper.listOf(this.tokenPath));
    }

    @Override
    public void loadNative(
            ViewModelStoreOwner storeOwner,
            Context applicationContext,
            adconfig.AdConfig config,
            String screen
    ) {
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(screen, "screen");
        String key = config.adId;
        // A null or empty ad id falls back to getTokens, the same test show makes with
        // TextUtils.isEmpty.
        List ids = ((key == null || key.length() == 0)
                ? getTokens()
                : helpers.AdHelper.listOf(key));
        // The view model comes from NativeAdFactory for this owner, screen, ids and config, and
        // reload(true) is called on it.
        NativeAdFactory.getViewModel(
                        storeOwner,
                        applicationContext,
                        screen,
                        ids,
                        config
        ).reload(true);
    }

    @Override
    public void show(
            ViewModelStoreOwner storeOwner,
            LifecycleOwner lifecycleOwner,
            FrameLayout frameLayout,
            adconfig.AdConfig config
    ) {
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        // An explicit ad id overrides the configured token list, as in loadNative.
        String key = config.adId;
        List ids = (TextUtils.isEmpty(key))
                ? getTokens()
                : helpers.AdHelper.listOf(key);

        // True when the list holds no non-empty id
        boolean idsEmpty = true;
        Iterable idList = ids;
        Iterator iterator;
        // A non-Collection iterable is always scanned, while an empty Collection skips the loop
        // and keeps idsEmpty true. For example, ["", "abc"] skips the first entry and sets false
        // on the second, and ["", ""] runs out and stays true.
        if (!(idList instanceof Collection) || !((Collection) idList).isEmpty()) {
            iterator = idList.iterator();

            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    String id = (String) element;
                    if (id.length() == 0) {
                        continue;
                    }

                    idsEmpty = false;
                    break;
                }

                // Reached only when the iterator is exhausted, so every id was empty.
                idsEmpty = true;
                break;
            }
        }

        if (idsEmpty) {
            // Keep the reserved height but hide the container
            if (config.errorMode == 2) {
                int fixedHeight = config.height;
                // A height of -1 is not applied. For example, errorMode 2 with height 250 leaves
                // the frame invisible at 250, but height -1 falls through to GONE.
                if (fixedHeight != -1) {
                    frameLayout.setVisibility(View.INVISIBLE);
                    frameLayout.getLayoutParams().height = fixedHeight;
                    return;
                }
            }

            frameLayout.setVisibility(View.GONE);
        } else {
            // The frame's tag, through toString, names the screen, and a missing tag gives an
            // empty screen string.
            Object tag = frameLayout.getTag();
            String screen;
            if (tag == null || (screen = tag.toString()) == null) {
                screen = "";
            }

            // The application context, not the view's own context, goes to both the factory and
            // the helper.
            Context context = frameLayout.getContext().getApplicationContext();
            Intrinsics.checkNotNull(context);
            AdsViewModel viewModel = NativeAdFactory.getViewModel(storeOwner, context, screen, ids, config);
            NativeAdModel adModel = viewModel.model;
            // Both loaders on the view model's model are cleared before any observer is attached.
            adModel.loader = null;
            adModel.fallbackLoader = null;
            NativeHelper viewHelper = new NativeHelper(frameLayout, config, context);
            // Each observer is bound to lifecycleOwner: counter and nativeAd go to
            // NativeAdFunction with selectors 0 and 1, and viewState goes to AdVisibilityHandler.
            viewModel.counter.observe(lifecycleOwner, new LifecycleObserverAdapter(new NativeAdFunction(viewHelper, 0)));
            viewModel.nativeAd.observe(lifecycleOwner, new LifecycleObserverAdapter(new NativeAdFunction(viewHelper, 1)));
            viewModel.viewState.observe(lifecycleOwner, new LifecycleObserverAdapter(new AdVisibilityHandler(viewHelper, config, frameLayout, screen, 1)));

            // The coroutine runs in the owner's lifecycle scope with NativeAdObserver as its body,
            // and on completion ActionCallback with code 8 receives the helper and view model.
            BuildersKt.launch(helpers.AdHelper.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NativeAdObserver(lifecycleOwner, viewHelper, viewModel)).invokeOnCompletion(new ActionCallback(8, viewHelper, viewModel));
        }

    }

}
