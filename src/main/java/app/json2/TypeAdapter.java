/*
 * Base type for objects that read one value from a Gson JsonReader.
 */
package app.json2;

import com.google.gson.stream.JsonReader;

public abstract class TypeAdapter {
    public abstract Object read(JsonReader jsonReader);
}
