/*
 * Holds a fixed LatitudeLongitude, built through fastLazy when saoPaolo is first read.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.kotlin.ex.fastLazy

private val saoPaoloLazy = fastLazy { LatitudeLongitude(-23.55048562579162, -46.63457344090213) }
val saoPaolo by saoPaoloLazy
