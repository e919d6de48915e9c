/* Stand-in for a Google datatransport type (the library is not served here): the transport runtime; nothing is uploaded here. */
package transportimpl;

public final class TransportHub {
    private static final TransportHub INSTANCE = new TransportHub();
    public final Uploader uploader = new Uploader();

    public static TransportHub getInstance() {
        return INSTANCE;
    }

    /* The uploader: an upload request is accepted and dropped. */
    public static final class Uploader {
        public void upload(DestinationContext context, int attemptNumber) {
        }
    }
}
