package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    /** Decodes the source; null when it cannot be decoded. */
    Z decode(T source) throws IOException;
}
