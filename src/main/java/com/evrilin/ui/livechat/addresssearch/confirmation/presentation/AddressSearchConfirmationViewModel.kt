package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.kotlin.ex.fastLazy

/**
 * Latitude then longitude of a fixed point; both are negative, meaning south and west.
 */
val saoPaolo by fastLazy { LatitudeLongitude(-23.55048562579162, -46.63457344090213) }
