/*
 * Keeps two composable lambdas as object-level values, so one instance of each is reused rather
 * than rebuilt. The first draws the send-location screen title in the app bar's center slot, using
 * whatever modifier it is given. The second renders AddressSearchScreen with fixed sample data:
 * query "Passeig de G", no chosen location and five suggestions in a ContentBo.Data state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo

/**
 * Both values are internal, so only this module can reach them. The sample passes true as the
 * screen's second argument and five callbacks that do nothing.
 */
object ComposableSingletonsAddressSearchScreenKt {

    // Centered title of the address search app bar
    internal val lambda_1: @Composable (Modifier) -> Unit = { centerModifier ->
        AppBarDefaults.ContentCenter.Title(
            centerModifier,
            stringResource(R.string.livechat_send_location_screen_title)
        )
    }

    // Sample screen state with a few suggestions and no-op callbacks
    internal val lambda_2: @Composable () -> Unit = {
        AddressSearchScreen(
            AddressSearchVs(
                "Passeig de G",
                null,
                ContentBo.Data(
                    immutableListOf(
                        LocationSuggestionBo("1", "Passeig de Gracia", "Barcelona, Spain"),
                        LocationSuggestionBo("2", "Passeig de Granada", "Valencia, Spain"),
                        LocationSuggestionBo("3", "Passeig de Barcelona", "Barcelona, Spain"),
                        LocationSuggestionBo("4", "Passeig de Alemania", "Barcelona, Spain"),
                        LocationSuggestionBo("5", "Passeig de Poblenou", "Barcelona, Spain")
                    )
                )
            ),
            true,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
