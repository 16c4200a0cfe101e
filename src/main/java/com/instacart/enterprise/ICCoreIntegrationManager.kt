/*
 * Starts the app's integrations in one call. ICEnterpriseApplication injects this manager and
 * calls init from its onCreate. init then starts ICAppCenterManager, ICUrbanAirship and
 * ICFlipperIntegration in that fixed order.
 */
package com.instacart.enterprise

import android.app.Application
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.enterprise.airship.ICUrbanAirship
import com.instacart.enterprise.appcenter.ICAppCenterManager
import com.instacart.enterprise.flipper.ICFlipperIntegration
import com.instacart.enterprise.logging.ICLogProperty
import javax.inject.Inject

@ApplicationContext
class ICCoreIntegrationManager @Inject constructor(
    val application: Application
) {

    private val log by ICLogProperty()

    /**
     * Called only after Dagger injection has set this manager on the application; each
     * integration's init runs once per call.
     */
    fun init() {
        log.d("Init")
        ICAppCenterManager.init(application)
        ICUrbanAirship.init()
        ICFlipperIntegration.init(application)
    }
}
