package ads3;

/** Receives a loaded full-screen ad wrapper (CallbackDispatcher). */
public interface ResultListener {
    void onResult(Object result);
}
