package com.instacart.enterprise

import android.net.Uri

/**
 * The events that ICMainEventRelay hands to its subscribers.
 */
sealed class ICMainEvent {
    data class WebAppReady(val isReady: Boolean) : ICMainEvent()

    data class DeepLinkReceived(val uri: Uri) : ICMainEvent()
}
