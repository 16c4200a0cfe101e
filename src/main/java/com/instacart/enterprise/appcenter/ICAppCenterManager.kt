/*
 * Starts the App Center SDK with crash reporting, reading its key from a string resource.
 */
package com.instacart.enterprise.appcenter

import android.app.Application
import com.instacart.enterprise.R
import com.instacart.enterprise.logging.ICLogProperty
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes

object ICAppCenterManager {
  private val log by ICLogProperty()

  fun init(application: Application) {
    log.d("Initialize AppCenter")
    val secret = application.getString(R.string.ic_ent_appcenter_secret)
    // Only Crashes is passed, so no other App Center service starts here.
    AppCenter.start(application, secret, Crashes::class.java)
  }
}
