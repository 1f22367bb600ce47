/*
 * Shows a map screen for confirming an address to send, with an app bar (back, title, cancel)
 * above a map and a pin fixed at the map's center. AddressSearchConfirmationScreen chooses its
 * content from the AddressOnMapVs state. AddressMap holds the camera and, once the map has loaded,
 * watches camera motion. It reports each move through onCameraMove and each stop through
 * onStartSearch, passing the camera target each time; the caller then supplies a new state.
 * AddressPin turns that state into bubble content and passes the send action only for a Location
 * result.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.evrilin.R
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.toGLatLng
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressOnMapVs

import kotlinx.coroutines.flow.withIndex

/**
 * Holds no state of its own: every user action is forwarded through a callback, and the visible
 * content depends only on state.
 */
@Composable
fun AddressSearchConfirmationScreen(
    state: AddressOnMapVs,
    onCancelClick: () -> Unit,
    onSendClick: () -> Unit,
    onCameraMove: (LatLng) -> Unit,
    onStartSearch: (LatLng) -> Unit,
    onBackClick: () -> Unit,
) {
    TransparentScaffold(
        topBar = {
            AppBar(
                modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
                start = { startModifier ->
                    AppBarDefaults.ContentStart.BackIcon(startModifier, onClick = { onBackClick() })
                },
                center = {
                    AppBarDefaults.ContentCenter.Title(
                        title = stringResource(R.string.send_address)
                    )
                },
                end = {
                    TextButton2(
                        text = stringResource(R.string.action_cancel),
                        variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                        onClick = onCancelClick
                    )
                },
            )
        }
    ) {
        Column(Modifier.fillMaxSize()) {
            Divider(color = EvriLinTheme.colorPalettes.neutral200, thickness = 1.dp)
            // While Geocoding, only the app bar and divider are composed. The map first appears
            // with a SearchResult, so the camera starts at that result's coordinates instead of an
            // empty location.
            when (state) {
                AddressOnMapVs.Geocoding -> Unit
                is AddressOnMapVs.SearchResult -> {
                    AddressMap(
                        modifier = Modifier.fillMaxSize(),
                        result = state,
                        onSendClick = onSendClick,
                        onCameraMove = onCameraMove,
                        onStartSearch = onStartSearch,
                    )
                }
            }
        }
    }
}

@Composable
private fun AddressMap(
    modifier: Modifier,
    result: AddressOnMapVs.SearchResult,
    onSendClick: () -> Unit,
    onCameraMove: (LatLng) -> Unit,
    onStartSearch: (LatLng) -> Unit,
) {
    // Remembered without keys, so it is built once and kept across recompositions; zoom is clamped
    // between 5 and 20.
    val properties = remember {
        MapProperties(
            mapStyleOptions = null,
            mapType = MapType.NORMAL,
            maxZoomPreference = 20f,
            minZoomPreference = 5f
        )
    }
    // Only scroll and zoom gestures are left on. Rotation and tilt are off, so dragging changes
    // only the target under the centered pin.
    val settings = remember {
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
            zoomGesturesEnabled = true,
        )
    }
    val latLng = remember(result.latitudeLongitude) { result.latitudeLongitude.toGLatLng() }
    // The initializer runs only when the state is first created, so the camera starts at latLng
    // with zoom 15. Later changes to latLng do not move the camera, which stays wherever the user
    // dragged it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(latLng, 15f)
    }
    // Starts false and becomes true in onMapLoaded. It guards both the pin and the camera watcher,
    // so no move or search callbacks fire before the map has loaded.
    val showPin = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        GoogleMap(
            modifier = modifier.fillMaxWidth(),
            cameraPositionState = cameraPositionState,
            properties = properties,
            uiSettings = settings,
            onMapLoaded = { showPin.value = true },
        )
        if (showPin.value) {
            // Keyed on the camera state object, and showPin never returns to false, so collection
            // starts once and keeps running for as long as the pin is shown.
            LaunchedEffect(cameraPositionState) {
                // snapshotFlow emits only when isMoving changes value. For example, a map at rest
                // followed by one drag yields false (index 0, ignored), then true (index 1,
                // onCameraMove), then false (index 2, onStartSearch).
                snapshotFlow { cameraPositionState.isMoving }
                    .withIndex()
                    .collect { (index, isMoving) ->
                        val target = cameraPositionState.position.target
                        // The first emission (index 0) is the value current when collection
                        // starts, so a camera already at rest does not start a search. The
                        // collector stays active across isMoving changes, so later stops have
                        // an index above 0.
                        if (isMoving) onCameraMove(target) else if (index > 0) onStartSearch(target)
                    }
            }
            // Drawn after the map in the same Box, so it sits on top of it and is centered by the
            // Box's contentAlignment.
            AddressPin(result = result, onClick = onSendClick)
        }
    }
}

@Composable
private fun AddressPin(
    result: AddressOnMapVs.SearchResult,
    onClick: () -> Unit
) {
    // Only a Location result passes onSendClick here; Error, Moving and Searching pass null as
    // onClick.
    CenteredPinWithInfoBubble(
        modifier = Modifier.layout { measurable, constraints ->
            // lift by half the height so the pin tip marks the map center
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                // The reported size stays the same, so the Box still centers it; only the drawing
                // moves up. For example, with a height of 120 it spans center-60 to center+60, and
                // the offset of -60 moves it to center-120 to center, putting its bottom edge at
                // the map center.
                placeable.place(0, -placeable.height / 2)
            }
        },
        onClick = if (result is AddressOnMapVs.SearchResult.Location) onClick else null,
    ) {
        // Moving and Searching share the same spinner content, so the bubble looks the same while
        // the user drags and while a search runs.
        when (result) {
            is AddressOnMapVs.SearchResult.Error -> ErrorInfoBubbleContent()
            is AddressOnMapVs.SearchResult.Location -> LocationInfoBubbleContent(result.address, result.name)
            is AddressOnMapVs.SearchResult.Moving, is AddressOnMapVs.SearchResult.Searching -> {
                SearchingInfoBubbleContent()
            }
        }
    }
}

/**
 * Shown for an Error result: a single line with the no-address-found title and no action.
 */
@Composable
private fun ErrorInfoBubbleContent() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = stringResource(R.string.send_address_no_address_found_title),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.body1,
        )
    }
}

/**
 * Shown while the camera is moving or a search is running: a progress indicator followed by the
 * searching title.
 */
@Composable
private fun SearchingInfoBubbleContent() {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            color = EvriLinTheme.colorPalettes.neutral300,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.send_address_searching_title),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.body1,
        )
    }
}

/**
 * Shown for a Location result: an action title, then the name, then the optional address.
 */
@Composable
private fun LocationInfoBubbleContent(
    address: String?,
    name: String
) {
    // The 240dp cap keeps the bubble narrow, so long names and addresses wrap and then ellipsize
    // after two lines each.
    Column(
        modifier = Modifier
            .widthIn(max = 240.dp)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically)
    ) {
        Text(
            text = stringResource(R.string.send_address_confirmation_action_title),
            color = EvriLinTheme.colorPalettes.brandedBlue300,
            style = EvriLinTheme.typography.body1,
        )
        Text(
            text = name,
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.caption,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // A null address leaves out this line entirely, so the bubble ends with the name.
        if (address != null) {
            Text(
                text = address,
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.caption,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Uses a Location state, so the preview composes the map branch and the clickable bubble rather
 * than the empty Geocoding content.
 */
@Preview
@Composable
fun AddressSearchConfirmationScreenPreview() {
    EvriLinTheme {
        AddressSearchConfirmationScreen(
            state = AddressOnMapVs.SearchResult.Location(
                name = "Example Street 1",
                address = "00000, Example City",
                latitudeLongitude = LatitudeLongitude(0.0, 0.0)
            ),
            onCancelClick = {},
            onSendClick = {},
            onCameraMove = {},
            onStartSearch = {},
            onBackClick = {},
        )
    }
}
