/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.emoji;

import android.util.SparseArray;

/** A node of the codepoint trie (emoji2's MetadataRepo.Node): children by codepoint, and the emoji ending here. */
public final class EmojiNode {
    public SparseArray children;
    public EmojiMetadata metadata;
}
