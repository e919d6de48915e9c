/*
 * Something that can be asked to refresh itself through one method.
 */
package ads.screen;

public interface Refreshable {
    void refresh();
}
