package app.gesture;

/** A receiver of handle and panel swipes (app.action.ActionDispatcher). */
public interface GestureTarget {
}
