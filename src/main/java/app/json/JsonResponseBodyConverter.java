/*
 * Retrofit converter that decodes a response body with the Moshi adapter, skipping a leading byte
 * order mark. It rejects any content left after the first JSON value, and the body is closed
 * whether parsing succeeds or throws.
 */
package app.json;

import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;

public final class JsonResponseBodyConverter implements Converter {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    public final JsonAdapter adapter;

    public JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        BufferedSource source = body.source();
        try {
            ByteString bom = UTF8_BOM;
            // rangeEquals only inspects bytes, so a body without the marker is read from its start
            // unchanged.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.size());
            }
            JsonReader reader = JsonReader.of(source);
            Object result = this.adapter.fromJson(reader);
            // For input such as {} [], the adapter stops after the object, and the trailing array
            // triggers this error.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
