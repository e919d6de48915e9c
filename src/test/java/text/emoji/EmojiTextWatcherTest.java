package text.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiTextWatcherTest {
    // The loader's callback, kept so a test decides when the metadata arrives.
    private EmojiCompat.MetadataRepoLoaderCallback pending;

    private void configure(boolean loadNow) {
        EmojiCompat.reset(new EmojiCompat.Config(callback -> {
            if (loadNow) callback.onLoaded(MetadataRepo.create(Typeface.DEFAULT));
            else pending = callback;
        }) { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(EmojiTextWatcher[] watcher) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        watcher[0] = new EmojiTextWatcher(editText);
        editText.addTextChangedListener(watcher[0]);
        return editText;
    }

    @After
    public void resetEmojiCompat() {
        EmojiCompat.reset((EmojiCompat) null);
    }

    @Test
    public void typedTextIsKeptThroughTheWatcher() {
        configure(true);
        EmojiTextWatcher[] watcher = new EmojiTextWatcher[1];
        EditText editText = field(watcher);

        editText.setText("hello \uD83D\uDE00");
        editText.append(" world");

        assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, EmojiCompat.get().getLoadState());
        assertEquals("hello \uD83D\uDE00 world", editText.getText().toString());
    }

    @Test
    public void whileLoadingOneRefreshRunsOnLoadAndKeepsTheSelection() {
        configure(false);
        EmojiTextWatcher[] watcher = new EmojiTextWatcher[1];
        EditText editText = field(watcher);

        editText.setText("abc");
        EditTextRefresher first = watcher[0].refreshTask;
        editText.append("def");
        assertNotNull(first);
        assertSame(first, watcher[0].refreshTask);

        Selection.setSelection(editText.getText(), 2, 4);
        pending.onLoaded(MetadataRepo.create(Typeface.DEFAULT));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("abcdef", editText.getText().toString());
        assertEquals(2, editText.getSelectionStart());
        assertEquals(4, editText.getSelectionEnd());
    }
}
