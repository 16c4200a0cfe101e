@file:JvmName("ICLogPropertyKt")

package com.instacart.enterprise.logging

// NOTE: Pass a tag to use it instead of one derived from the class name
fun <T : Any> T.logger(tag: String? = null) = ICLogProperty<T>(tag)

fun Any.toTag() = javaClass.simpleName.toTag()

fun String.toTag(): String {
    return if (length <= 23) {
        this
    } else {
        // Abbreviations apply in order, then take(23) cuts the rest, e.g.
        // "EnterpriseSettingsActivity" (26) becomes "EntSettingsAct" (14).
        replace("Enterprise", "Ent")
            .replace("Activity", "Act")
            .replace("Fragment", "Frag")
            .replace("ViewModel", "VM")
            .replace("Controller", "Ctrl")
            .replace("Manager", "Mgr")
            .replace("Developer", "Dev")
            .replace("Adapter", "Adpr")
            .take(23)
    }
}
