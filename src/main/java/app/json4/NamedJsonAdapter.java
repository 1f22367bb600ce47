/*
 * Defines a Moshi adapter that pairs a type name with methods that read and write a body.
 * Implementations supply getName, readBody and writeBody, and the default methods add null checks
 * and optional wrapping. readValue reads only the body, while write2 always asks for wrapping, so
 * a reader of write2 output must step past the {name: …} wrapper before it calls readValue.
 */
package app.json4;

import text.StringUtils2;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

public interface NamedJsonAdapter<T> {
    T readBody(JsonReader jsonReader);

    default T readValue(JsonReader jsonReader) {
        jsonReader.getClass();
        return readBody(jsonReader);
    }

    default void write2(JsonWriter jsonWriter, T value) {
        jsonWriter.getClass();
        writeValue(jsonWriter, value, true);
    }

    String getName();

    void writeBody(JsonWriter jsonWriter, T value);

    // When wrapping, the body is nested in an object keyed by the adapter's name.
    default void writeValue(JsonWriter jsonWriter, T value, boolean wrapWithTypeName) {
        jsonWriter.getClass();
        // There are four outcomes: wrapping with a non-empty name gives {"name": body}; wrapping
        // with a null or empty name gives the bare body; not wrapping with a name gives the bare
        // body; not wrapping with no name writes nothing.
        if (wrapWithTypeName) {
            if (!StringUtils2.isNullOrEmpty(getName())) {
                String typeName = getName();
                try {
                    jsonWriter.beginObject();
                    jsonWriter.name(typeName);
                    writeBody(jsonWriter, value);
                    jsonWriter.endObject();
                } catch (IOException e) {
                    // A checked IOException from the writer is rethrown as UncheckedIOException
                    // because this default method declares no checked exceptions.
                    throw new UncheckedIOException(e);
                }
                return;
            }
            writeBody(jsonWriter, value);
        } else if (!StringUtils2.isNullOrEmpty(getName())) {
            writeBody(jsonWriter, value);
        }
    }
}
