package physics;

/** Position and velocity of the spring at one moment. */
public final class SpringState {

    public float value;

    public float velocity;
}
