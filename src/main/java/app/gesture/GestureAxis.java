/*
 * Lists the axes a gesture can follow, with NULL standing for none.
 */
package app.gesture;

public enum GestureAxis {
    NULL,
    HORIZONTAL,
    VERTICAL,
}
