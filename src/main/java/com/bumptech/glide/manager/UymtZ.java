package com.bumptech.glide.manager;

/** A listener whose callbacks all do nothing. */
class UymtZ implements MvhDk {
  /**
   * Each callback is empty, so using this listener has no effect.
   */
  @Override
  public void PhiYu() {
    // Do nothing.
  }

  @Override
  public void TXYoA() {
    // Do nothing.
  }

  @Override
  public void pRwJS() {
    // Do nothing.
  }
}
