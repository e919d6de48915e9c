/* Stand-in for a library download slot (the library is not served here), under the name its callers use: source g, file f, follow-up h. */
package z2;

import java.io.File;

public class d_2 {
    public b_2 g;
    public File f;
    public Runnable h;
}
