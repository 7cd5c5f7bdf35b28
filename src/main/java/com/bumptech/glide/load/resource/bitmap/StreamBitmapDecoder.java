/*
 * Decodes an image stream into a Bitmap with BitmapFactory, lending the decoder a 64 KB scratch
 * buffer taken from the array pool for the length of one decode.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import unnamed.ArrayPool;
import unnamed.BitmapPool;
import unnamed.ResourceDecoder;

/**
 * Decodes a stream to a Bitmap, borrowing the decoder's temporary buffer from the array pool.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap>
{
  private static final int TEMP_STORAGE_SIZE = 64 * 1024;
  private final ArrayPool byteArrayPool;

  public StreamBitmapDecoder(BitmapPool bitmapPool, ArrayPool byteArrayPool)
  {
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public Bitmap decode(InputStream source)
  {
    byte[] tempStorage = byteArrayPool.get(TEMP_STORAGE_SIZE);
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inTempStorage = tempStorage;
      return BitmapFactory.decodeStream(source, null, options);
    } finally {
      // Done in finally, so the buffer goes back to the pool even when decoding throws, and each
      // get is matched by one put.
      byteArrayPool.put(tempStorage);
    }
  }
}
