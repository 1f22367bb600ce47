/*
 * Holds composable lambdas for the address search confirmation screen. One renders the centered
 * app bar title from a string resource. The other renders the screen once per search result state,
 * using zero coordinates, sample text and empty callbacks.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.AddressOnMapVs

/**
 * Both fields are vars, so code inside the module can swap either lambda at runtime.
 */
internal object `ComposableSingletons$AddressSearchConfirmationScreenKt` {

  /**
   * Passes the modifier from the app bar's center slot straight to the title, together with the
   * localized screen title.
   */
  var lambda_1: @Composable (Modifier) -> Unit = { centerModifier ->
    AppBarDefaults.ContentCenter.Title(centerModifier, stringResource(R.string.livechat_send_location_screen_title))
  }

  // Preview content: one screen per search result state
  var lambda_2: @Composable () -> Unit = {
    AddressSearchConfirmationScreen(
      AddressOnMapVs.SearchResult.Searching(LatitudeLongitude(0.0, 0.0)), {}, {}, {}, {}, {}
    )
    AddressSearchConfirmationScreen(
      AddressOnMapVs.SearchResult.Error(LatitudeLongitude(0.0, 0.0)), {}, {}, {}, {}, {}
    )
    AddressSearchConfirmationScreen(
      AddressOnMapVs.SearchResult.Moving(LatitudeLongitude(0.0, 0.0)), {}, {}, {}, {}, {}
    )
    AddressSearchConfirmationScreen(
      AddressOnMapVs.SearchResult.Location("Some address", "Some region", LatitudeLongitude(0.0, 0.0)),
      {}, {}, {}, {}, {}
    )
  }
}
