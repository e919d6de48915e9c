/*
 * Matches emoji sequences by walking a trie of EmojiNode children one codepoint at a time.
 * handleCodepoint switches between a default state and a walking state and returns an action code.
 * 1 means no match is in progress and the machine was reset. 2 means the codepoint was taken as
 * part of a possible sequence. 3 means a finished match was stored in pendingNode and the walk
 * reset. lastCodepoint keeps the previous codepoint for the variation-selector test.
 */
package app.emoji;

import android.util.SparseArray;

import app.flatbuffer.FlatTable;

public final class EmojiStateMachine {
    static final int ACTION_ADVANCE_BOTH = 1;

    private static final int STATE_DEFAULT = 1;
    private static final int STATE_WALKING = 2;

    public EmojiNode pendingNode;
    public int lastCodepoint;
    public int matchLength = 0;
    public int codePointState = STATE_DEFAULT;
    public final EmojiNode rootNode;
    public EmojiNode currentNode;

    public EmojiStateMachine(EmojiNode rootNode) {
        currentNode = this.rootNode = rootNode;
    }

    /**
     * The child is looked up before the switch, so in the walking state it is a child of the
     * deepest node reached so far.
     */
    public final int handleCodepoint(int codepoint) {
        SparseArray children = currentNode.children;
        final EmojiNode node = children == null ? null : (EmojiNode) children.get(codepoint);

        int action;
        switch (codePointState) {
            case STATE_WALKING: {
                if (node != null) {
                    currentNode = node;
                    matchLength++;
                    action = 2;
                } else if (codepoint == 0xFE0E) {
                    reset();
                    action = ACTION_ADVANCE_BOTH;
                } else if (codepoint != 0xFE0F) {
                    // The walk stopped on a node that carries no emoji, so nothing is reported.
                    if (currentNode.metadata == null) {
                        reset();
                        action = ACTION_ADVANCE_BOTH;
                    } else if (matchLength != 1) {
                        action = 3;
                        pendingNode = currentNode;
                        reset();
                    } else if (isVariationPending()) {
                        action = 3;
                        pendingNode = currentNode;
                        reset();
                    } else {
                        reset();
                        action = ACTION_ADVANCE_BOTH;
                    }
                } else {
                    action = 2;
                }
                break;
            }
            case STATE_DEFAULT:
            default: {
                if (node != null) {
                    codePointState = STATE_WALKING;
                    currentNode = node;
                    matchLength = 1;
                    action = 2;
                } else {
                    reset();
                    action = ACTION_ADVANCE_BOTH;
                }
                break;
            }
        }
        // Recorded after the decision, so isVariationPending sees the codepoint before the current
        // one. Example: for U+2764, then U+FE0F, then a space, with metadata on the U+2764 node
        // and no U+FE0F child, the space arrives with lastCodepoint U+FE0F and matchLength 1,
        // giving action 3.
        lastCodepoint = codepoint;
        return action;
    }

    public final void reset() {
        codePointState = STATE_DEFAULT;
        currentNode = rootNode;
        matchLength = 0;
    }

    /**
     * Requires currentNode.metadata to be non-null. Returns true when the entry's byte at field
     * offset 6 is non-zero, or when the previous codepoint was U+FE0F.
     */
    public final boolean isVariationPending() {
        FlatTable reader = currentNode.metadata.getReader();
        int offset = reader.offset(6);
        if (offset != 0 && reader.buffer.get(offset + reader.position) != 0) {
            return true;
        }
        return lastCodepoint == 0xFE0F;
    }
}
