/*
 * Pairs each Google auth response kind with its lowercase string value.
 */
package com.evrilin.ui.signin.google.data

enum class GoogleAuthResponseType(val value: String) {
    MERGE_FB("merge_fb"),
    CREDENTIALS("credentials")
}
