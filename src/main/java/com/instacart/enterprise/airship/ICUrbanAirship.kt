/*
 * Turns on user notifications in the shared Airship push manager.
 */
package com.instacart.enterprise.airship

import com.urbanairship.UAirship

object ICUrbanAirship {

  fun init() {
    UAirship.shared()
      .pushManager
      .userNotificationsEnabled = true
  }
}
