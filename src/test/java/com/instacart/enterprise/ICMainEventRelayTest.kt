/*
 * Checks that two launches of the main activity get the same relay instance, and that the relay
 * delivers events only to subscribers present when they are sent: a subscriber added afterwards
 * receives nothing, so nothing is replayed.
 */
package com.instacart.enterprise

import android.net.Uri
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ICMainEventRelayTest {

    @Test
    fun eventsReachCurrentSubscribersOfTheAppsOneRelay() {
        val relay = launchMain().get().eventRelay
        assertSame(relay, launchMain().get().eventRelay)
        val uri = Uri.parse("https://localhost/store/a")

        val current = relay.events().test()
        relay.webAppReady(true)
        relay.deepLinkReceived(uri)
        val later = relay.events().test()

        current.assertValues(ICMainEvent.WebAppReady(true), ICMainEvent.DeepLinkReceived(uri))
        later.assertNoValues()
    }
}
