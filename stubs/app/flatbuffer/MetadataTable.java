/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.flatbuffer;

/** The root table of the metadata flatbuffer (emoji2's flatbuffer MetadataList): field 6 is the entry list. */
public final class MetadataTable extends FlatTable {
}
