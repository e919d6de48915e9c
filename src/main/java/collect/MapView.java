/*
 * A serializable view base tied to an ArrayMap; the map field is transient, so it is not written
 * with the view.
 */
package collect;

import java.io.Serializable;

public abstract class MapView extends AbstractView implements Serializable {

    private static final long serialVersionUID = 0L;

    public final transient FrozenMap map;

    public MapView(ArrayMap arrayMap) {
        this.map = arrayMap;
    }
}
