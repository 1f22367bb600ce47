/*
 * Converts "suf_email_chg" payloads between JSON and EmailChanged, reading and writing the keys c,
 * old and new. readBody skips other keys and requires c. writeBody emits the three keys from
 * getCaption, getOld and getNew, and the other overrides cast and delegate to NamedJsonAdapter
 * defaults.
 */
package app.json.adapters;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.EmailChanged;

import json.JsonHelpers;

import checks.Preconditions;

public final class SufEmailChgAdapter implements NamedJsonAdapter {
    @Override
    public final String getName() {
        return "suf_email_chg";
    }

    @Override
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        String caption = null;
        String oldValue = null;
        String newValue = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key != null) {
                // This is a hash switch with an equals check. A matched key reads its value and
                // continues. A hash collision, an unknown key or a null key falls to the skipValue
                // after the switch, so no value is left unread before the next nextName.
                switch (key.hashCode()) {
                    case 99:
                        if (!key.equals("c")) break;
                        caption = jsonReader.nextString();
                        continue;
                    case 108960:
                        if (!key.equals("new")) break;
                        newValue = JsonHelpers.nextNullableString(jsonReader);
                        continue;
                    case 110119:
                        if (!key.equals("old")) break;
                        oldValue = JsonHelpers.nextNullableString(jsonReader);
                        continue;
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // Example: {"c":"x","new":"n"} yields an EmailChanged with caption "x", old null and new
        // "n". Without c, Preconditions.fail is called instead.
        if (caption != null) {
            return new EmailChanged(caption, oldValue, newValue);
        }
        Preconditions.fail("Required value was null.");
        return null;
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        EmailChanged emailChanged = (EmailChanged) obj;
        jsonWriter.getClass();
        emailChanged.getClass();
        jsonWriter.beginObject();
        jsonWriter.name("c").value(emailChanged.getCaption());
        jsonWriter.name("old").value(emailChanged.getOld());
        jsonWriter.name("new").value(emailChanged.getNew());
        jsonWriter.endObject();
    }

    @Override
    public final void writeValue(JsonWriter jsonWriter, Object obj, boolean z) {
        // true is always forwarded; the caller's flag has no effect.
        NamedJsonAdapter.super.writeValue(jsonWriter, (EmailChanged) obj, true);
    }

    @Override
    public final Object readValue(JsonReader jsonReader) {
        return (EmailChanged) NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj) {
        NamedJsonAdapter.super.write2(jsonWriter, (EmailChanged) obj);
    }

    public static final SufEmailChgAdapter INSTANCE = new SufEmailChgAdapter();
}
