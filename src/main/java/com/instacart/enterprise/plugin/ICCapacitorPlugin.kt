/*
 * Common Capacitor Plugin base type that the app's own plugins extend.
 */
package com.instacart.enterprise.plugin

import com.getcapacitor.Plugin

abstract class ICCapacitorPlugin: Plugin()
