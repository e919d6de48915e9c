package collect;

public abstract class FrozenMapFields {

    /**
     * These look up MapView fields by name. Renaming "map" or "size" there must be matched here.
     */
    public static final FieldRef MAP_FIELD = com.google.android.gms.common.internal.t_2.l(MapView.class, "map");

    public static final FieldRef SIZE_FIELD = com.google.android.gms.common.internal.t_2.l(MapView.class, "size");
}
