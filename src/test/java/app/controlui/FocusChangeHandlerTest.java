package app.controlui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrinia.ioslauncher.screen.activity.SettingControlActivity;
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import endicon.DropdownIconDelegate;

@RunWith(RobolectricTestRunner.class)
public class FocusChangeHandlerTest {

    private static int searchEvents() {
        int count = 0;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            if (event.name.equals("btn_search") && "customize_controllers_scr".equals(event.params.getString("action_screen"))) count++;
        }
        return count;
    }

    @Test
    public void focusingTheSearchBoxOfTheAddSheetLogsOnce() {
        SettingControlActivity activity = Robolectric.buildActivity(SettingControlActivity.class).setup().get();
        activity.openAddSheet(null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("add_control");
        FirebaseAnalytics.clearLoggedEvents();
        EditText search = (EditText) sheet.binding.first;
        search.getOnFocusChangeListener().onFocusChange(search, true);
        search.getOnFocusChangeListener().onFocusChange(search, false);
        assertEquals(1, searchEvents());
    }

    @Test
    public void losingFocusTurnsTheDropdownIconBackAndGainingLeavesIt() {
        ImageView icon = new ImageView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        DropdownIconDelegate delegate = new DropdownIconDelegate(new AutoCompleteTextView(icon.getContext()), icon);
        FocusChangeHandler handler = new FocusChangeHandler(delegate, 2);
        delegate.updateIcon(true);
        delegate.popupShowing = true;
        handler.onFocusChange(icon, true);
        assertTrue(icon.isActivated());
        assertEquals(180f, icon.getRotation(), 0f);
        assertTrue(delegate.popupShowing);
        handler.onFocusChange(icon, false);
        assertFalse(icon.isActivated());
        assertEquals(0f, icon.getRotation(), 0f);
        assertFalse(delegate.popupShowing);
    }
}
