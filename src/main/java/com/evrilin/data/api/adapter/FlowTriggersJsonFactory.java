/*
 * Moshi adapter factory that decodes FlowTriggersDto.Widget by its "widget_type" field:
 * "instagram_story_reply" maps to StoryReply and "feed_comment_trigger" to FennoZa. Unlike a plain
 * polymorphic adapter, any other label goes to WidgetFallbackAdapter instead of failing. Other
 * requested types get null from create.
 */
package com.evrilin.data.api.adapter;

import com.evrilin.data.api.dto.flow.FlowTriggersDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class FlowTriggersJsonFactory implements JsonAdapter.Factory {
    public static final FlowTriggersJsonFactory INSTANCE = new FlowTriggersJsonFactory();

    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        return PolymorphicJsonAdapterFactory.of(FlowTriggersDto.Widget.class, "widget_type").withSubtype(FlowTriggersDto.Widget.StoryReply.class, "instagram_story_reply").withSubtype(FlowTriggersDto.Widget.FennoZa.class, "feed_comment_trigger").withFallbackJsonAdapter(new FlowTriggersJsonReader.WidgetFallbackAdapter()).create(type, set, moshi);
    }
}
