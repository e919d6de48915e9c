package d0;

import androidx.emoji2.text.EmojiCompat;

/** emoji2's EmojiCompat.InitCallback under the name the files use: onInitialized hands on to a(). */
public abstract class j_2 extends EmojiCompat.InitCallback {
    public abstract void a();

    @Override
    public void onInitialized() {
        a();
    }
}
