/*
 * Converts "cuf_set" payloads between JSON and CufSet. readBody walks one JSON object, keeps c,
 * old, new and type, and skips any other key. It builds a CufSet only when c was present, turning
 * type into a value through CufTypeParser. writeBody emits the same four keys. The remaining
 * overrides cast to CufSet and hand off to NamedJsonAdapter's default methods, with INSTANCE as
 * the shared adapter.
 */
package app.json.adapters;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.CufSet;
import com.evrilin.ui.livechat.conversation.base.domain.CufTypeParser;

import json.JsonHelpers;

import checks.Preconditions;

public final class CufSetAdapter implements NamedJsonAdapter {
    @Override
    public final String getName() {
        return "cuf_set";
    }

    @Override
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        String caption = null;
        String oldValue = null;
        String newValue = null;
        String type = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key != null) {
                // Keys are dispatched by String.hashCode and then confirmed with equals, because
                // other strings can share a hash. A mismatch is treated like an unknown key: its
                // value is skipped so the reader stays aligned with the next name.
                switch (key.hashCode()) {
                    case 99:
                        if (!key.equals("c")) { jsonReader.skipValue(); break; }
                        // c is read with Moshi's nextString, which throws on a JSON null, while
                        // old, new and type go through JsonHelpers.nextNullableString; a repeated
                        // key keeps its last value.
                        caption = jsonReader.nextString();
                        break;
                    case 108960:
                        if (!key.equals("new")) { jsonReader.skipValue(); break; }
                        newValue = JsonHelpers.nextNullableString(jsonReader);
                        break;
                    case 110119:
                        if (!key.equals("old")) { jsonReader.skipValue(); break; }
                        oldValue = JsonHelpers.nextNullableString(jsonReader);
                        break;
                    case 3575610:
                        if (!key.equals("type")) { jsonReader.skipValue(); break; }
                        type = JsonHelpers.nextNullableString(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        // Only c is required. A missing old, new or type stays null, and a missing c routes to
        // Preconditions.fail instead of building a CufSet.
        if (caption != null) {
            return new CufSet(caption, oldValue, newValue, CufTypeParser.fromValue(type));
        }
        Preconditions.fail("Required value was null.");
        return null;
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        CufSet cufSet = (CufSet) obj;
        jsonWriter.getClass();
        cufSet.getClass();
        jsonWriter.beginObject();
        jsonWriter.name("c").value(cufSet.getCaption());
        jsonWriter.name("old").value(cufSet.getOldValue());
        jsonWriter.name("new").value(cufSet.getNewValue());
        jsonWriter.name("type").value(cufSet.getType().getValue());
        jsonWriter.endObject();
    }

    @Override
    public final void writeValue(JsonWriter jsonWriter, Object obj, boolean z) {
        // The incoming flag is not used; true is always passed on.
        NamedJsonAdapter.super.writeValue(jsonWriter, (CufSet) obj, true);
    }

    @Override
    public final Object readValue(JsonReader jsonReader) {
        return (CufSet) NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj) {
        NamedJsonAdapter.super.write2(jsonWriter, (CufSet) obj);
    }

    public static final CufSetAdapter INSTANCE = new CufSetAdapter();
}
