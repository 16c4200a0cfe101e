/*
 * Forwards the fragment lifecycle callbacks of Capacitor's BridgeFragment to its bridge, and lets
 * callers register several plugin classes in one call.
 */
package com.instacart.enterprise.webengine

import com.getcapacitor.BridgeFragment
import com.getcapacitor.Plugin

open class ICEnterpriseBridgeFragment : BridgeFragment() {

    override fun onStart() {
        super.onStart()
        // Reports the app as active before the bridge's own start handling runs, and onStop
        // reports it as inactive.
        bridge.app.fireStatusChange(true)
        bridge.onStart()
    }

    override fun onResume() {
        super.onResume()
        bridge.onResume()
    }

    override fun onPause() {
        super.onPause()
        bridge.onPause()
    }

    override fun onStop() {
        super.onStop()
        bridge.app.fireStatusChange(false)
        bridge.onStop()
    }

    fun addPlugins(plugins: List<Class<out Plugin>>) {
        for (plugin in plugins) {
            this.addPlugin(plugin)
        }
    }
}
