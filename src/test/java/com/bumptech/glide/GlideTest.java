/*
 * Robolectric tests for the bitmap classes and the request tracker. The shared bitmap pool never
 * holds a bitmap, so FitCenter must allocate. The array pool counts the buffers handed back, so a
 * test can check that each decode returns its buffer. One test round-trips a PNG through the load
 * provider's encoder and decoders, two check FitCenter's sizing, reuse and clearing, and one
 * drives RequestTracker through run, pause, resume, restart and clear.
 */
package com.bumptech.glide;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.resource.bitmap.StreamBitmapDataLoadProvider;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.manager.RequestTracker;

import java.io.*;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ArrayPool;
import unnamed.BitmapPool;
import unnamed.Request;

@RunWith(RobolectricTestRunner.class)
public class GlideTest {
    final BitmapPool pool = new BitmapPool() {
        public Bitmap get(int w, int h, Bitmap.Config c) { return null; }
        public boolean put(Bitmap b) { return false; }
    };
    int returned;
    final ArrayPool arrays = new ArrayPool() {
        public byte[] get(int size) { return new byte[size]; }
        public void put(byte[] a) { returned++; }
    };

    @Test
    public void streamBitmapDataLoadProviderDecodesEncodesAndCopies() throws Exception {
        StreamBitmapDataLoadProvider loader = new StreamBitmapDataLoadProvider(pool, arrays);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(loader.getBitmapEncoder().encode(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), out));
        byte[] png = out.toByteArray();
        File file = File.createTempFile("bitmap", ".png");
        Files.write(file.toPath(), png);
        for (Bitmap b : new Bitmap[] {loader.getStreamDecoder().decode(new ByteArrayInputStream(png)),
                loader.getFileDecoder().decode(file)}) {
            assertEquals(3, b.getWidth());
            assertEquals(2, b.getHeight());
        }
        // One buffer comes back from the stream decode and one from the file decode, which goes
        // through the same stream decoder.
        assertEquals(2, returned);
        out.reset();
        assertTrue(loader.getStreamEncoder().encode(new ByteArrayInputStream(png), out));
        // The stream encoder copies bytes unchanged, so the output equals the PNG.
        assertArrayEquals(png, out.toByteArray());
    }

    @Test
    public void fitCenter() {
        FitCenter fit = new FitCenter(pool);
        // 200x100 into 100x100 gives scale min(0.5, 1.0) = 0.5, so the result is 100x50.
        Bitmap b = fit.transform(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(100, b.getWidth());
        assertEquals(50, b.getHeight());
        // An exact size match returns the same object without drawing.
        assertSame(b, fit.transform(b, 100, 50));
        assertEquals("FitCenter.com.bumptech.glide.load.resource.bitmap", fit.getId());
    }

    @Test
    public void fitCenterClearsAPooledBitmap() {
        Bitmap used = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        used.eraseColor(Color.RED);
        FitCenter fit = new FitCenter(new BitmapPool() {
            public Bitmap get(int w, int h, Bitmap.Config c) { return used; }
            public boolean put(Bitmap b) { return false; }
        });
        Bitmap b = fit.transform(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 100, 100);
        assertSame(used, b);
        // The red pooled bitmap is erased before the new, transparent source is drawn, so its
        // centre pixel is transparent.
        assertEquals(Color.TRANSPARENT, b.getPixel(50, 25));
    }

    static class Req implements Request {
        boolean running, complete, cleared;
        int begun;
        public void begin() { running = true; begun++; }
        public void pause() { running = false; }
        public void clear() { running = false; cleared = true; }
        public boolean isRunning() { return running; }
        public boolean isComplete() { return complete; }
        public boolean isCleared() { return cleared; }
    }

    @Test
    public void requestTracker() {
        RequestTracker t = new RequestTracker();
        Req a = new Req(), done = new Req(), late = new Req();
        t.runRequest(a);
        t.runRequest(done);
        // Marks done as finished by hand, as a request whose load completed would be.
        done.complete = true;
        done.running = false;
        assertTrue(a.running);
        t.pauseRequests();
        t.runRequest(late);
        assertFalse(a.running || late.running);
        t.resumeRequests();
        // The test expects the second resume to leave a, which is already running, alone, so
        // a.begun is 2, not 3.
        t.resumeRequests();
        assertTrue(a.running && late.running);
        assertEquals(2, a.begun);
        // done is complete, so neither resume begins it again.
        assertEquals(1, done.begun);
        t.restartRequests();
        assertEquals(3, a.begun);
        // Restart begins a again but skips the complete request.
        assertEquals(1, done.begun);
        t.removeRequest(late);
        t.clearRequests();
        // late was removed before clearRequests, so it is not cleared.
        assertTrue(a.cleared && done.cleared && !late.cleared);
    }
}
