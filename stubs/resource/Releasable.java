/* Stand-in for a library internal (JCTools/RxJava's Disposable) that the copied queue code calls. */
package resource;

/** Something that holds resources until it is released. */
public interface Releasable {
}
