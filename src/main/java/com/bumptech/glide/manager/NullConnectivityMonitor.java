package com.bumptech.glide.manager;

/** A listener whose callbacks all do nothing. */
class NullConnectivityMonitor implements ConnectivityMonitor {
  /**
   * Each callback is empty, so using this listener has no effect.
   */
  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
