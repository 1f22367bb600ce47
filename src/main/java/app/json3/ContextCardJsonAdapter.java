/*
 * Moshi adapter for context-card messages named "ctx_card". readBody reads title, subtitle and
 * image from the object nested under a "ctx_card" member of the outer object. writeBody writes
 * those fields as one flat object, and the other overrides delegate to the NamedJsonAdapter
 * defaults.
 */
package app.json3;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.ContextCardMessage;
import app.messaging.Image;

import json.JsonHelpers;

public final class ContextCardJsonAdapter implements NamedJsonAdapter<ContextCardMessage> {
    public static final ContextCardJsonAdapter INSTANCE = new ContextCardJsonAdapter();

    @Override // app.json4.NamedJsonAdapter
    public String getName() {
        return "ctx_card";
    }

    @Override // app.json4.NamedJsonAdapter
    public ContextCardMessage readBody(JsonReader jsonReader) throws java.io.IOException {
        // Options is built on each call; selectName returns 0 only for "ctx_card", and on any
        // other name returns -1 without consuming it, which is why the else branch hands the
        // reader to JsonHelpers.skipField.
        JsonReader.Options selectName = JsonReader.Options.of("ctx_card");
        String str = null;
        String str2 = null;
        Image image2 = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.selectName(selectName) == 0) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (nextName != null) {
                        // The hash is switched on before equals: "st" hashes to 115*31+116 = 3681,
                        // "tt" to 3712 and "img" to 104387; another name with a matching hash
                        // fails equals, breaks out and is skipped like any unknown name.
                        switch (nextName.hashCode()) {
                            case 3681:
                                if (nextName.equals("st")) {
                                    str2 = JsonHelpers.nextNullableString(jsonReader);
                                    continue;
                                }
                                break;
                            case 3712:
                                if (nextName.equals("tt")) {
                                    // nextString does not accept a JSON null here, unlike the
                                    // subtitle read through nextNullableString; a missing "tt"
                                    // leaves the title null.
                                    str = jsonReader.nextString();
                                    continue;
                                }
                                break;
                            case 104387:
                                if (nextName.equals("img")) {
                                    image2 = ImgAdapter.INSTANCE.readValue(jsonReader);
                                    continue;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
            } else {
                JsonHelpers.skipField(jsonReader);
            }
        }
        jsonReader.endObject();
        // Absent members stay null, and a second "ctx_card" object replaces only the fields it
        // contains.
        return new ContextCardMessage(str, str2, image2);
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeBody(JsonWriter jsonWriter, ContextCardMessage contextCardMessage) throws java.io.IOException {
        jsonWriter.beginObject();
        jsonWriter.name("tt").value(contextCardMessage.title);
        jsonWriter.name("st").value(contextCardMessage.subTitle);
        Image image2 = contextCardMessage.image;
        // The "img" key is written only for a non-null image, while title and subtitle are passed
        // to the writer even when null.
        if (image2 != null) {
            jsonWriter.name("img");
            ImgAdapter.INSTANCE.writeValue(jsonWriter, image2, false);
        }
        jsonWriter.endObject();
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeValue(JsonWriter jsonWriter, ContextCardMessage contextCardMessage, boolean z) {
        NamedJsonAdapter.super.writeValue(jsonWriter, contextCardMessage, true);
    }

    @Override // app.json4.NamedJsonAdapter
    public ContextCardMessage readValue(JsonReader jsonReader) {
        return NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override // app.json4.NamedJsonAdapter
    public void write(JsonWriter jsonWriter, ContextCardMessage contextCardMessage) {
        NamedJsonAdapter.super.write(jsonWriter, contextCardMessage);
    }
}
