/*
 * Tests the share and Airship channel plugins through the bridge. Share builds a chooser around a
 * SEND intent, trimming title and content, copying the title onto both, and using text/plain when
 * the type is missing or blank; missing or blank content starts nothing.
 */
package com.instacart.enterprise.plugin

import android.content.Intent
import com.getcapacitor.JSObject
import com.instacart.enterprise.bridge
import com.instacart.enterprise.callFromWebApp
import com.instacart.enterprise.launchMain
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ICPluginsTest {

    @Test
    fun shareOpensChooserOverTrimmedText() {
        val activity = launchMain().get()
        val options = JSObject().put("title", "  Weekly deals ").put("content", " Look at this \n").put("type", "text/html")

        activity.bridge.callFromWebApp("SharePlugin", "share", options)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Weekly deals", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Leading spaces and the trailing newline are trimmed.
        assertEquals("Look at this", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Weekly deals", send.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals("text/html", send.type)
    }

    @Test
    fun shareTypeDefaultsToPlainTextAndBlankContentOpensNothing() {
        val activity = launchMain().get()

        listOf(JSObject(), JSObject().put("type", "  ")).forEach {
            // put returns the same JSObject, so each options object gains content before it is
            // sent.
            activity.bridge.callFromWebApp("SharePlugin", "share", it.put("content", "Look"))
            // nextStartedActivity removes the intent it returns, so each pass reads its own share.
            val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("text/plain", send.type)
        }
        listOf(JSObject(), JSObject().put("content", "   ")).forEach {
            activity.bridge.callFromWebApp("SharePlugin", "share", it.put("title", "Deals"))
            // Null: no activity started for missing or blank content.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun airshipChannelResolvesThePushChannelId() {
        val bridge = launchMain().get().bridge

        val channel = bridge.callFromWebApp("UrbanAirshipPlugin", "getChannel")!!

        // The id is compared with the one the Airship SDK reports, not with a fixed value.
        val id = UAirship.shared().channel.id
        assertNotNull(id)
        assertEquals(id, channel.getJSObject("data")!!.getString("id"))
    }
}
