package i6;

/** kotlin.Unit under this name: a is Unit.INSTANCE. */
public final class l_2 {
    private l_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
