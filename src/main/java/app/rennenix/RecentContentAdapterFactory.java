/*
 * Gives Moshi a polymorphic adapter for RecentDto.Content that picks Flow for "type": "flow" and
 * CannedResponse for "canned_response".
 */
package app.rennenix;

import checks.Preconditions;

import com.evrilin.ui.livechat.conversation.base.data.RecentDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class RecentContentAdapterFactory implements JsonAdapter.Factory {
    /**
     * Single shared instance; the class has no fields.
     */
    public static final RecentContentAdapterFactory INSTANCE;

    static {
        INSTANCE = new RecentContentAdapterFactory();
    }

    @Override
    public JsonAdapter create(@NotNull Type type, @NotNull Set set, @NotNull Moshi moshi) {
        List labels = Collections.emptyList();
        if (labels.contains("flow")) {
            Preconditions.fail("Labels must be unique.");
            return null;
        }

        List nLabels = new ArrayList(labels.size() + 1);
        nLabels.addAll(labels);
        nLabels.add("flow");

        List nSubtypes = new ArrayList(labels.size() + 1);
        nSubtypes.addAll(labels);

        nSubtypes.add(RecentDto.Content.Flow.class);

        // Labels map to subtypes one to one, and writing emits the matching label back into the
        // "type" key.
        PolymorphicJsonAdapterFactory factory = (PolymorphicJsonAdapterFactory.of(RecentDto.Content.class, "type").withSubtype(RecentDto.Content.Flow.class, "flow"))
                .withSubtype(RecentDto.Content.CannedResponse.class, "canned_response");
        // Returns null for any type other than RecentDto.Content, so Moshi moves on to its other
        // factories.
        return factory.create(type, set, moshi);
    }
}
