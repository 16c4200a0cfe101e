/*
 * Builds an ICLog on first read of a delegated property, then caches it; its tag is the given tag
 * or the owner's class name, shortened by toTag.
 */
package com.instacart.enterprise.logging

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ICLogProperty<T : Any>(
    private val tag: String? = null
): ReadOnlyProperty<T, ICLog> {
    @Volatile
    var log: ICLog? = null

    override fun getValue(thisRef: T, property: KProperty<*>): ICLog {
        return log ?: ICLog(tag?.toTag() ?: thisRef.toTag()).also {
            this.log = it
        }
    }
}
