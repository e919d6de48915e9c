package adconfig;

/**
 * Corner of the AdChoices badge on a native ad. The ordinal is the corner handed to the native ad
 * options: LEFT 0 (top left), RIGHT 1 (top right).
 */
public enum AdPosition {
    LEFT,
    RIGHT
}
