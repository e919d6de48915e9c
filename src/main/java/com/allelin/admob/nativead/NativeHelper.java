/*
 * Builds one native-ad slot inside a caller-supplied FrameLayout and keeps it in step with the
 * loading and binding of ads. The constructor inflates a root holding a placeholder (shimmer)
 * container and an ad container and styles both from AdConfig. showAd then binds a Google
 * NativeAd, either straight into a NativeAdView inflated up front or through a layout inflated on
 * a new thread. When there is no ad and errorMode is 4, it loads a NoAdsModel from remote config
 * instead, and applyNative and populateView bind that model. applyState switches visibility
 * between loading, shown and error; while inflating is true the state waits in pendingState until
 * flushPendingState runs it, and loadId numbers each request. Static helpers pick layouts, radii,
 * colors, margins and click actions, and destroy tears everything down.
 */
package com.allelin.admob.nativead;

import com.google.android.gms.ads.MediaContent;

import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.allelin.admob.banner.BoundConsumer;
import com.allelin.admob.banner.RatioImageConsumer;
import com.allelin.admob.banner.ViewAction;
import com.allelin.provider.model.NoAdsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import adconfig.AdConfig;
import adconfig.AdOptionsBuilder;
import adconfig.AdType;
import adconfig.MarginConfig;
import adconfig.MediaOrientation;
import ads.CallbackDispatcher;
import app.emoji.SwitchRunnable;
import app.callbacks.TaskDispatcher;
import loading.LoadRunnable;
import queue.SlotRunnable;
import adconfig.AdManager;
import adconfig.RemoteConfig;
import app.task.TaskRunnable;
import deviceinfo.AppDeviceInfoCollector;
import util.AdConstants;


/**
 * Holds the views and state of one ad slot; its fields are public, and the helper is handed to the
 * runnables and consumers it creates.
 */
public final class NativeHelper {
   /**
    * The Google ad bound now; showAd compares against it to tell a new ad from a repeat, and
    * populateView and destroy reset it to null.
    */
   public NativeAd currentAd;
   /**
    * True once populateView has put a NoAdsModel view into the ad container; showAd then skips a
    * new no-ads load and only refreshes the rating.
    */
   public boolean showingNoAds;
   /**
    * Set to true only by destroy.
    */
   public boolean destroyed;
   /**
    * State requested while inflating was true; applyState stores it here and flushPendingState
    * applies it, so only the last request made during one inflation takes effect.
    */
   public ViewState pendingState;
   public final boolean debugEnabled = AdManager.getInstance().debugLogging;
   /**
    * Counter bumped for each new ad or no-ads load; the value at that moment goes to the
    * background task as its request id.
    */
   public int loadId = 0;
   /**
    * True while a layout is being inflated on another thread; applyState defers while it is set
    * and flushPendingState clears it.
    */
   public boolean inflating = false;
   /**
    * Bound to the main looper, so tasks posted from applyNative run on the UI thread; destroy
    * removes every callback and message still queued here.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * The caller's FrameLayout; once the constructor finishes it holds only rootItem. It is null
    * after destroy, which makes showAd and applyState return early.
    */
   public FrameLayout container;
   public Context context;
   public AdConfig options;
   /**
    * Root inflated from the layout chosen in the constructor; it holds adContainer and
    * shimmerContainer.
    */
   public ViewGroup rootItem;
   public FrameLayout adContainer;
   public FrameLayout shimmerContainer;

   /**
    * Builds the whole slot at once: it may downgrade the ad type to fit the screen, inflates the
    * root and the placeholder, can inflate the ad view up front, styles the root, then replaces
    * the container's children with it.
    */
   public NativeHelper(FrameLayout container, AdConfig options, Context context) {
      this.container = container;
      this.context = context;
      this.options = options;
      // Only these four large types are measured against the screen; any other type keeps its
      // configured layout.
      Set<?> measuredTypes = kotlin.collections.SetsKt.setOf(new AdType[]{AdType.LARGE_NEW, AdType.LARGE_AUTO_LAYOUT,
              AdType.CLASSIC_AUTO_LAYOUT, AdType.LARGE});
      AdType adType = options.adType;
      MediaOrientation landscape = MediaOrientation.LANDSCAPE;
      if (measuredTypes.contains(adType)) {
         int switchCase;
         if (adType == null) {
            switchCase = -1;
         } else {
            // AdTypeSwitchMap.ORDINALS turns the enum ordinal into the case numbers used by the
            // switch below.
            switchCase = AdTypeSwitchMap.ORDINALS[adType.ordinal()];
         }

         int adSize;
         if (switchCase != 1) {
            switch (switchCase) {
               case 7:
               case 8:
               case 9:
                  adSize = context.getResources().getDimensionPixelSize(2131165380);
                  break;
               case 10:
                  adSize = context.getResources().getDisplayMetrics().heightPixels;
                  break;
               default: {
                  int layoutId = getLayoutResId(adType, landscape, options.alternateLayout);
                  View adView = LayoutInflater.from(context).inflate(layoutId, null, false);
                  // measure(0, 0) passes UNSPECIFIED for both dimensions, so the height read next
                  // is the layout's natural height with no parent limit.
                  adView.measure(0, 0);
                  adSize = adView.getMeasuredHeight();
                  break;
               }
            }
         } else {
            adSize = context.getResources().getDimensionPixelSize(2131165380);
         }

         // Usable height is the screen height minus 120 dp. Example: on a 2000 px screen where
         // dpToPx(120) returns 360 this is 1640, so any ad taller than 820 px switches to the
         // no-media type below.
         int containerHeight = container.getContext().getResources().getDisplayMetrics().heightPixels
                 - AdConstants.dpToPx(120, context);
         Log.d("NativeHelper", "Check Height: " + adSize + " " + containerHeight);
         // Fall back to the layout without media when the ad would take more than half of the screen
         if (adSize > containerHeight / 2) {
            // The builder copy keeps every other option and only this.options changes. The local
            // adType still holds the original type for the FULL_SCREEN check further down.
            AdOptionsBuilder builder = options.toBuilder();
            builder.adType = AdType.MEDIUM_NO_MEDIA;
            this.options = builder.build();
         }
      }

      boolean useContainerContext = options.useContainerContext;
      // With useContainerContext the inflater uses the container's context, otherwise the
      // application context.
      LayoutInflater ll = LayoutInflater.from(useContainerContext ? container.getContext()
              : this.context.getApplicationContext());

      AdConfig current = this.options;
      // Root layout choice: with both custom layout ids set, the default root or its no-shimmer
      // variant; otherwise ordinals 0, 1, 3, 4, 5 and 10 share that same pair, ordinal 9 has its
      // own pair, and every other ordinal has a third pair.
      int rootLayoutId = 2131558562;
      boolean o = current.noShimmer;
      if (current.shimmerLayoutId != 0 && current.layoutId != 0) {
         if (o) {
            rootLayoutId = 2131558563;
         }
      } else {
         int ordinal = current.adType.ordinal();
         if (ordinal == 9) {
            rootLayoutId = o ? 2131558565 : 2131558564;
         } else if (ordinal == 0 || ordinal == 1 || ordinal == 3 || ordinal == 4 || ordinal == 5
                 || ordinal == 10) {
            if (o) {
               rootLayoutId = 2131558563;
            }
         } else {
            rootLayoutId = o ? 2131558567 : 2131558566;
         }
      }

      // Inflated with the container as parent but not attached, so the root gets FrameLayout
      // params from its XML before it is added at the end.
      this.rootItem = (ViewGroup) ll.inflate(rootLayoutId, container, false);
      this.adContainer = this.rootItem.findViewById(2131362144);
      this.shimmerContainer = this.rootItem.findViewById(2131362515);
      // matchParent or the original FULL_SCREEN type stretches the root, the ad container and the
      // placeholder container to fill the container; -1 is MATCH_PARENT.
      if (options.matchParent || adType == AdType.FULL_SCREEN) {
         this.rootItem.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
         this.adContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
         this.shimmerContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      }

      // Cleared first so the placeholder added below is the only child of the shimmer container.
      if (this.shimmerContainer.getChildCount() > 0) {
         this.shimmerContainer.removeAllViews();
      }

      AdConfig placeholderConfig = this.options;
      // Placeholder layout priority: shimmerLayoutId, then layoutId, then the derived layout for
      // landscape media.
      int q = placeholderConfig.shimmerLayoutId;
      if (q == 0) {
         q = placeholderConfig.layoutId;
         if (q == 0) {
            boolean size = placeholderConfig.alternateLayout;
            q = getLayoutResId(placeholderConfig.adType, landscape, size);
         }
      }

      View placeholder = LayoutInflater.from(this.options.useContainerContext ? this.container.getContext() : this.context)
              .inflate(q, this.shimmerContainer, false);
      this.shimmerContainer.addView(placeholder);
      AdConfig adViewConfig = this.options;
      MediaOrientation all = MediaOrientation.ALL;
      // With reuseAdView the NativeAdView is inflated now, so showAd can later bind ads into it on
      // the main thread instead of starting a background inflation. The layout's root must be a
      // NativeAdView or the cast throws ClassCastException.
      if (adViewConfig.reuseAdView) {
         int layoutId = adViewConfig.layoutId;
         if (layoutId == 0) {
            layoutId = getLayoutResId(adViewConfig.adType, all, adViewConfig.alternateLayout);
         }

         NativeAdView adView = (NativeAdView) LayoutInflater.from(useContainerContext ? container.getContext() : this.context)
                 .inflate(layoutId, this.adContainer, false);

         if (this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
         }

         this.adContainer.addView(adView);
      }

      // The consumer built with this helper gets the layout listener only when one is set.
      Optional.ofNullable(options.layoutListener).ifPresent(new NativeLayoutConsumer(this, 0));
      View root = this.rootItem;
      FrameLayout placeholderHolder = this.shimmerContainer;
      AdConfig style = this.options;

      // A CardView root is colored through its card methods, and with showStroke its background is
      // also replaced by a stroked GradientDrawable; any other root always gets a GradientDrawable
      // background.
      if (root instanceof CardView) {
         Integer bg = style.backgroundColorRes;
         Integer bgColor = style.backgroundColor;
         // A color resource wins over a raw color value; with neither set the card keeps its
         // layout color.
         if (bg != null) {
            ((CardView) root).setCardBackgroundColor(this.resolveColor(bg));
         } else if (bgColor != null) {
            ((CardView) root).setCardBackgroundColor(bgColor);
         }

         if (style.noElevation) {
            ((CardView) root).setCardElevation(0.0F);
         }

         int radius = style.cornerRadius;
         // -1 means no radius was configured: the card keeps its own radius, and the stroke
         // drawable below falls back to getCornerRadius.
         if (radius != -1) {
            ((CardView) root).setRadius(radius);
         }

         if (style.showStroke) {
            GradientDrawable drawable = new GradientDrawable();
            int strokeWidth = style.strokeWidth;
            // A stroke width of zero or less falls back to a dimension resource.
            if (strokeWidth <= 0) {
               strokeWidth = root.getContext().getResources().getDimensionPixelSize(2131165269);
            }

            Integer strokeColor = style.strokeColor;
            // Stroke color priority: strokeColorRes, then strokeColor, then a default color
            // resource.
            int fallbackStroke;
            if (strokeColor != null) {
               fallbackStroke = strokeColor.intValue();
            } else {
               fallbackStroke = this.resolveColor(2131100576);
            }

            Integer strokeColorRes = style.strokeColorRes;
            drawable.setStroke(strokeWidth, strokeColorRes != null ? this.resolveColor(strokeColorRes.intValue()) : fallbackStroke);
            Integer fillRes = style.backgroundColorRes;
            if (fillRes != null) {
               drawable.setColor(this.resolveColor(fillRes));
            } else if (bgColor != null) {
               drawable.setColor(bgColor);
            }

            if (radius == -1) {
               Resources resources = root.getContext().getResources();
               radius = getCornerRadius(style.adType, resources);
            }

            drawable.setCornerRadius((float) radius);
            root.setBackground(drawable);
         }
      } else {
         // The radius here always comes from cornerRadius or getCornerRadius, and with no
         // background color configured the fill stays transparent.
         GradientDrawable drawable = new GradientDrawable();
         if (style.showStroke) {
            int strokeWidth = style.strokeWidth;
            if (strokeWidth <= 0) {
               strokeWidth = root.getContext().getResources().getDimensionPixelSize(2131165269);
            }

            Integer strokeColor = style.strokeColor;
            drawable.setStroke(strokeWidth, strokeColor != null ? strokeColor.intValue() : this.resolveColor(2131100576));
         }

         Integer bg = style.backgroundColorRes;
         if (bg != null) {
            drawable.setColor(this.resolveColor(bg));
         } else {
            Integer bgColor = style.backgroundColor;
            if (bgColor != null) {
               drawable.setColor(bgColor);
            }
         }

         int radius = style.cornerRadius;
         if (radius == -1) {
            Resources resources = root.getContext().getResources();
            radius = getCornerRadius(style.adType, resources);
         }

         drawable.setCornerRadius((float) radius);
         root.setBackground(drawable);
      }

      // A positive mediaHeight sets the height of a frame found in the root, while zero or less
      // keeps the layout height. The params are changed in place before the root is attached, so
      // the first layout pass already uses them.
      if (style.mediaHeight > 0) {
         FrameLayout mediaFrame = root.findViewById(2131362031);
         if (mediaFrame != null && mediaFrame.getLayoutParams() != null) {
            mediaFrame.getLayoutParams().height = style.mediaHeight;
         }
      }

      // The placeholder takes the same style options; margins use the ALL orientation because no
      // ad is bound yet.
      styleAdLayout(placeholderHolder, style, this.options.useContainerContext ? this.container.getContext() : this.context);
      this.applyMargins(root, style, all);
      // Any earlier views in the container, including another helper's root, are removed, so the
      // container shows this slot alone.
      this.container.removeAllViews();
      this.container.addView(this.rootItem);
   }

   /**
    * Reads the NoAdsModel JSON stored under noAdsModelKey, or under no_ads_model when that key is
    * empty, and parses it with Gson. A parse exception or a null result falls back to
    * defaultNoAdsModel; with neither, nothing is posted. Otherwise the view is created here and
    * the binding is posted to the main thread.
    */
   public static void applyNative(NativeHelper helper, int requestId) {
      Handler handler = helper.mainHandler;
      NoAdsModel model;

      try {
         String key = TextUtils.isEmpty(helper.options.noAdsModelKey) ? "no_ads_model" : helper.options.noAdsModelKey;
         model = (NoAdsModel) new Gson().fromJson(RemoteConfig.getInstance().getString(key), new NoAdsModelTypeToken());
      } catch (Exception e) {
         Log.w("NativeHelper", "applyNative: ", e);
         model = null;
      }

      if (model == null) {
         model = (NoAdsModel) helper.options.defaultNoAdsModel;
      }

      if (model != null) {
         try {
            AdConfig config = helper.options;
            int layoutId = config.noAdsLayoutId;
            if (layoutId == 0) {
               // Media content in the model picks the landscape variant, otherwise the variant
               // without media.
               MediaOrientation orientation = model.getMediaContent() != null
                       ? MediaOrientation.LANDSCAPE : MediaOrientation.NONE;
               layoutId = getLayoutResId(config.adType, orientation, helper.options.alternateLayout);
            }

            View view;
            // Type 2 needs a full ad layout; any other type is shown as one ImageView. Inflating
            // with a null parent ignores the layout_ attributes on the layout's root.
            if (model.getType() == 2) {
               LayoutInflater inflater = LayoutInflater.from(helper.options.useContainerContext
                       ? helper.container.getContext() : helper.context);
               view = inflater.inflate(layoutId, null, false);
            } else {
               view = new ImageView(helper.context);
            }

            // The view is created here but bound only on the main thread, through the SlotRunnable
            // that carries requestId.
            SwitchRunnable bindTask = new SwitchRunnable(helper, model, view, 14);
            handler.post(new SlotRunnable(helper, requestId, bindTask, 4));
         } catch (Exception e) {
            Log.w("NativeHelper", "applyNative: ", e);
            TaskRunnable fallbackTask = new TaskRunnable(13, helper, model);
            handler.post(new SlotRunnable(helper, requestId, fallbackTask, 4));
         }
      }
   }

   /**
    * Sets one click action for the whole view: the remove-ads flow when the model has a product id
    * and an Activity is available, else the model's app package, else its action link. A product
    * id with a null activity falls through to the package or the link. setOnClickListener replaces
    * any earlier listener on the view.
    */
   public static void bindClickAction(Activity activity, View view, NoAdsModel noAdsModel, String tag, String type, Context context) {
      if (noAdsModel.getRemoveAdsProductId() != null && activity != null) {
         view.setOnClickListener(new RemoveAdsClickListener(activity, tag, type, noAdsModel));
      } else {
         NativeAdClickListener listener;
         if (noAdsModel.getAppPackage() != null) {
            String appPackage = noAdsModel.getAppPackage();
            listener = new NativeAdClickListener(tag, type, activity, appPackage, context, 0);
         } else {
            String actionLink = noAdsModel.getActionLink();
            listener = new NativeAdClickListener(tag, type, activity, actionLink, context, 1);
         }

         view.setOnClickListener(listener);
      }
   }

   /**
    * Applies typefaces and colors from config to the text, icon, call-to-action, label, content
    * and card views in the holder; views the holder cannot find yield empty Optionals and are
    * skipped. Resource ids are resolved through context.getColor and take priority over raw color
    * values.
    */
   public static void applyColors(NativeAdViewHolder holder, AdConfig config, Context context) {
      Integer bodyColorRes = config.bodyTextColorRes;
      Integer bodyColor;
      if (bodyColorRes != null) {
         bodyColor = context.getColor(bodyColorRes);
      } else {
         bodyColor = config.bodyTextColor;
      }

      Integer headlineColorRes = config.headlineTextColorRes;
      Integer headlineColor;
      if (headlineColorRes != null) {
         headlineColor = context.getColor(headlineColorRes);
      } else {
         headlineColor = config.headlineTextColor;
      }

      if (config.bodyTypeface != null) {
         // The body typeface goes to the advertiser, body and price views; the headline typeface
         // goes only to the headline.
         holder.getAdvertiserView().ifPresent(new StyleApplier(config, 0));
         holder.getBodyView().ifPresent(new StyleApplier(config, 2));
         holder.getPriceView().ifPresent(new StyleApplier(config, 3));
      }

      if (config.headlineTypeface != null) {
         holder.getHeadlineView().ifPresent(new StyleApplier(config, 4));
      }

      // The body color goes to the advertiser, body and price views; the headline color also tints
      // the icon view found by id when that view is an ImageView.
      if (bodyColor != null) {
         holder.getAdvertiserView().ifPresent(new TextColorConsumer(0, bodyColor));
         holder.getBodyView().ifPresent(new TextColorConsumer(1, bodyColor));
         holder.getPriceView().ifPresent(new TextColorConsumer(2, bodyColor));
      }

      View root = holder.rootView;
      if (headlineColor != null) {
         holder.getHeadlineView().ifPresent(new TextColorConsumer(3, headlineColor));
         // The lookup runs once per holder; the flag also caches a null result, so a missing view
         // is not searched for again.
         if (!holder.tintedIconResolved) {
            holder.tintedIcon = root.findViewById(2131362178);
            holder.tintedIconResolved = true;
         }

         View icon = holder.tintedIcon;
         Optional iconView = icon instanceof ImageView ? Optional.of((ImageView) icon) : Optional.empty();
         iconView.ifPresent(new TextColorConsumer(4, headlineColor));
      }

      holder.getCallToActionView().ifPresent(new ColorApplier(config, context, 0));
      // The resource color is checked first, then the raw color, and each uses a different
      // applier; with neither set the content view is left alone.
      if (config.contentBackgroundColorRes != null) {
         if (!holder.contentBackgroundResolved) {
            holder.contentBackground = root.findViewById(2131362029);
            holder.contentBackgroundResolved = true;
         }

         View content = holder.contentBackground;
         Optional contentView = content != null ? Optional.of(content) : Optional.empty();
         contentView.ifPresent(new ColorApplier(context, config, 1));
      } else if (config.contentBackgroundColor != null) {
         if (!holder.contentBackgroundResolved) {
            holder.contentBackground = root.findViewById(2131362029);
            holder.contentBackgroundResolved = true;
         }

         View content = holder.contentBackground;
         Optional contentView = content != null ? Optional.of(content) : Optional.empty();
         contentView.ifPresent(new StyleApplier(config, 1));
      }

      holder.getLabelView().ifPresent(new ColorApplier(config, context, 2));
      // getCardView is mapped through CardViewPairFunction before coloring, and an empty result
      // skips the coloring.
      holder.getCardView().flatMap(new CardViewPairFunction(holder, 0)).ifPresent(new ColorApplier(config, context, 3));
   }

   /**
    * Styles the placeholder views found in the container. Icon, headline, media and body
    * backgrounds get one shimmer color, then CTA, badge and content colors and the typefaces are
    * applied. Each view is looked up by id and skipped when missing.
    */
   public static void styleAdLayout(FrameLayout container, AdConfig options, Context context) {
      Integer shimmerColorRes = options.shimmerColorRes;
      int cardBackground;
      // Shimmer color priority: shimmerColorRes, then shimmerColor, then a default color resource.
      if (shimmerColorRes != null) {
         cardBackground = context.getColor(shimmerColorRes);
      } else {
         Integer shimmerColor = options.shimmerColor;
         if (shimmerColor != null) {
            cardBackground = shimmerColor;
         } else {
            cardBackground = context.getColor(2131100569);
         }
      }

      View iconView = container.findViewById(2131361873);
      View headlineView = container.findViewById(2131361888);
      View mediaView = container.findViewById(2131361891);
      View bodyView = container.findViewById(2131361876);
      TextView badgeView = container.findViewById(2131361890);
      View contentView = container.findViewById(2131362029);

        // Background colors
        if (iconView != null) {
            if (iconView instanceof CardView) {
                ((CardView) iconView).setCardBackgroundColor(cardBackground);
            } else {
                iconView.setBackgroundColor(cardBackground);
            }
        }

        if (headlineView != null) {
            if (headlineView instanceof CardView) {
                ((CardView) headlineView).setCardBackgroundColor(cardBackground);
            } else {
                // A text placeholder that is not a card gets a new rounded drawable with a 4 dp
                // radius, which replaces the layout's background.
                GradientDrawable headlineShape = new GradientDrawable();

                headlineShape.setColor(cardBackground);
                headlineShape.setCornerRadius(AdConstants.dpToPx(4, context));
                headlineView.setBackground(headlineShape);
                if (headlineView instanceof TextView) {
                    Optional.ofNullable(options.headlineTypeface)
                            .ifPresent(new TypefaceConsumer((TextView) headlineView, 0));
                }
            }

            // A wrap_content width (-2) is fixed at 100 dp, so the bar no longer sizes itself to
            // its text.
            if ((headlineView.getLayoutParams() != null)
                    && (headlineView.getLayoutParams().width == -2)) {
                headlineView.getLayoutParams().width = AdConstants.dpToPx(100, context);
            }
        }

        if (mediaView != null) {
            if (mediaView instanceof CardView) {
                ((CardView) mediaView).setCardBackgroundColor(cardBackground);
            } else {
                mediaView.setBackgroundColor(cardBackground);
            }
        }

        if (bodyView != null) {
            if (bodyView instanceof CardView) {
                ((CardView) bodyView).setCardBackgroundColor(cardBackground);
            } else {
                GradientDrawable bodyShape = new GradientDrawable();
                bodyShape.setColor(cardBackground);
                bodyShape.setCornerRadius(AdConstants.dpToPx(4, context));
                bodyView.setBackground(bodyShape);
                if (bodyView instanceof TextView) {
                    TextView bodyText = (TextView) bodyView;
                    Optional.ofNullable(options.bodyTypeface)
                            .ifPresent(new TypefaceConsumer(bodyText, 1));
                    // Empty lines keep the placeholder as tall as the body text
                    StringBuilder lines = new StringBuilder();

                    // getMaxLines() - 1 newlines give getMaxLines() lines; for example a maximum
                    // of 3 gives 2 newlines and 3 blank lines, while a maximum of 1 or less leaves
                    // the text empty.
                    for (int line = 0; line < bodyText.getMaxLines() - 1; ++line) {
                        lines.append("\n");
                    }

                    bodyText.setText(lines.toString());
                }
            }
        }

        View cta = container.findViewById(2131361879);

        if (cta != null) {
            // The same 100 dp rule as the headline, applied to a wrap_content call-to-action.
            if ((cta.getLayoutParams() != null)
                    && (cta.getLayoutParams().width == -2)) {
                cta.getLayoutParams().width = AdConstants.dpToPx(100, context);
            }

            Drawable background = cta.getBackground();
            boolean gradient = background instanceof GradientDrawable;
            Integer ctaColor = options.ctaColor;
            Integer ctaColorRes = options.ctaColorRes;

            // Only a GradientDrawable background takes the corner radius and fill color. Any other
            // background is left as it is, and only the ViewCompat.setBackgroundTintList call receives the color.
            if (gradient) {
                Integer cornerRadius = options.ctaCornerRadius;
                if (cornerRadius != null) {
                    ((GradientDrawable) background).setCornerRadius(cornerRadius.intValue());
                }

                if (ctaColorRes != null) {
                    ((GradientDrawable) background).setColor(context.getColor(ctaColorRes));
                    ViewCompat.setBackgroundTintList(cta, ColorStateList.valueOf(context.getColor(ctaColorRes)));
                } else if (ctaColor != null) {
                    ((GradientDrawable) background).setColor(ctaColor);
                    ViewCompat.setBackgroundTintList(cta, ColorStateList.valueOf(ctaColor));
                }
            } else if (ctaColorRes != null) {
                ViewCompat.setBackgroundTintList(cta, ColorStateList.valueOf(context.getColor(ctaColorRes)));
            } else if (ctaColor != null) {
                ViewCompat.setBackgroundTintList(cta, ColorStateList.valueOf(ctaColor));
            }
        }

        // The badge background is recolored only when it is a GradientDrawable; the text color is
        // applied whatever the background is.
        if (badgeView != null) {
            Integer badgeBackgroundRes = options.badgeBackgroundColorRes;
            if ((badgeBackgroundRes != null) && (badgeView.getBackground() instanceof GradientDrawable)) {
                ((GradientDrawable) badgeView.getBackground())
                        .setColor(context.getColor(badgeBackgroundRes));
            }

            Integer badgeTextRes = options.badgeTextColorRes;
            if (badgeTextRes != null) {
                badgeView.setTextColor(context.getColor(badgeTextRes));
            }
        }

        // Content color priority: contentBackgroundColorRes, contentBackgroundColor,
        // backgroundColorRes, then backgroundColor; with none set the view keeps its layout
        // background.
        if (contentView != null) {
            Integer contentColorRes = options.contentBackgroundColorRes;
            int contentColor;
            if (contentColorRes == null) {
                Integer contentBackground = options.contentBackgroundColor;
                if (contentBackground != null) {
                    contentColor = contentBackground;
                    if (contentView instanceof CardView) {
                        ((CardView) contentView)
                                .setCardBackgroundColor(contentColor);
                    } else {
                        contentView.setBackgroundColor(contentColor);
                    }

                } else {
                    Integer backgroundRes = options.backgroundColorRes;
                    if (backgroundRes != null) {
                        if (contentView instanceof CardView) {
                            ((CardView) contentView)
                                    .setCardBackgroundColor(context.getColor(backgroundRes));
                        } else {
                            contentView.setBackgroundColor(context.getColor(backgroundRes));
                        }

                    } else {
                        Integer backgroundColor = options.backgroundColor;
                        if (backgroundColor != null) {
                            contentColor = backgroundColor;
                            if (contentView instanceof CardView) {
                                ((CardView) contentView)
                                        .setCardBackgroundColor(contentColor);
                            } else {
                                contentView.setBackgroundColor(contentColor);
                            }

                        }
                    }
                }
            } else {
                contentColor = context.getColor(contentColorRes);
                if (contentView instanceof CardView) {
                    ((CardView) contentView).setCardBackgroundColor(contentColor);
                } else {
                    contentView.setBackgroundColor(contentColor);
                }
            }
        }
    }

   /**
    * Maps the type ordinal to a corner radius in pixels read from a dimension resource. Ordinal 7
    * always gives 0, and ordinals not listed share one default dimension.
    */
   public static int getCornerRadius(AdType type, Resources resources) {
      int ordinal = type.ordinal();
      int i;
      if (ordinal == 0 || ordinal == 1 || ordinal == 3 || ordinal == 4 || ordinal == 5) {
         i = 2131166043;
      } else if (ordinal == 2) {
         i = 2131165404;
      } else if (ordinal == 7) {
         return 0;
      } else {
         i = 2131165403;
      }
      return resources.getDimensionPixelSize(i);
   }

   /**
    * Chooses a layout resource from the type ordinal, the media orientation and alternateLayout.
    * Only ordinals 0, 4, 6 and 7 look at orientation; 6 and 7 tell LANDSCAPE, other values besides
    * NONE, and NONE apart, and ALL falls in the middle group. Example: ordinal 7 with ALL returns
    * its second layout, and with NONE its third.
    */
   public static int getLayoutResId(AdType adType, MediaOrientation orientation, boolean alternateLayout) {
      int ordinal = adType.ordinal();
      MediaOrientation landscape = MediaOrientation.LANDSCAPE;
      MediaOrientation none = MediaOrientation.NONE;
      // Default for ordinals 0, 1 and 4 when neither alternateLayout nor media applies.
      int layoutId = 2131558579;
      switch (ordinal) {
         case 0:
         case 4:
            // For ordinals 0 and 4, alternateLayout wins over orientation.
            if (alternateLayout) {
               layoutId = 2131558578;
            } else if (orientation != none) {
               layoutId = 2131558577;
            }
            return layoutId;
         case 1:
            return alternateLayout ? 2131558578 : layoutId;
         case 3:
         case 5:
            return alternateLayout ? 2131558581 : 2131558580;
         case 6:
            if (orientation != none) {
               if (orientation == landscape) {
                  return 2131558574;
               }
               return 2131558575;
            }
            return 2131558576;
         case 7:
            if (orientation != none) {
               if (orientation == landscape) {
                  return 2131558570;
               }
               return 2131558571;
            }
            return 2131558572;
         case 8:
            return 2131558568;
         case 9:
            return 2131558573;
         case 10:
            return 2131558490;
         default:
            return 2131558569;
      }
   }

  /**
   * Starts an installed app by package name, or opens its Play Store page when the package is not
   * installed. Any other exception, including one from starting the store intent, is logged and
   * the whole call is retried once with fallback; the retry passes null, so it cannot recurse
   * again.
   */
  public static void openAppPackage(Context context, String packageName, Context fallback) {
      try {
          com.bumptech.glide.c_2.j("NativeHelper", "openAppPackage: " + packageName);
          try {
              // Serves only as an installed check: NameNotFoundException means the package is
              // missing.
              context.getPackageManager().getPackageInfo(packageName, 128);
          } catch (PackageManager.NameNotFoundException e) {
              Uri parse = Uri.parse(
                      "https://play.google.com/store/apps/details?id=" + packageName
              );
              Intent intent = new Intent(
                      "android.intent.action.VIEW", parse
              );

              context.startActivity(intent);
              return;
          }
          com.bumptech.glide.c_2.j("NativeHelper", "openAppPackage: installed ");
      } catch (Exception e2) {
          Log.e("NativeHelper", "openAppPackage: ", e2);
          if (fallback != null) {
              openAppPackage(fallback, packageName, null);
          }
          return;
      }

      // A failure to start the installed app is dropped without a retry through fallback.
      try {
          context.startActivity(
                  context.getPackageManager().getLaunchIntentForPackage(packageName)
          );
      } catch (Exception e) {
      }
  }

  /**
   * Opens the link with an ACTION_VIEW intent. On failure it retries once with fallback, passing
   * null so the retry cannot recurse.
   */
  public static void openLink(Context context, String link, Context fallback) {
      try {
          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
      } catch (Exception e) {
          Log.e("NativeHelper", "openLink: ", e);
          if (fallback != null) {
              openLink(fallback, link, null);
          }
      }
  }

   /**
    * Logs an ad_cross_click Firebase event with the placement tag and ad type, then reports the
    * click to AppDeviceInfoCollector. Any exception is dropped, so a failure here never reaches
    * the caller.
    */
   public static void logCrossClick(Context context, String tag, String type) {
     try {
         Bundle bundle = new Bundle();
         bundle.putString("ad_place", tag);
         bundle.putString("ad_type", type);
         FirebaseAnalytics.getInstance(context).logEvent(
                 "ad_cross_click", bundle
         );

         AppDeviceInfoCollector.getInstance().onAdClick();
     } catch (Exception e) {
     }
   }

   /**
    * Shows a rating in a RatingBar or as text; any other view type or a null value leaves the view
    * untouched. A RatingBar already showing the same value returns without a visibility change,
    * and otherwise the view is made visible after the update. Example: 4.5 in a TextView reads
    * 4.5, and 5 reads 5.0.
    */
   public static void bindRating(View view, Double d) {
      View shown;
      if (view instanceof RatingBar) {
         RatingBar ratingBar = (RatingBar) view;
         shown = ratingBar;
         if (d == null || d.floatValue() == ratingBar.getRating()) {
            return;
         }
         ratingBar.setRating(d.floatValue());
      } else {
         if (!(view instanceof TextView)) {
            return;
         }
         TextView textView = (TextView) view;
         shown = textView;
         if (d == null) {
            return;
         }
         textView.setText(String.valueOf(d.floatValue()));
      }
      shown.setVisibility(View.VISIBLE);
   }

   public static boolean isAutoLayout(AdType adType) {
      return adType == AdType.CLASSIC_AUTO_LAYOUT || adType == AdType.LARGE_AUTO_LAYOUT;
   }

   /**
    * Sets margins on child views of view from a list of MarginConfig entries: customMargins when a
    * custom layout is set, otherwise defaults chosen by type and orientation, with none for
    * alternateLayout or unlisted ordinals. With marginUnit set each margin is computed from the
    * entry; without it only bottom insets are added to existing margins; with neither, nothing
    * changes.
    */
   public final void applyMargins(View view, AdConfig config, MediaOrientation orientation) {
      List<MarginConfig> margins;
      // A custom layout with no customMargins gives an empty list, which returns below without
      // touching any view.
      if (config.layoutId != 0) {
         margins = config.customMargins;
         if (margins == null) {
            margins = new ArrayList<>();
         }
      } else {
         ArrayList<MarginConfig> defaults = new ArrayList<>();
         if (!config.alternateLayout) {
            int ordinal = config.adType.ordinal();
            if (ordinal == 1) {
               defaults.add(new MarginConfig(2131361902, 13));
               defaults.add(new MarginConfig(2131361879, 15));
            } else if (ordinal == 3) {
               defaults.add(new MarginConfig(2131362188, 4));
               defaults.add(new MarginConfig(2131361888, 8));
               defaults.add(new MarginConfig(2131361879, 8));
               defaults.add(new MarginConfig(2131362348, 3));
            } else if (ordinal == 6) {
               // Ordinal 6 adds defaults only when there is media; NONE leaves the list empty.
               if (orientation != MediaOrientation.NONE) {
                  if (orientation == MediaOrientation.LANDSCAPE) {
                     defaults.add(new MarginConfig(2131361891, 15));
                     defaults.add(new MarginConfig(2131361875, 15));
                     defaults.add(new MarginConfig(2131361902, 14));
                     defaults.add(new MarginConfig(2131361890, 4, AdConstants.dpToPx(6, context), 0));
                  } else {
                     defaults.add(new MarginConfig(2131361891, 7));
                     defaults.add(new MarginConfig(2131361891, 8, 0));
                     defaults.add(new MarginConfig(2131361875, 7));
                     defaults.add(new MarginConfig(2131361875, 8, 0));
                     defaults.add(new MarginConfig(2131362188, 4, 0));
                     defaults.add(new MarginConfig(2131361876, 8));
                     defaults.add(new MarginConfig(2131361888, 8));
                  }

                  defaults.add(new MarginConfig(2131361879, 14));
               }
            } else if (ordinal == 8) {
               defaults.add(new MarginConfig(2131362348, 13));
               defaults.add(new MarginConfig(2131362307, 1, AdConstants.dpToPx(8, context), 0));
               defaults.add(new MarginConfig(2131362307, 12));
               defaults.add(new MarginConfig(2131361879, 1, AdConstants.dpToPx(8, context), 0));
               defaults.add(new MarginConfig(2131361879, 14));
            } else if (ordinal == 9) {
               defaults.add(new MarginConfig(2131361902, 13));
               defaults.add(new MarginConfig(2131361879, 13));
               defaults.add(new MarginConfig());
            }
         }
         margins = defaults;
      }

      com.bumptech.glide.c_2.k("NativeHelper", new TaskDispatcher(13, margins, config));
      if (margins.isEmpty()) {
         return;
      }

      Integer marginUnit = config.marginUnit;
      androidx.core.graphics.Insets insets = config.insets;
      if (marginUnit != null) {
         for (MarginConfig margin : margins) {
            View target = view.findViewById(margin.viewId);
            // Views missing from the layout, or without MarginLayoutParams, are skipped without
            // notice.
            if (target != null && target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
               ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
               // Example: a factor of 2 with a unit of 8 gives 16, and a minMargin of 20 then
               // raises it to 20; -1 turns the floor off. The int cast drops any fraction.
               float unit = marginUnit.intValue();
               int value = (int) (margin.factor * unit);
               int minMargin = margin.minMargin;
               if (minMargin != -1 && value < minMargin) {
                  value = minMargin;
               }

               // Side flags: 1 top, 2 bottom, 4 start, 8 end
               int sides = margin.sides;
               if ((sides & 4) != 0) {
                  params.setMarginStart(value);
               }

               if ((sides & 8) != 0) {
                  params.setMarginEnd(value);
               }

               if ((sides & 1) != 0) {
                  params.topMargin = value;
               }

               if ((sides & 2) != 0) {
                  // insets.bottom is added only when insetSides has bit 2, e.g. 12 plus an insets.bottom of
                  // 48 gives 60.
                  if ((margin.insetSides & 2) != 0 && insets != null) {
                     value += insets.bottom;
                  }

                  params.bottomMargin = value;
               }
            }
         }
      } else if (insets != null) {
         // With no unit, only the bottom margin changes, and only for entries flagged for both the
         // bottom side and the bottom inset.
         for (MarginConfig margin : margins) {
            View target = view.findViewById(margin.viewId);
            if (target != null && target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
               ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
               if ((margin.sides & 2) != 0 && (margin.insetSides & 2) != 0) {
                  // The original bottom margin is kept in a tag so insets are not added twice
                  Object tag = target.getTag(2131362393);
                  int baseMargin;
                  if (tag instanceof Integer) {
                     baseMargin = (Integer) tag;
                  } else {
                     baseMargin = params.bottomMargin;
                     target.setTag(2131362393, Integer.valueOf(baseMargin));
                  }

                  // Example: a stored base of 16 with insets.bottom of 24 gives 40, and a second
                  // call gives 40 again rather than 64.
                  params.bottomMargin = baseMargin + insets.bottom;
               }
            }
         }
      }
   }

   /**
    * Binds an ad into the slot. A new non-null ad goes straight into a reused NativeAdView, or its
    * layout is inflated on a new thread while the slot shows loading. A null ad with errorMode 4
    * loads the no-ads model on a new thread unless one is already showing. The current ad again is
    * rebound to the existing view, and any other case does nothing.
    */
   public final void showAd(NativeAd ad) {
     if (container == null) {
         return;
     }
     ViewState loading = ViewState.LOADING;
     NativeAdView nativeAdView = null;
     if (ad != null && ad != currentAd) {
         // Bumped for every new ad, so the requestId captured below differs from that of any
         // earlier request.
         ++loadId;
         if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof NativeAdView) {
             nativeAdView = (NativeAdView) adContainer.getChildAt(0);
         }

         AdConfig config = options;
         // Reuse needs a NativeAdView already present as the first child of adContainer; otherwise
         // the ad goes through background inflation.
         if (config.reuseAdView && nativeAdView != null) {
             populateUnifiedAdView(ad, nativeAdView, config);
             currentAd = ad;
             showingNoAds = false;
             // Runs after population because it measures the bound body text.
             limitBodyLines(ad, nativeAdView);
             inflating = false;
         } else {
             int requestId = loadId;
             // applyState runs before inflating is set, so the loading state takes effect now
             // instead of waiting in pendingState.
             applyState(loading);
             inflating = true;
             AdConfig current = options;
             int layoutId = current.layoutId;
             if (layoutId == 0) {
                 // The orientation is taken from the ad, so its media picks the layout variant.
                 MediaOrientation orientation = NativeAdUtils.getMediaOrientation(ad);
                 boolean alternateLayout = options.alternateLayout;
                 layoutId = getLayoutResId(current.adType, orientation, alternateLayout);
             }

             new Thread(new NativeAdInflater(this, layoutId, requestId, ad)).start();
         }
     } else if (ad == null && options.errorMode == 4) {
         if (!showingNoAds) {
             // The same order as above: the id is bumped and loading is shown before inflating
             // blocks applyState.
             int requestId = ++loadId;
             applyState(loading);
             inflating = true;
             new Thread(new LoadRunnable(requestId, 2, this)).start();
         } else {
             // A no-ads view is already showing, so only its rating view is set to 5.0; bindRating
             // skips it when it is missing or is neither a rating bar nor a text view.
             bindRating(adContainer.findViewById(2131361896), 5.0);
         }
     } else if (ad == currentAd && ad != null) {
         // nativeAdView is still null here, so if the first child is not a NativeAdView nothing is
         // rebound.
         Optional.ofNullable(adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof NativeAdView
                 ? (NativeAdView) adContainer.getChildAt(0) : nativeAdView).ifPresent(new NativeAdBinder(0, ad, this));
     }
   }

  /**
   * Final pass shared by Google and no-ads binding: colors, a transparent root, frame and overlay
   * handling, margins for the given orientation, then two passes over the icon view that collect
   * views into lists and run a ViewAction on each.
   */
  public final void bindAdViews(NativeAdViewHolder holder, AdConfig config, MediaOrientation orientation) {
      applyColors(holder, config, config.useContainerContext ? container.getContext() : context);
      View root = holder.rootView;
      // 0 is a fully transparent color, so the background or stroke of the enclosing root shows
      // through.
      root.setBackgroundColor(0);
      // The frame view is looked up only when a stroke or a positive radius is configured.
      if (config.showStroke || config.cornerRadius > 0) {
          if (!holder.frameResolved) {
              holder.frame = root.findViewById(2131361878);
              holder.frameResolved = true;
          }
          com.google.android.gms.common.api.i_2.q(11, Optional.ofNullable(holder.frame));
      }

      if (!holder.overlayResolved) {
          holder.overlay = root.findViewById(2131362226);
          holder.overlayResolved = true;
      }
      Optional.ofNullable(holder.overlay).ifPresent(new BoundConsumer(3, this, holder));
      applyMargins(root, config, orientation);
      ArrayList list = new ArrayList<>();
      AdType adType = config.adType;
      holder.getIconView().ifPresent(new NativeAdBinder2(adType, holder, list, orientation));
      list.forEach(new ViewAction(12));
      ArrayList secondList = new ArrayList<>();
      holder.getIconView().ifPresent(new NativeAdViewConsumer(adType, holder, secondList));
      secondList.forEach(new ViewAction(13));
  }

   /**
    * Binds a NoAdsModel into adContainer and reuses view when one is given. Type 2 fills a full ad
    * layout, types 1 and 3 show an image sized to the placeholder, and any other type leaves the
    * slot unchanged.
    */
   public final void populateView(NoAdsModel adModel, View view) {
      int modelType = adModel.getType();
      String tag = "";
      View result;
      if (modelType == 2) {
          AdConfig config = options;
          int layoutId = config.noAdsLayoutId;
          MediaOrientation none = MediaOrientation.NONE;
          if (layoutId == 0) {
              MediaOrientation orientation = adModel.getMediaContent() != null ? MediaOrientation.LANDSCAPE : none;
              boolean alternateLayout = options.alternateLayout;
              layoutId = getLayoutResId(config.adType, orientation, alternateLayout);
          }

          // Inflated against adContainer without attaching, so its layout params suit the
          // FrameLayout it is added to at the end.
          result = view == null ? LayoutInflater.from(container.getContext()).inflate(layoutId, adContainer, false) : view;

          Activity activity = null;
          // activity stays null unless the container's context is an Activity; bindClickAction
          // then uses the package or the link instead of the remove-ads flow.
          if (container.getContext() instanceof Activity) {
              activity = (Activity) container.getContext();
          }

          NativeAdViewHolder holder = new NativeAdViewHolder(result);
          AdConfig current = options;
          holder.getIconView().ifPresent(new BoundConsumer(5, this, adModel));
          // FULL_SCREEN reads the portrait media URL and placeholder; every other type uses the
          // default ones.
          boolean fullScreen = current.adType == AdType.FULL_SCREEN;
          String mediaUrl = fullScreen ? adModel.getMediaContentPortrait() : adModel.getMediaContent();
          Integer mediaPlaceholder = fullScreen ? current.portraitMediaPlaceholder : current.mediaPlaceholder;

          Log.d("NativeHelper", "populateProAdView: " + mediaUrl + " " + mediaPlaceholder);
          holder.getMediaView().ifPresent(new NativeAdBinder2(this, current, mediaUrl, mediaPlaceholder));

          if (!holder.mediaResolved) {
              holder.media = result.findViewById(2131361891);
              holder.mediaResolved = true;
          }

          View media = holder.media;
          Optional mediaImage = media instanceof ImageView ? Optional.of((ImageView) media) : Optional.empty();
          mediaImage.ifPresent(new NativeAdViewConsumer(this, mediaUrl, mediaPlaceholder, 3));
          holder.getHeadlineView().ifPresent(new NoAdsTextBinder(adModel, 0));
          holder.getBodyView().ifPresent(new NoAdsTextBinder(adModel, 1));
          // Kind 2 writes the price and kind 3 the store.
          holder.getPriceView().ifPresent(new NoAdsTextBinder(adModel, 2));
          holder.getStoreView().ifPresent(new NoAdsTextBinder(adModel, 3));
          if (!holder.starRatingResolved) {
              holder.starRating = result.findViewById(2131361896);
              holder.starRatingResolved = true;
          }

          View rating = holder.starRating;
          Optional ratingView = rating != null ? Optional.of(rating) : Optional.empty();
          ratingView.ifPresent(new NativeAdBinder2(this, adModel, current, holder, 3));
          // The container's tag, when set, names the placement handed to the click handlers;
          // otherwise the placement is empty.
          if (container.getTag() != null) {
              tag = container.getTag().toString();
          }

          holder.getCallToActionView().ifPresent(new NativeAdBinder2(this, adModel, activity, tag, 4));
          bindClickAction(activity, result, adModel, tag, "native", container.getContext());
          // Orientation ALL when the model has media content, else NONE.
          bindAdViews(holder, current, adModel.getMediaContent() != null ? MediaOrientation.ALL : none);
      } else if (modelType == 1 || modelType == 3) {
          if (debugEnabled) {
              Log.d("NativeHelper", "applyNative: image " + shimmerContainer.getWidth() + " " + shimmerContainer.getHeight());
          }
          ImageView imageView = view instanceof ImageView ? (ImageView) view : new ImageView(container.getContext());
          result = imageView;
          // The image takes the placeholder's current pixel size; a 1080 by 540 placeholder gives
          // a 1080 by 540 image.
          imageView.setLayoutParams(new FrameLayout.LayoutParams(shimmerContainer.getWidth(), shimmerContainer.getHeight()));

          if (adModel.getType() == 3) {
              // Example: 1080 by 540 gives 2.0, which is passed to RatioImageConsumer along with
              // the image view.
              float aspectRatio = (float) shimmerContainer.getWidth() / shimmerContainer.getHeight();
              Optional.ofNullable(adModel.getImagesWithSize())
                      .ifPresent(new RatioImageConsumer(this, aspectRatio, imageView, 1));
          } else {
              Optional.ofNullable(adModel.getImages()).ifPresent(new BoundConsumer(4, this, imageView));
          }

          bindClickAction(container.getContext() instanceof Activity ? (Activity) container.getContext() : null,
                  imageView, adModel, container.getTag() != null ? container.getTag().toString() : "", "native", null);
      } else {
          result = null;
      }

      // The whole ad container is replaced. currentAd becomes null so any later non-null ad counts
      // as new, and showingNoAds makes a later null ad in errorMode 4 only refresh the rating.
      if (result != null) {
        adContainer.removeAllViews();
        adContainer.addView(result);
        currentAd = null;
        showingNoAds = true;
      }
    }

   /**
    * Switches visibility between the ad, the placeholder and the whole root. Ordinal 0 shows the
    * ad, 1 handles the error case according to errorMode, and 2 shows the running shimmer; 0, 4
    * and 8 are VISIBLE, INVISIBLE and GONE.
    */
   public final void applyState(ViewState state) {
      boolean debug = this.debugEnabled;

      if (debug) {
         Log.d("NativeHelper", "applyState: " + state + " " + this.container + " " + this.shimmerContainer);
      }

      if (this.container == null) {
         return;
      }
      // While a layout is inflated in the background the state is applied later
      if (this.inflating) {
         // Only the latest deferred state is kept.
         this.pendingState = state;
         return;
      }

      int ordinal = state.ordinal();
      if (ordinal == 0) {
         // The shimmer is stopped only when it is enabled and the placeholder is a
         // ShimmerFrameLayout.
         if (!this.options.noShimmer) {
            if (this.shimmerContainer instanceof ShimmerFrameLayout) {
               ((ShimmerFrameLayout) this.shimmerContainer).stopShimmer();
            }
         }

         if (debug) {
            Log.d("NativeHelper", "applyState: show " + this.shimmerContainer + " " + this.adContainer + " " + this.rootItem);
         }

         this.shimmerContainer.setVisibility(8);
         this.adContainer.setVisibility(0);
         this.rootItem.setVisibility(0);
      } else if (ordinal == 1) {
         this.shimmerContainer.setVisibility(0);
         if (!this.options.noShimmer) {
            if (this.shimmerContainer instanceof ShimmerFrameLayout) {
               ((ShimmerFrameLayout) this.shimmerContainer).stopShimmer();
            }
         }

         this.adContainer.setVisibility(8);
         AdConfig config = this.options;
         int errorMode = config.errorMode;
         // errorMode 1 collapses the slot, 2 hides it but keeps its space, 3 keeps the root and
         // the stopped placeholder visible, and 4 shows the ad container with the placeholder
         // invisible. Any other value leaves the root's visibility as it was.
         if (errorMode == 1) {
            this.rootItem.setVisibility(8);
            this.shimmerContainer.setVisibility(8);
         } else if (errorMode == 3) {
            this.rootItem.setVisibility(0);
         } else if (errorMode == 2) {
            this.rootItem.setVisibility(4);
            this.shimmerContainer.setVisibility(4);
         } else if (errorMode == 4) {
            if (!config.noShimmer) {
               if (this.shimmerContainer instanceof ShimmerFrameLayout) {
                  ((ShimmerFrameLayout) this.shimmerContainer).stopShimmer();
               }
            }

            this.shimmerContainer.setVisibility(4);
            this.adContainer.setVisibility(0);
            this.rootItem.setVisibility(0);
         }
      } else if (ordinal == 2) {
         this.shimmerContainer.setVisibility(0);
         if (!this.options.noShimmer) {
            if (this.shimmerContainer instanceof ShimmerFrameLayout) {
               ((ShimmerFrameLayout) this.shimmerContainer).startShimmer();
            }
         }

         this.adContainer.setVisibility(8);
         this.rootItem.setVisibility(0);
      }

      // Cleared after any direct apply, so an older deferred state cannot be applied later.
      this.pendingState = null;
   }

  /**
   * Releases the slot. Queued main-thread work is dropped, the bound NativeAdView goes to a
   * NativeLayoutConsumer, all view groups are emptied and the references set to null. Afterwards
   * showAd and applyState return at once; a second call finds the views null and only clears the
   * handler again.
   */
  public final void destroy() {
      mainHandler.removeCallbacksAndMessages(null);
      if (this.adContainer != null) {
          Optional.ofNullable(this.adContainer.getChildCount() > 0 && this.adContainer.getChildAt(0) instanceof NativeAdView
                  ? (NativeAdView) this.adContainer.getChildAt(0) : null).ifPresent(new NativeLayoutConsumer(this, 1));
          this.adContainer.removeAllViews();
      }

      if (this.shimmerContainer != null && this.shimmerContainer instanceof ShimmerFrameLayout) {
          ((ShimmerFrameLayout) this.shimmerContainer).stopShimmer();
      }

      if (this.rootItem != null) {
          this.rootItem.removeAllViews();
      }

      if (this.container != null) {
          this.container.removeAllViews();
      }

      this.container = null;
      this.adContainer = null;
      this.shimmerContainer = null;
      this.rootItem = null;
      this.context = null;
      this.currentAd = null;
      this.destroyed = true;
  }

  /**
   * Resolves a color resource through the container's context when useContainerContext is set and
   * that context exists, otherwise through context. With no context it returns -1, which as an
   * ARGB int is opaque white.
   */
  public final int resolveColor(int colorRes) {
      Context source;
      if (this.options.useContainerContext && this.container.getContext() != null) {
          source = this.container.getContext();
      } else {
          source = this.context;
      }
      return (source == null ? -1 : source.getColor(colorRes));
  }

 /**
  * Ends an inflation period. inflating is cleared first; otherwise applyState would store the
  * state again instead of applying it.
  */
 public final void flushPendingState() {
     this.inflating = false;
     ViewState state = this.pendingState;
     if (state != null) {
         this.applyState(state);
         this.pendingState = null;
     }
 }

   /**
    * Registers each asset view with the NativeAdView, fills it from the Google ad, then runs the
    * shared bindAdViews pass. setNativeAd comes after every view is registered and filled, as the
    * Google Mobile Ads SDK expects. Views that are missing register as null and their binders are
    * skipped.
    */
   public final void populateUnifiedAdView(NativeAd ad, NativeAdView adView, AdConfig config) {
      NativeAdViewHolder holder = new NativeAdViewHolder(adView);
      View media = adView.findViewById(2131361891);
      holder.media = media;
      holder.mediaResolved = true;
      // The media view is registered only when the id resolves to a MediaView; any other view type
      // registers null.
      adView.setMediaView(media instanceof MediaView ? (MediaView) media : null);
      if (!holder.headlineResolved) {
         holder.headline = adView.findViewById(2131361888);
         holder.headlineResolved = true;
      }

      adView.setHeadlineView(holder.headline);
      if (!holder.bodyResolved) {
         holder.body = adView.findViewById(2131361876);
         holder.bodyResolved = true;
      }

      adView.setBodyView(holder.body);
      if (!holder.callToActionResolved) {
         holder.callToAction = adView.findViewById(2131361879);
         holder.callToActionResolved = true;
      }

      adView.setCallToActionView(holder.callToAction);
      if (!holder.iconResolved) {
         holder.icon = adView.findViewById(2131361873);
         holder.iconResolved = true;
      }

      adView.setIconView(holder.icon);
      if (!holder.priceResolved) {
         holder.price = adView.findViewById(2131361893);
         holder.priceResolved = true;
      }

      adView.setPriceView(holder.price);
      if (!holder.starRatingResolved) {
         holder.starRating = adView.findViewById(2131361896);
         holder.starRatingResolved = true;
      }

      adView.setStarRatingView(holder.starRating);
      if (!holder.storeResolved) {
         holder.store = adView.findViewById(2131361897);
         holder.storeResolved = true;
      }

      adView.setStoreView(holder.store);
      if (!holder.advertiserResolved) {
         holder.advertiser = adView.findViewById(2131361872);
         holder.advertiserResolved = true;
      }

      adView.setAdvertiserView(holder.advertiser);
      holder.getHeadlineView().ifPresent(new NativeAdTextBinder(0, ad));
      // Body handling runs only when a body view was registered.
      if (adView.getBodyView() != null) {
         String body = ad.getBody();
         MediaContent mediaContent = ad.getMediaContent();
         View bodyHolder;
         if (mediaContent != null) {
            MediaContent content = mediaContent;
            float aspectRatio;
            try {
               // A failed read yields 0, which counts as not wide. Example: 16:9 media reports
               // about 1.78 and drops the body holder.
               aspectRatio = content.getAspectRatio();
            } catch (RuntimeException e) {
               Log.e("Ads", "", e);
               aspectRatio = 0.0F;
            }
            // Wide media leaves no room for the body holder
            if (aspectRatio > 1.0F) {
               bodyHolder = null;
            } else {
               bodyHolder = adView.findViewById(2131362030);
            }
         } else {
            bodyHolder = adView.findViewById(2131362030);
         }

         // A non-empty body is written and its holder gets ViewAction 10; a null or empty body
         // sends both views down the other path.
         if (body != null && !body.isEmpty()) {
            Optional.ofNullable(bodyHolder).ifPresent(new ViewAction(10));
            holder.getBodyView().ifPresent(new CallbackDispatcher(body, 2));
         } else {
            holder.getBodyView().ifPresent(new ViewAction(8));
            com.google.android.gms.common.api.i_2.q(9, Optional.ofNullable(bodyHolder));
         }
      }

      holder.getCallToActionView().ifPresent(new NativeAdTextBinder(2, ad));
      // Icon and price are filled with config available; the other text views only need the ad.
      holder.getIconView().ifPresent(new NativeViewPopulator(ad, config, 0));
      // NativeViewPopulator kind 1 writes the price, NativeAdTextBinder kind 3 the store.
      holder.getPriceView().ifPresent(new NativeViewPopulator(ad, config, 1));
      holder.getStoreView().ifPresent(new NativeAdTextBinder(3, ad));
      if (!holder.starRatingResolved) {
         holder.starRating = holder.rootView.findViewById(2131361896);
         holder.starRatingResolved = true;
      }

      View rating = holder.starRating;
      Optional ratingView;
      if (rating != null) {
         ratingView = Optional.of(rating);
      } else {
         ratingView = Optional.empty();
      }

      ratingView.ifPresent(new NativeAdBinder2(this, ad, config, holder, 0));
      holder.getAdvertiserView().ifPresent(new NativeAdTextBinder(1, ad));
      holder.getMediaView().ifPresent(new NativeAdViewConsumer(ad, config, holder, 0));
      holder.getImageView().ifPresent(new NativeAdBinder(1, ad, this));
      // The orientation comes from the ad's media, so margins and icon handling use the same
      // orientation that showAd uses to pick a layout when layoutId is 0.
      bindAdViews(holder, config, NativeAdUtils.getMediaOrientation(ad));
      adView.setNativeAd(ad);
      Optional.ofNullable(null).ifPresent(new BoundConsumer(2, adView, ad));
   }

   /**
    * Only for CLASSIC_AUTO_LAYOUT, caps the body's maximum lines at the number of lines its
    * measured height holds, minus one. Media wider than it is tall (aspect ratio above 1) skips
    * the cap.
    */
   public final void limitBodyLines(NativeAd ad, NativeAdView adView) {
      if (options.adType == AdType.CLASSIC_AUTO_LAYOUT) {
         MediaContent mediaContent = ad.getMediaContent();
         if (mediaContent != null) {
            MediaContent content = mediaContent;
            float aspectRatio;
            try {
               aspectRatio = content.getAspectRatio();
            } catch (RuntimeException e) {
               Log.e("Ads", "", e);
               aspectRatio = 0.0F;
            }
            if (aspectRatio > 1.0F) {
               return;
            }
         }

         if (adView.getBodyView() instanceof TextView) {
            int lineHeight = ((TextView) adView.getBodyView()).getLineHeight();
            // measure(0, 0) measures with no limits, so the body's height then follows its content
            // and layout.
            adView.measure(0, 0);
            int measuredHeight = adView.getBodyView().getMeasuredHeight();
            int maxLines = 1;
            // Example: a height of 120 with a line height of 40 gives 2 lines; a height of 60
            // gives 0, which is raised to the minimum of 1.
            int fittingLines = measuredHeight / lineHeight - 1;
            if (fittingLines >= 1) {
               maxLines = fittingLines;
            }

            if (debugEnabled) {
               Log.d("NativeHelper", "populateUnifiedNativeAdView: " + lineHeight + " " + measuredHeight + " " + maxLines);
            }

            ((TextView) adView.getBodyView()).setMaxLines(maxLines);
         }
      }
   }
}
