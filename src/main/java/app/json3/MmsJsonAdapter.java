/*
 * Moshi adapter for MMS messages named "mms". readBody reads "url", "t" and "type" from a flat
 * object, requires url and type, and builds an MmsMessage. writeBody writes the three keys back,
 * and the remaining overrides delegate to NamedJsonAdapter.
 */
package app.json3;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.MmsMessage;

import json.JsonHelpers;

import util.Preconditions;

public final class MmsJsonAdapter implements NamedJsonAdapter<MmsMessage> {
    public static final MmsJsonAdapter INSTANCE = new MmsJsonAdapter();

    @Override // app.json4.NamedJsonAdapter
    public String getName() {
        return "mms";
    }

    @Override // app.json4.NamedJsonAdapter
    public MmsMessage readBody(JsonReader jsonReader) throws java.io.IOException {
        String str = null;
        String str2 = null;
        String str3 = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Nested hash tests replace a switch: "t" hashes to 116, "url" to 116079 and
                // "type" to 3575610, that is ((116*31+121)*31+112)*31+101; any other name, or a
                // hash match with different text, falls through to skipValue.
                int hashCode = nextName.hashCode();
                if (hashCode != 116) {
                    if (hashCode != 116079) {
                        if (hashCode == 3575610 && nextName.equals("type")) {
                            str3 = jsonReader.nextString();
                            continue;
                        }
                    } else if (nextName.equals("url")) {
                        str2 = jsonReader.nextString();
                        continue;
                    }
                } else if (nextName.equals("t")) {
                    // The text is the only member that may be JSON null.
                    str = JsonHelpers.nextNullableString(jsonReader);
                    continue;
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // url is checked before type, so when both are missing the url branch reports the failure;
        // the text stays optional.
        if (str2 == null) {
            Preconditions.fail("Required value was null.");
        } else if (str3 != null) {
            // The constructor order is url, text, type.
            return new MmsMessage(str2, str, str3);
        } else {
            Preconditions.fail("Required value was null.");
        }
        return null;
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeBody(JsonWriter jsonWriter, MmsMessage mmsMessage) throws java.io.IOException {
        jsonWriter.beginObject();
        // All three keys are written, the text even when null.
        jsonWriter.name("url").value(mmsMessage.getUrl());
        jsonWriter.name("t").value(mmsMessage.getText());
        jsonWriter.name("type").value(mmsMessage.getMediaType());
        jsonWriter.endObject();
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeValue(JsonWriter jsonWriter, MmsMessage mmsMessage, boolean z) {
        // The flag is ignored and true is always forwarded.
        NamedJsonAdapter.super.writeValue(jsonWriter, mmsMessage, true);
    }

    @Override // app.json4.NamedJsonAdapter
    public MmsMessage readValue(JsonReader jsonReader) {
        return NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override // app.json4.NamedJsonAdapter
    public void write(JsonWriter jsonWriter, MmsMessage mmsMessage) {
        NamedJsonAdapter.super.write(jsonWriter, mmsMessage);
    }
}
