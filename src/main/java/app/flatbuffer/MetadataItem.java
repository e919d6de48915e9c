package app.flatbuffer;

/** One emoji's entry of the metadata flatbuffer (emoji2's flatbuffer MetadataItem). */
public final class MetadataItem extends FlatTable {
}
