/*
 * Draws a chat message that shows a location, either as a card with a map and title text or as a
 * bare map tile with the message meta laid over it. The map is a lite-mode Google map locked at
 * one zoom level, with every gesture and control turned off. Once the map has loaded it draws a
 * marker and captures a snapshot into the shared LruCache keyed by LatLng. Later compositions for
 * the same coordinates find that bitmap and show a plain Image instead of building a map. Taps and
 * long presses are caught by a transparent box stacked above the map, and a tap reports the
 * message's latitude and longitude.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.location

import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

/**
 * Serves as both the min and max zoom preference and as the starting camera zoom, so the map
 * cannot leave this level.
 */
private const val DEFAULT_ZOOM_LEVEL = 15f

/**
 * The layout depends only on whether title is null. With a null title and a subtitle of "Main St",
 * the map-only layout is used and the subtitle is not shown.
 */
@Composable
fun LocationMessage(
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    state: LocationVs,
    meta: MessageMetaVs?,
    colors: LiveChatColors.MessageColors,
    onMapClick: (Double, Double) -> Unit,
    onLongClick: () -> Unit,
) {
    val title = state.title
    if (title != null) {
        LocationMessageWithInfo(snapshotCache, state.latitude, state.longitude, title, state.subtitle, meta, colors, onMapClick, onLongClick)
    } else {
        LocationMessageWithoutInfo(snapshotCache, state.latitude, state.longitude, meta, colors, onMapClick, onLongClick)
    }
}

/**
 * The card is 256dp wide with 8dp padding, so the map box is 240dp wide, and the 1.6666666 aspect
 * ratio makes it about 144dp tall.
 */
@Composable
private fun LocationMessageWithInfo(
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    latitude: Double,
    longitude: Double,
    title: String,
    subtitle: String?,
    meta: MessageMetaVs?,
    colors: LiveChatColors.MessageColors,
    onMapClick: (Double, Double) -> Unit,
    onLongClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple(bounded = true)

    // Clip comes before background so the fill follows the 12dp rounded corners. The clickable
    // comes before padding, so the padding area also responds to taps.
    Column(
        modifier = Modifier
            .width(256.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.background)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                onLongClick = onLongClick,
                onClick = { onMapClick(latitude, longitude) }
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.6666666f)
                .clip(RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            LocationMap(
                modifier = Modifier.fillMaxSize(),
                snapshotCache = snapshotCache,
                latitude = latitude,
                longitude = longitude
            )

            // This overlay is declared after LocationMap, so it is drawn above the map view and
            // receives touches before the map does. It has its own interaction source, so its
            // ripple shows over the map.
            val interactionSourceM = remember { MutableInteractionSource() }
            val indicationM = rememberRipple(bounded = true)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .combinedClickable(
                        interactionSource = interactionSourceM,
                        indication = indicationM,
                        onLongClick = onLongClick,
                        onClick = { onMapClick(latitude, longitude) }
                    )
            )
        }

        Spacer(Modifier.size(8.dp))

        LocationInfo(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            subtitle = subtitle,
            titleColor = colors.text,
            subtitleColor = colors.text
        )

        // When meta is null, nothing is drawn below the text.
        if (meta != null) {
            MessageMeta(
                vs = meta,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .align(Alignment.End),
                textColor = colors.meta,
                iconTint = colors.meta
            )
        }
    }
}

/**
 * The tile is 240dp wide, the same as the map inside the info card, so it is about 144dp tall at
 * this aspect ratio.
 */
@Composable
private fun LocationMessageWithoutInfo(
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    latitude: Double,
    longitude: Double,
    meta: MessageMetaVs?,
    colors: LiveChatColors.MessageColors,
    onMapClick: (Double, Double) -> Unit,
    onLongClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple(bounded = true)

    Box(
        Modifier
            .width(240.dp)
            .aspectRatio(1.6666666f)
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        LocationMap(
            modifier = Modifier.fillMaxSize(),
            snapshotCache = snapshotCache,
            latitude = latitude,
            longitude = longitude
        )

        // The meta bubble sits 8dp in from the bottom-end corner on top of the map.
        if (meta != null) {
            EvriLinTheme(false) {
                MessageMetaBubble(
                    vs = meta,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomEnd),
                    textColor = colors.meta,
                    iconTint = colors.meta
                )
            }
        }

        // This box is declared last, so it covers both the map and the meta bubble, and taps
        // anywhere on the tile reach the callbacks.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onLongClick = onLongClick,
                    onClick = { onMapClick(latitude, longitude) }
                )
        )
    }
}

@Composable
private fun LocationMap(
    modifier: Modifier,
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    latitude: Double,
    longitude: Double,
) {
    // remember has no keys here, so the location, camera and options are fixed from the
    // coordinates given at first composition. New latitude or longitude values for the same slot
    // do not move the map.
    val location = remember { LatLng(latitude, longitude) }
    val mapProperties = remember {
        mutableStateOf(
            MapProperties(
                mapType = MapType.NORMAL,
                maxZoomPreference = DEFAULT_ZOOM_LEVEL,
                minZoomPreference = DEFAULT_ZOOM_LEVEL
            )
        )
    }
    val mapUiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }
    val cameraPosition = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(location, DEFAULT_ZOOM_LEVEL)
    }
    // Lite mode draws a static map. The camera is taken from the starting position of
    // cameraPosition.
    val mapOptions = remember {
        GoogleMapOptions()
            .liteMode(true)
            .camera(cameraPosition.position)
    }
    // Becomes true only in onMapLoaded. Until then no marker is drawn and no snapshot is taken, so
    // the snapshot never shows a half-loaded map.
    val mapLoaded = remember { mutableStateOf(false) }
    val markerState = rememberMarkerState(position = location)

    // A cached snapshot of this location is shown instead of a live map
    val imageBitmap = remember {
        // The cache is read once for each composition of this slot. A snapshot stored later does
        // not swap this instance to an Image; only a later composition sees it. The lookup matches
        // on LatLng equality, so the coordinates must be exactly the same doubles.
        snapshotCache.value.get(location)
    }
    if (imageBitmap != null) {
        Image(
            bitmap = imageBitmap,
            contentDescription = null
        )
    } else {
        GoogleMap(
            modifier = modifier,
            cameraPositionState = cameraPosition,
            googleMapOptionsFactory = { mapOptions },
            properties = mapProperties.value,
            uiSettings = mapUiSettings.value,
            onMapLoaded = { mapLoaded.value = true }
        ) {
            // Both the marker and the snapshot effect wait for the load, so the captured bitmap
            // includes the marker.
            if (mapLoaded.value) {
                Marker(
                    state = markerState,
                    draggable = false,
                    flat = true,
                    icon = null,
                    snippet = null,
                    title = null,
                )

                // Keyed on location, so it runs once while the coordinates stay the same rather
                // than on every recomposition. If the snapshot callback gets null, the entry is
                // removed, so no stale bitmap for this location stays in the cache.
                MapEffect(location) { map ->
                    map.snapshot {
                        if (it != null) {
                            snapshotCache.value.put(location, it.asImageBitmap())
                        } else {
                            snapshotCache.value.remove(location)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Title and optional subtitle, stacked from the top-start. Each is capped at two lines and ends in
 * an ellipsis, so a long address cannot grow the card without limit. The title uses body1 and the
 * subtitle uses caption, and callers pass the same color for both.
 */
@Composable
private fun LocationInfo(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    titleColor: Color,
    subtitleColor: Color,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Start,
            style = EvriLinTheme.typography.body1,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        // A null subtitle leaves only the title.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = subtitleColor,
                textAlign = TextAlign.Start,
                style = EvriLinTheme.typography.caption,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
