/*
 * Tidies launcher shortcuts at startup. ICEnterpriseApplication.onCreate calls init, which removes
 * the dynamic shortcut whose id is developerMenu.
 */
package com.instacart.enterprise

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.debug.ICDeveloperShortcutManager
import javax.inject.Inject

@ApplicationScope
class ICShortcutManager @Inject constructor(
    @ApplicationContext val context: Context
) {

    @Inject
    lateinit var developerShortcut: ICDeveloperShortcutManager

    fun init() {
        ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(SHORTCUT_DEBUG_MENU))
    }

    companion object {
        /**
         * This id has to match the id used when the shortcut was published, or removal will not
         * find it.
         */
        private const val SHORTCUT_DEBUG_MENU = "developerMenu"
    }
}
