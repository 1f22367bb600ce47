/*
 * Gives Moshi a polymorphic adapter for MessageSendDataDto.AdditionalData that picks the subtype
 * from the JSON "type" key: text, flow, image, file or location.
 */
package app.rennenix;

import checks.Preconditions;

import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class AdditionalDataAdapterFactory implements JsonAdapter.Factory {
    /**
     * Single shared instance; the class has no fields, so create calls share no state.
     */
    public static final AdditionalDataAdapterFactory INSTANCE;

    static {
        INSTANCE = new AdditionalDataAdapterFactory();
    }

    @Override
    public JsonAdapter create(@NotNull Type type, @NotNull Set set, @NotNull Moshi moshi) {
        List labels = Collections.emptyList();
        if (labels.contains("text")) {
            Preconditions.fail("Labels must be unique.");
            return null;
        }

        List nLabels = new ArrayList(labels.size() + 1);
        nLabels.addAll(labels);
        nLabels.add("text");

        List nSubtypes = new ArrayList(labels.size() + 1);
        nSubtypes.addAll(labels);

        nSubtypes.add(MessageSendDataDto.AdditionalData.Text.class);


        // Each withSubtype returns a new factory, so only the end of the chain holds all five
        // labels; a "type" value outside them fails to decode because no fallback is set.
        PolymorphicJsonAdapterFactory factory = (
                PolymorphicJsonAdapterFactory.of(MessageSendDataDto.AdditionalData.class, "type").withSubtype(MessageSendDataDto.AdditionalData.Text.class, "text"))
                .withSubtype(MessageSendDataDto.AdditionalData.Flow.class, "flow")
                .withSubtype(MessageSendDataDto.AdditionalData.Image.class, "image")
                .withSubtype(MessageSendDataDto.AdditionalData.File.class, "file")
                .withSubtype(MessageSendDataDto.AdditionalData.Location.class, "location");
        // Moshi's factory returns null unless type is AdditionalData itself with no qualifier
        // annotations, so this factory answers only for that base type.
        return factory.create(type, set, moshi);
    }
}
