package com.evrilin.ui.automations.newautomation.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reads an automation starter's destination by its "type" label (the labels the DTO's
 * @TypeLabel annotations name); an unknown label gives Destination.Unknown.
 */
object AutomationStarterAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return PolymorphicJsonAdapterFactory.of(AutomationStarterDto.Destination::class.java, "type")
            .withSubtype(AutomationStarterDto.Destination.QuickCampaign::class.java, "quick_campaign")
            .withSubtype(AutomationStarterDto.Destination.Trigger::class.java, "trigger")
            .withSubtype(AutomationStarterDto.Destination.SyvoTro::class.java, "easy_builder")
            .withDefaultValue(AutomationStarterDto.Destination.Unknown)
            .create(type, annotations, moshi)
    }
}
