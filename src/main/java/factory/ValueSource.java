package factory;

// Produces a value on demand.
public interface ValueSource {
    Object produce();
}
