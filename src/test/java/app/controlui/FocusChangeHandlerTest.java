/*
 * Checks that focusing the search box of the add-control sheet logs one btn_search event for
 * customize_controllers_scr. Gaining focus logs the event and losing it does not.
 */
package app.controlui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.calrinia.ioslauncher.screen.activity.SettingControlActivity;
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        // Idling lets the fragment transaction commit, so the sheet can then be found by its
        // "add_control" tag.
        shadowOf(Looper.getMainLooper()).idle();
        AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("add_control");
        // Events logged while opening the sheet are cleared so they are not counted.
        FirebaseAnalytics.clearLoggedEvents();
        EditText search = (EditText) sheet.binding.first;
        // The listener is called directly, first with focus gained and then with focus lost. A
        // count of one shows that only gaining focus logs.
        search.getOnFocusChangeListener().onFocusChange(search, true);
        search.getOnFocusChangeListener().onFocusChange(search, false);
        assertEquals(1, searchEvents());
    }
}
