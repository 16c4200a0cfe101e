/*
 * Entry point that builds the root Dagger component and injects its own fields from it. It then
 * initialises the integration and shortcut managers. appComponent stays public so
 * ICEnterpriseMainActivity can build its child component from it. appComponent is assigned in
 * onCreate, so reading it before then throws.
 */
package com.instacart.enterprise

import android.app.Application
import com.instacart.enterprise.di.DaggerICEnterpriseAppComponent
import com.instacart.enterprise.di.ICEnterpriseAppComponent
import com.instacart.enterprise.logging.ICLog
import javax.inject.Inject

class ICEnterpriseApplication : Application() {

    lateinit var appComponent: ICEnterpriseAppComponent

    @Inject
    lateinit var integrationManager: ICCoreIntegrationManager

    @Inject
    lateinit var shortcutManager: ICShortcutManager

    override fun onCreate() {
        ICLog.init()
        super.onCreate()
        appComponent = buildAppComponent()
        appComponent.inject(this)

        // These calls must follow inject above, because both managers are lateinit fields that
        // only injection sets.
        integrationManager.init()
        shortcutManager.init()
    }

    fun buildAppComponent(): ICEnterpriseAppComponent {
        return DaggerICEnterpriseAppComponent.builder()
            .application(this)
            .applicationContext(this)
            .build()
    }
}
