package u6;

/** kotlin.jvm.internal.Ref.BooleanRef under this name (that class is final): r is element. */
public final class o_2 implements java.io.Serializable {
    public boolean r;

    @Override
    public String toString() { return String.valueOf(r); }
}
