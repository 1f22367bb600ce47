/*
 * Reads and writes a location message body under the name "loc": an object with lat, lng, tt and
 * mid. readBody requires no key, so any object, even {}, yields a LocationMessage. writeBody
 * writes all four keys back in a form that readBody accepts.
 */
package app.jsonadapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.LocationMessage;
import json.JsonHelpers;

public final class LocationAdapter implements NamedJsonAdapter {
    public static final LocationAdapter INSTANCE = new LocationAdapter();

    @Override
    public final String getName() {
        return "loc";
    }

    @Override
    public final LocationMessage readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        jsonReader.beginObject();
        // Coordinates start at 0.0, so an object without lat or lng produces a location at 0.0
        // rather than an error.
        double d10 = 0.0d;
        double d11 = 0.0d;
        String str = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Unknown keys, and hash matches whose equals check fails, drop out of the switch
                // to skipValue.
                switch (nextName.hashCode()) {
                    case 3712:
                        if (!nextName.equals("tt")) {
                            break;
                        } else {
                            // tt is read with JsonHelpers.nextNullableString, but mid below uses
                            // nextString, which in Moshi rejects a JSON null.
                            str2 = JsonHelpers.nextNullableString(jsonReader);
                            continue;
                        }
                    case 106911:
                        if (!nextName.equals("lat")) {
                            break;
                        } else {
                            d10 = jsonReader.nextDouble();
                            continue;
                        }
                    case 107301:
                        if (!nextName.equals("lng")) {
                            break;
                        } else {
                            d11 = jsonReader.nextDouble();
                            continue;
                        }
                    case 108104:
                        if (!nextName.equals("mid")) {
                            break;
                        } else {
                            str = jsonReader.nextString();
                            continue;
                        }
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // For {"lat":1.5,"lng":2} the result is LocationMessage(1.5, 2.0, null, null).
        return new LocationMessage(d10, d11, str, str2);
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        LocationMessage locationMessage = (LocationMessage) obj;
        jsonWriter.getClass();
        locationMessage.getClass();
        // Keys are written as lat, lng, tt, mid, and readBody does not depend on that order.
        jsonWriter.beginObject();
        jsonWriter.name("lat");
        jsonWriter.value(locationMessage.getLat());
        jsonWriter.name("lng");
        jsonWriter.value(locationMessage.getLng());
        jsonWriter.name("tt");
        jsonWriter.value(locationMessage.getTitle());
        jsonWriter.name("mid");
        jsonWriter.value(locationMessage.getMId());
        jsonWriter.endObject();
    }
}
