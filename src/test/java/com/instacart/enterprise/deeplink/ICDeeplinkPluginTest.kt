/*
 * Tests the deep link plugin through the running activity's bridge, with the page's calls
 * simulated by callFromWebApp. A link is held until the web app calls onAppReady, delivered to the
 * callback id given with addListener, and not sent again; links arriving after readiness go out at
 * once, and a destroyed plugin sends nothing.
 */
package com.instacart.enterprise.deeplink

import android.os.Looper
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.instacart.enterprise.bridge
import com.instacart.enterprise.callFromWebApp
import com.instacart.enterprise.intentsWithoutDeepLink
import com.instacart.enterprise.lastMessageToWebApp
import com.instacart.enterprise.launchMain
import com.instacart.enterprise.settle
import com.instacart.enterprise.viewIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ICDeeplinkPluginTest {

    private val listen = JSObject().put("eventName", "deeplinkReceived")

    @Test
    fun linkWaitsForAppReadyAndIsSentOnceThenLaterLinksAtOnce() {
        val controller = launchMain(viewIntent("https://localhost/store/a"))
        val bridge = controller.get().bridge

        // Null means the page has been sent nothing yet: the launch link waits for readiness.
        assertNull(bridge.callFromWebApp("DeepLinkPlugin", "addListener", listen, "links"))
        val sent = bridge.callFromWebApp("DeepLinkPlugin", "onAppReady")!!
        assertEquals("links", sent.getString("callbackId"))
        assertEquals("https://localhost/store/a", sent.getJSObject("data")!!.getString("uri"))

        val script = shadowOf(bridge.webView).lastEvaluatedJavascript
        bridge.callFromWebApp("DeepLinkPlugin", "onAppReady")
        // The same string instance means no new script was evaluated, so a second onAppReady does
        // not resend the link.
        assertSame(script, shadowOf(bridge.webView).lastEvaluatedJavascript)

        controller.newIntent(viewIntent("https://localhost/store/b"))
        bridge.settle()
        assertEquals("https://localhost/store/b", bridge.lastMessageToWebApp()!!.getJSObject("data")!!.getString("uri"))
    }

    @Test
    fun onlyFreshViewLinksWithDataAreSent() {
        val controller = launchMain()
        val bridge = controller.get().bridge
        bridge.callFromWebApp("DeepLinkPlugin", "addListener", listen, "links")
        bridge.callFromWebApp("DeepLinkPlugin", "onAppReady")

        intentsWithoutDeepLink().forEach {
            controller.newIntent(it)
            bridge.settle()
        }

        // Null means no script ever reached the page, so even the onAppReady call with no pending
        // link sent nothing.
        assertNull(bridge.lastMessageToWebApp())
    }

    @Test
    fun nothingIsSentAfterThePluginIsDestroyed() {
        val controller = launchMain(viewIntent("https://localhost/store/a"))
        val bridge = controller.get().bridge
        bridge.callFromWebApp("DeepLinkPlugin", "addListener", listen, "links")
        val plugin = bridge.getPlugin("DeepLinkPlugin").instance as ICDeeplinkPlugin

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val lastScript = shadowOf(bridge.webView).lastEvaluatedJavascript
        // The plugin is called directly after destroy while the launch link is still undelivered;
        // if it still sent the link, a new script would appear.
        plugin.onAppReady(PluginCall(null, "DeepLinkPlugin", "2", "onAppReady", JSObject()))
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(lastScript, shadowOf(bridge.webView).lastEvaluatedJavascript)
    }
}
