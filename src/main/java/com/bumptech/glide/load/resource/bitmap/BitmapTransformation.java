package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import unnamed.BitmapPool;

/**
 * A transformation of a bitmap that may take its result from the bitmap pool.
 */
public abstract class BitmapTransformation
{
  private final BitmapPool bitmapPool;

  public BitmapTransformation(BitmapPool bitmapPool)
  {
    this.bitmapPool = bitmapPool;
  }

  public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight)
  {
    return transform(bitmapPool, toTransform, outWidth, outHeight);
  }

  protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

  public abstract String getId();
}
