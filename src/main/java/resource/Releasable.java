package resource;

/** Something that holds resources until it is released. */
public interface Releasable {
}
