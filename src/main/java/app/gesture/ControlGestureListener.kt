/*
 * Routes Android GestureDetector callbacks to one of four kinds of target, chosen by an integer
 * mode fixed at construction: a SwipeTouchListener whose axis holds GestureAxis values, one whose
 * axis holds ScrollAxis values, an OverScrollLayout, or a GestureCropImageView. For both swipe
 * modes, onDown resets the axis to NULL, onScroll locks it to vertical or horizontal once movement
 * passes 11 pixels, and onFling reads that locked axis to pick a swipe callback. Panel-scroll
 * callbacks go through the listener's ActionDispatcher and branch on its mode. Mode 0 drives a
 * ControlCenterView directly, and any other value runs a preference-selected action on a
 * ControlCenterOverlay. Crop mode handles double-tap zoom and panning, and net-scroll mode starts
 * a fling on the layout's scroller.
 */
package app.gesture

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.action.ActionDispatcher
import app.crop.ZoomAnimation
import app.permission.ListenerPermission
import app.controlcenter.ui.TooltipAction
import app.controlcenter.panel.ControlCenterView
import com.calrinia.ioslauncher.controlcenter.view.viewone.ViewOneChange
import adconfig.AdManager
import com.calrinia.ioslauncher.screen.activity.SettingActivity
import com.calrinia.ioslauncher.service.NotificationService
import com.calrinia.ioslauncher.util.OverScrollLayout
import com.calrinia.ioslauncher.util.PermissionUtils
import com.calrinia.ioslauncher.util.SettingsHelper
import com.yalantis.ucrop.view.GestureCropImageView

/**
 * Unified gesture delegate. Dispatches to the per-type handler based on [mode].
 */
class ControlGestureListener(val target: Any, val mode: Int) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Panel-scroll mode, in which the swipe listener's axis is reset to and compared against
     * ScrollAxis values.
     */
    constructor(h: SwipeTouchListener) : this(h, MODE_PANEL_SCROLL)
    /**
     * Crop mode, which only onDoubleTap and onScroll handle; every other callback falls back to
     * the base class for it.
     */
    constructor(view: GestureCropImageView) : this(view, MODE_CROP_VIEW)
    /**
     * Delegates with extra set to 0; the four-argument constructor does not read extra.
     */
    constructor(h: SwipeTouchListener, service: NotificationService, sizeMode: Int) : this(h, service, sizeMode, 0)

    /**
     * Axis mode also writes the swipe listener's threshold from the service's display width. On a
     * 1080-pixel-wide display, sizeMode 0 gives 540, sizeMode 2 gives 108 and sizeMode 1 gives
     * 180, with integer division dropping any remainder.
     */
    constructor(h: SwipeTouchListener, service: NotificationService, sizeMode: Int, extra: Int) : this(h, MODE_GESTURE_AXIS) {
        // sizeMode 0: half the screen width, 2: a tenth, anything else: a sixth
        h.threshold = if (sizeMode != 0) {
            if (sizeMode != 2) service.resources.displayMetrics.widthPixels / 6
            else service.resources.displayMetrics.widthPixels / 10
        } else {
            service.resources.displayMetrics.widthPixels / 2
        }
    }

    /**
     * The constants are private, so code outside this class reaches modes 0, 1 and 3 through the
     * secondary constructors and mode 2 only by passing the number to the primary constructor.
     */
    companion object {
        private const val MODE_GESTURE_AXIS = 0  // SwipeTouchListener tracking a GestureAxis
        private const val MODE_PANEL_SCROLL = 1  // SwipeTouchListener tracking a ScrollAxis
        private const val MODE_NET_SCROLL = 2    // OverScrollLayout
        private const val MODE_CROP_VIEW = 3     // GestureCropImageView
    }

    /**
     * Passes straight through to the base class, so context clicks do nothing here.
     */
    override fun onContextClick(event: MotionEvent): Boolean {
        return super.onContextClick(event)
    }

   /**
    * Only panel-scroll and crop modes react to a double tap; the other modes return the base
    * result.
    */
   override fun onDoubleTap(event: MotionEvent): Boolean {
      when (mode) {
         MODE_PANEL_SCROLL -> {
            // The listener must be a GestureTarget that is also an ActionDispatcher, because it is
            // cast to both before use.
            val gestureTarget = (target as SwipeTouchListener).listener as GestureTarget?
            if (gestureTarget != null) {
               val dispatcher = gestureTarget as ActionDispatcher
               val owner = dispatcher.owner
               // A dispatcher mode of 0 means the owner is a ControlCenterView; any other value
               // means the owner is a ControlCenterOverlay.
               when (dispatcher.mode) {
                  0 -> {
                     val controlCenter = owner as ControlCenterView
                     val helper = controlCenter.mPermissionHelper
                     // The permission helper is refreshed only when a helper exists and no tile
                     // click is pending in mViewClick.
                     if (helper != null && controlCenter.mViewClick == null) {
                        (helper as SettingsShortcutHandler).refresh()
                     }
                  }
                  else -> {
                     val overlay = owner as ControlCenterOverlay
                     // Reads the "double_tap" preference, defaulting to 0, and hands that action
                     // code to the overlay's runAction.
                     overlay.runAction(SettingsHelper.getPrefs(overlay.service).getInt("double_tap", 0))
                  }
               }
            }
            return super.onDoubleTap(event)
         }

         MODE_CROP_VIEW -> {
            val view = target as GestureCropImageView
            val minScale = view.doubleTapTargetScale
            val focusX = event.x
            val focusY = event.y
            // The double-tap target scale is capped at the view's maxScale. For example, a target
            // of 3.0 with a maxScale of 2.5 makes the animation aim at 2.5.
            val usedTarget = if (minScale > view.maxScale) view.maxScale else minScale
            val currentScale = view.currentScale
            // ZoomAnimation receives the start scale and the change in scale rather than the end
            // scale, so a current scale of 1.0 and a target of 2.5 pass 1.5. The also block stores
            // the runnable in mZoomImageToPositionRunnable before post is called.
            view.post(ZoomAnimation(view, currentScale, usedTarget - currentScale, focusX, focusY).also {
               view.mZoomImageToPositionRunnable = it
            })
            return super.onDoubleTap(event)
         }

         else -> return super.onDoubleTap(event)
      }
   }

    /**
     * Resetting the axis to NULL on every down makes the next onScroll detect the direction afresh
     * for each new gesture. Other modes get the base result.
     */
    override fun onDown(event: MotionEvent): Boolean {
      // return true so that onScroll/onLongPress/onSingleTapConfirmed fire
      if (mode == MODE_GESTURE_AXIS) {
         (target as SwipeTouchListener).axis = GestureAxis.NULL
         return true
      }
      if (mode == MODE_PANEL_SCROLL) {
         (target as SwipeTouchListener).axis = ScrollAxis.NULL
         return true
      }
      return super.onDown(event)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      when (mode) {
         MODE_GESTURE_AXIS -> {
            val swipe = target as SwipeTouchListener
            // moved is cleared at the start of every fling, including flings that return early
            // because e1 is null.
            swipe.moved = false
            if (e1 == null) return false
            val dx = e2.rawX - e1.rawX
            val dy = e2.rawY - e1.rawY
            // Axis mode reacts only to flings whose locked axis is vertical. onSwipeUp fires when
            // the listener's deltaY is zero or negative and a PanelTarget is attached, and any
            // vertical fling returns true. Horizontal or unlocked flings return false.
            if (swipe.axis == GestureAxis.VERTICAL) {
               val zero = 0.0f
               if (swipe.deltaY <= zero) {
                  val panelTarget = swipe.listener as PanelTarget?
                  if (panelTarget != null) {
                     (panelTarget as TooltipAction).onSwipeUp()
                     return true
                  }
               }
               return true
            }
            return false
         }

         MODE_PANEL_SCROLL -> {
            val swipe = target as SwipeTouchListener
            swipe.moved = false
            if (e1 == null) return false
            val dx = e2.rawX - e1.rawX
            val dy = e2.rawY - e1.rawY
            var handled: Boolean
            val horizontal = swipe.axis == ScrollAxis.HORIZONTAL
            val vertical = swipe.axis == ScrollAxis.VERTICAL
            val listener = swipe.listener
            if (horizontal) {
               // A horizontal fling with no listener attached still counts as handled.
               handled = if (listener == null) true else run {
                   // The fling must travel more than 50 raw pixels from the down point. With dx =
                   // 80 and deltaX = 5, onSwipeRight runs. With dx = 80 and deltaX = -5,
                   // onSwipeCancel runs but the result is still true. With dx = 30, onSwipeCancel
                   // runs and the result is false.
                   val minMove = !(Math.abs(dx) <= 50.0f)
                   if (minMove) {
                      if (dx > 0.0f) {
                         if (swipe.deltaX >= 0.0f) (listener as ActionDispatcher).onSwipeRight() else (listener as ActionDispatcher).onSwipeCancel()
                      } else {
                         if (swipe.deltaX <= 0.0f) (listener as ActionDispatcher).onSwipeLeft() else (listener as ActionDispatcher).onSwipeCancel()
                      }
                      true
                   } else {
                      (listener as ActionDispatcher).onSwipeCancel()
                      false
                   }
                }
            } else if (vertical) {
               handled = if (listener == null) true else run {
                   // The vertical rule mirrors the horizontal one. With dy = 120 and deltaY >= 0,
                   // onSwipeDown runs, and with dy = -120 and deltaY <= 0, onSwipeUp runs. A
                   // mismatched sign cancels, and travel of 50 pixels or less cancels and returns
                   // false.
                   val minMove = !(Math.abs(dy) <= 50.0f)
                   if (minMove) {
                      if (dy > 0.0f) {
                         if (swipe.deltaY >= 0.0f) (listener as ActionDispatcher).onSwipeDown() else (listener as ActionDispatcher).onSwipeCancel()
                      } else {
                         if (swipe.deltaY <= 0.0f) (listener as ActionDispatcher).onSwipeUp() else (listener as ActionDispatcher).onSwipeCancel()
                      }
                      true
                   } else {
                      (listener as ActionDispatcher).onSwipeCancel()
                      false
                   }
                }
            } else {
               // The axis is still NULL here because movement never passed 11 pixels, so the
               // gesture is cancelled and reported as not handled.
               val gestureTarget = listener as GestureTarget?
               if (gestureTarget != null) (gestureTarget as ActionDispatcher).onSwipeCancel()
               handled = false
            }
            return handled
         }

         MODE_NET_SCROLL -> {
            val overScrollLayout = target as OverScrollLayout
            // While the layout is in any over-scroll edge state, the fling is ignored.
            if (overScrollLayout.overScrollTop || overScrollLayout.overScrollBottom || overScrollLayout.overScrollLeft || overScrollLayout.overScrollRight) {
               return false
            }
            val flingRunnable = overScrollLayout.flingRunnable
            // stopped is set to false before the runnable is posted again.
            flingRunnable.stopped = false
            val overScrollView = flingRunnable.overScroll
            // Only the velocity on the layout's own axis is used; the other component is dropped.
            val velocity = if (overScrollView.isVertical) velocityY else velocityX
            // The fling starts from 0 with no bounds and only the velocity on the layout's axis.
            // The runnable reads the scroller from 20 ms later. false is returned in every case.
            // FlingRunnable polls flingScroller, so the fling starts there.
            overScrollView.flingScroller.fling(0, 0, 0, velocity.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
            overScrollView.postDelayed(flingRunnable, 20L)
            return false
         }

         else -> return super.onFling(e1, e2, velocityX, velocityY)
      }
    }

    /**
     * Only panel-scroll mode does anything beyond the base call.
     */
    override fun onLongPress(event: MotionEvent) {
      if (mode == MODE_PANEL_SCROLL) {
         super.onLongPress(event)
         val gestureTarget = (target as SwipeTouchListener).listener as GestureTarget?
         if (gestureTarget != null) {
            val dispatcher = gestureTarget as ActionDispatcher
            val owner = dispatcher.owner
            when (dispatcher.mode) {
               0 -> {
                  val controlCenter = owner as ControlCenterView
                  // A long press discards any pending tile click, so a later tap confirmation has
                  // no tile to act on.
                  controlCenter.mViewClick = null
                  val pager = controlCenter.mViewPager
                  // Long-pressing the music tile or the connect tile animates the pager to page 1
                  // or page 2, and mViewTouch is left set in those two cases. Any other touched
                  // tile gets onLongClick, vibration follows only when that returns true, and
                  // mViewTouch is then cleared.
                  if (controlCenter.mViewTouch == controlCenter.mViewMusic) {
                     pager.setCurrentPage(1, true)
                  } else if (controlCenter.mViewTouch == controlCenter.mViewConnect) {
                     pager.setCurrentPage(2, true)
                  } else {
                     if (controlCenter.mViewTouch?.onLongClick(controlCenter) == true) {
                        controlCenter.vibrate()
                     }
                     controlCenter.mViewTouch = null
                  }
               }

               else -> {
                  val overlay = owner as ControlCenterOverlay
                  // Runs the action code stored under the "long_press" preference, which defaults
                  // to 0.
                  overlay.runAction(SettingsHelper.getPrefs(overlay.service).getInt("long_press", 0))
               }
            }
         }
         return
      }
      super.onLongPress(event)
    }

  override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      when (mode) {
         MODE_GESTURE_AXIS -> {
            if (e1 == null) {
               return false
            }
            val swipe = target as SwipeTouchListener
            // Axis locking compares raw travel from the down point. With dx = 8 and dy = 14, dy
            // exceeds 11 and 14 > 8, so the axis becomes VERTICAL. With dx = 15 and dy = 15, dy is
            // not greater, so the axis becomes HORIZONTAL. Within 11 pixels on both axes, the axis
            // stays NULL.
            if (swipe.axis == GestureAxis.NULL) {
               swipe.moved = true
               val dx = e2.rawX - e1.rawX
               val dy = e2.rawY - e1.rawY
               if (Math.abs(dx) > 11.0f || Math.abs(dy) > 11.0f) {
                  if (Math.abs(dy) > Math.abs(dx)) {
                     swipe.axis = GestureAxis.VERTICAL
                  } else {
                     swipe.axis = GestureAxis.HORIZONTAL
                  }
               }
            } else if (swipe.axis == GestureAxis.VERTICAL) {
               // Once the axis is vertical, the vertical distance from the down point is stored in
               // accumulatedDx. Horizontal movement updates nothing in this mode.
               swipe.accumulatedDx = e2.rawY - e1.rawY
            }
            // Both swipe modes return the base result rather than claiming the scroll.
            return super.onScroll(e1, e2, distanceX, distanceY)
         }

         MODE_PANEL_SCROLL -> {
            if (e1 == null) {
               return false
            }
            val swipe = target as SwipeTouchListener
            // This uses the same locking as axis mode, but after the axis is locked each later
            // scroll event also drives the panel or the overlay.
            if (swipe.axis == ScrollAxis.NULL) {
               swipe.moved = true
               val dx = e2.rawX - e1.rawX
               val dy = e2.rawY - e1.rawY
               if (Math.abs(dx) > 11.0f || Math.abs(dy) > 11.0f) {
                  if (Math.abs(dy) > Math.abs(dx)) {
                     swipe.axis = ScrollAxis.VERTICAL
                  } else {
                     swipe.axis = ScrollAxis.HORIZONTAL
                  }
               }
            } else {
               val listener = swipe.listener
               if (swipe.axis == ScrollAxis.VERTICAL) {
                  val dy = e2.rawY - e1.rawY
                  swipe.accumulatedDx = dy
                  val gestureTarget = listener as GestureTarget?
                  if (gestureTarget != null) {
                     val dispatcher = gestureTarget as ActionDispatcher
                     val owner = dispatcher.owner
                     when (dispatcher.mode) {
                        0 -> {
                           val controlCenter = owner as ControlCenterView
                           // On page 0, a downward drag passes 180 + dy to every view's
                           // onPanelDrag, so dy = 40 passes 220.
                           if (controlCenter.viewPager.currentItem == 0 && dy > 0.0f) {
                              for (itemView in controlCenter.mArrAllView) {
                                 itemView.onPanelDrag(180.0f + dy)
                              }
                           } else if (controlCenter.viewPager.currentItem == 2 && dy < 0.0f) {
                              // On page 2, an upward drag gives dz = dy + 70. For example, dy =
                              // -100 gives dz = -30 and a translationY of -30 * change / 3. The
                              // network view is prepared once before its first move, and its
                              // running animation is cancelled unless animationLocked is set.
                              val dz = 180.0f + dy - 110.0f
                              val networkView = controlCenter.mViewNetwork
                              if (!networkView.prepared) networkView.prepare()
                              if (!networkView.animationLocked) networkView.animate().cancel()
                              networkView.translationY = (dz * networkView.change) / 3.0f
                           }
                           // Any vertical drag clears the touched tile, the connect and music
                           // touch states and the pending click, so the release is not handled as
                           // a tap on a tile.
                           if (controlCenter.mViewTouch != null) controlCenter.mViewTouch = null
                           controlCenter.mViewConnect.touchedItem = null
                           controlCenter.mViewMusic.resetTouch()
                           if (controlCenter.mViewClick != null) controlCenter.mViewClick = null
                        }

                        else -> {
                           val overlay = owner as ControlCenterOverlay
                           val gestureMode = overlay.gestureMode
                           // Gesture modes 1 and 2 treat a vertical drag as opening the control
                           // center. Other gesture modes use it only to move the window, and only
                           // while editPosition is on.
                           if (gestureMode != 2 && gestureMode != 1) {
                              // dragging moves the overlay window while its position is being edited
                              if (overlay.editPosition) {
                                 val point = Point()
                                 overlay.windowManager.getDefaultDisplay().getRealSize(point)
                                 val range = point.y - overlay.windowHeight
                                 // The new y is positionPercent percent of the free range plus dy,
                                 // clamped to the range 0 to range. For example, a 2000-pixel
                                 // screen with a 400-pixel window gives range 1600, and 50 percent
                                 // gives 800. A dy of -900 then gives -100, which clamps to 0.
                                 val newY = (overlay.positionPercent * range / 100 + dy).toInt()
                                 overlay.layoutParams.y = if (newY < 0) 0 else if (newY > range) range else newY
                                 // Exceptions from updateViewLayout are swallowed, so the drag
                                 // keeps running.
                                 try {
                                    overlay.windowManager.updateViewLayout(overlay.windowView, overlay.layoutParams)
                                 } catch (e: Exception) {
                                 }
                              }
                           } else if (!overlay.editPosition) {
                              // The absolute distance is passed to onOpenDrag, so upward and
                              // downward drags of equal length open the panel by the same amount.
                              overlay.showControlCenter()
                              overlay.controlCenterView.onOpenDrag(Math.abs(dy))
                           }
                        }
                     }
                  }
               } else {
                  // A horizontal drag stores the horizontal distance from the down point in
                  // accumulatedDx.
                  val dx = e2.rawX - e1.rawX
                  swipe.accumulatedDx = dx
                  val gestureTarget = listener as GestureTarget?
                  if (gestureTarget != null) {
                     val dispatcher = gestureTarget as ActionDispatcher
                     val owner = dispatcher.owner
                     when (dispatcher.mode) {
                        0 -> {
                           val controlCenter = owner as ControlCenterView
                           // In mode 0, a horizontal drag only discards the pending click and the
                           // touched tile.
                           if (controlCenter.mViewClick != null) controlCenter.mViewClick = null
                           if (controlCenter.mViewTouch != null) controlCenter.mViewTouch = null
                        }

                        else -> {
                           val overlay = owner as ControlCenterOverlay
                           if (!overlay.editPosition) {
                              // Gesture modes 3 and 4 open the control center on horizontal drags,
                              // in the same way modes 1 and 2 do on vertical drags.
                              if (overlay.gestureMode == 3 || overlay.gestureMode == 4) {
                                 overlay.showControlCenter()
                                 overlay.controlCenterView.onOpenDrag(Math.abs(dx))
                              }
                           }
                        }
                     }
                  }
               }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
         }

         MODE_CROP_VIEW -> {
            (target as GestureCropImageView).postTranslate(-distanceX, -distanceY)
            return true
         }

         else -> return super.onScroll(e1, e2, distanceX, distanceY)
      }
    }

   override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
      when (mode) {
         MODE_GESTURE_AXIS -> {
            val panelTarget = (target as SwipeTouchListener).listener as PanelTarget?
            if (panelTarget != null) {
               val tooltipAction = panelTarget as TooltipAction
               // Axis mode acts only when the tooltip's kind is non-zero and its layout has a
               // shortcut handler.
               if (tooltipAction.kind != 0) {
                  val handler = tooltipAction.tooltipLayout.shortcutHandler
                  if (handler != null) {
                     // skipNextResume is called before the settings activity is launched below.
                     AdManager.getInstance().getResumeAdsManager().skipNextResume()
                     val host = handler.host
                     // Sets "add_tooltip_three" to true, hides the control center, and posts a
                     // runnable built from the handler to run 250 ms later.
                     SettingsHelper.getPrefs(host.service).edit().putBoolean("add_tooltip_three", true).apply()
                     host.hideControlCenter()
                     host.controlCenterView.postDelayed(androidx.activity.d_2(handler, 19), 250L)
                     val context = host.service
                     val intent = Intent(context, SettingActivity::class.java)
                     intent.addFlags(335577088)
                     // SettingActivity receives a "request_permission" extra of 14.
                     intent.putExtra("request_permission", 14)
                     val controlCenter: ControlCenterView? = host.controlCenterView
                     if (controlCenter != null) {
                        val helper = controlCenter.mPermissionHelper
                        if (helper != null) {
                           (helper as SettingsShortcutHandler).refresh()
                        }
                     }
                     // The activity starts only after the permission helper has been refreshed.
                     context.startActivity(intent)
                  }
               }
            }
            Throwable().stackTrace[1]
            return super.onSingleTapConfirmed(event)
         }

         MODE_PANEL_SCROLL -> {
            val gestureTarget = (target as SwipeTouchListener).listener as GestureTarget?
            if (gestureTarget == null) return super.onSingleTapConfirmed(event)
            val dispatcher = gestureTarget as ActionDispatcher
            val owner = dispatcher.owner
            when (dispatcher.mode) {
               0 -> {
                  val controlCenter = owner as ControlCenterView
                  // A tap with no recorded tile only refreshes the permission helper. Otherwise
                  // the tile is handled inside the labelled run block, and every exit from that
                  // block, by return or by falling through, ends with onClickDone and mViewClick
                  // being cleared.
                  if (controlCenter.mViewClick == null) {
                     (controlCenter.mPermissionHelper as SettingsShortcutHandler).refresh()
                  } else {
                     run clickHandled@{
                        // The silent tile needs both write-settings permission and notification
                        // policy access. Holding write-settings permission without policy access
                        // only refreshes the helper. Lacking write-settings permission falls
                        // through to the request at the end of the block.
                        if (controlCenter.mViewClick == controlCenter.mViewSilent) {
                           if (PermissionUtils.canWriteSettings(controlCenter.context)) {
                              val manager = controlCenter.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                              if (manager.isNotificationPolicyAccessGranted) {
                                 val volumeView = controlCenter.mViewMediaPlayer
                                 val silent: Boolean
                                 // The tile toggles the interruption filter between the values 1
                                 // and 3. Leaving silent restores the stored stream volume, and
                                 // entering silent forces the volume display to 0.
                                 if (manager.currentInterruptionFilter == 1) {
                                    manager.setInterruptionFilter(3)
                                    silent = true
                                 } else {
                                    manager.setInterruptionFilter(1)
                                    controlCenter.updateVolume(controlCenter.mAudioManager!!.getStreamVolume(3))
                                    volumeView.setVolume(controlCenter.mAudioManager!!.getStreamVolume(3))
                                    silent = false
                                 }
                                 controlCenter.mViewSilent.setState(silent, true)
                                 controlCenter.mViewBattery.silentIcon.visibility = if (silent) View.VISIBLE else View.GONE
                                 volumeView.setIsSilent(silent)
                                 if (silent) {
                                    controlCenter.updateVolume(0)
                                    volumeView.setVolume(0)
                                 }
                                 return@clickHandled
                              }
                              (controlCenter.mPermissionHelper as SettingsShortcutHandler).refresh()
                              return@clickHandled
                           }
                        } else if (controlCenter.mViewClick == controlCenter.mScreenTimeoutView) {
                           // The screen-timeout tile always vibrates. It changes the timeout when
                           // write-settings permission is held, and otherwise falls through to the
                           // permission request.
                           controlCenter.vibrate()
                           if (PermissionUtils.canWriteSettings(controlCenter.context)) {
                              controlCenter.changeScreenTimeout()
                              return@clickHandled
                           }
                        } else {
                           // The flash tile toggles without any permission check.
                           if (controlCenter.mViewClick == controlCenter.mViewFlash) {
                              controlCenter.toggleFlash()
                              return@clickHandled
                           }
                           // For the lock-rotation tile, this method only runs the write-settings
                           // check at the end of the branch, and lacking the permission leads to
                           // the request path.
                           if (controlCenter.mViewClick != controlCenter.mViewLockRotation) {
                              if (controlCenter.mViewClick == controlCenter.mViewDarkMode) {
                                 // The dark-mode tile flips the current night-shift state, turns
                                 // automatic night shift off, stores the new state, and applies it
                                 // through the helper's host. It recreates night shift only when
                                 // "night_shift_screen_destroy" is set.
                                 val state = !SettingsHelper.isNightShiftOn(controlCenter.context)
                                 SettingsHelper.setNightShiftAuto(controlCenter.context, false)
                                 SettingsHelper.getPrefs(controlCenter.context).edit().putBoolean("night_shift", state).apply()
                                 (controlCenter.mPermissionHelper as SettingsShortcutHandler).host.applyNightShift()
                                 controlCenter.updateNightShift(state)
                                 if (SettingsHelper.getPrefs(controlCenter.context).getBoolean("night_shift_screen_destroy", false)) {
                                    controlCenter.recreateNightShift()
                                 }
                                 return@clickHandled
                              }
                              if (controlCenter.mViewClick == controlCenter.mViewMusic) {
                                 // The music tile refreshes the helper when the listener
                                 // permission or the overlay permission is missing, and then opens
                                 // music in either case.
                                 if (!ListenerPermission.isGranted(controlCenter.context)) {
                                    (controlCenter.mPermissionHelper as SettingsShortcutHandler).refresh()
                                 } else if (!Settings.canDrawOverlays(controlCenter.context)) {
                                    (controlCenter.mPermissionHelper as SettingsShortcutHandler).refresh()
                                 }
                                 controlCenter.openMusic()
                                 return@clickHandled
                              }
                              if (controlCenter.mViewClick is ViewOneChange) {
                                 val itemControl = (controlCenter.mViewClick as ViewOneChange).itemControl
                                 val type = itemControl.type
                                 // For ViewOneChange items, type 6 does nothing. Types 2, 3, 4, 7,
                                 // 8, 9 and 11, and any item with a pkg, are selected. Type 10 is
                                 // selected and then onItemLaunched is called.
                                 if (type != 6) {
                                    if (type == 2 || type == 3 || type == 4 || type == 7 || type == 8 || type == 9 || type == 11 || itemControl.pkg != null) {
                                       (controlCenter.mPermissionHelper as SettingsShortcutHandler).selectItem(itemControl)
                                    }
                                    if (itemControl.type == 10) {
                                       (controlCenter.mPermissionHelper as SettingsShortcutHandler).selectItem(itemControl)
                                       controlCenter.onItemLaunched()
                                    }
                                 }
                              }
                              // Any other tile leaves the block here without further action.
                              return@clickHandled
                           }
                           if (PermissionUtils.canWriteSettings(controlCenter.context)) {
                              return@clickHandled
                           }
                        }
                        // the setting needs a permission that has not been granted yet
                        (controlCenter.mPermissionHelper as SettingsShortcutHandler).refresh()
                        controlCenter.requestWriteSettings()
                     }
                     // This runs after every exit from the labelled block.
                     controlCenter.mViewClick!!.onClickDone()
                     controlCenter.mViewClick = null
                  }
               }

               else -> {
                  val overlay = owner as ControlCenterOverlay
                  // Runs the action code stored under the "single_tap" preference, which defaults
                  // to 0.
                  overlay.runAction(SettingsHelper.getPrefs(overlay.service).getInt("single_tap", 0))
               }
            }
            return super.onSingleTapConfirmed(event)
         }

         else -> return super.onSingleTapConfirmed(event)
      }
   }

    /**
     * Passes straight through to the base class; taps are handled on confirmation instead.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return super.onSingleTapUp(event)
    }
}
