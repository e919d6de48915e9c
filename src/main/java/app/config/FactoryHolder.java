package app.config;

/**
 * Holds one shared DefaultFactory, created when the class is initialized.
 */
public abstract class FactoryHolder {

    public static final DefaultFactory factory = new DefaultFactory();
}
