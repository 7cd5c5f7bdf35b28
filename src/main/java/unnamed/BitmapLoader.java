package unnamed;

import java.io.File;

/**
 * The decoders and encoders that load a resource of type Z from data of type T.
 */
public interface BitmapLoader<T, Z> {
    ResourceDecoder<File, Z> getFileDecoder();

    ResourceDecoder<T, Z> getStreamDecoder();

    Encoder<T> getStreamEncoder();

    ResourceEncoder<Z> getBitmapEncoder();
}
