/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.flatbuffer;

import java.nio.ByteBuffer;

/** A flatbuffers table read in place (emoji2's flatbuffer Table): its buffer, position and vtable. */
public class FlatTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /** Positions this table at {@code position} of {@code buffer}. */
    public void reset(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
    }

    /** The offset of a field from the table start, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
