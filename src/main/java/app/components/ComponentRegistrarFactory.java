/*
 * Adapts one ComponentFactory class to sixteen Firebase registrar factory methods, chosen by the
 * integer given to the constructor. create forwards the ComponentContainer to the static method
 * that matches type and returns its result unchanged. So one instance per index can stand in for a
 * separate component factory.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    /**
     * Fixed at construction and read only by create. Values 0 to 14 map to one method each. Every
     * other value, including 15 and negatives, reaches the default branch.
     */
    public final int type;

    public ComponentRegistrarFactory(int i) {
        this.type = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.type) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.g(componentContainer);
            case 2:
                return ExecutorsRegistrar.e(componentContainer);
            case 3:
                return ExecutorsRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.d(componentContainer);
            case 5:
                return TransportRegistrar.c(componentContainer);
            case 6:
                return TransportRegistrar.b(componentContainer);
            case 7:
                return TransportRegistrar.a(componentContainer);
            case 8:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 9:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 10:
                return FirebaseSessionsRegistrar.f(componentContainer);
            case 11:
                return FirebaseSessionsRegistrar.e(componentContainer);
            case 12:
                return FirebaseSessionsRegistrar.d(componentContainer);
            case 13:
                return FirebaseSessionsRegistrar.c(componentContainer);
            case 14:
                return FirebaseSessionsRegistrar.a(componentContainer);
            // Any type outside 0..14 lands here, so such an index still returns a value instead of
            // throwing.
            default:
                return FirebaseSessionsRegistrar.b(componentContainer);
        }
    }
}
