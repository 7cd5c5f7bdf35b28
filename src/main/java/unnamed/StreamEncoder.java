/*
 * Copies an input stream to an output stream in 16 KB chunks until end of stream, logging any IO
 * failure and returning false.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the data stream to the output as it is.
 */
public class StreamEncoder implements Encoder<InputStream> {
    @Override
    public boolean encode(InputStream data, OutputStream os) {
        byte[] buffer = new byte[16 * 1024];
        try {
            int read;
            while ((read = data.read(buffer)) != -1) {
                // Only the bytes read in this round are written, since the last chunk may not fill
                // the buffer.
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            return false;
        }
    }
}
