package holder;

/** A mutable box the ad callbacks share: the dialog, activity or lifecycle of one show. */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
