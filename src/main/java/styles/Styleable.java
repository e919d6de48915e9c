/*
 * Groups twenty-seven int array constants; the class is abstract and declares nothing else, so it
 * is reached only through these static fields. Every non-empty array lists its values in ascending
 * order.
 */
package styles;

public abstract class Styleable {

    /**
     * Ten of the arrays, this one included, are empty; each is still its own array object, so they
     * are not the same by reference.
     */
    public static final int[] ATTRS_1 = new int[]{};
    public static final int[] ATTRS_2 = new int[]{16842931};
    public static final int[] ATTRS_3 = new int[]{16843071};
    public static final int[] ATTRS_4 = new int[]{2130968658, 2130968665, 2130968822, 2130969161, 2130969747, 2130969898};
    public static final int[] ATTRS_5 = new int[]{};
    public static final int[] ATTRS_6 = new int[]{16843033, 2130969711, 2130969881, 2130969882};
    public static final int[] ATTRS_7 = new int[]{16843074, 2130969875, 2130969876, 2130969877};
    /**
     * At seven entries, this is the longest array here.
     */
    public static final int[] ATTRS_8 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_9 = new int[]{};
    public static final int[] ATTRS_10 = new int[]{};
    public static final int[] ATTRS_11 = new int[]{2130968628};
    public static final int[] ATTRS_12 = new int[]{16843016, 2130968764, 2130968765, 2130968766};
    public static final int[] ATTRS_13 = new int[]{16843015, 2130968731, 2130968741, 2130968742};
    public static final int[] ATTRS_14 = new int[]{};
    public static final int[] ATTRS_15 = new int[]{16843436, 16843437};
    public static final int[] ATTRS_16 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_17 = new int[]{};
    public static final int[] ATTRS_18 = new int[]{};
    public static final int[] ATTRS_19 = new int[]{16843126, 16843465, 2130969536};
    public static final int[] ATTRS_20 = new int[]{2130969538, 2130969545};
    public static final int[] ATTRS_21 = new int[]{};
    public static final int[] ATTRS_22 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969576};
    public static final int[] ATTRS_23 = new int[]{};
    public static final int[] ATTRS_24 = new int[]{};
    public static final int[] ATTRS_25 = new int[]{16842752, 16842970, 2130969540, 2130969543, 2130969855};
    public static final int[] ATTRS_26 = new int[]{16842964, 2130968667, 2130968668};
    public static final int[] ATTRS_27 = new int[]{16842960, 16842994, 16842995};
}
