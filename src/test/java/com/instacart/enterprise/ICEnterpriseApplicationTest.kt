/*
 * Robolectric tests of application startup in the release variant. The first registers two dynamic
 * shortcuts, runs onCreate and checks that crash reporting, push notifications and the shortcut
 * list were set up. The second checks that the developer subcomponent still builds while the
 * developer shortcut cannot be made.
 */
package com.instacart.enterprise

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ICEnterpriseApplicationTest {

    private val application = RuntimeEnvironment.getApplication() as ICEnterpriseApplication

    @Test
    fun startSetsUpCrashReportingPushAndShortcuts() {
        // Both shortcuts exist before startup, so the final assertion shows which one startup
        // removed.
        listOf("developerMenu", "orders").forEach {
            ShortcutManagerCompat.pushDynamicShortcut(
                application,
                ShortcutInfoCompat.Builder(application, it).setShortLabel(it)
                    .setIntent(android.content.Intent(android.content.Intent.ACTION_VIEW)).build()
            )
        }

        // Startup runs with the shortcuts already registered.
        application.onCreate()

        assertTrue(AppCenter.isConfigured())
        assertTrue(Crashes.isEnabled().get())
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
        // Only "orders" survives: startup drops "developerMenu" in this variant.
        assertEquals(listOf("orders"), ShortcutManagerCompat.getDynamicShortcuts(application).map { it.id })
    }

    @Test
    fun developerComponentBuildsAndReleaseRefusesDeveloperShortcut() {
        assertNotNull(application.appComponent.developerComponentBuilder().build())

        val error = assertThrows(IllegalStateException::class.java) {
            application.shortcutManager.developerShortcut.create("developerMenu")
        }
        assertEquals("Developer shortcut should not be added to release variants", error.message)
    }
}
