/*
 * Lists the axes a scroll can follow, with NULL standing for none.
 */
package app.gesture;

public enum ScrollAxis {
    NULL,
    HORIZONTAL,
    VERTICAL
}
