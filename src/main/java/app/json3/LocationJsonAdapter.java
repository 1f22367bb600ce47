/*
 * Moshi adapter for locations named "loc". readBody reads coordinates, an id, a name and an
 * address from a flat object and requires no member. writeBody delegates to AppHelpers.writeObject
 * through an ActionDispatcher, and the other overrides use the NamedJsonAdapter defaults.
 */
package app.json3;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.dispatch4.ActionDispatcher;
import app.json4.NamedJsonAdapter;
import app.messaging.Location;
import app.util4.AppHelpers;

import json.JsonHelpers;

public final class LocationJsonAdapter implements NamedJsonAdapter<Location> {
    public static final LocationJsonAdapter INSTANCE = new LocationJsonAdapter();

    @Override // app.json4.NamedJsonAdapter
    public String getName() {
        return "loc";
    }

    @Override // app.json4.NamedJsonAdapter
    public Location readBody(JsonReader jsonReader) throws java.io.IOException {
        String str = null;
        String str2 = null;
        String str3 = null;
        // Latitude and longitude stay 0.0 if absent, so a missing coordinate reads the same as a
        // real zero.
        double d = 0.0d;
        double d2 = 0.0d;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Unlisted names break from the switch and have their value skipped.
                switch (nextName) {
                    case "lat":
                        d = jsonReader.nextDouble();
                        continue;
                    case "lng":
                        d2 = jsonReader.nextDouble();
                        continue;
                    case "mid":
                        str3 = jsonReader.nextString();
                        continue;
                    case "addr":
                        str = JsonHelpers.nextNullableString(jsonReader);
                        continue;
                    case "name":
                        str2 = JsonHelpers.nextNullableString(jsonReader);
                        continue;
                    default:
                        break;
                }
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // The constructor order is mid, lat, lng, name, addr; every string may be null, since none
        // is checked.
        return new Location(str3, d, d2, str2, str);
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeBody(JsonWriter jsonWriter, Location location) throws java.io.IOException {
        // Selector 24 is passed with the location, and the written keys come from that dispatcher.
        AppHelpers.writeObject(jsonWriter, new ActionDispatcher(location, 24));
    }

    @Override // app.json4.NamedJsonAdapter
    public void writeValue(JsonWriter jsonWriter, Location location, boolean z) {
        // The flag is ignored and true is always forwarded.
        NamedJsonAdapter.super.writeValue(jsonWriter, location, true);
    }

    @Override // app.json4.NamedJsonAdapter
    public Location readValue(JsonReader jsonReader) {
        return NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override // app.json4.NamedJsonAdapter
    public void write(JsonWriter jsonWriter, Location location) {
        NamedJsonAdapter.super.write(jsonWriter, location);
    }
}
