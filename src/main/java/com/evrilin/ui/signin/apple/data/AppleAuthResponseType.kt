/*
 * Pairs each Apple auth response kind with its lowercase string value.
 */
package com.evrilin.ui.signin.apple.data

enum class AppleAuthResponseType(val value: String) {
    MERGE_FB("merge_fb"),
    CREDENTIALS("credentials")
}
