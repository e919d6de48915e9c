package app.gesture

// Names the gesture listener uses for SwipeTouchListener's fields.
var SwipeTouchListener.threshold: Int
    get() = swipeThreshold
    set(value) { swipeThreshold = value }

var SwipeTouchListener.moved: Boolean
    get() = gestureHandled
    set(value) { gestureHandled = value }

var SwipeTouchListener.accumulatedDx: Float
    get() = dragDistance
    set(value) { dragDistance = value }
