package u6;

/** kotlin.jvm.internal.Lambda under this name: the arity is passed to the constructor. */
public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public i_2(int arity) { super(arity); }
}
