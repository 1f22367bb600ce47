/*
 * Reads and writes two small JSON object shapes under one adapter type, chosen by kind. Kind 0
 * maps Question to an object with a single "v" string and is named "qn". Any other kind maps
 * TypedItem to an object with a "type" string and is named "ukwn". writeBody and readBody do the
 * work for each shape, while writeValue, readValue and write2 cast to the shape's type and hand
 * off to the NamedJsonAdapter defaults.
 */
package app.json3;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import json.JsonHelpers;
import app.messaging.Question;
import app.messaging.TypedItem;

import app.text.Preconditions;

public final class PolymorphicItemAdapter implements NamedJsonAdapter {

    /**
     * Shared instances for the two kinds. The adapter keeps no state besides kind.
     */
    public static final PolymorphicItemAdapter VALUE_ADAPTER = new PolymorphicItemAdapter(0);
    public static final PolymorphicItemAdapter TYPE_ADAPTER = new PolymorphicItemAdapter(1);

    public final int kind;

    public PolymorphicItemAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void writeBody(JsonWriter writer, Object value) throws java.io.IOException {
        switch (kind) {
            case 0:
                Question item = (Question) value;
                writer.beginObject();
                writer.name("v").value(item.text);
                writer.endObject();
                break;
            default:
                TypedItem unknown = (TypedItem) value;
                writer.beginObject();
                writer.name("type").value(unknown.getType());
                writer.endObject();
                break;
        }
    }

    @Override
    public Object readBody(JsonReader reader) throws java.io.IOException {
        switch (kind) {
            case 0:
                // The options are rebuilt on each call. selectName returns 0 for "v" and a
                // negative value for any other name, which falls through to skipField, so unknown
                // properties are skipped.
                JsonReader.Options OPTIONS = JsonReader.Options.of("v");
                String v = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(OPTIONS)) {
                        case 0:
                            v = reader.nextString();
                            break;
                        default:
                            JsonHelpers.skipField(reader);
                            break;
                    }
                }
                reader.endObject();
                // A missing "v" goes to Preconditions.fail. The null return is reached only if
                // that call returns.
                if (v != null) {
                    return new Question(v);
                } else {
                    Preconditions.fail("Required value was null.");
                    return null;
                }
            default:
                JsonReader.Options OPTIONS0 = JsonReader.Options.of("type");
                String type0 = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(OPTIONS0)) {
                        case 0:
                            type0 = reader.nextString();
                            break;
                        default:
                            JsonHelpers.skipField(reader);
                            break;
                    }
                }
                reader.endObject();
                // This branch has no such check: an object without "type", such as {}, yields a
                // TypedItem holding null.
                return new TypedItem(type0);
        }
    }

    @Override
    public void writeValue(JsonWriter writer, Object value, boolean omitValue) {
        switch (kind) {
            case 0:
                // The cast rejects a value of the wrong type with a ClassCastException before the
                // default runs. The incoming omitValue is replaced by true.
                NamedJsonAdapter.super.writeValue(writer, (Question) (Object) value, true);
                break;
            default:
                NamedJsonAdapter.super.writeValue(writer, (TypedItem) (Object) value, true);
        }
    }

    @Override
    public Object readValue(JsonReader reader) {
        switch (kind) {
            case 0:
                return (Question) NamedJsonAdapter.super.readValue(reader);
            default:
                return (TypedItem) NamedJsonAdapter.super.readValue(reader);
        }
    }

    @Override
    public void write2(JsonWriter writer, Object value) {
        switch (kind) {
            case 0:
                NamedJsonAdapter.super.write2(writer, (Question) (Object) value);
                break;
            default:
                NamedJsonAdapter.super.write2(writer, (TypedItem) (Object) value);
        }
    }

    @Override
    public String getName() {
        switch (kind) {
            case 0:
                return "qn";
            default:
                return "ukwn";
        }
    }
}
