/*
 * Holds two composable lambdas as shared values. One draws the centered app bar title from a
 * string resource and passes the caller's modifier through. The other renders the address
 * confirmation screen with fixed sample address data.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.domain.LatitudeLongitude

internal object `ComposableSingletons$AddressSearchConfirmationScreenKt` {
  internal val lambda_1: @Composable (Modifier) -> Unit = { modifier ->
      AppBarDefaults.ContentCenter.Title(
          modifier = modifier,
          title = stringResource(R.string.livechat_send_location_screen_title),
      )
  }

  /**
   * Coordinates are 0.0, 0.0 and all three callbacks are empty, so close, back and send do nothing
   * here.
   */
  internal val lambda_2: @Composable () -> Unit = {
      AddressSearchConfirmationScreen(
          addressInfo = AddressInfoVs(
              name = "Some address",
              region = "Some region",
              id = "Some placeId",
              latLng = LatitudeLongitude(lat = 0.0, lng = 0.0),
          ),
          onCloseClick = {},
          onBackClick = {},
          onSendClick = {},
      )
  }
}
