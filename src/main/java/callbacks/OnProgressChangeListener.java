package callbacks;

/** Progress listener of an expanded slider (listeners.ProgressChangeHandler). */
public interface OnProgressChangeListener {
}
