/*
 * Supplies, through injection, the Capacitor plugin classes the app registers, combining library
 * plugins with its own; one instance is kept per application scope.
 */
package com.instacart.enterprise.plugin

import com.capacitorjs.plugins.app.AppPlugin
import com.capacitorjs.plugins.device.DevicePlugin
import com.capacitorjs.plugins.dialog.DialogPlugin
import com.capacitorjs.plugins.filesystem.FilesystemPlugin
import com.getcapacitor.Plugin
import com.getcapacitor.plugin.http.Http
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.deeplink.ICDeeplinkPlugin
import com.instacart.enterprise.logging.ICLogProperty
import com.instacart.enterprise.plugin.airship.ICUrbanAirshipPlugin
import com.instacart.enterprise.plugin.apprate.ICAppRatePlugin
import com.instacart.enterprise.plugin.share.ICSharePlugin
import com.microsoft.capacitor.CodePush
import javax.inject.Inject

@ApplicationScope
class ICPluginManager @Inject constructor() {

    /**
     * With no tag, the class name "ICPluginManager" (15 characters) is the tag, unshortened.
     */
    private val log by ICLogProperty()

    /**
     * Logs once per instance, so under the application scope this marks when the manager is first
     * created.
     */
    init {
        log.d("Init")
    }

    /**
     * Order follows the literal list: six library plugins first, then four internal ones.
     */
    fun supportedPlugins(): List<Class<out Plugin>> {
        // A new ArrayList is built on every call, so a caller may add or remove entries without
        // changing what later calls return.
        return ArrayList(
            listOf(
                // Third-party plugins
                AppPlugin::class.java,
                CodePush::class.java,
                DevicePlugin::class.java,
                DialogPlugin::class.java,
                FilesystemPlugin::class.java,
                Http::class.java,

                // Internal Plugins
                ICAppRatePlugin::class.java,
                ICDeeplinkPlugin::class.java,
                ICSharePlugin::class.java,
                ICUrbanAirshipPlugin::class.java,
            )
        )
    }
}
