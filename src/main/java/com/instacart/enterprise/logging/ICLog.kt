/*
 * Wraps Timber so each instance logs under one fixed tag, at debug or error level, with an error
 * variant that takes its own tag; nothing is output until init has planted a tree.
 */
package com.instacart.enterprise.logging

import android.util.Log
import timber.log.Timber

class ICLog(
    private val tag: String
) {

    companion object {
        private val isDebugMode = false

        @Suppress("ConstantConditionIf")
        fun init() {
            if (isDebugMode) {
                Timber.plant(Timber.DebugTree())
            }
        }
    }

    /**
     * Timber.tag applies only to the next log call, so the tag is set again on every call.
     */
    private fun log(level: Int, tag: String = this.tag, message: String? = null, t: Throwable? = null) {
        Timber.tag(tag)
            .log(level, t, message)
    }

    fun d(message: String, t: Throwable? = null) {
        log(Log.DEBUG, message = message, t = t)
    }

    fun e(message: String, t: Throwable? = null) {
        log(Log.ERROR, message = message, t = t)
    }

    fun e(tag: String, message: String, t: Throwable? = null) {
        log(Log.ERROR, tag, message, t)
    }
}
