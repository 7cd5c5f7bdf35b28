package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a file by handing its stream to the wrapped stream decoder.
 */
public class FileDecoder<T> implements ResourceDecoder<File, T> {
    private final ResourceDecoder<InputStream, T> streamDecoder;

    public FileDecoder(ResourceDecoder<InputStream, T> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public T decode(File source) throws IOException {
        try (InputStream is = new FileInputStream(source)) {
            return streamDecoder.decode(is);
        }
    }
}
