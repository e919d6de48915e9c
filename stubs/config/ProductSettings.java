/* Stand-in for a Facebook SDK type (the SDK is not served here): the merged feature-enabled callback, its kind chosen by id. */
package config;

public final class ProductSettings {
    public final int id;

    public ProductSettings(int id) {
        this.id = id;
    }
}
