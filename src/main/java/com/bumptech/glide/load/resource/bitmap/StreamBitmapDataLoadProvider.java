/*
 * Bundles the codecs for loading bitmaps from input streams. One StreamBitmapDecoder serves stream
 * decoding directly and, wrapped in a FileDecoder, file decoding as well, while a StreamEncoder
 * and a BitmapEncoder handle writing. All four are built once per instance, and each getter hands
 * back that same object on every call.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

import unnamed.ArrayPool;
import unnamed.BitmapLoader;
import unnamed.BitmapPool;
import unnamed.Encoder;
import unnamed.FileDecoder;
import unnamed.ResourceDecoder;
import unnamed.ResourceEncoder;
import unnamed.StreamEncoder;

public class StreamBitmapDataLoadProvider implements BitmapLoader<InputStream, Bitmap>
{
  private final StreamEncoder streamEncoder = new StreamEncoder();
  private final StreamBitmapDecoder streamBitmapDecoder;
  private final BitmapEncoder bitmapEncoder;
  private final FileDecoder<Bitmap> fileDecoder;

  public StreamBitmapDataLoadProvider(BitmapPool bitmapPool, ArrayPool byteArrayPool)
  {
    streamBitmapDecoder = new StreamBitmapDecoder(bitmapPool, byteArrayPool);
    bitmapEncoder = new BitmapEncoder();
    // Wraps the same stream decoder, so file and stream decoding share one decoder and its bitmap
    // and array pools.
    fileDecoder = new FileDecoder<Bitmap>(streamBitmapDecoder);
  }

  @Override
  public ResourceDecoder<File, Bitmap> getFileDecoder() {
    return fileDecoder;
  }

  @Override
  public ResourceDecoder<InputStream, Bitmap> getStreamDecoder() {
    return streamBitmapDecoder;
  }

  @Override
  public Encoder<InputStream> getStreamEncoder() {
    return streamEncoder;
  }

  @Override
  public ResourceEncoder<Bitmap> getBitmapEncoder() {
    return bitmapEncoder;
  }
}
