/* Stand-in for a library file-download callback (the library is not served here), under the name its callers use: c(file) is told the downloaded file. */
package b3;

import java.io.File;

public interface b_2 {
    void c(File file);
}
