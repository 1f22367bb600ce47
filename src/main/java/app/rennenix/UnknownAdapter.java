/*
 * Reads and writes a TextPayload as a JSON object that keeps only its "type" field, under the
 * adapter name "ukwn".
 */
package app.rennenix;

import androidx.annotation.NonNull;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.TextPayload;

import json.JsonHelpers;

public final class UnknownAdapter implements NamedJsonAdapter<TextPayload> {
    public static final UnknownAdapter INSTANCE;

    static {
        INSTANCE = new UnknownAdapter();
    }

    @Override
    public final TextPayload readBody(@NonNull JsonReader reader) {

        JsonReader.Options options = JsonReader.Options.of("type");
        reader.beginObject();

        String type = null;
        while (reader.hasNext()) {
            // selectName returns 0 for "type" and -1 for any other name, which is skipped; a
            // repeated "type" keeps the last value, and a missing one leaves type null.
            switch (reader.selectName(options)) {
                case 0:
                    type = reader.nextString();
                    break;
                default:
                    JsonHelpers.skipField(reader);
            }
        }

        reader.endObject();
        return new TextPayload(type);
    }

    @Override
    public final void writeBody(@NonNull JsonWriter writer, @NonNull TextPayload value) {

        writer.beginObject();
        // Only the type is written back, so fields skipped while reading are lost on a round trip.
        writer.name("type").value(value.getType());

        writer.endObject();
    }

    @Override
    public final String getName() {
        return "ukwn";
    }
}
