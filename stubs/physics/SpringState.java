/* Stand-in for a dynamicanimation internal that the copied spring code calls. */
package physics;

/** Position and velocity of the spring at one moment. */
public final class SpringState {

    public float value;

    public float velocity;
}
