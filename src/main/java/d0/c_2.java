/*
 * Subclass of q4.e_2 whose only addition is passing 13 to its constructor.
 */
package d0;

public class c_2 extends q4.e_2 {
    public c_2() {
        super(13);
    }
}
