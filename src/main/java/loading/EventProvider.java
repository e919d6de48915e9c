package loading;

/** A provider built by an EventSource. */
public interface EventProvider {
}
