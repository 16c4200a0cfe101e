package com.instacart.enterprise

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.getcapacitor.Bridge
import com.getcapacitor.JSObject
import com.getcapacitor.MessageHandler
import com.instacart.enterprise.webengine.ICEnterpriseWebViewFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

fun viewIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

/** Intents that carry no deep link: relaunched from recents, another action, blank data, no data. */
fun intentsWithoutDeepLink() = listOf(
    viewIntent("https://localhost/store/old").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY),
    Intent(Intent.ACTION_MAIN, Uri.parse("https://localhost/store/main")),
    viewIntent("  "),
    Intent(Intent.ACTION_VIEW),
)

/** Starts the launcher activity as Android does, with the given launch intent. */
fun launchMain(intent: Intent? = null): ActivityController<ICEnterpriseMainActivity> =
    Robolectric.buildActivity(ICEnterpriseMainActivity::class.java, intent).setup()

val ICEnterpriseMainActivity.webViewFragment: ICEnterpriseWebViewFragment
    get() = supportFragmentManager.findFragmentById(R.id.container_view) as ICEnterpriseWebViewFragment

val ICEnterpriseMainActivity.bridge: Bridge
    get() = webViewFragment.bridge

/**
 * Calls a plugin method the way the web app's JavaScript does, through the bridge's
 * "androidBridge" interface, and returns the last message the bridge sent back to the page.
 */
fun Bridge.callFromWebApp(plugin: String, method: String, options: JSObject = JSObject(), callbackId: String = "1"): JSObject? {
    val message = JSObject()
        .put("type", "message")
        .put("callbackId", callbackId)
        .put("pluginId", plugin)
        .put("methodName", method)
        .put("options", options)
    (shadowOf(webView).getJavascriptInterface("androidBridge") as MessageHandler).postMessage(message.toString())
    settle()
    return lastMessageToWebApp()
}

/** The last result or event the bridge sent to the page, as window.Capacitor.fromNative(...) gets it. */
fun Bridge.lastMessageToWebApp(): JSObject? = shadowOf(webView).lastEvaluatedJavascript
    ?.removePrefix("window.Capacitor.fromNative(")
    ?.removeSuffix(")")
    ?.let(::JSObject)

/** Records what the app logs through Timber while it is planted. */
class LogRecorder : Timber.Tree() {
    val messages = mutableListOf<String>()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Timber appends the stack trace to the message; the throwable is noted on the first line.
        messages += "$tag: ${message.lines().first()}" + (t?.let { " ($it)" } ?: "")
    }
}

/** Waits until the bridge's plugin thread ran what was posted to it, then runs the main thread's queue. */
fun Bridge.settle() {
    val done = CountDownLatch(1)
    execute { done.countDown() }
    check(done.await(10, TimeUnit.SECONDS)) { "The bridge's plugin thread is stuck" }
    shadowOf(Looper.getMainLooper()).idle()
}
