package com.instacart.enterprise.flipper

import android.app.Application

object ICFlipperIntegration {

  /**
   * Flipper is a debug-build inspector that release builds leave out, so this variant starts
   * nothing.
   */
  fun init(application: Application) {}
}
