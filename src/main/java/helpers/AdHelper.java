package helpers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import adapi.AdSettings;
import adconfig.AdConfig;
import adconfig.AdPosition;
import adconfig.AdType;
import adconfig.RemoteConfig;
import ads.screen.AdCallback;
import kotlin.collections.CollectionsKt;
import network.EventApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import ads.screen.TogetherLoader;
import app.startpage.LaunchStartPageContinuation;
import com.allelin.startpage.actionpage.BaseActionPageActivity;
import databinding.LoadActionPageBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Static helpers shared by the ad screens: the native ad config variants the application builds
 * at start, ad id lists, the lifecycle scope of an owner, the remote switches of a screen, theme
 * colors and the ad weights reported to the screen recorder.
 */
public final class AdHelper {

    /** Variants built by the application at start; null until then. */
    public static AdConfig smallConfig;
    public static AdConfig mediumNoMediaConfig;
    public static AdConfig largeConfig;
    /** The collapsible native banner, also the banner of the language screen. */
    public static AdConfig collapsibleConfig;
    public static AdConfig fullScreenConfig;
    public static AdConfig primaryConfig;
    public static AdConfig secondaryConfig;
    /** Native ad of dialogs and the language screen; callers fall back to a LARGE config. */
    public static AdConfig nativeAdConfig;
    /** Native ad of the language screen, before nativeAdConfig. */
    public static AdConfig languageNativeConfig;
    /** Client of the events backend, built once by SyncEventWorker under this class's lock. */
    public static volatile EventApi eventApi;

    private AdHelper() {
    }

    /** A MEDIUM config with every setting at its default, the base of the slot presets. */
    public static AdConfig defaultConfig() {
        return new AdConfig(AdType.MEDIUM, null, null, null, null, null, -1, false, -1, 1, null,
                false, 0, null, null, false, 0, 0, AdPosition.LEFT, false, null, null, "", 0, null,
                0, 0, false, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, null, null, null, null, null, false, null);
    }

    /** A one-item list. */
    public static List<String> listOf(String value) {
        return Collections.singletonList(value);
    }

    /** The ids of a comma-separated list, trimmed, empty ones dropped; empty for null. */
    public static List<String> parseIds(String ids) {
        List<String> result = new ArrayList<>();
        if (ids == null) {
            return result;
        }
        for (String id : ids.split(",")) {
            String trimmed = id.trim();
            if (!trimmed.isEmpty()) {
                result.add(trimmed);
            }
        }
        return result;
    }

    /** The owner's lifecycle scope (androidx lifecycleScope). */
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Whether the remote switch configKey is on for screen. An empty key names no switch, so the
     * feature stays on.
     */
    public static boolean isEnabled(String configKey, String screen) {
        if (configKey == null || configKey.isEmpty()) {
            return true;
        }
        boolean enabled = RemoteConfig.getInstance().isEnabled(configKey);
        Log.d("AdHelper", "isEnabled: " + configKey + " " + screen + " " + enabled);
        return enabled;
    }

    /** The color of the theme attribute attr as resolved for view. */
    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /**
     * The share of a screen that a native ad of this type takes, as weighed by the screen
     * recorder: 1 full screen, 0.5 the large types, 0.3 the medium types and the collapsible
     * banner, 0.1 the small types.
     */
    public static float adHeight(AdType type) {
        if (type == null) {
            return defaultRatio();
        }
        switch (type) {
            case FULL_SCREEN:
                return 1.0f;
            case LARGE:
            case LARGE_NEW:
            case LARGE_AUTO_LAYOUT:
            case CLASSIC_AUTO_LAYOUT:
                return 0.5f;
            case MEDIUM:
            case MEDIUM_NO_MEDIA:
            case MEDIUM_FULL_CLICK:
            case COLLAPSIBLE:
                return 0.3f;
            default:
                return defaultRatio();
        }
    }

    /** Weight of a plain banner: 0.1. */
    public static float defaultRatio() {
        return 0.1f;
    }

    /** ratio, but at least min. */
    public static float clampRatio(float ratio, float min) {
        return Math.max(ratio, min);
    }

    /**
     * Shows the interstitial of settings at screen, then runs callback (also when no ad shows). No
     * ad shows when there is no activity or the screen's remote switch configKey is off. force
     * skips the count of interstitials to leave out after another full-screen ad.
     */
    public static void showInterstitial(AdSettings settings, FragmentActivity activity, String screen, String configKey, boolean force, AdCallback callback) {
        if (activity == null || !isEnabled(configKey, screen)) {
            callback.onAdComplete();
            return;
        }
        settings.setScreenName(screen);
        if (force) {
            settings.forceShowInter(activity, callback);
        } else {
            settings.showInter(activity, callback);
        }
    }

    /** The blurred backdrop of a full-screen or banner native ad: the ad image scaled down and back up. */
    public static Bitmap applyBitmap(Context context, Bitmap bitmap) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16), Math.max(1, bitmap.getHeight() / 16), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * Styles the load-action page: the bars' insets as padding, then the background colour, the
     * background image, the text colour and size where given, and the text. The page has no
     * animation view, so the dark and light animations are not shown.
     */
    public static void bindPage(LoadActionPageBinding binding, Insets insets, Integer backgroundColorRes, Integer backgroundImageRes, Integer textColorRes, Float textSize, String text, Integer darkAnim, Integer lightAnim) {
        Context context = binding.root.getContext();
        binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        if (backgroundColorRes != null) {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
        }
        if (backgroundImageRes != null) {
            binding.background.setImageResource(backgroundImageRes);
        }
        if (textColorRes != null) {
            binding.title.setTextColor(ContextCompat.getColor(context, textColorRes));
        }
        if (textSize != null) {
            binding.title.setTextSize(textSize);
        }
        binding.title.setText(text);
    }

    /**
     * Suspend function (its state is a LaunchStartPageContinuation): shows the action page's
     * loading view when showLoading, waits in a job up to maxDelay ms for the page's loaders, then
     * hides the view.
     */
    public static Object launchStartPage(BaseActionPageActivity activity, boolean showLoading, long maxDelay, Continuation completion) {
        LaunchStartPageContinuation state;
        // A continuation of this function with the top bit set is a resume; the other bits are the step.
        if (completion instanceof LaunchStartPageContinuation && (((LaunchStartPageContinuation) completion).resultFlags & Integer.MIN_VALUE) != 0) {
            state = (LaunchStartPageContinuation) completion;
            state.resultFlags -= Integer.MIN_VALUE;
        } else {
            state = new LaunchStartPageContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.resultFlags) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.binding = activity.binding;
                if (showLoading) {
                    state.binding.loadingView.setVisibility(View.VISIBLE);
                }
                List loaders = activity.getConfig().loaders;
                state.job = BuildersKt.launch(getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TogetherLoader(loaders, maxDelay).await(continuation));
                state.resultFlags = 1;
                if (state.job.join(state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state.job = null;
        state.binding.loadingView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /** A native ad's image with rounded corners (8dp), for its image view. */
    public static Bitmap processBitmap(Context context, Bitmap bitmap) {
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new android.graphics.BitmapShader(bitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
        new android.graphics.Canvas(rounded).drawRoundRect(new android.graphics.RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return rounded;
    }

    /** Throws the ArithmeticException of an index past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
