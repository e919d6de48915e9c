/*
 * Declares one method, a, receiving an EmojiCompat.MetadataRepoLoaderCallback.
 */
package d0;

import androidx.emoji2.text.EmojiCompat;

public interface k_2 {
    void a(EmojiCompat.MetadataRepoLoaderCallback callback);
}
