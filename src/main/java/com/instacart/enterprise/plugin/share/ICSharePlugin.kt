/*
 * Exposes a Capacitor plugin method that opens the Android share chooser. The method takes a
 * title, text content and MIME type from a web call and puts them on an ACTION_SEND intent. share
 * reads and trims the call's values, and createShareIntent builds the intent that the chooser
 * wraps.
 */
package com.instacart.enterprise.plugin.share

import android.content.Intent
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.enterprise.ktx.orIfBlank
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.ICLogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin

@CapacitorPlugin(name = "SharePlugin")
class ICSharePlugin : ICCapacitorPlugin() {

    private val log: ICLog by ICLogProperty()

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun share(call: PluginCall) {
        val title = (call.getString(KEY_TITLE) ?: "").trim()
        val content = (call.getString(KEY_CONTENT) ?: "").trim()
        val type = call.getString(KEY_TYPE).orIfBlank(MIME_TYPE_PLAIN_TEXT)

        log.d("share: $title, $content, $type")

        // If the content is blank after trimming, no activity is started and the call returns
        // without showing anything.
        if (content.isNotBlank()) {
            // The same title is both the chooser's heading and the EXTRA_TITLE of the wrapped
            // intent.
            val intent = Intent.createChooser(createShareIntent(title, content, type), title)

            activity.startActivity(intent)
        }
    }

    private fun createShareIntent(title: String, content: String, type: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, title)
            putExtra(Intent.EXTRA_TEXT, content)
            this.type = type
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_TYPE = "type"
        private const val MIME_TYPE_PLAIN_TEXT = "text/plain"
    }
}
