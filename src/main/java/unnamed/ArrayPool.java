package unnamed;

/** Byte arrays kept for reuse; the caller supplies it. */
public interface ArrayPool {
    /** An array of at least that size. */
    byte[] get(int size);

    void put(byte[] array);
}
