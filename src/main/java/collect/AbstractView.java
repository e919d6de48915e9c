package collect;

/** Base of the read-only multimap views. */
public abstract class AbstractView {
}
