package com.evrilin.domain.entity

/**
 * The stored form of a hard update kept in the prefs (need_update_model): "<title>:<description>".
 */
fun AppUpdateInfo.convertToString(): String = "${title.orEmpty()}:${description.orEmpty()}"

/**
 * Reads back what [convertToString] stored. Only hard updates are stored, so the type is HARD;
 * a value that is not exactly two parts gives an update info without title and description.
 */
fun AppUpdateInfo.Companion.fromString(value: String?): AppUpdateInfo {
    val parts = value?.split(":", limit = 2)
    return if (parts != null && parts.size == 2) {
        AppUpdateInfo(AppUpdateInfo.Type.HARD, parts[0], parts[1])
    } else {
        AppUpdateInfo(AppUpdateInfo.Type.HARD, null, null)
    }
}
