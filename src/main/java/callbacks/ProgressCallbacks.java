package callbacks;

// Told which dot of a page indicator was tapped.
public interface ProgressCallbacks {
    void onIndicatorClicked(int position);
}
