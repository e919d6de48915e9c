/*
 * Holds one public static array of thirteen attribute ids; final fixes only the reference, so any
 * code can still change the elements.
 */
package app.res;

public abstract class AttrIds {
    // Styleable attribute ids.
    public static final int[] styleableIds = {
            16843071, 16843072,
            2130968743,
            2130968744,
            2130968745,
            2130968747,
            2130968748,
            2130968749,
            2130968929,
            2130968930,
            2130968932,
            2130968933,
            2130968935
    };
}
