package loading;

/** A source that builds a provider for its model type from a factory. */
public interface EventSource {
    EventProvider createProvider(ProviderFactory providerFactory);
}
