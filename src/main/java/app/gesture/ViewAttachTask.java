/*
 * Runs one of three overlay tasks chosen by the mode given at construction. Mode 0 adds the
 * container layout to the window and sets launched. Mode 1 adds the layout, refreshes its
 * tooltips, sets the add_tooltip_second flag to true and add_tooltip_three to false, and installs
 * a SettingsShortcutHandler as its control listener. Any other mode calls launchShortcut.
 */
package app.gesture;

import android.view.WindowManager;

import app.controlcenter.ui.TooltipLayout;

import com.calrinia.ioslauncher.service.NotificationService;
import com.calrinia.ioslauncher.util.SettingsHelper;

public final class ViewAttachTask implements Runnable
{
	public final int mode;
	public final ControlCenterOverlay owner;

	public ViewAttachTask(ControlCenterOverlay owner, int mode)
	{
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		switch(mode)
		{
			case 0 -> {
				ControlCenterOverlay overlay = owner;
				WindowManager.LayoutParams params = overlay.containerParams;

				// Not wrapped in a try, so if addView throws, for example because the view is
				// already attached, launched stays false.
				overlay.windowManager.addView(overlay.containerLayout, params);
				// The first tooltip is on screen: a swipe on the handle may open the panel now.
				overlay.launched = true;
			}
			case 1 -> {
				NotificationService service = owner.service;
				ControlCenterOverlay overlay = owner;

				// Attaches the tooltip overlay layer
				TooltipLayout layout = overlay.containerLayout;

				// If addView throws, every later step is skipped, so the preferences stay
				// unchanged and no control listener is set.
				try
				{
					overlay.windowManager.addView(layout, overlay.containerParams);
					layout.updateTooltips(service);
					SettingsHelper.getPrefs(service)
							  .edit()
							  .putBoolean("add_tooltip_second", true)
							  .apply();
					SettingsHelper.getPrefs(service)
							  .edit()
							  .putBoolean("add_tooltip_three", false)
							  .apply();

					// Routes control callbacks to the shortcut handler
					layout.controlListener = new SettingsShortcutHandler(overlay);
				} catch (Exception e) {}
			}
			default -> owner.launchShortcut();
		}
	}
}
