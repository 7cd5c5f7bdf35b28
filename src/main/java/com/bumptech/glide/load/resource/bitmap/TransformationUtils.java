package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import unnamed.BitmapPool;

public final class TransformationUtils
{
  private TransformationUtils() {
  }

  /**
   * Scales the bitmap to fit inside width x height keeping its aspect ratio; a bitmap already of
   * that size is returned as it is.
   */
  public static Bitmap fitCenter(Bitmap toFit, BitmapPool pool, int width, int height)
  {
    if (toFit.getWidth() == width && toFit.getHeight() == height) {
      return toFit;
    }
    float scale = Math.min((float) width / toFit.getWidth(), (float) height / toFit.getHeight());
    int targetWidth = Math.round(scale * toFit.getWidth());
    int targetHeight = Math.round(scale * toFit.getHeight());
    Bitmap.Config config = toFit.getConfig() != null ? toFit.getConfig() : Bitmap.Config.ARGB_8888;
    Bitmap result = pool.get(targetWidth, targetHeight, config);
    if (result == null) {
      result = Bitmap.createBitmap(targetWidth, targetHeight, config);
    } else {
      // A pooled bitmap holds its last pixels; a transparent source must not show them.
      result.eraseColor(Color.TRANSPARENT);
    }
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    new Canvas(result).drawBitmap(toFit, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    return result;
  }
}
