package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.io.OutputStream;

import unnamed.ResourceEncoder;

/**
 * Writes a bitmap to the stream as PNG.
 */
public class BitmapEncoder implements ResourceEncoder<Bitmap>
{
  @Override
  public boolean encode(Bitmap data, OutputStream os)
  {
    return data.compress(Bitmap.CompressFormat.PNG, 100, os);
  }
}
