/*
 * Plain JUnit tests of tag shortening and of the Timber-backed loggers, with LogRecorder
 * collecting what is logged.
 */
package com.instacart.enterprise.logging

import com.instacart.enterprise.LogRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber

class ICLogTest {

    private class ICEnterpriseSettingsActivity {
        /**
         * Tagged by the owner class's name, shortened to "ICEntSettingsAct".
         */
        val log by ICLogProperty<ICEnterpriseSettingsActivity>()
        val tagged by logger("ICEnterpriseCheckoutFragment")
    }

    @After
    fun uprootLogs() = Timber.uprootAll()

    @Test
    fun tagsOfMoreThan23CharactersAreShortenedThenCut() {
        assertEquals("ICPluginManager", "ICPluginManager".toTag())
        // Exactly 23 characters, so it is left alone.
        assertEquals("ICEnterpriseActivity123", "ICEnterpriseActivity123".toTag())
        assertEquals("ICEntWebViewFrag", "ICEnterpriseWebViewFragment".toTag())
        // Developer becomes Dev and Manager becomes Mgr, giving "ICDevShortcutMgr_Factory" of 24
        // characters, which is then cut to 23.
        assertEquals("ICDevShortcutMgr_Factor", "ICDeveloperShortcutManager_Factory".toTag())
    }

    @Test
    fun logsGoThroughTimberUnderTheGivenTagOrTheOwnersName() {
        val recorder = LogRecorder().also { Timber.plant(it) }
        val owner = ICEnterpriseSettingsActivity()

        owner.log.d("opened")
        owner.tagged.e("failed", IllegalStateException("offline"))
        owner.log.e("Checkout", "declined")

        assertEquals(
            listOf(
                "ICEntSettingsAct: opened",
                "ICEntCheckoutFrag: failed (java.lang.IllegalStateException: offline)",
                "Checkout: declined",
            ),
            recorder.messages
        )
    }
}
