package jobs

/** A failed outcome of the setup. */
class ResultHolder(val handled: Boolean, @JvmField val cause: Throwable)
