/*
 * Checks that LoadActionPageActivity takes its title text and text colour resource from intent
 * extras and pads its root view by the system bar insets. The activity is built with the intent.
 * The generated binding is attached to the root of the content frame. Insets of 40 top and 20
 * bottom are then sent straight to that root.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.allelin.startpage.startpage.LoadActionPageActivity;

import databinding.LoadActionPageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    @Test
    public void loadActionPageTakesTextColourAndBarInsetsFromItsIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, LoadActionPageActivity.class)
                .putExtra("extra_text", "Preparing")
                .putExtra("extra_text_color_res", android.R.color.holo_red_dark)
                .putExtra("extra_max_delay", 60_000L);
        LoadActionPageActivity activity = Robolectric.buildActivity(LoadActionPageActivity.class, intent).setup().get();
        // The first child of the content frame is the inflated layout's root, which is what the
        // binding wraps.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        LoadActionPageBinding binding = LoadActionPageBinding.bind(root);

        // With Insets.of(0, 40, 0, 20) for the system bars, the root is expected to get 40 px top
        // padding and 20 px bottom padding.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 20)).build());

        assertEquals("Preparing", binding.title.getText().toString());
        // The resource id is resolved to its colour int so it compares with the TextView's current
        // colour.
        assertEquals(context.getColor(android.R.color.holo_red_dark), binding.title.getCurrentTextColor());
        assertEquals(40, root.getPaddingTop());
        assertEquals(20, root.getPaddingBottom());
    }
}
