/*
 * Scales each bitmap with TransformationUtils.fitCenter, taking its output from the pool supplied
 * for that call, and reports a fixed string id.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import unnamed.BitmapPool;

/**
 * Transformation that fits the bitmap into the requested width and height.
 */
public class FitCenter extends BitmapTransformation {
  public FitCenter(BitmapPool bitmapPool) {
    super(bitmapPool);
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
  {
    // The pool handed to this method, not the one given to the constructor, is the one fitCenter
    // draws from.
    return TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
  }

  @Override
  public String getId()
  {
    return "FitCenter.com.bumptech.glide.load.resource.bitmap";
  }
}
