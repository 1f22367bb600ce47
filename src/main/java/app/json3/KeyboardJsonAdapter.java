/*
 * Moshi adapter named "kbrd" that reads and writes a flat JSON array of strings; the remaining
 * overrides delegate to NamedJsonAdapter.
 */
package app.json3;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardJsonAdapter implements NamedJsonAdapter<List<String>> {
    public static final KeyboardJsonAdapter INSTANCE = new KeyboardJsonAdapter();

    @Override // app.json4.NamedJsonAdapter
    public String getName() {
        return "kbrd";
    }

    @Override // app.json4.NamedJsonAdapter
    public List<String> readBody(JsonReader jsonReader) throws java.io.IOException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Each element must be a string, and non-null values are appended in array order, so
            // an empty array yields an empty list and never null.
            String nextString = jsonReader.nextString();
            if (nextString != null) {
                arrayList.add(nextString);
            }
        }
        jsonReader.endArray();
        return arrayList;
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeBody(JsonWriter jsonWriter, List<String> list) throws java.io.IOException {
        jsonWriter.beginArray();
        // A null list is written as an empty array [], so it reads back as an empty list rather
        // than null.
        if (list != null) {
            for (String str : list) {
                jsonWriter.value(str);
            }
        }
        jsonWriter.endArray();
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeValue(JsonWriter jsonWriter, List<String> list, boolean z) {
        // The flag argument is ignored and true is always forwarded.
        NamedJsonAdapter.super.writeValue(jsonWriter, list, true);
    }

    @Override // app.json4.NamedJsonAdapter
    public List<String> readValue(JsonReader jsonReader) {
        return NamedJsonAdapter.super.readValue(jsonReader);
    }
}
