/* Stand-in for a Google datatransport runtime type (the library is not served here): the backend registry, by backend name. */
package backends;

public interface BackendRegistry {
    Object get(String backendName);
}
