/* Stand-in for a library download source (the library is not served here), under the name its callers use. */
package z2;

public class b_2 {
}
