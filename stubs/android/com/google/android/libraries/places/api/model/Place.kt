// Stand-in for the Places SDK's model (see api/Places.kt): a place, a prediction of one, a session token, a bounds to bias
// a search. Only the members the app calls.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class Place(val id: String?, val displayName: String?, val formattedAddress: String?, val location: LatLng?) {
    enum class Field { ID, DISPLAY_NAME, FORMATTED_ADDRESS, LOCATION }
}

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    fun getPrimaryText(matchStyle: CharacterStyle?) = SpannableString(primaryText)

    fun getSecondaryText(matchStyle: CharacterStyle?) = SpannableString(secondaryText)
}

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

interface LocationBias

class RectangularBounds private constructor(private val southwest: LatLng, private val northeast: LatLng) : LocationBias {
    companion object {
        @JvmStatic
        fun newInstance(southwest: LatLng, northeast: LatLng) = RectangularBounds(southwest, northeast)
    }
}
