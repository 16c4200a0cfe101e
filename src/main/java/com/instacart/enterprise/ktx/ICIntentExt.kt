package com.instacart.enterprise.ktx

import android.content.Intent

/**
 * True when the system relaunched the activity from recents with its old intent.
 */
val Intent.isFromHistory: Boolean
  get() = flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
