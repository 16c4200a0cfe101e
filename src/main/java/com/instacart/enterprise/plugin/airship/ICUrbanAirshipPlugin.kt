/*
 * Exposes the Airship channel id to JavaScript as a Capacitor plugin method that resolves a
 * promise.
 */
package com.instacart.enterprise.plugin.airship

import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.enterprise.plugin.ICCapacitorPlugin
import com.urbanairship.UAirship

@CapacitorPlugin(name = "UrbanAirshipPlugin")
class ICUrbanAirshipPlugin : ICCapacitorPlugin() {

    companion object {
        private const val KEY_CHANNEL_ID = "id"
    }

    @PluginMethod(returnType = PluginMethod.RETURN_PROMISE)
    fun getChannel(call: PluginCall) {
        // Read from the shared Airship instance on each call rather than cached.
        val id = UAirship.shared().channel.id
        JSObject().apply {
            // A null id is sent as an empty string, so the resolved object always holds a string
            // under "id".
            put(KEY_CHANNEL_ID, id ?: "")
        }.also(call::resolve)
    }
}
