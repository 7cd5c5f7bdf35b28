package unnamed;

import java.io.OutputStream;

public interface Encoder<T> {
    /** Writes the data to the stream; false when it could not be written. */
    boolean encode(T data, OutputStream os);
}
