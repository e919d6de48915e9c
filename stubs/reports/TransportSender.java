/* Stand-in for the Crashlytics report queue (not served here): holds the transport it sends through. */
package reports;

public class TransportSender {
    public Object transport;
}
