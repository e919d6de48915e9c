package ads3;

/** A loaded app-open ad handed to a ResultListener as a FullScreenAd (CallbackDispatcher). */
public final class OpenAdResult extends FullScreenAd {
}
