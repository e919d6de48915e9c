/*
 * Gives one emoji a view into a flatbuffer metadata table. index selects an entry in the vector
 * held at field offset 6 of the list's table, and getReader points a per-thread MetadataItem at
 * that entry. The accessors then look up fields through the reader's vtable: offset 16 holds the
 * codepoint vector and offset 4 the id. status starts at 0 and caches the glyph-support result
 * that other code writes later.
 */
package app.emoji;

import java.nio.ByteBuffer;

import app.flatbuffer.FlatTable;
import app.flatbuffer.MetadataItem;
import app.flatbuffer.MetadataTable;
import app.model.MetadataList;

public final class EmojiMetadata {
    public final MetadataList metadataList;
    public final int index;
    /**
     * Volatile, so a status written on one thread is seen by readers on others.
     */
    public volatile int status = 0;

    /**
     * Shared by every EmojiMetadata instance: each thread keeps a single reader that getReader
     * re-points on every call.
     */
    public static final ThreadLocal readerCache = new ThreadLocal();

    public EmojiMetadata(MetadataList emoji2, int i) {
        this.metadataList = emoji2;
        this.index = i;
    }

    /**
     * The field stores a relative offset to the vector, whose first int is its length, so elements
     * start 4 bytes later. Example: if the field at position p holds 40, the length is at p+40 and
     * element 1 is at p+40+4+4. i must be below getCodepointsLength(); the method returns 0 when
     * the field is absent.
     */
    public final int getCodepointAt(int i) {
        MetadataItem reader = getReader();
        int offset = reader.offset(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer buffer = reader.buffer;
        int vector = offset + reader.position;
        return buffer.getInt(i * 4 + (buffer.getInt(vector) + vector + 4));
    }

    /**
     * Reads the vector's length word, or returns 0 when the entry has no codepoint field.
     */
    public final int getCodepointsLength() {
        MetadataItem reader = getReader();
        int offset = reader.offset(16);
        if (offset == 0) {
            return 0;
        }
        int vector = offset + reader.position;
        int lengthPosition = reader.buffer.getInt(vector) + vector;
        return reader.buffer.getInt(lengthPosition);
    }

    /**
     * The returned object is this thread's shared reader, so any later getReader call on the same
     * thread, even through another EmojiMetadata, moves it.
     */
    public final MetadataItem getReader() {
        ThreadLocal local = readerCache;
        MetadataItem metadataItem = (MetadataItem) local.get();
        if (metadataItem == null) {
            metadataItem = new MetadataItem();
            local.set(metadataItem);
        }
        // position the reader on this emoji's entry in the metadata list
        FlatTable table = (MetadataTable) metadataList.metadataTable;
        // When the list table has no entry vector, the reader is returned still positioned
        // wherever its last use left it.
        int offset = table.offset(6);
        if (offset != 0) {
            int vector = offset + table.position;
            int vectorStart = table.buffer.getInt(vector) + vector + 4;
            // Each vector slot is a 4-byte relative offset, so entry k sits at vectorStart + 4k,
            // and adding the stored value gives the entry table's start.
            int itemPosition = this.index * 4 + vectorStart;
            int itemStart = table.buffer.getInt(itemPosition) + itemPosition;
            ByteBuffer buffer = table.buffer;
            metadataItem.buffer = buffer;
            short vtableSize;
            if (buffer != null) {
                metadataItem.position = itemStart;
                // A table's first int is the signed distance back to its vtable, and the vtable's
                // first short is its size, which the later offset lookups use.
                int vtableStart = metadataItem.vtableStart = itemStart - buffer.getInt(itemStart);
                vtableSize = metadataItem.buffer.getShort(vtableStart);
            } else {
                vtableSize = 0;
                metadataItem.position = 0;
                metadataItem.vtableStart = 0;
            }
            metadataItem.vtableSize = vtableSize;
        }
        return metadataItem;
    }

    @Override
    public final String toString() {
        // Example: an id of 1f600 with the single codepoint 1f600 appends ", id:1f600,
        // codepoints:1f600 ".
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        MetadataItem reader = getReader();
        int offset = reader.offset(4);
        builder.append(Integer.toHexString(offset == 0 ? 0 : reader.buffer.getInt(offset + reader.position)));
        builder.append(", codepoints:");
        int codePointsCount = getCodepointsLength();
        for (int i = 0; i < codePointsCount; i++) {
            builder.append(Integer.toHexString(getCodepointAt(i)));
            builder.append(" ");
        }
        return builder.toString();
    }
}
