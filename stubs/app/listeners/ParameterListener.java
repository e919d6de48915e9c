/* Stand-in for a Firebase internal (Firebase is not served here): a listener told which Remote Config parameter was read. */
package app.listeners;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public interface ParameterListener {
    void accept(String key, ConfigContainer container);
}
