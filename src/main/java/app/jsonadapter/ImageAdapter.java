/*
 * Reads and writes the body of an image message under the name "img". readBody walks the object
 * once, picks url, mid, mm, stkr, w and h by key, skips anything else and builds an ImageMessage.
 * Only url is required. writeBody hands the whole object to JsonHelpers.writeObject through an
 * ActionDispatcher that wraps the message.
 */
package app.jsonadapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.dispatch4.ActionDispatcher;
import app.json4.NamedJsonAdapter;
import app.messaging.ImageMessage;
import app.util4.AppHelpers;
import json.JsonHelpers;

import w2.i0_2;

public final class ImageAdapter implements NamedJsonAdapter {
    public static final ImageAdapter INSTANCE = new ImageAdapter();

    @Override
    public final String getName() {
        return "img";
    }

    @Override
    public final ImageMessage readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // Height and width default to 0.0 when h or w is absent.
        double d10 = 0.0d;
        double d11 = 0.0d;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // The hash narrows the candidates, and the equals in each case rejects a colliding
                // key, whose break leads to skipValue.
                switch (nextName.hashCode()) {
                    case 104:
                        if (!nextName.equals("h")) {
                            break;
                        } else {
                            d10 = jsonReader.nextDouble();
                            continue;
                        }
                    case 119:
                        if (!nextName.equals("w")) {
                            break;
                        } else {
                            d11 = jsonReader.nextDouble();
                            continue;
                        }
                    case 3488:
                        if (!nextName.equals("mm")) {
                            break;
                        } else {
                            // mm, mid and stkr go through AppHelpers.nextNullableString, while url
                            // uses nextString, which in Moshi throws when the value is not a
                            // string or a number.
                            str3 = AppHelpers.nextNullableString(jsonReader);
                            continue;
                        }
                    case 108104:
                        if (!nextName.equals("mid")) {
                            break;
                        } else {
                            str = AppHelpers.nextNullableString(jsonReader);
                            continue;
                        }
                    case 116079:
                        if (!nextName.equals("url")) {
                            break;
                        } else {
                            str2 = jsonReader.nextString();
                            continue;
                        }
                    case 3540872:
                        if (!nextName.equals("stkr")) {
                            break;
                        } else {
                            str4 = AppHelpers.nextNullableString(jsonReader);
                            continue;
                        }
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // The value read from w (d11) is passed before the one from h (d10). For
        // {"url":"u","w":3,"h":4} the call is ImageMessage(null, "u", null, 3.0, 4.0, null).
        if (str2 != null) {
            return new ImageMessage(str, str2, str3, d11, d10, str4);
        }
        // When url was absent, this message goes to i0_2.f and the method returns null.
        i0_2.f("Required value was null.");
        return null;
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        ImageMessage imageMessage = (ImageMessage) obj;
        jsonWriter.getClass();
        imageMessage.getClass();
        // Writing is delegated. readBody accepts keys in any order, so only the key names must
        // match the ones read above.
        JsonHelpers.writeObject(jsonWriter, new ActionDispatcher(imageMessage, 14));
    }
}
