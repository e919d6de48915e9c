/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.flatbuffer;

/** One emoji's entry of the metadata flatbuffer (emoji2's flatbuffer MetadataItem). */
public final class MetadataItem extends FlatTable {
}
