/*
 * Social sign-in providers, each paired with a lowercase name string.
 */
package com.evrilin.ui.signin.base.domain

enum class AuthSource(
    val sourceName: String,
) {
    FACEBOOK("facebook"),
    APPLE("apple"),
    GOOGLE("google")
}
