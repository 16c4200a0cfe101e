/*
 * Robolectric tests of the launcher activity, each starting it through launchMain. They check the
 * layout, the loaded URL and that every supported plugin is on the bridge; that recreation keeps
 * one web view fragment; that the window background goes after a second; back navigation through
 * web history; that launch and new VIEW intents reach the App plugin's appUrlOpen listeners; that
 * results the bridge leaves still reach registered callbacks; and that a library plugin answers
 * the page.
 */
package com.instacart.enterprise

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.getcapacitor.JSObject
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.enterprise.webengine.ICEnterpriseWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ICEnterpriseMainActivityTest {

    @After
    fun uprootLogs() = Timber.uprootAll()

    @Test
    fun mainScreenHostsTheWebAppWithEveryPlugin() {
        val activity = launchMain().get()

        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(root is ConstraintLayout)
        assertTrue(root.findViewById<FragmentContainerView>(R.id.container_view) != null)
        val bridge = activity.bridge
        assertEquals("http://localhost", shadowOf(bridge.webView).lastLoadedUrl)
        // Each supported plugin class is named by its CapacitorPlugin annotation, and that name
        // must resolve to a plugin on the bridge.
        val names = activity.pluginManager.supportedPlugins().map { it.getAnnotation(CapacitorPlugin::class.java).name }
        assertTrue(names.contains("DeepLinkPlugin"))
        names.forEach { assertNotNull("$it is not on the bridge", bridge.getPlugin(it)) }
    }

    @Test
    fun recreationKeepsOneRootFragment() {
        val controller = launchMain()

        controller.recreate()

        val fragments = controller.get().supportFragmentManager.fragments
        // The fragment manager restores fragments on recreation, so exactly one means the activity
        // did not add a second root over the restored one.
        assertEquals(1, fragments.filterIsInstance<ICEnterpriseWebViewFragment>().size)
    }

    @Test
    fun windowBackgroundIsDroppedAfterOneSecond() {
        val start = SystemClock.uptimeMillis()
        val activity = launchMain().get()
        val mainLooper = shadowOf(Looper.getMainLooper())

        // Advances the clock to 999 ms after the launch began, subtracting whatever launch used:
        // if launch used 200 ms, it idles 799 ms. One more second then brings it to 1999 ms, by
        // which point the background must be gone.
        mainLooper.idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()))
        assertNotNull(activity.window.decorView.background)
        mainLooper.idleFor(Duration.ofSeconds(1))
        assertNull(activity.window.decorView.background)
    }

    @Test
    fun backGoesThroughWebHistoryThenFinishes() {
        val activity = launchMain().get()
        val webView = shadowOf(activity.bridge.webView)
        webView.pushEntryToHistory("http://localhost/")
        // Two entries, so the web view can go back once.
        webView.pushEntryToHistory("http://localhost/cart")

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        assertEquals("http://localhost/", activity.bridge.webView.url)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        // With one entry left, back no longer calls goBack and the activity finishes instead.
        assertEquals(1, webView.goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launchAndNewIntentsReachThePlugins() {
        val controller = launchMain(viewIntent("https://localhost/store/a"))
        val bridge = controller.get().bridge
        val urlOpen = JSObject().put("eventName", "appUrlOpen")

        // The reply to adding the appUrlOpen listener is expected to carry the launch intent's
        // URL.
        val opened = bridge.callFromWebApp("App", "addListener", urlOpen, "open")!!
        assertEquals("https://localhost/store/a", opened.getJSObject("data")!!.getString("url"))

        val next = viewIntent("https://localhost/store/b")
        controller.newIntent(next)
        // The new link passes through the plugin thread and the main looper; settle waits for
        // both.
        bridge.settle()
        assertEquals("https://localhost/store/b", bridge.lastMessageToWebApp()!!.getJSObject("data")!!.getString("url"))
        // The activity also replaces its intent with the new one.
        assertEquals(next, controller.get().intent)
    }

    @Test
    fun intentFromHistoryAtLaunchDoesNotReachThePlugins() {
        val intent = viewIntent("https://localhost/store/old")
            .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
        val bridge = launchMain(intent).get().bridge

        val sent = bridge.callFromWebApp("App", "addListener", JSObject().put("eventName", "appUrlOpen"), "open")

        // Null means the page was sent nothing at all, since an intent relaunched from recents
        // carries no link.
        assertNull(sent)
    }

    @Test
    fun resultsTheBridgeLeavesGoToTheActivitysDefaultHandling() {
        val activity = launchMain().get()
        var activityResult: Int? = null
        var permissionGranted: Boolean? = null
        val forResult = activity.activityResultRegistry.register("result", ActivityResultContracts.StartActivityForResult()) {
            activityResult = it.resultCode
        }
        val forPermission = activity.activityResultRegistry.register("permission", ActivityResultContracts.RequestPermission()) {
            permissionGranted = it
        }
        val log = LogRecorder().also { Timber.plant(it) }

        forResult.launch(Intent(Intent.ACTION_PICK))
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        forPermission.launch(Manifest.permission.CAMERA)
        val request = shadowOf(activity).lastRequestedPermission
        // 0 is PackageManager.PERMISSION_GRANTED, so the permission callback should receive true.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))

        assertEquals(Activity.RESULT_OK, activityResult)
        assertEquals(true, permissionGranted)
        val reached = log.messages.joinToString("\n")
        // -1 is Activity.RESULT_OK; the logs show the bridge was ready, yet the result still
        // reached the registry's callbacks above.
        assertTrue(reached.contains("Handle activity result: ${started.requestCode}, result: -1 (bridge ready: true)"))
        assertTrue(reached.contains("Handle request permission result: ${request.requestCode} (bridge ready: true)"))
    }

    @Test
    fun thirdPartyPluginAnswersTheWebAppThroughTheBridge() {
        val bridge = launchMain().get().bridge

        val info = bridge.callFromWebApp("Device", "getInfo")!!
        assertTrue(info.getBool("success")!!)
        assertEquals("android", info.getJSObject("data")!!.getString("platform"))
    }
}
