/*
 * Stand-in for the Airship SDK (com.urbanairship), which no registry here serves. It holds only
 * the members this app calls and does the device-side part of their work: the user-notification
 * flag is kept, and enabling it registers the push channel, whose id is made once and kept for
 * the process. Nothing is sent to Airship's servers.
 */
package com.urbanairship

import java.util.UUID

class UAirship private constructor() {

    val channel = AirshipChannel()

    val pushManager = PushManager(channel)

    class PushManager internal constructor(private val channel: AirshipChannel) {
        var userNotificationsEnabled = false
            set(value) {
                field = value
                if (value) channel.register()
            }
    }

    class AirshipChannel internal constructor() {
        /** Null until the channel is registered. */
        var id: String? = null
            private set

        internal fun register() {
            if (id == null) id = UUID.randomUUID().toString()
        }
    }

    companion object {
        private val instance by lazy { UAirship() }

        @JvmStatic
        fun shared(): UAirship = instance
    }
}
