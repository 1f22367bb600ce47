/*
 * Moshi adapter for file attachments named "file". readBody collects four string members from one
 * flat object, requires three of them and builds a File2. writeBody writes the same four keys
 * back, and the remaining overrides delegate to the NamedJsonAdapter defaults.
 */
package app.json3;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.File2;

import util.Preconditions;

public final class FileJsonAdapter implements NamedJsonAdapter<File2> {
    public static final FileJsonAdapter INSTANCE = new FileJsonAdapter();

    @Override // app.json4.NamedJsonAdapter
    public String getName() {
        return "file";
    }

    @Override // app.json4.NamedJsonAdapter
    public File2 readBody(JsonReader jsonReader) throws java.io.IOException {
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Hash-first dispatch: "mm" is 109*31+109 = 3488, "tt" 3712, "mid" 108104 and
                // "url" 116079; a name with the same hash but other text fails equals and has its
                // value skipped.
                switch (nextName.hashCode()) {
                    case 3488:
                        if (nextName.equals("mm")) {
                            str4 = jsonReader.nextString();
                            continue;
                        }
                        break;
                    case 3712:
                        if (nextName.equals("tt")) {
                            str3 = jsonReader.nextString();
                            continue;
                        }
                        break;
                    case 108104:
                        if (nextName.equals("mid")) {
                            str = jsonReader.nextString();
                            continue;
                        }
                        break;
                    case 116079:
                        if (nextName.equals("url")) {
                            str2 = jsonReader.nextString();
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
        // The checks run in the order url, mm, tt, and the first missing one reaches
        // Preconditions.fail, so for {"url":"a","mm":"b"} the tt branch fails; "mid" is optional
        // and may stay null.
        if (str2 == null) {
            Preconditions.fail("Required value was null.");
        } else if (str4 == null) {
            Preconditions.fail("Required value was null.");
        } else if (str3 != null) {
            // After the leading 1 the arguments go message id, url, mime type, title.
            return new File2(1, str, str2, str4, str3);
        } else {
            Preconditions.fail("Required value was null.");
        }
        return null;
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeBody(JsonWriter jsonWriter, File2 file) throws java.io.IOException {
        jsonWriter.beginObject();
        // All four keys are written, including a null message id.
        jsonWriter.name("url").value(file.url);
        jsonWriter.name("mm").value(file.mimeType);
        jsonWriter.name("tt").value(file.title);
        jsonWriter.name("mid").value(file.messageId);
        jsonWriter.endObject();
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeValue(JsonWriter jsonWriter, File2 file, boolean z) {
        // The caller's flag is ignored and true is always forwarded.
        NamedJsonAdapter.super.writeValue(jsonWriter, file, true);
    }

    @Override // app.json4.NamedJsonAdapter
    public File2 readValue(JsonReader jsonReader) {
        return NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override // app.json4.NamedJsonAdapter
    public void write(JsonWriter jsonWriter, File2 file) {
        NamedJsonAdapter.super.write(jsonWriter, file);
    }
}
