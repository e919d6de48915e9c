package u6;

/** kotlin.jvm.internal.Lambda under this name: the arity is passed to the constructor. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) { super(arity); }
}
