package controlviews;

// Tile kind the controls editor keeps a field of; nothing is built from it.
public class ToggleTile {
}
