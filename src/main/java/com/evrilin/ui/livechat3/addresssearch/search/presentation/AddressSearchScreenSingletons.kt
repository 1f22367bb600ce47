/*
 * Defines composable lambdas that are created once and handed to the address search screen as slot
 * content: an app bar title, four tinted icons, and a preview of AddressSearchScreen filled with
 * sample state. Each slot lambda takes a Modifier from its caller and applies it to its content,
 * so the caller controls placement. Three of the icons also chain a fixed 24dp size onto that
 * modifier. Because the lambdas are vals on an object, every read returns the same instance, and
 * no new lambda is allocated on each composition.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

/**
 * Internal visibility keeps these shared lambdas usable only inside this module.
 */
internal object AddressSearchScreenSingletons {

    @JvmField
    val lambda1: @Composable (Modifier) -> Unit = @Composable { modifier ->
        AppBarDefaults.ContentCenter.Title(
            modifier = modifier,
            text = stringResource(R.string.livechat_send_location_screen_title),
        )
    }

    /**
     * The sample preview wires this nationality icon in with no tap handling of its own.
     */
    @JvmField
    val lambda2: @Composable (Modifier) -> Unit = @Composable { modifier ->
        val modifierLocal = modifier.size(24.dp)
        // Null contentDescription marks the icon as decorative, so accessibility services skip it.
        // The size(24.dp) call is appended after the caller's modifier, so a size the caller set
        // earlier bounds it and takes precedence.
        Icon(
            painter = painterResource(DesignR.drawable.ic_nationality),
            contentDescription = null,
            modifier = modifierLocal,
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
    }

    /**
     * Unlike the other icons, this one adds no size and is tinted neutral300, so its size comes
     * from the caller's modifier or from Icon's defaults.
     */
    @JvmField
    val lambda3: @Composable (Modifier) -> Unit = @Composable { modifier ->
        Icon(
            painter = painterResource(com.evrilin.design.R.drawable.ic_tab_profile_selected),
            contentDescription = null,
            modifier = modifier,
            tint = EvriLinTheme.colorPalettes.neutral300,
        )
    }

    /**
     * Same pattern as the nationality icon, with the ic_location drawable and neutral400 tint.
     */
    @JvmField
    val lambda4: @Composable (Modifier) -> Unit = @Composable { modifier ->
        val modifierLocal = modifier.size(24.dp)
        Icon(
            painter = painterResource(DesignR.drawable.ic_location),
            contentDescription = null,
            modifier = modifierLocal,
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
    }

    /**
     * The clear icon uses the lighter neutral300 tint but keeps the fixed 24dp size.
     */
    @JvmField
    val lambda5: @Composable (Modifier) -> Unit = @Composable { modifier ->
        val modifierLocal = modifier.size(24.dp)
        Icon(
            painter = painterResource(com.evrilin.design.R.drawable.ic_clear_30_neutral100),
            contentDescription = null,
            modifier = modifierLocal,
            tint = EvriLinTheme.colorPalettes.neutral300,
        )
    }

    /**
     * The sample state has two recent locations and five suggestions wrapped in ContentBo.Data,
     * with permissionRequest set to null. The trailing true and eight no-op lambdas are passed by
     * position, so they must match AddressSearchScreen's parameter order.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = @Composable {
        // Preview content: the screen with sample data and no-op callbacks
        AddressSearchScreen(
            AddressSearchVs(
                query = "Passeig de G",
                permissionRequest = null,
                recentLocations = immutableListOf(
                    RecentLocationBo(
                        locationLatLng = LatitudeLongitude(0.1, 0.1),
                        address = "Barcelona",
                        postalCode = "Passeig de Gracia",
                    ),
                    RecentLocationBo(
                        locationLatLng = LatitudeLongitude(0.2, 0.2),
                        address = "Valencia",
                        postalCode = "Passeig de Granada",
                    ),
                ),
                searchLocations = ContentBo.Data(
                    value = immutableListOf(
                        LocationSuggestionBo(
                            placeId = "1",
                            address = "Passeig de Gracia",
                            address = "Barcelona, Spain",
                        ),
                        LocationSuggestionBo(
                            placeId = "2",
                            address = "Passeig de Granada",
                            address = "Valencia, Spain",
                        ),
                        LocationSuggestionBo(
                            placeId = "3",
                            address = "Passeig de Barcelona",
                            address = "Barcelona, Spain",
                        ),
                        LocationSuggestionBo(
                            placeId = "4",
                            address = "Passeig de Alemania",
                            address = "Barcelona, Spain",
                        ),
                        LocationSuggestionBo(
                            placeId = "5",
                            address = "Passeig de Poblenou",
                            address = "Barcelona, Spain",
                        ),
                    ),
                ),
            ),
            true,
            { _: String -> },
            {},
            { _: LocationSuggestionBo -> },
            { _: RecentLocationBo -> },
            { _: RecentLocationBo -> },
            {},
            {},
            {},
        )
    }
}
