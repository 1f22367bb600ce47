/*
 * Holds the fixed composable pieces of the address search screen: icon, title and chevron lambdas
 * that each take a Modifier from the caller, plus a preview that renders AddressSearchScreen with
 * a sample query, recent locations, suggestions and empty callbacks. Because each piece is a val
 * on an object, every use reads the same lambda instance rather than building a new one at the
 * call site.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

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
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo

internal object AddressSearchScreenSingletons {

    /**
     * Decorative nationality icon: the null contentDescription keeps accessibility services from
     * announcing it, and the caller's modifier is extended with a fixed 24 dp size.
     */
    val nationalityIconLambda: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_nationality),
            contentDescription = null,
            modifier = it.size(24.dp),
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
    }

    /**
     * Same 24 dp decorative icon as the others, but with the lighter neutral300 tint. This matches
     * the chevron rather than the neutral400 nationality and location icons.
     */
    val timeIconLambda: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_time),
            contentDescription = null,
            modifier = it.size(24.dp),
            tint = EvriLinTheme.colorPalettes.neutral300,
        )
    }

    /**
     * Location pin icon, sized and tinted like the nationality icon.
     */
    val locationIconLambda: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_location),
            contentDescription = null,
            modifier = it.size(24.dp),
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
    }

    /**
     * Resolves the localized screen title during composition and passes it, with the caller's
     * modifier, to the app bar's centered title slot.
     */
    val titleLambda: @Composable (Modifier) -> Unit = {
        AppBarDefaults.ContentCenter.Title(it, stringResource(id = R.string.livechat_send_location_screen_title))
    }

    /**
     * Unlike the other icons, no size is added here, so the chevron's size comes entirely from the
     * modifier the caller passes.
     */
    val chevronIconLambda: @Composable (Modifier) -> Unit = {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = it,
            tint = EvriLinTheme.colorPalettes.neutral300,
        )
    }

    // Screen filled with sample data and no-op callbacks, used for previewing.
    val preview: @Composable () -> Unit = {
        AddressSearchScreen(
            AddressSearchVs(
                "Passeig de G",
                null,
                immutableListOf(
                    RecentLocationBo(LatitudeLongitude(0.1, 0.1), "Barcelona", "Passeig de Gracia"),
                    RecentLocationBo(LatitudeLongitude(0.2, 0.2), "Valencia", "Passeig de Granada"),
                ),
                ContentBo.Data(
                    immutableListOf(
                        LocationSuggestionBo("1", "Passeig de Gracia", "Barcelona, Spain"),
                        LocationSuggestionBo("2", "Passeig de Granada", "Valencia, Spain"),
                        LocationSuggestionBo("3", "Passeig de Barcelona", "Barcelona, Spain"),
                        LocationSuggestionBo("4", "Passeig de Alemania", "Barcelona, Spain"),
                        LocationSuggestionBo("5", "Passeig de Poblenou", "Barcelona, Spain"),
                    )
                )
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
