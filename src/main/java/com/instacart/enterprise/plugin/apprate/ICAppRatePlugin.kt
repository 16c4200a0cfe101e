/*
 * Lets JavaScript ask Play's in-app review flow to appear: it asynchronously requests review info,
 * then launches the flow on the plugin's activity, logging any failure.
 */
package com.instacart.enterprise.plugin.apprate

import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.google.android.play.core.review.ReviewManagerFactory
import com.instacart.enterprise.logging.ICLogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin

@CapacitorPlugin(name = "AppRatePlugin")
class ICAppRatePlugin : ICCapacitorPlugin() {

    private val log by ICLogProperty()

    /**
     * Declared as returning nothing, so the call is never resolved here and the outcome shows up
     * only in the log.
     */
    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun promptForRating(call: PluginCall) {
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                log.d("reviewInfo: $reviewInfo")
                manager.launchReviewFlow(activity, reviewInfo)
            } else {
                log.e("Unable to show app rating prompt.", task.exception)
            }
        }
    }
}
