/*
 * Holds fixed composable lambdas for the address search confirmation screen. One draws the centred
 * app bar title from a string resource. The other renders the screen once for each search result
 * state. Each preview call passes a zero coordinate and five empty callbacks, so only the state
 * argument differs between the four renders.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressOnMapVs

/**
 * Both members are vals initialised once with the object, so every reference reads the same lambda
 * instance rather than a new one.
 */
internal object `ComposableSingletons$AddressSearchConfirmationScreenKt` {
  /**
   * Passes the modifier it receives straight to the title, so placement is decided by whoever
   * invokes the lambda.
   */
  internal val `lambda$198330879`: @Composable (Modifier) -> Unit =
      { centerModifier ->
        AppBarDefaults.ContentCenter.Title(centerModifier, stringResource(R.string.livechat_send_location_screen_title))
      }

  // Preview content: the confirmation screen in each search result state
  internal val `lambda$1167277943`: @Composable () -> Unit =
      {
          AddressSearchConfirmationScreen(AddressOnMapVs.SearchResult.Searching(LatitudeLongitude(0.0, 0.0)), {
            
          }, {
            
          }, {
            
          }, {
            
          }, {
            
          })
          AddressSearchConfirmationScreen(AddressOnMapVs.SearchResult.Error(LatitudeLongitude(0.0, 0.0)), {
            
          }, {
            
          }, {
            
          }, {
            
          }, {
            
          })
          AddressSearchConfirmationScreen(AddressOnMapVs.SearchResult.Moving(LatitudeLongitude(0.0, 0.0)), {
            
          }, {
            
          }, {
            
          }, {
            
          }, {
            
          })
          AddressSearchConfirmationScreen(AddressOnMapVs.SearchResult.Location("Some address", "Some region", LatitudeLongitude(0.0, 0.0)), {
            
          }, {
            
          }, {
            
          }, {
            
          }, {
            
          })
      }
}
