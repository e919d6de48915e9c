/*
 * Reports through one boolean method whether something is ready.
 */
package ads.screen;

public interface ReadyCheck {
    boolean isReady();
}
