/*
 * Shortcut factory whose create always fails, which keeps developer shortcuts out of release
 * variants.
 */
package com.instacart.enterprise.debug

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ICDeveloperShortcutManager @Inject constructor(
  @ApplicationContext val context: Context
) {
  fun create(id: String): ShortcutInfoCompat {
    // error throws IllegalStateException, so any caller in this variant must not call create.
    error("Developer shortcut should not be added to release variants")
  }
}
