/* Stand-in for a Google datatransport internal (the library is not served here), under the name its callers use: the Uploader (event store c, client-metrics store i). */
package Z2;

public class i_2 {
    public Object c;
    public Object i;
}
