/*
 * Renders a chat message that shows a shared location as a fixed map preview, with an optional
 * title, subtitle and message meta. LocationMessage picks one of two layouts depending on whether
 * the state has a title. Both layouts hand the map to LocationMap and lay a full-size clickable
 * box over it, so taps and long presses go to onMapClick and onLongClick. LocationMap draws a
 * lite-mode map at one locked zoom level. Once the map reports it has loaded, it captures a bitmap
 * into the shared snapshotCache, keyed by LatLng. When LocationMap later enters composition for
 * the same coordinates, it draws that cached bitmap instead of a map.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.location

import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatColors.MessageColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

/**
 * Used as the minimum zoom, the maximum zoom and the starting camera zoom, so the preview can only
 * ever show this one level.
 */
private const val DEFAULT_ZOOM_LEVEL = 15f

@Composable
internal fun LocationMessage(
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    state: LocationVs,
    messageMeta: MessageMetaVs?,
    colors: MessageColors,
    onMapClick: (lat: Double, long: Double) -> Unit,
    onLongClick: () -> Unit,
) {
    // A non-null title selects the card layout with text under the map. A null title selects the
    // map-only layout, which never receives the subtitle, so any subtitle is dropped in that case.
    val title = state.title
    if (title != null) {
        LocationMessageWithInfo(
            snapshotCache = snapshotCache,
            latitude = state.latitude,
            longitude = state.longitude,
            title = title,
            subtitle = state.subtitle,
            messageMeta = messageMeta,
            colors = colors,
            onMapClick = onMapClick,
            onLongClick = onLongClick,
        )
    } else {
        LocationMessageWithoutInfo(
            snapshotCache = snapshotCache,
            latitude = state.latitude,
            longitude = state.longitude,
            messageMeta = messageMeta,
            colors = colors,
            onMapClick = onMapClick,
            onLongClick = onLongClick,
        )
    }
}

/**
 * Card layout 256dp wide: a 5:3 map preview, an 8dp gap, the title and subtitle, then the meta
 * aligned to the end.
 */
@Composable
private fun LocationMessageWithInfo(
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    latitude: Double,
    longitude: Double,
    title: String,
    subtitle: String?,
    messageMeta: MessageMetaVs?,
    colors: MessageColors,
    onMapClick: (lat: Double, long: Double) -> Unit,
    onLongClick: () -> Unit,
) {
    // The whole card is clickable, so taps on the text area open the map too. combinedClickable
    // comes before padding, so the click area and ripple cover the full rounded card, padding
    // included.
    Column(
        modifier = Modifier
            .width(256.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color = colors.background)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onLongClick = onLongClick,
                onClick = { onMapClick(latitude, longitude) }
            )
            .padding(8.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(5f / 3f)
                .clip(RoundedCornerShape(4.dp))
        ) {
            LocationMap(
                modifier = Modifier.fillMaxSize(),
                snapshotCache = snapshotCache,
                latitude = latitude,
                longitude = longitude
            )
            // Declared after LocationMap, so it is drawn on top of the map. Touches over the
            // preview therefore use the same click and long-click callbacks as the rest of the
            // card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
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
            subtitleColor = colors.text,
        )
        // When meta is null the card simply ends after the location text.
        if (messageMeta != null) {
            MessageMeta(
                vs = messageMeta,
                modifier = Modifier.padding(end = 4.dp).align(Alignment.End),
                color = colors.meta,
                iconTint = colors.meta,
            )
        }
    }
}

/**
 * Map-only layout: 240dp wide with a 240:144 aspect ratio, which gives a 144dp height. Meta is
 * drawn as a bubble over the map's bottom-end corner.
 */
@Composable
private fun LocationMessageWithoutInfo(
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    latitude: Double,
    longitude: Double,
    messageMeta: MessageMetaVs?,
    colors: MessageColors,
    onMapClick: (lat: Double, long: Double) -> Unit,
    onLongClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .width(240.dp)
            .aspectRatio(240f / 144f)
            .clip(RoundedCornerShape(12.dp))
    ) {
        LocationMap(
            modifier = Modifier.fillMaxSize(),
            snapshotCache = snapshotCache,
            latitude = latitude,
            longitude = longitude
        )
        if (messageMeta != null) {
            // The meta bubble is wrapped in EvriLinTheme called with false and uses colors.meta
            // for both of its colors.
            EvriLinTheme(false) {
                MessageMetaBubble(
                    vs = messageMeta,
                    modifier = Modifier.padding(8.dp)
                        .align(Alignment.BottomEnd),
                    primaryColor = colors.meta,
                    secondaryColor = colors.meta
                )
            }
        }
        // Declared last, so it sits above both the map and the meta bubble. A tap anywhere in the
        // preview, including on the bubble, reaches onMapClick and onLongClick.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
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
    // remember has no keys, so this holds the coordinates from the first composition. The camera,
    // marker, cache lookup and MapEffect below all use this value, even if later calls pass
    // different latitude or longitude.
    val latLng = remember { LatLng(latitude, longitude) }
    // The minimum and maximum zoom are equal, so the camera cannot move away from
    // DEFAULT_ZOOM_LEVEL.
    val mapProperties by remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = null,
                mapType = MapType.NORMAL,
                maxZoomPreference = DEFAULT_ZOOM_LEVEL,
                minZoomPreference = DEFAULT_ZOOM_LEVEL
            )
        )
    }
    // Every gesture and control is off, so the map works as a still picture. Input is handled by
    // the overlay boxes in the calling layouts.
    val mapUiSettings by remember {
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
                zoomGesturesEnabled = false,
            )
        )
    }
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(latLng, DEFAULT_ZOOM_LEVEL)
    }
    // Lite mode is enabled here. The camera is copied from cameraPositionState once, and the
    // factory passed to GoogleMap returns this same instance every time.
    val googleMapOptions = remember {
        GoogleMapOptions()
            .liteMode(true)
            .camera(cameraPositionState.position)
    }
    // Set by onMapLoaded. It gates the marker and the snapshot, so the bitmap is only captured
    // after the map says it has finished loading.
    var isMapLoaded by remember { mutableStateOf(false) }
    val markerState = rememberMarkerState(position = latLng)
    // A previously captured snapshot is shown instead of rendering the map again
    val snapshot = remember {
        // Read once when LocationMap enters composition. A bitmap this instance stores later does
        // not switch it over to Image; that only happens the next time LocationMap enters
        // composition with the entry still in the cache. Because it is an LruCache, entries can be
        // evicted, and an evicted location falls back to rendering the map again.
        snapshotCache.value[latLng]
    }
    if (snapshot != null) {
        Image(
            bitmap = snapshot,
            contentDescription = null
        )
    } else {
        GoogleMap(
            modifier = modifier,
            cameraPositionState = cameraPositionState,
            googleMapOptionsFactory = { googleMapOptions },
            properties = mapProperties,
            uiSettings = mapUiSettings,
            onMapLoaded = { isMapLoaded = true },
        ) {
            // Until the map has loaded, the map content adds no marker and takes no snapshot.
            if (isMapLoaded) {
                Marker(
                    state = markerState,
                    draggable = false,
                    flat = true,
                    icon = null,
                    snippet = null
                )
                // Keyed on latLng, so the capture runs once for these coordinates rather than on
                // every recomposition. map.snapshot calls back with a bitmap that may be null. A
                // non-null bitmap is stored under latLng, which may evict the least recently used
                // entry. A null bitmap removes any earlier entry for that key, so the next
                // composition draws the live map.
                MapEffect(latLng) { map ->
                    map.snapshot { bitmap ->
                        if (bitmap != null) {
                            snapshotCache.value.put(latLng, bitmap.asImageBitmap())
                        } else {
                            snapshotCache.value.remove(latLng)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the title in body1 and the subtitle in caption. Each is capped at two lines and
 * ellipsized, and the subtitle row is omitted when it is null. Callers pass colors.text for both
 * colors.
 */
@Composable
private fun LocationInfo(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    titleColor: Color,
    subtitleColor: Color,
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = EvriLinTheme.typography.body1
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = subtitleColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvriLinTheme.typography.caption
            )
        }
    }
}
