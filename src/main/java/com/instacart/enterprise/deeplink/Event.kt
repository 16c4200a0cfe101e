/*
 * The events a deeplink consumer combines: an incoming link and app readiness.
 */
package com.instacart.enterprise.deeplink

import android.net.Uri

sealed class Event {
  data class Deeplink(val uri: Uri) : Event()

  data class AppReady(val ready: Boolean) : Event()
}
