package unnamed;

/** A load that RequestTracker starts, pauses and clears. */
public interface Request {
    void begin();

    void pause();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();
}
