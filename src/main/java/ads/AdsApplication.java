/*
 * Application base that, on process start, sets up Firebase and remote config, then builds the ad
 * managers below and registers each in the shared AdManager under a string key or a typed field.
 * Each manager gets an ad unit id, a remote-config key naming its placement and usually a screen
 * name from screenNames. Once setup ends, the application observes the process lifecycle and each
 * activity's lifecycle, and forwards foreground, start, resume, pause and stop events to the
 * resume ads manager. getResources applies the saved locale once onCreate has loaded it.
 */
package ads;

import com.calrinia.ioslauncher.R;
import rentarix.TokenAdLoader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.nativeads.AdLoaderState;
import app.nativeads.NativeBannerAd;
import app.nativeads.NativeFullScreenAd;

import ads2.BaseInterstitialManager;
import ads2.InterstitialLoadManager;
import ads2.InterstitialShowManager;

import ads.screen.AdsHost;
import ads3.OpenAppAdManager;
import ads3.ResumeAdsManager;

import dorsatia.AdsInitializer;

import appbinding.AppBinding;

import com.calrinia.ioslauncher.screen.activity.PermissionActivity;
import com.calrinia.ioslauncher.screen.activity.SplashActivity;
import com.calrinia.ioslauncher.screen.activity.StartLanguageActivity;
import com.calrinia.ioslauncher.screen.activity.StartPageActivity;
import com.calrinia.ioslauncher.screen.activity.StartWallpaperActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.allelin.admob.banner.BannerAdsManagerImpl;
import com.allelin.admob.nativead.CachedNativeAdManager;
import com.allelin.startpage.language.ApplyLanguageActivity;
import com.allelin.startpage.startpage.LoadActionPageActivity;

import deviceinfo.AppDeviceInfoCollector;

import app.loaders.InterstitialLoader;

import metadata.MetadataList;

import locale.LocaleProvider;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import reward.RewardAdManager;

import app.ads.screen.EventTracker;

import util.LocaleUtils;

import adconfig.AdPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public abstract class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver, LocaleProvider {

    /**
     * Reward unit id; onCreate creates the reward manager only when this has characters.
     */
    public final String rewardAdId = "";

    /**
     * Unit ids for the second and full-screen start-page native ads; when one equals the empty
     * string, onCreate falls back to the shared unit.
     */
    public final String startPageSecondAdId = "";
    public final String startPageFullAdId = "";

    /**
     * Saved locale that getResources applies; it stays null until the last step of onCreate, so
     * resources fetched earlier keep the system locale.
     */
    public Locale locale;
    /**
     * Remote config cache expiration in milliseconds: 3,600,000 ms is one hour.
     */
    public final long cacheExpiration = 3600000L;

    @Override
    public Resources getResources() {
        Resources r = super.getResources();
        Locale l = locale;
        if (l == null) {
            return r;
        }
        LocaleList systemLocales = r.getConfiguration().getLocales();
        // The configuration is rewritten only when the system list has a first locale and Intrinsics.areEqual
        // rejects it against the chosen one, so a matching locale costs no update.
        if (!systemLocales.isEmpty() && !Intrinsics.areEqual(systemLocales.get(0), l)) {
            DisplayMetrics metrics = r.getDisplayMetrics();
            Configuration conf = r.getConfiguration();
            conf.setLocale(l);
            r.updateConfiguration(conf, metrics);
        }
        return r;
    }

    public void onCreate() {
        super.onCreate();
        // Set before anything else so event tracking has a context during the setup below.
        EventTracker.context = this;

        try {

            // The code treats "none" or an empty value as no configured project, and the else
            // branch then relies only on the default FirebaseApp initialisation.
            String projectId = this.getString(R.string.project_id);
            boolean isNoneOrEmpty = Intrinsics.areEqual(projectId, "none") || projectId.length() == 0;
            if (!isNoneOrEmpty) {
                // These options are used only when initializeApp(this) returns null, which happens
                // when the resources hold no default Firebase configuration.
                FirebaseOptions options = (new FirebaseOptions.Builder())
                        .setProjectId(projectId)
                        .setApiKey(this.getString(R.string.api_key))
                        .setApplicationId(this.getString(R.string.mobilesdk_app_id))
                        .setStorageBucket(this.getString(R.string.storage_bucket))
                        .setGcmSenderId(this.getString(R.string.gcm_defaultSenderId))
                        .build();

                FirebaseApp app = FirebaseApp.initializeApp(this);
                if (app == null) {
                    app = FirebaseApp.initializeApp(this, options);
                }
                // Both arms of the ternary give 3,600,000 here, because cacheExpiration is
                // positive.
                RemoteConfig.getInstance().initialize(app, cacheExpiration > 0L ? 3600000L : cacheExpiration);
            } else {
                FirebaseApp app = FirebaseApp.initializeApp(this);
                RemoteConfig.getInstance().initialize(app, cacheExpiration > 0L ? cacheExpiration : 3600000L);
            }
            // The flag passed to setup records whether the Firebase step threw: false on success,
            // true from the catch, which swallows any Exception.
            AppDeviceInfoCollector.getInstance().setup(this, false);
        } catch (Exception ignore) {
            AppDeviceInfoCollector.getInstance().setup(this, true);
        }
        // Cleared whether or not the Firebase step threw.
        AppDeviceInfoCollector.getInstance().pending = false;

        // Everything below fills fields and keyed maps of this shared instance, so other screens
        // can look the managers up by these keys.
        AdManager adManager = AdManager.getInstance();
        adManager.initializer = new AdsInitializer();
        adManager.ready = false;
        adManager.appBinding = new AppBinding(this);

        // Two banner managers share one unit id but read different remote-config keys, one for the
        // collapsible slot and one for the plain banner.
        BannerAdsManagerImpl bannerAdsManager = new BannerAdsManagerImpl();
        bannerAdsManager.init(this.getApplicationContext(), "MBzdLD2", "control_centercollap_banner_id");
        adManager.collapsibleBanner = bannerAdsManager;

        BannerAdsManagerImpl bannerAdsManagerDefault = new BannerAdsManagerImpl();
        bannerAdsManagerDefault.init(this.getApplicationContext(), "MBzdLD2", "control_centerbanner_id");
        adManager.banner = bannerAdsManagerDefault;


        // Stored in both allManagers and loadInterstitials under the same key, so a lookup through
        // either map finds the same object.
        InterstitialLoadManager loadManager = new InterstitialLoadManager();
        loadManager.init(this.getApplicationContext(), "MBzdLD2", "control_centerin_app_inter_id");
        adManager.allManagers.put("default-load-inter", loadManager);
        adManager.loadInterstitials.put("default-load-inter", loadManager);


        Context appContext = this.getApplicationContext();
        // Built with the int constructor, tagged with the start_page_after screen name and filed
        // among the start interstitials.
        InterstitialLoadManager startPageLoadManager = new InterstitialLoadManager(0);
        startPageLoadManager.init(appContext, "a-app-pub-0000000000000000/0000000000", "control_centerstart_inter_id");
        startPageLoadManager.setScreenName(screenNames.startPageAfter);
        adManager.allManagers.put("default-start-inter", startPageLoadManager);
        adManager.startInterstitials.put("default-start-inter", startPageLoadManager);


        // Open-ad manager for the splash screen; ad and showing are reset before init so it starts
        // with no cached ad.
        ads3.OpenAdsManager adsHost = new ads3.OpenAdsManager();
        adsHost.ad = null;
        adsHost.showing = false;
        Context context = this.getApplicationContext();
        adsHost.init(context, "MBzdLD2", "control_centersplash_open_id");


        adsHost.placement = screenNames.splashScreen;
        adManager.allManagers.put("OpenAdsManager", adsHost);
        adManager.openAdsManager = adsHost;


        // This manager holds two loaders over the same one-element unit list: an
        // InterstitialLoader that reads the splash interstitial key and a MetadataList that reads
        // the splash open key.
        OpenAppAdManager openAppAdsManager = new OpenAppAdManager();
        openAppAdsManager.ad = null;
        openAppAdsManager.showing = false;
        openAppAdsManager.loading = false;
        openAppAdsManager.context = this.getApplicationContext();
        Object[] adUnits = new Object[]{"MBzdLD2"};
        List<Object> adUnitList = new ArrayList<>(1);
        Object firstAdUnit = adUnits[0];
        // requireNonNull would throw on a null unit id before unmodifiableList freezes the list.
        Objects.requireNonNull(firstAdUnit);
        adUnitList.add(firstAdUnit);
        List<Object> unmodifiableAdUnits = Collections.unmodifiableList(adUnitList);
        openAppAdsManager.asyncLoader = new InterstitialLoader(openAppAdsManager.context, "control_centersplash_inter_id", unmodifiableAdUnits);

            Context openAppContext = openAppAdsManager.context;
            Object[] openAppAdUnits = new Object[]{"MBzdLD2"};
            List<Object> openAppAdUnitList = new ArrayList<>(1);
            Object firstOpenAppAdUnit = openAppAdUnits[0];
            Objects.requireNonNull(firstOpenAppAdUnit);
            openAppAdUnitList.add(firstOpenAppAdUnit);
            List<Object> unmodifiableOpenAppAdUnits = Collections.unmodifiableList(openAppAdUnitList);
            openAppAdsManager.loader = new MetadataList(openAppContext, "control_centersplash_open_id", unmodifiableOpenAppAdUnits);

            openAppAdsManager.placement = screenNames.splashScreen;
        adManager.allManagers.put("OpenOrInterAdsManager", openAppAdsManager);
        adManager.openOrInterAdsManager = openAppAdsManager;


        // Splash show interstitial, typed as BaseInterstitialManager and stored in allManagers and
        // showInterstitials under default-show-inter.
        BaseInterstitialManager showManager = new InterstitialShowManager();
        showManager.init(this.getApplicationContext(), "MBzdLD2", "control_centersplash_inter_id");
        showManager.screenName = screenNames.splashScreen;
        adManager.allManagers.put("default-show-inter", showManager);
        adManager.showInterstitials.put("default-show-inter", showManager);


        ResumeAdsManager resumeAdsManager = new ResumeAdsManager();
        resumeAdsManager.init(this.getApplicationContext(), "MBzdLD2", "control_centerresume_id");
        // Class names of the splash, onboarding, permission, wallpaper and language screens, given
        // to the resume manager as its excluded set.
        Set<String> classNames = LocaleUtils.setOf(new String[]{SplashActivity.class.getName(), StartLanguageActivity.class.getName(), StartPageActivity.class.getName(), PermissionActivity.class.getName(), StartWallpaperActivity.class.getName(), ApplyLanguageActivity.class.getName(), LoadActionPageActivity.class.getName()});

        // Clearing before addAll leaves the set holding exactly these names.
        resumeAdsManager.excludedClasses.clear();
        resumeAdsManager.excludedClasses.addAll(classNames);
        adManager.allManagers.put("ResumeAdsManager", resumeAdsManager);
        adManager.resumeAdsManager = resumeAdsManager;


        // Each cached native manager below follows the same steps: init with a unit and a key,
        // minReloadIntervalMillis set to -1, a screen name, usually the RIGHT position, and
        // registration through putNativeAdManager under its own key.
        CachedNativeAdManager nativeCacheManager = new CachedNativeAdManager();
        Context nativeContext = this.getApplicationContext();

        String nativeAdUnitId = "MBzdLD2";
        String nativeAdId = "control_centerstart_page_native_id";

        nativeCacheManager.init(nativeContext, nativeAdUnitId, nativeAdId);
        nativeCacheManager.minReloadIntervalMillis = -1;

        nativeCacheManager.setScreenName(screenNames.startPageNativeScreen);
        nativeCacheManager.position = AdPosition.RIGHT;

        adManager.putNativeAdManager("start-page", nativeCacheManager);


        CachedNativeAdManager nativeCacheSecondManager = new CachedNativeAdManager();
        Context nativeSecondContext = this.getApplicationContext();
        String nativeAdStartSecondUnitId = startPageSecondAdId;
        // When Intrinsics.areEqual matches the configured id with the empty string, the shared unit is used.
        if (Intrinsics.areEqual(startPageSecondAdId, "")) {
            nativeAdStartSecondUnitId = "MBzdLD2";
        }
        String nativeAdSecondId = "control_centerstart_page_native_id_2";

        nativeCacheSecondManager.init(nativeSecondContext, nativeAdStartSecondUnitId, nativeAdSecondId);
        nativeCacheSecondManager.minReloadIntervalMillis = -1;

        nativeCacheSecondManager.setScreenName(screenNames.startPageNativeScreen2);
        nativeCacheSecondManager.position = AdPosition.RIGHT;

        adManager.putNativeAdManager("start-page-second", nativeCacheSecondManager);


        CachedNativeAdManager nativeCacheFullManager = new CachedNativeAdManager();
        Context nativeFullContext = this.getApplicationContext();

        String nativeAdStartFullUnitId = startPageFullAdId;
        // Same fallback on an empty id as for the second start-page manager; this manager gets no
        // position and a literal screen name instead of one from screenNames.
        if (Intrinsics.areEqual(startPageFullAdId, "")) {
            nativeAdStartFullUnitId = "MBzdLD2";
        }
        String nativeAdFullId = "control_centerstart_page_native_id_fullscreen";

        nativeCacheFullManager.init(nativeFullContext, nativeAdStartFullUnitId, nativeAdFullId);
        nativeCacheFullManager.minReloadIntervalMillis = -1;

        nativeCacheFullManager.setScreenName("start_page_full");
        adManager.putNativeAdManager("start-page-full", nativeCacheFullManager);

        CachedNativeAdManager nativeAdLanguageManager = new CachedNativeAdManager();
        Context languageNativeContext = this.getApplicationContext();

        nativeAdLanguageManager.init(languageNativeContext, "MBzdLD2", "control_centerstart_language_native_id");
        nativeAdLanguageManager.minReloadIntervalMillis = -1;


        nativeAdLanguageManager.setScreenName(screenNames.startLanguageScreen);
        nativeAdLanguageManager.position = AdPosition.RIGHT;

        adManager.putNativeAdManager("start-language", nativeAdLanguageManager);

        CachedNativeAdManager nativeAdLanguageSecondManager = new CachedNativeAdManager();
        Context languageSecondNativeContext = this.getApplicationContext();

        // Reads the same remote-config key as the first language native manager; only the screen
        // name and the registry key differ.
        nativeAdLanguageSecondManager.init(languageSecondNativeContext, "MBzdLD2", "control_centerstart_language_native_id");
        nativeAdLanguageSecondManager.minReloadIntervalMillis = -1;


        nativeAdLanguageSecondManager.setScreenName(screenNames.startLanguageScreen2);
        nativeAdLanguageSecondManager.position = AdPosition.RIGHT;

        adManager.putNativeAdManager("start-language-second", nativeAdLanguageSecondManager);

        // tokenPath and tokenKey are set to empty strings before configure, and the loader is kept
        // in its own AdManager field rather than in a map.
        TokenAdLoader tokenAdLoader = new TokenAdLoader();
        tokenAdLoader.tokenPath = "";
        tokenAdLoader.tokenKey = "";
        Context rentaRixContext = this.getApplicationContext();

        tokenAdLoader.configure(rentaRixContext, "MBzdLD2", "control_centerin_app_native_id");
        adManager.tokenAdLoader = tokenAdLoader;
        // The boolean constructor argument is true for the start-language native banner and false
        // for the default one; both are filed in nativeBanners.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, true);
        nativeBannerAd.init(this, "MBzdLD2", "control_centerstart_language_native_banner_id");
        nativeBannerAd.setPlacement(screenNames.startLanguageScreen);
        adManager.nativeBanners.put("start-language", nativeBannerAd);

        NativeBannerAd nativeBannerDefaultAd = new NativeBannerAd(this, false);
        nativeBannerDefaultAd.init(this, "MBzdLD2", "control_centernative_id_banner_default");
        adManager.nativeBanners.put("default", nativeBannerDefaultAd);

        // The full-screen native ad gets a fresh AdLoaderState and is registered in both
        // allManagers and nativeFullScreenAds.
        AdLoaderState state = new AdLoaderState();
        NativeFullScreenAd nativeFullAd = new NativeFullScreenAd(this, state);
        nativeFullAd.setAdUnitId(this, "MBzdLD2", "control_centernative_inapp_full_id");
        adManager.allManagers.put("native_full_default", nativeFullAd);
        adManager.nativeFullScreenAds.put("default", nativeFullAd);


        // Initialised with the Application itself rather than getApplicationContext(), unlike most
        // managers above.
        CachedNativeAdManager nativeAdSplashManager = new CachedNativeAdManager();

        nativeAdSplashManager.init(this, "MBzdLD2", "control_centernative_splash_id");
        nativeAdSplashManager.minReloadIntervalMillis = -1;


        nativeAdSplashManager.setScreenName(screenNames.splashScreen);
        nativeAdSplashManager.position = AdPosition.RIGHT;

        adManager.putNativeAdManager("native_splash", nativeAdSplashManager);

        // Initialize Rewarded ad manager if an ID is set
        if (rewardAdId.length() > 0) {
            RewardAdManager rewardManager = new RewardAdManager();

            Context ctx = this.getApplicationContext();

            rewardManager.init(ctx, rewardAdId, "control_centerreward_id");

            adManager.allManagers.put("RewardManager", rewardManager);
        }

        // Observers are registered only after the resume ads manager has been set above, because
        // the lifecycle callbacks below go straight to it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.registerActivityLifecycleCallbacks(this);
        // Loaded last, so getResources applies the saved locale only from here on.
        this.locale = LocaleUtils.getSavedLocale(this);
    }

    /**
     * The process lifecycle sends ON_START when the app's first activity starts after a stay in
     * the background; the resume manager is told the app came to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void moveToForeground() {
        AdManager adManager = AdManager.getInstance();
        adManager.getResumeAdsManager().onMoveToForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void moveToBackground() {
    }

    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Pause, resume, start and stop are forwarded to the resume manager, while create, destroy and
     * save-state do nothing; resume and start pass the activity itself, and pause and stop pass
     * nothing.
     */
    public final void onActivityPaused(Activity activity) {
        AdManager adManager = AdManager.getInstance();
        ResumeAdsManager resumeAdsManager = adManager.getResumeAdsManager();
        resumeAdsManager.onPaused();
    }

    public final void onActivityResumed(Activity activity) {
        AdManager adManager = AdManager.getInstance();
        ResumeAdsManager resumeAdsManager = adManager.getResumeAdsManager();
        resumeAdsManager.onActivityResumed(activity);
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public final void onActivityStarted(Activity activity) {
        AdManager adManager = AdManager.getInstance();
        ResumeAdsManager resumeAdsManager = adManager.getResumeAdsManager();
        resumeAdsManager.onActivityStarted(activity);
    }

    public final void onActivityStopped(Activity activity) {
        AdManager adManager = AdManager.getInstance();
        ResumeAdsManager resumeAdsManager = adManager.getResumeAdsManager();
        resumeAdsManager.onStopped();
    }

    /**
     * Field initializers run during construction, so these names exist before onCreate reads them.
     */
    public final AdsScreenNames screenNames = new AdsScreenNames();
}
