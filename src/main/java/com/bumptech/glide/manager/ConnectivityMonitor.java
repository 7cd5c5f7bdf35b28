package com.bumptech.glide.manager;

/** A listener of the three lifecycle events. */
interface ConnectivityMonitor {
  void onStart();

  void onStop();

  void onDestroy();
}
