/*
 * orIfBlank returns default when the string is null, empty or whitespace only.
 */
package com.instacart.enterprise.ktx

fun String?.orIfBlank(default: String): String = if (isNullOrBlank()) default else this
