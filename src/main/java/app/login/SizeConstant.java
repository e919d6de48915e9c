package app.login;

/** A size singleton selected by its kind. */
public final class SizeConstant {

    public final int kind;

    public SizeConstant(int kind) {
        this.kind = kind;
    }
}
