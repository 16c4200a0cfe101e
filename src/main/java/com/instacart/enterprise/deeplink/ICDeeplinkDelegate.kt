/*
 * Pulls a deeplink URI out of Activity intents and reports it to a Callback. The host activity
 * forwards onCreate and onNewIntent. Both go through handleIntent, which calls back only when
 * getDeeplinkUri finds a usable link.
 */
package com.instacart.enterprise.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.instacart.enterprise.ktx.isFromHistory

class ICDeeplinkDelegate(
  private val callback: Callback
) {

  interface Callback {
    fun onDeeplinkReceived(uri: Uri)
  }

  fun onCreate(intent: Intent, savedInstanceState: Bundle?) {
    // A non-null bundle means the activity is being recreated, so the launching link was already
    // delivered.
    if (savedInstanceState == null) {
      handleIntent(intent)
    }
  }

  fun onNewIntent(intent: Intent?) {
    handleIntent(intent)
  }

  private fun handleIntent(intent: Intent?) {
    getDeeplinkUri(intent)?.also {
      callback.onDeeplinkReceived(it)
    }
  }

  private fun getDeeplinkUri(intent: Intent?): Uri? {
    intent ?: return null
    if (intent.isFromHistory) return null
    val uri = intent.data
    val isViewAction = intent.action.orEmpty() == Intent.ACTION_VIEW
    // Only ACTION_VIEW intents with non-blank data count; a null or empty URI yields null.
    return if (isViewAction && !uri?.toString().isNullOrBlank()) {
      uri
    } else {
      null
    }
  }
}
