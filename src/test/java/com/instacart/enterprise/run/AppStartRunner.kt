/*
 * Resolves the launcher intent from the package manager, swaps in a VIEW intent when a non-blank
 * deeplink property is set, and builds the activity named by the intent's component. It then looks
 * up the container_view fragment and, if it is a Capacitor BridgeFragment, reports the web view's
 * last loaded URL and the registered plugin names.
 */
package com.instacart.enterprise.run

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.getcapacitor.Bridge
import com.getcapacitor.BridgeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test: the README's start command. Starts the manifest's launcher activity as Android would,
 * with the VIEW deep link given as -Ddeeplink=..., and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartRunner {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // A blank or missing property falls back to the plain launch intent.
        val intent = System.getProperty("deeplink")?.takeIf { it.isNotBlank() }
            ?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setComponent(launch.component) }
            ?: launch
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as FragmentActivity
        // Drains the main looper before the screen is inspected.
        ShadowLooper.idleMainLooper()

        val container = context.resources.getIdentifier("container_view", "id", context.packageName)
        val fragment = activity.supportFragmentManager.findFragmentById(container)
        println("Activity: ${activity.javaClass.name}, started by ${intent.action} ${intent.data ?: ""}")
        println("Fragment in container_view: ${fragment?.javaClass?.name}")
        val bridge = (fragment as? BridgeFragment)?.bridge ?: return println("No bridge")
        println("Loaded URL: ${org.robolectric.Shadows.shadowOf(bridge.webView).lastLoadedUrl}")
        // Bridge keeps its plugins in a private field, read here by reflection; the printed names
        // are the map's keys, sorted.
        val plugins = Bridge::class.java.getDeclaredField("plugins").apply { isAccessible = true }.get(bridge)
        println("Plugins on the bridge: ${(plugins as Map<*, *>).keys.map { it.toString() }.sorted()}")
    }
}
