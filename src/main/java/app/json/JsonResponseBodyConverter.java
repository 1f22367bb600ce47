package app.json;

import app.network.converter.EmailCreator;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import app.network.okhttp.ResponseBody;

import app.bytes.CacheValue;

import app.io.ByteString2;
import app.io.ComposableAction;

import java.io.IOException;

/**
 * Parses a response body into one value with the given adapter.
 */
public final class JsonResponseBodyConverter implements EmailCreator {
    public static final ByteString2 UTF8_BOM = CacheValue.decodeHex("EFBBBF");
    public final JsonAdapter adapter;

    public JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        ComposableAction source = body.source();
        try {
            ByteString2 bom = UTF8_BOM;
            // A leading UTF-8 byte-order mark is skipped so the reader starts at the first JSON
            // token.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.data.length);
            }
            JsonReader reader = JsonReader.of(source);
            Object result = this.adapter.fromJson(reader);
            // Anything left after the value, such as a second document, is an error.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closes the body even when parsing throws.
            body.close();
        }
    }
}
