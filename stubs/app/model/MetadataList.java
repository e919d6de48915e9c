/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.model;

import android.util.SparseArray;

import java.nio.ByteBuffer;

import androidx.emoji2.text.MetadataRepo;

import app.emoji.EmojiMetadata;
import app.emoji.EmojiNode;
import app.flatbuffer.MetadataTable;

/** The emoji metadata of a loaded MetadataRepo (emoji2's MetadataRepo): its flatbuffer root and the codepoint trie. */
public final class MetadataList {
    public final MetadataTable metadataTable = new MetadataTable();
    public final EmojiNode rootNode = new EmojiNode();

    public MetadataList(MetadataRepo repo) {
        ByteBuffer buffer = repo.getMetadataList().getByteBuffer();
        if (buffer == null) return;
        metadataTable.reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        int offset = metadataTable.offset(6);
        int count = offset == 0 ? 0 : buffer.getInt(buffer.getInt(offset + metadataTable.position) + offset + metadataTable.position);
        for (int i = 0; i < count; i++) {
            EmojiMetadata metadata = new EmojiMetadata(this, i);
            EmojiNode node = rootNode;
            for (int c = 0; c < metadata.getCodepointsLength(); c++) {
                if (node.children == null) node.children = new SparseArray();
                int codepoint = metadata.getCodepointAt(c);
                EmojiNode child = (EmojiNode) node.children.get(codepoint);
                if (child == null) {
                    child = new EmojiNode();
                    node.children.put(codepoint, child);
                }
                node = child;
            }
            node.metadata = metadata;
        }
    }
}
