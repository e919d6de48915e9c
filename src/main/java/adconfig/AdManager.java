package adconfig;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ads2.BaseInterstitialManager;
import ads2.InterstitialLoadManager;
import ads2.InterstitialShowManager;
import ads3.OpenAdsManager;
import ads3.OpenAppAdManager;
import ads3.ResumeAdsManager;
import app.nativeads.AdLoaderState;
import app.ads.slot.AdSlot;
import app.nativeads.NativeBannerAd;
import app.nativeads.NativeFullScreenAd;
import appbinding.AppBinding;
import com.allelin.admob.banner.BannerAdsManagerImpl;
import com.allelin.admob.nativead.CachedNativeAdManager;
import dorsatia.AdsInitializer;
import rentarix.TokenAdLoader;

/**
 * The app's ad registry. AdsApplication builds every ad manager once and registers it here under
 * a fixed key; screens and ad callbacks read the managers back through the getters. A getter whose
 * placement has nothing registered hands back an empty manager of the same type (never initialised,
 * so it loads nothing and reports "no ad" to its callbacks) instead of throwing.
 */
public final class AdManager {

    /** Keys that AdsApplication registers the managers under. */
    private static final String KEY_LOAD_INTER = "default-load-inter";
    private static final String KEY_START_INTER = "default-start-inter";
    private static final String KEY_SHOW_INTER = "default-show-inter";
    private static final String KEY_DEFAULT = "default";

    private static AdManager instance;

    /** Starts the Mobile Ads SDK once; the splash waits for it before loading ads. */
    public AdsInitializer initializer;
    /** False while AdsApplication registers the managers, true once {@link #startSession()} ran. */
    public boolean ready;
    /** The consent step on the Application: the splash asks isReady() and attaches to it. */
    public AppBinding appBinding;
    public BannerAdsManagerImpl collapsibleBanner;
    public BannerAdsManagerImpl banner;
    /** Every registered manager by key; the typed maps hold only their own kind under that key. */
    public final Map<String, Object> allManagers = new HashMap<>();
    public final Map<String, InterstitialLoadManager> loadInterstitials = new HashMap<>();
    public final Map<String, InterstitialLoadManager> startInterstitials = new HashMap<>();
    public final Map<String, BaseInterstitialManager> showInterstitials = new HashMap<>();
    public OpenAdsManager openAdsManager;
    public OpenAppAdManager openOrInterAdsManager;
    public ResumeAdsManager resumeAdsManager;
    /** Native loader for screens that load a native ad on demand (exit dialog, language list). */
    public TokenAdLoader tokenAdLoader;
    public final Map<String, AdSlot> nativeBanners = new HashMap<>();
    public final Map<String, NativeFullScreenAd> nativeFullScreenAds = new HashMap<>();
    private final Map<String, CachedNativeAdManager> nativeAdManagers = new HashMap<>();

    /** Ad unit ids come from the managers' own init values instead of remote config. */
    public boolean testMode;
    /** Extra layout logging in NativeHelper. */
    public boolean debugLogging;
    /** The remote config the ad managers read. */
    public final RemoteConfig config;
    /** Containers that the base ad screens hand over for their primary and secondary ad slots. */
    public final MutableStateFlow<FrameLayout> primaryContainer = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<FrameLayout> secondaryContainer = StateFlowKt.MutableStateFlow(null);

    /**
     * Whether a purchase removed the ads. No purchase sets it: billing answers unpaid, so it stays
     * false.
     */
    public boolean adsRemoved;
    private final BillingManager billingManager = new BillingManager();

    /** The remove-ads purchase flow (answers unpaid). */
    public BillingManager getBillingManager() {
        return billingManager;
    }
    /** The no-ads purchase state the application publishes at start, and its snapshot. */
    public final Holder<Object> noAdsHolder = new Holder<>();
    public final Holder<Object> noAdsSnapshot = new Holder<>();

    private AdManager() {
        this.config = RemoteConfig.getInstance();
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Called last at application start, once the managers, ad configs and defaults are set. */
    public void startSession() {
        this.ready = true;
    }

    public void putNativeAdManager(String key, CachedNativeAdManager manager) {
        allManagers.put(key, manager);
        nativeAdManagers.put(key, manager);
    }

    /** The cached native ad registered under key ("start-language", "start-page", …). */
    public CachedNativeAdManager getNativeAd(String key) {
        CachedNativeAdManager manager = nativeAdManagers.get(key);
        return manager != null ? manager : new CachedNativeAdManager();
    }

    /** The splash interstitial ("default-show-inter"). */
    public InterstitialShowManager getInterShowManager() {
        BaseInterstitialManager manager = showInterstitials.get(KEY_SHOW_INTER);
        return manager instanceof InterstitialShowManager ? (InterstitialShowManager) manager : new InterstitialShowManager();
    }

    /**
     * The in-app interstitial ("default-load-inter"): the ad settings that screens pass to
     * showInterstitial, the screen tracker of the base screens, and the counter that skips the
     * next interstitial after another full-screen ad was dismissed.
     */
    public InterstitialLoadManager getInterstitialManager() {
        InterstitialLoadManager manager = loadInterstitials.get(KEY_LOAD_INTER);
        return manager != null ? manager : new InterstitialLoadManager();
    }

    /** The interstitial shown after the start pages ("default-start-inter"). */
    public InterstitialLoadManager getInterAd() {
        InterstitialLoadManager manager = startInterstitials.get(KEY_START_INTER);
        return manager != null ? manager : new InterstitialLoadManager(0);
    }

    /** The splash app-open ad. */
    public OpenAdsManager getOpenAdsManager() {
        return openAdsManager != null ? openAdsManager : new OpenAdsManager();
    }

    /** The splash manager that shows an app-open ad or, failing that, an interstitial. */
    public OpenAppAdManager getOpenOrInterAdsManager() {
        return openOrInterAdsManager != null ? openOrInterAdsManager : new OpenAppAdManager();
    }

    /**
     * The app-resume ad. Besides the lifecycle events it hears when an ad was clicked or the app
     * opens another app, so that the return to the app shows no resume ad.
     */
    public ResumeAdsManager getResumeAdsManager() {
        return resumeAdsManager != null ? resumeAdsManager : new ResumeAdsManager();
    }

    /**
     * The default native full-screen ad. It also keeps the edge-to-edge activities it lays its
     * view out for. Null only while nothing at all is registered.
     */
    public NativeFullScreenAd getNativeFullManager() {
        NativeFullScreenAd ad = nativeFullScreenAds.get(KEY_DEFAULT);
        if (ad != null) {
            return ad;
        }
        Context context = appContext();
        return context != null ? new NativeFullScreenAd(context, new AdLoaderState()) : null;
    }

    /** The default native banner. Null only while nothing at all is registered. */
    public NativeBannerAd getNativeBanner() {
        AdSlot ad = nativeBanners.get(KEY_DEFAULT);
        if (ad instanceof NativeBannerAd) {
            return (NativeBannerAd) ad;
        }
        Context context = appContext();
        return context != null ? new NativeBannerAd(context, false) : null;
    }

    /** The application context, taken from a registered manager that holds one. */
    private Context appContext() {
        if (banner != null && banner.context != null) {
            return banner.context;
        }
        if (collapsibleBanner != null && collapsibleBanner.context != null) {
            return collapsibleBanner.context;
        }
        for (AdSlot ad : nativeBanners.values()) {
            if (ad instanceof NativeBannerAd) {
                return ((NativeBannerAd) ad).context;
            }
        }
        if (!nativeFullScreenAds.isEmpty()) {
            return nativeFullScreenAds.values().iterator().next().appContext;
        }
        return null;
    }

    /** One value that {@link #update} replaces. */
    public static final class Holder<T> {
        public volatile T value;

        public void update(T value) {
            this.value = value;
        }
    }
}
