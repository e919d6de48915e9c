package app.login;

/**
 * Enum representing the supported PKCE code challenge methods.
 */
public enum PkceMethod {

    /**
     * The S256 method.
     */
    S256,

    /**
     * The plain method.
     */
    PLAIN

}
