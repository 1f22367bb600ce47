/*
 * Shows a map on which the user moves the camera to pick an address, then confirms it. The screen
 * draws an app bar with back and cancel actions and a divider. Below the divider it draws the map
 * only when the view state is a search result. The map opens at the state's coordinates at zoom
 * 15. Once the map has loaded, camera movement is turned into two callbacks: a search start while
 * the camera moves, and the camera target once it stops. A pin with an info bubble sits over the
 * map centre, and its content depends on the result subtype.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.screen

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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.toGLatLng
import com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.AddressOnMapVs
import kotlinx.coroutines.flow.withIndex

/**
 * The screen holds no state of its own; every user action leaves through a callback, and what is
 * drawn depends only on the state passed in.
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
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                title = {
                    Text(
                        text = stringResource(R.string.send_address_title_on_map),
                        style = EvriLinTheme.typography.h4,
                        color = EvriLinTheme.colorPalettes.neutral300,
                    )
                },
                actions = {
                    TextButton(onClick = onCancelClick) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(
                    color = EvriLinTheme.colorPalettes.neutral200,
                    thickness = 1.dp
                )

                // Every SearchResult subtype shares the same map branch. For Geocoding, nothing is
                // drawn below the divider, so the map and its camera state leave composition while
                // geocoding runs.
                when (state) {
                    is AddressOnMapVs.SearchResult -> {
                        // The unnamed arguments follow AddressMap's parameter order. onCameraMove
                        // and onStartSearch share the type (LatLng) -> Unit, so swapping them here
                        // would still compile but would exchange their roles.
                        AddressMap(
                            modifier = Modifier.fillMaxSize(),
                            state, onSendClick, onCameraMove,
                            onStartSearch
                        )
                    }

                    AddressOnMapVs.Geocoding -> {}
                }

            }
        }
    )
}

@Composable
private fun AddressMap(
    modifier: Modifier,
    state: AddressOnMapVs.SearchResult,
    onSendClick: () -> Unit,
    onCameraMove: (LatLng) -> Unit,
    onStartSearch: (LatLng) -> Unit,
) {
    // This is remembered without keys, so the same instance is handed to GoogleMap on every
    // recomposition. The zoom is limited to the range 5 to 20.
    val gMPProperties = remember {
        MapProperties(
            mapType = MapType.NORMAL,
            maxZoomPreference = 20f,
            minZoomPreference = 5f
        )
    }
    // Only scroll and zoom gestures are allowed. With rotation and tilt off, the camera stays flat
    // and north-up. Scrolling is also blocked while a zoom is in progress.
    val gMPUiSettings = remember {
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

    // This is recomputed only when the state's coordinates change, not on every new state object.
    val googleMapsLatLng = remember(state.latitudeLongitude) {
        state.latitudeLongitude.toGLatLng()
    }

    // The initializer runs only when the camera state is first created. A later change in
    // googleMapsLatLng does not move the camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(googleMapsLatLng, 15F)
    }
    // This starts false and turns true once, when the map reports it has loaded. It gates both the
    // camera collection and the pin.
    val isMapLoaded = remember { mutableStateOf(false) }
    // The lambda is remembered with the state holder as its key, so GoogleMap gets the same
    // callback instance on each recomposition.
    val onMapLoadedCallback = remember(isMapLoaded) { { isMapLoaded.value = true } }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        GoogleMap(
            modifier = modifier.fillMaxWidth(),
            cameraPositionState = cameraPositionState,
            properties = gMPProperties,
            uiSettings = gMPUiSettings,
            onMapLoaded = onMapLoadedCallback
        )

        // Until the map has loaded, no pin is drawn and no camera callback fires, so the first
        // reported target comes from a map that is ready.
        if (isMapLoaded.value) {
            // The effect is keyed on the camera state holder, so one collection runs while the
            // map is shown and withIndex counts from 0 only once.
            LaunchedEffect(cameraPositionState) {
                // The first emission reports the initial target; afterwards a search starts
                // while the camera moves and the final target is reported once it stops.
                snapshotFlow { cameraPositionState.isMoving }
                    .withIndex()
                    .collect { (index, isMoving) ->
                        when {
                            index == 0 -> {
                                onCameraMove.invoke(cameraPositionState.position.target)
                            }

                            // snapshotFlow emits only when the value changes. One drag therefore
                            // yields index 1 with true, which calls onStartSearch, then index 2
                            // with false, which calls onCameraMove with the resting target. A
                            // second drag continues with indexes 3 and 4.
                            isMoving -> {
                                onStartSearch.invoke(cameraPositionState.position.target)
                            }

                            else -> {
                                onCameraMove.invoke(cameraPositionState.position.target)
                            }
                        }
                    }
            }
            // The pin is drawn after the map inside the centred Box, so it sits on top of the map
            // at its centre.
            AddressPin(state, onSendClick)
        }
    }
}

@Composable
private fun AddressPin(state: AddressOnMapVs.SearchResult, onSendClick: () -> Unit) {
    // The layout modifier measures the pin with no minimum width and at most 80% of the available
    // width. For example, a 1080 px maximum gives 864 px. It then reports its own size, so the Box
    // can centre it. Only a Location state gets a click handler; every other state passes null.
    CenteredPinWithInfoBubble(
        modifier = Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.maxWidth * 0.8).toInt(),
                )
            )
            layout(
                width = placeable.width,
                height = placeable.height,
            ) {
                placeable.place(0, 0)
            }
        },
        onInfoContentClick = when (state) {
            is AddressOnMapVs.SearchResult.Location -> onSendClick
            else -> null
        }
    ) {
        // Searching and Moving share the spinner content. Any other SearchResult subtype leaves
        // the bubble empty.
        when (state) {
            is AddressOnMapVs.SearchResult.Error -> ErrorInfoBubbleContent()
            is AddressOnMapVs.SearchResult.Location -> LocationInfoBubbleContent(
                state.address,
                state.name
            )

            is AddressOnMapVs.SearchResult.Searching,
            is AddressOnMapVs.SearchResult.Moving -> SearchingInfoBubbleContent()

            else -> {}
        }
    }
}

@Composable
private fun ErrorInfoBubbleContent() {
    // The error bubble shows one fixed message and has no action, because only Location gets a
    // click handler.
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

@Composable
private fun SearchingInfoBubbleContent() {
    Row(
        modifier = Modifier
            .padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner and its label sit side by side, 8 dp apart, both in the same neutral colour.
        CircularProgressIndicator(
            color = EvriLinTheme.colorPalettes.neutral300,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.send_address_searching_title),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.body1,
        )
    }
}

@Composable
private fun LocationInfoBubbleContent(
    address: String?,
    name: String,
) {
    // The bubble's text column is capped at 240 dp wide, inside the 80% limit that AddressPin also
    // applies.
    Column(
        modifier = Modifier
            .widthIn(max = 240.dp)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses the brand colour because tapping a Location bubble triggers onSendClick.
        Text(
            text = stringResource(R.string.send_address_confirmation_action_title),
            color = EvriLinTheme.colorPalettes.brandedBlue300,
            style = EvriLinTheme.typography.body1,
        )
        // The place name is limited to two lines and ends with an ellipsis, which keeps the bubble
        // height bounded for long names.
        Text(
            text = name,
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Preview(showBackground = true)
@Composable
fun AddressSearchConfirmationScreenPreview() {
    EvriLinTheme {

    }
}
