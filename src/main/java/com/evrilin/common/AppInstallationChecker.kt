/*
 * Declares read-only flags telling whether particular other apps are installed.
 */
package com.evrilin.common

interface AppInstallationChecker {
    val hasIg: Boolean
    val hasFbMessenger: Boolean
    val hasFb: Boolean
    val hasWa: Boolean
}
