/*
 * Moshi adapter for GIF attachments named "gif". readBody reads URLs, id and dimensions from a
 * flat object into a Gif and requires only the "gif" member. writeBody hands the object to
 * AppHelpers.writeObject through an ActionDispatcher, and the other overrides delegate to
 * NamedJsonAdapter.
 */
package app.json3;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.dispatch4.ActionDispatcher;
import app.json4.NamedJsonAdapter;
import app.messaging.Gif;
import app.util4.AppHelpers;

import json.JsonHelpers;

import util.Preconditions;

public final class GifJsonAdapter implements NamedJsonAdapter<Gif> {
    public static final GifJsonAdapter INSTANCE = new GifJsonAdapter();

    @Override // app.json4.NamedJsonAdapter
    public String getName() {
        return "gif";
    }

    @Override // app.json4.NamedJsonAdapter
    public Gif readBody(JsonReader jsonReader) throws java.io.IOException {
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        // Height and width stay 0.0 when their members are absent.
        double d = 0.0d;
        double d2 = 0.0d;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Strings are switched on directly; any unlisted name breaks out of the switch and
                // its value is skipped, keeping the reader aligned.
                switch (nextName) {
                    case "or_url":
                        str5 = JsonHelpers.nextNullableString(jsonReader);
                        continue;
                    case "sm_url":
                        str2 = JsonHelpers.nextNullableString(jsonReader);
                        continue;
                    case "h":
                        d = jsonReader.nextDouble();
                        continue;
                    case "w":
                        d2 = jsonReader.nextDouble();
                        continue;
                    case "gif":
                        // "gif" must be a non-null string and is the only required member; "mid"
                        // also uses nextString but may be absent.
                        str3 = jsonReader.nextString();
                        continue;
                    case "mid":
                        str4 = jsonReader.nextString();
                        continue;
                    case "b_url":
                        str = JsonHelpers.nextNullableString(jsonReader);
                        continue;
                    default:
                        break;
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        if (str3 != null) {
            // Width (d2) is passed before height (d), the first and last arguments are null, and
            // the three nullable URLs go b_url, sm_url, or_url.
            return new Gif(null, str4, str, str2, str5, str3, d2, d, null);
        }
        Preconditions.fail("Required value was null.");
        return null;
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeBody(JsonWriter jsonWriter, Gif gif) throws java.io.IOException {
        // The ActionDispatcher is built with the gif and selector 22; this class writes no keys
        // itself.
        AppHelpers.writeObject(jsonWriter, new ActionDispatcher(gif, 22));
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeValue(JsonWriter jsonWriter, Gif gif, boolean z) {
        // The caller's flag is ignored and true is always forwarded.
        NamedJsonAdapter.super.writeValue(jsonWriter, gif, true);
    }

    @Override // app.json4.NamedJsonAdapter
    public Gif readValue(JsonReader jsonReader) {
        return NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override // app.json4.NamedJsonAdapter
    public void write(JsonWriter jsonWriter, Gif gif) {
        NamedJsonAdapter.super.write(jsonWriter, gif);
    }
}
