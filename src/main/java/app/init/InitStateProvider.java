package app.init;

/**
 * Exposes the current initialization state of the implementer.
 */
public interface InitStateProvider {
    InitState getInitializationState();
}
