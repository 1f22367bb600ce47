/*
 * Converts "suf_phone_chg" payloads between JSON and PhoneChanged, using the same c, old and new
 * keys as the email variant. readBody requires c and leaves old and new null when absent.
 * writeBody writes all three, and the other overrides cast and delegate to NamedJsonAdapter
 * defaults.
 */
package app.json.adapters;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.PhoneChanged;

import json.JsonHelpers;

import checks.Preconditions;

public final class SufPhoneChgAdapter implements NamedJsonAdapter {
    @Override
    public final String getName() {
        return "suf_phone_chg";
    }

    @Override
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        String caption = null;
        String oldPhone = null;
        String newPhone = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key != null) {
                // Each case confirms the hash hit with equals and calls skipValue itself on a
                // mismatch, and default does the same for unknown keys, so an unmatched value is
                // consumed before the next nextName.
                switch (key.hashCode()) {
                    case 99:
                        if (!key.equals("c")) { jsonReader.skipValue(); break; }
                        // c goes through Moshi's nextString, which throws on a JSON null; old and
                        // new use JsonHelpers.nextNullableString, and a repeated key keeps its
                        // last value.
                        caption = jsonReader.nextString();
                        break;
                    case 108960:
                        if (!key.equals("new")) { jsonReader.skipValue(); break; }
                        newPhone = JsonHelpers.nextNullableString(jsonReader);
                        break;
                    case 110119:
                        if (!key.equals("old")) { jsonReader.skipValue(); break; }
                        oldPhone = JsonHelpers.nextNullableString(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        // A missing c sends control to Preconditions.fail instead of constructing PhoneChanged.
        if (caption != null) {
            return new PhoneChanged(caption, oldPhone, newPhone);
        }
        Preconditions.fail("Required value was null.");
        return null;
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        PhoneChanged phoneChanged = (PhoneChanged) obj;
        jsonWriter.getClass();
        phoneChanged.getClass();
        jsonWriter.beginObject();
        jsonWriter.name("c").value(phoneChanged.getCaption());
        jsonWriter.name("old").value(phoneChanged.getOld());
        jsonWriter.name("new").value(phoneChanged.getNew());
        jsonWriter.endObject();
    }

    @Override
    public final void writeValue(JsonWriter jsonWriter, Object obj, boolean z) {
        // The flag argument is dropped and true is always passed on.
        NamedJsonAdapter.super.writeValue(jsonWriter, (PhoneChanged) obj, true);
    }

    @Override
    public final Object readValue(JsonReader jsonReader) {
        return (PhoneChanged) NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj) {
        NamedJsonAdapter.super.write2(jsonWriter, (PhoneChanged) obj);
    }

    public static final SufPhoneChgAdapter INSTANCE = new SufPhoneChgAdapter();
}
