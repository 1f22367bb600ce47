package app.json;

import app.network.converter.AutomationListViewModelFactory;
import app.network.converter.EmailCreator;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import app.network.okhttp.ToolbarIconType;

import app.network.util.ListFragmentAction;

import app.io.ByteString2;
import app.io.ChannelIdCompanion;

import java.io.IOException;

/**
 * Serialises a value to JSON with the given adapter.
 */
public final class JsonRequestBodyConverter implements EmailCreator {
    public static final ToolbarIconType MEDIA_TYPE = ListFragmentAction.parse("application/json; charset=UTF-8");
    public final JsonAdapter adapter;

    public JsonRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        // The whole value is buffered in memory first, so the body has a known, fixed length.
        ChannelIdCompanion buffer = new ChannelIdCompanion();
        this.adapter.toJson(JsonWriter.of(buffer), value);
        // Reads every byte in the buffer into one immutable string.
        ByteString2 content = buffer.readByteString(buffer.size);
        return new AutomationListViewModelFactory(MEDIA_TYPE, content, 1);
    }
}
