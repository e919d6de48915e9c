package collect;

/** Type of FrozenSet's cached index view. */
public abstract class IndexBase {
}
