package com.evrilin.data.api.endpoint

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A backend the app can talk to: the bundled ones (picked by [id] in the dev settings) and a
 * custom dev URL typed in by hand.
 */
sealed class ApiEndpoint(
    val id: String,
    val name: String,
    val url: String,
) : Parcelable {

    @Parcelize
    data object Production : ApiEndpoint("production", "Production", "https://app.evrilin.com")

    @Parcelize
    data object Dev : ApiEndpoint("dev", "Dev", "https://app.dev.evrilin.io")

    @Parcelize
    data object DevDk : ApiEndpoint("dev_dk", "Dev DK", "https://app.dev-dk.evrilin.io")

    @Parcelize
    data object DevHex : ApiEndpoint("dev_hex", "Dev Hex", "https://app.dev-hex.evrilin.io")

    @Parcelize
    data object DevMars : ApiEndpoint("dev_mars", "Dev Mars", "https://app.dev-mars.evrilin.io")

    @Parcelize
    data object DevAlShogenov : ApiEndpoint("dev_personal", "Personal dev", "https://app.dev-personal.evrilin.io")

    /** An endpoint outside the bundled list; its id is shared, its URL is the one given. */
    @Parcelize
    data class CustomDevApiEndpoint(val customUrl: String) :
        ApiEndpoint(CUSTOM_DEV_ID, "Custom dev", customUrl)

    /**
     * The Facebook app id the SDK uses with this backend: production's for Production, the dev one for
     * every dev backend (the values of data.api.ApiEndpoint).
     */
    val fbApplicationId: String
        get() = when (this) {
            Production -> com.evrilin.data.api.ApiEndpoint.PRODUCTION.fbApplicationId
            else -> com.evrilin.data.api.ApiEndpoint.DEV.fbApplicationId
        }

    /**
     * Google sign-in's server client id and secret (the sign-in screen hands them to Google). The
     * code keeps the real keys out, as for the app's other keys: placeholders here.
     */
    val serverClientId: String
        get() = "YOUR_GOOGLE_SERVER_CLIENT_ID"

    val serverClientSecret: String
        get() = "YOUR_GOOGLE_SERVER_CLIENT_SECRET"

    companion object {

        const val CUSTOM_DEV_ID = "custom_dev"

        /** The endpoints shipped with the app, in menu order. */
        val BUNDLED_VALUES: List<ApiEndpoint> by lazy {
            listOf(Production, Dev, DevDk, DevHex, DevMars, DevAlShogenov)
        }

        /** The bundled endpoint with this id, or null (a custom URL has no bundled id). */
        fun fromId(id: String): ApiEndpoint? = BUNDLED_VALUES.firstOrNull { it.id == id }
    }
}
