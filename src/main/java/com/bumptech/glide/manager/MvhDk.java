package com.bumptech.glide.manager;

/** A listener of the three lifecycle events. */
interface MvhDk {
  void PhiYu();

  void TXYoA();

  void pRwJS();
}
