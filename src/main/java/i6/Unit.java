package i6;

/** kotlin.Unit under this name: INSTANCE is Unit.INSTANCE. */
public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
