/*
 * Drives ICDeeplinkDelegate directly, recording each URI it hands to its callback in the received
 * list.
 */
package com.instacart.enterprise.deeplink

import android.net.Uri
import android.os.Bundle
import com.instacart.enterprise.intentsWithoutDeepLink
import com.instacart.enterprise.viewIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ICDeeplinkDelegateTest {

    private val received = mutableListOf<Uri>()
    private val delegate = ICDeeplinkDelegate(object : ICDeeplinkDelegate.Callback {
        override fun onDeeplinkReceived(uri: Uri) {
            received += uri
        }
    })

    @Test
    fun freshStartAndNewIntentsCallBackWithTheLink() {
        delegate.onCreate(viewIntent("https://localhost/store/a"), null)
        // A non-null saved state marks a restored activity whose intent must not call back, which
        // is why "restored" is absent from the expected list.
        delegate.onCreate(viewIntent("https://localhost/store/restored"), Bundle())
        delegate.onNewIntent(viewIntent("https://localhost/store/b"))

        assertEquals(listOf("https://localhost/store/a", "https://localhost/store/b"), received.map { it.toString() })
    }

    @Test
    fun historyOtherActionsBlankDataAndNullAreIgnored() {
        // None of the four no-deep-link intents, nor a null intent, may reach the callback.
        intentsWithoutDeepLink().forEach { delegate.onNewIntent(it) }
        delegate.onNewIntent(null)

        assertEquals(emptyList<Uri>(), received)
    }
}
