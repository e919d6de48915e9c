/* Stand-in for a Google datatransport runtime type (the library is not served here): told when scheduling ends (null on success). */
package callbacks;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
