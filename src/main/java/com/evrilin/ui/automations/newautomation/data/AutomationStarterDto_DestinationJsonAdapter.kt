package com.evrilin.ui.automations.newautomation.data

import com.evrilin.moshi.ex.SealedJsonAdapter
import com.squareup.moshi.Moshi

/** Generated-adapter form for [AutomationStarterDto.Destination] (see [SealedJsonAdapter]). */
class AutomationStarterDto_DestinationJsonAdapter(moshi: Moshi) : SealedJsonAdapter<AutomationStarterDto.Destination>(moshi, AutomationStarterDto.Destination::class.java)
