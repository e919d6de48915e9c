package jobs

/** Cancellation of a setup scope by its own time limit. */
class JobCancel(val owner: Any?) : Exception("timed out")
