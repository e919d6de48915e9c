package placement;

// Where a screen's native ad sits; the ad managers use their own placement for it.
public enum AdPlacement {
    PERMISSION
}
