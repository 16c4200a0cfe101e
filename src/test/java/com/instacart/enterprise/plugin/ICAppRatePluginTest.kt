/*
 * Tests the app rating plugin against the Play Core in-app review library, with the Play Store's
 * review service replaced by a local binder. When the service answers, the plugin's activity
 * starts Play Core's dialog wrapper carrying the confirmation PendingIntent; when the service
 * cannot be bound, a failure is logged and no activity starts.
 */
package com.instacart.enterprise.plugin

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Binder
import android.os.IInterface
import android.os.Looper
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.internal.ac
import com.google.android.play.core.internal.ae
import com.instacart.enterprise.LogRecorder
import com.instacart.enterprise.bridge
import com.instacart.enterprise.callFromWebApp
import com.instacart.enterprise.launchMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ICAppRatePluginTest {

    /**
     * The bind intent the review library sends; the tests either answer or refuse binds to it.
     */
    private val reviewService = Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending")

    @After
    fun uprootLogs() = Timber.uprootAll()

    @Test
    fun reviewFlowIsLaunchedOnThePluginsActivity() {
        val application = RuntimeEnvironment.getApplication()
        val confirmation = PendingIntent.getActivity(application, 0, Intent("review"), PendingIntent.FLAG_IMMUTABLE)
        // Any bind to that intent now reaches PlayStoreReviewService in this process.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            reviewService,
            ComponentName("com.android.vending", "com.google.android.finsky.inappreviewservice.InAppReviewService"),
            PlayStoreReviewService(confirmation)
        )
        val activity = launchMain().get()

        activity.bridge.callFromWebApp("AppRatePlugin", "promptForRating")
        // The answer comes back asynchronously, so the test polls until an activity start is seen.
        waitForMainLooper { shadowOf(activity).peekNextStartedActivity() != null }

        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, launched.component!!.className)
        // The wrapper carries the same PendingIntent the fake service returned.
        assertEquals(confirmation, launched.getParcelableExtra<PendingIntent>("confirmation_intent"))
    }

    @Test
    fun failedRequestIsLoggedAndLaunchesNothing() {
        // Binding to the review service fails, so the review request fails.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(reviewService.action)
        val log = LogRecorder().also { Timber.plant(it) }
        val activity = launchMain().get()

        activity.bridge.callFromWebApp("AppRatePlugin", "promptForRating")
        val failure = "ICAppRatePlugin: Unable to show app rating prompt."
        // The recorder prefixes each line with its tag, hence the "ICAppRatePlugin: " start.
        waitForMainLooper { log.messages.any { it.startsWith(failure) } }

        assertTrue(log.messages.any { it.startsWith(failure) })
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Play Core answers on its own thread, then on the main thread. */
    private fun waitForMainLooper(done: () -> Boolean) {
        // Up to 100 rounds 50 ms apart, about five seconds; if done() never holds, it returns
        // quietly and the following assertions report the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The device's part: a Play Store review service that answers with a review flow. */
    private class PlayStoreReviewService(private val confirmation: PendingIntent) : Binder(), ac {
        /**
         * Returning this object for any descriptor lets the library use it directly instead of a
         * proxy.
         */
        override fun queryLocalInterface(descriptor: String): IInterface = this

        override fun asBinder() = this

        override fun c(packageName: String, options: Bundle, callback: ae) {
            callback.b(Bundle().apply { putParcelable("confirmation_intent", confirmation) })
        }
    }
}
