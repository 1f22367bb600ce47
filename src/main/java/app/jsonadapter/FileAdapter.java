/*
 * Reads and writes the body of a file message, a JSON object with the keys url, tt and mid, for
 * the adapter registered under the name "file". readBody collects the three strings in any key
 * order, skips unknown keys and builds a FileMessage. writeBody emits the same three keys, so its
 * output reads back to an equal message.
 */
package app.jsonadapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.FileMessage;

import w2.i0_2;

public final class FileAdapter implements NamedJsonAdapter {
    /**
     * Shared instance. The adapter has no fields, so reusing it across reads and writes carries
     * nothing over.
     */
    public static final FileAdapter INSTANCE = new FileAdapter();

    @Override
    public final String getName() {
        return "file";
    }

    @Override
    public final FileMessage readBody(JsonReader jsonReader) throws java.io.IOException {
        // Throws NullPointerException for a null reader before any token is consumed.
        jsonReader.getClass();
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                int hashCode = nextName.hashCode();
                // Each hash test is followed by an equals check on the key, so a different key
                // with the same hash falls through to skipValue.
                if (hashCode != 3712) {
                    if (hashCode != 108104) {
                        if (hashCode == 116079 && nextName.equals("url")) {
                            str2 = jsonReader.nextString();
                            continue;
                        }
                    } else if (nextName.equals("mid")) {
                        str3 = jsonReader.nextString();
                        continue;
                    }
                } else if (nextName.equals("tt")) {
                    str = jsonReader.nextString();
                    continue;
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // url and tt are both required here, while a missing mid stays null and is passed on as
        // is.
        if (str2 != null) {
            if (str != null) {
                return new FileMessage(str3, str2, str);
            }
            i0_2.f("Required value was null.");
            return null;
        }
        i0_2.f("Required value was null.");
        return null;
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        FileMessage fileMessage = (FileMessage) obj;
        jsonWriter.getClass();
        fileMessage.getClass();
        jsonWriter.beginObject();
        jsonWriter.name("url");
        jsonWriter.value(fileMessage.getUrl());
        jsonWriter.name("tt");
        jsonWriter.value(fileMessage.getTitle());
        jsonWriter.name("mid");
        jsonWriter.value(fileMessage.getMId());
        jsonWriter.endObject();
    }
}
