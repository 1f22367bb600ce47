/*
 * Moshi adapter factory that decodes FirstAutomationMessageTemplateDto polymorphically by its
 * "type" field: "text" selects Text and "lead_magnet" selects LeadMagnet. Each create call builds
 * a fresh PolymorphicJsonAdapterFactory, which returns null for any other requested type. No
 * fallback is set, so an unknown label fails decoding.
 */
package com.evrilin.data.api.adapter;

import com.evrilin.data.api.dto.automation.FirstAutomationMessageTemplateDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class FirstAutomationMessageTemplateJsonFactory implements JsonAdapter.Factory {
    public static final FirstAutomationMessageTemplateJsonFactory INSTANCE = new FirstAutomationMessageTemplateJsonFactory();

    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        return PolymorphicJsonAdapterFactory.of(FirstAutomationMessageTemplateDto.class, "type").withSubtype(FirstAutomationMessageTemplateDto.Text.class, "text").withSubtype(FirstAutomationMessageTemplateDto.LeadMagnet.class, "lead_magnet").create(type, set, moshi);
    }
}
