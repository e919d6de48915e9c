/* Stand-in for a Google datatransport internal (the library is not served here), under the name its callers use: SynchronizationGuard.CriticalSection. */
package y2;

public interface i_2 {
    Object a();
}
