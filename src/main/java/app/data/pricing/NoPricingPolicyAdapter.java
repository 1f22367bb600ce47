/*
 * Serializes the no-pricing policy with Moshi as an empty JSON object and always reads it back as
 * the shared Page.PricingPolicy.No.INSTANCE. readBody and writeBody handle the body. The other
 * overrides only cast to the No type and delegate to the NamedJsonAdapter defaults, and getName
 * supplies the "no" key those defaults use when wrapping.
 */
package app.data.pricing;

import app.json4.NamedJsonAdapter;

import com.evrilin.domain.entity.Page;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NoPricingPolicyAdapter implements NamedJsonAdapter {
    /**
     * The adapter keeps no state, so one shared instance serves every caller.
     */
    public static final NoPricingPolicyAdapter instance = new NoPricingPolicyAdapter();

    @Override // app.json4.NamedJsonAdapter
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        jsonReader.beginObject();
        // The "no" policy carries no data; any fields present are skipped.
        while (jsonReader.hasNext()) {
            jsonReader.skipName();
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        return Page.PricingPolicy.No.INSTANCE;
    }

    @Override // app.json4.NamedJsonAdapter
    public final void writeBody(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        // A value that is not a Page.PricingPolicy.No fails here with ClassCastException before
        // anything is written.
        Page.PricingPolicy.No no = (Page.PricingPolicy.No) value;
        jsonWriter.getClass();
        no.getClass();
        jsonWriter.beginObject();
        jsonWriter.endObject();
    }

    @Override // app.json4.NamedJsonAdapter
    public final void writeValue(JsonWriter jsonWriter, Object value, boolean wrapWithTypeName) {
        // The caller's wrapWithTypeName is not forwarded and true is passed instead, so the output
        // is always {"no":{}}.
        NamedJsonAdapter.super.writeValue(jsonWriter, (Page.PricingPolicy.No) value, true);
    }

    @Override // app.json4.NamedJsonAdapter
    public final Object readValue(JsonReader jsonReader) {
        return (Page.PricingPolicy.No) NamedJsonAdapter.super.readValue(jsonReader);
    }

    @Override // app.json4.NamedJsonAdapter
    public final void write2(JsonWriter jsonWriter, Object value) {
        NamedJsonAdapter.super.write2(jsonWriter, (Page.PricingPolicy.No) value);
    }

    @Override // app.json4.NamedJsonAdapter
    public final String getName() {
        return "no";
    }
}
