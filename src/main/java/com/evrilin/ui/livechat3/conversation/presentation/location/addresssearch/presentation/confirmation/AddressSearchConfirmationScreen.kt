/*
 * Renders a confirmation screen for sending a chosen address: an app bar with back and cancel
 * actions, a map centred on the address, an address row and a send button at the bottom.
 * AddressSearchConfirmationScreen takes an AddressInfoVs and three callbacks, and hands each user
 * action straight to its caller. It keeps no state of its own. The AddressInfoVs fields are passed
 * to private composables: latLng goes to AddressMap, and address, region and placeId go to
 * LocationSuggestion inside a LocationSuggestionBo. The only remembered state is map state inside
 * AddressMap.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.evrilin.R
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.toGLatLng
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo

@Composable
fun AddressSearchConfirmationScreen(
    state: AddressInfoVs,
    onCancelClick: () -> Unit,
    onSendClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // TransparentScaffold hosts the app bar. Its back icon calls onBackClick and its tertiary text
    // button calls onCancelClick, so closing and cancelling are separate callbacks the caller can
    // handle differently.
    TransparentScaffold(
        topBar = {
            AppBar(
                modifier = Modifier
                    .background(EvriLinTheme.colorPalettes.neutral),
                contentStart = { startModifier ->
                    AppBarDefaults.ContentStart.BackIcon(startModifier, onClick = { onBackClick() })
                },
                title = { Text(stringResource(R.string.title_send_address_confirmation)) },
                actions = {
                    TextButton2(
                        variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                        text = stringResource(R.string.action_cancel),
                        onClick = onCancelClick
                    )
                }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(EvriLinTheme.colorPalettes.neutral)
        ) {
            // A 1dp divider in neutral200 separates the app bar from the content.
            Divider(
                color = EvriLinTheme.colorPalettes.neutral200,
                thickness = 1.dp
            )
            Spacer(Modifier.height(16.dp))
            AddressMap(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                latLng = state.latLng
            )
            // A new LocationSuggestionBo is built from the three AddressInfoVs fields on each
            // recomposition. LocationSuggestion reads only address and region from it.
            LocationSuggestion(
                modifier = Modifier
                    .fillMaxWidth(),
                state = LocationSuggestionBo(
                    address = state.address,
                    region = state.region,
                    placeId = state.placeId
                )
            )
            // The weighted spacer takes all vertical space left in the Column. This keeps the send
            // button at the bottom, however tall the map and row turn out.
            Spacer(modifier = Modifier.weight(1f))
            SendLocationButton(onClick = onSendClick)
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
private fun AddressMap(
    modifier: Modifier,
    latLng: LatitudeLongitude?
) {
    // The coordinate is converted again only when latLng changes. A null latLng gives null here,
    // which leaves the camera unset and places no marker.
    val glatLan = remember(latLng) { latLng?.let { it.toGLatLng() } }
    // The map properties are remembered once. Zoom is limited to the range 5 to 20.
    var mapProperties by remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = null,
                mapType = MapType.NORMAL,
                maxZoomPreference = 20f,
                minZoomPreference = 5f
            )
        )
    }
    // Only scroll and zoom gestures are on. Rotation and tilt gestures are off, as are the
    // compass, toolbar, zoom controls and my-location button, so the map stays north-up and flat.
    var mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = true,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = true
            )
        )
    }
    val cameraPositionState = rememberCameraPositionState()

    // This assignment runs on every recomposition of AddressMap, not only when the coordinate
    // changes. Each time, the camera goes back to the address at zoom 15, even after the user has
    // panned.
    if (glatLan != null) {
        val newCameraPosition = CameraPosition.fromLatLngZoom(glatLan, 15f)
        cameraPositionState.position = newCameraPosition
    }

    // isMapLoaded starts false and becomes true in onMapLoaded. Because it is remembered, the
    // value survives recomposition.
    var isMapLoaded by remember { mutableStateOf(false) }

    // The width fills the row and the height comes from the 5:3 ratio. For example, a 328dp width
    // gives a height of about 196.8dp. The corners are clipped to a 12dp radius.
    GoogleMap(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(5f / 3f, false)
            .clip(RoundedCornerShape(12.dp)),
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        uiSettings = mapUiSettings,
        onMapLoaded = {
            isMapLoaded = true
        }
    ) {
        // The marker is only placed once the map has finished loading
        if (isMapLoaded && glatLan != null) {
            // rememberMarkerState uses the position only when the state is first created. After
            // that, a change to glatLan does not move an existing marker.
            Marker(
                state = rememberMarkerState(position = glatLan)
            )
        }
    }
}

@Composable
private fun LocationSuggestion(
    modifier: Modifier,
    state: LocationSuggestionBo
) {
    // The address is shown as the title and the region as the subtitle. Both are converted with
    // toTextValueChars.
    ListItem(
        modifier = modifier,
        title = state.address.toTextValueChars(),
        subtitle = state.region.toTextValueChars()
    )
}

@Composable
private fun SendLocationButton(onClick: () -> Unit) {
    // The send button is a large, full-width, primary rectangular button with 16dp side padding.
    // onClick is passed on unchanged.
    TextButton2(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.send_address_confirmation_action_title),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Primary(),
        onClick = onClick,
        size = Size.LARGE,
        shape = Shape.RECTANGULAR
    )
}

/**
 * The preview is wrapped in EvriLinTheme so the screen's EvriLinTheme.colorPalettes values
 * resolve.
 */
@Preview
@Composable
fun AddressSearchConfirmationScreenPreview() {
    EvriLinTheme {
        AddressSearchConfirmationScreen(
            state = sampleData,
            onCancelClick = {},
            onSendClick = {},
            onBackClick = {}
        )
    }
}

/**
 * This fixed sample has non-null coordinates, so the preview centres the camera and takes the
 * marker path.
 */
private val sampleData = AddressInfoVs(
    placeId = "wefo2o3oj2oi3j29",
    address = "Randeburg Winkel Street 7 City Center, sadfjoksd kj",
    region = "Randeburg Winkel",
    latLng = LatitudeLongitude(latitude = 36.305, longitude = 14.838)
)
