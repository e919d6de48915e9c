/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): the codeless click listener; only the activity name is read. */
package clicks;

public class ClickListener {
    public String activityName;
}
