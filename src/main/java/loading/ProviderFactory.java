package loading;

/** Builds the provider for a model class and a data class. */
public interface ProviderFactory {
    Object provide(Class<?> modelClass, Class<?> dataClass);
}
