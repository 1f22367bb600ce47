/*
 * Converts a product body between JSON and Product. The reader handles both accepted layouts in
 * one loop, and both write into the same three locals. The writer emits only the flat layout, so a
 * round trip goes through the top-level branch.
 */
package app.jsonadapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.Product;
import json.JsonHelpers;

/**
 * Product body under the name "product". readBody takes title, subtitle and image from a nested
 * "product" object or from top-level fields, as written by writeBody.
 */
public final class ProductAdapter implements NamedJsonAdapter {
    /**
     * Stateless shared instance, also used by ProductListAdapter to read and write each list
     * element.
     */
    public static final ProductAdapter INSTANCE = new ProductAdapter();

    @Override
    public final String getName() {
        return "product";
    }

    @Override
    public final Product readBody(JsonReader jsonReader) throws java.io.IOException {
        jsonReader.getClass();
        // selectName returns 0 only for "product", and 1 to 3 for top-level title, subtitle and
        // image. Every other key is skipped through AppHelpers.skipField.
        JsonReader.Options options = JsonReader.Options.of("product", "title", "subtitle", "image");
        jsonReader.beginObject();
        // str, str2 and str3 hold title, subtitle and image for both layouts, so the later key
        // wins. For example, {"product":{"title":"A"},"title":"B"} yields title B.
        String str = null;
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(options);
            if (index == 1) {
                // Title uses nextString, so a JSON null here throws in Moshi. An absent title
                // instead leaves str null for the Product constructor.
                str = jsonReader.nextString();
            } else if (index == 2) {
                str2 = JsonHelpers.nextNullableString(jsonReader);
            } else if (index == 3) {
                str3 = JsonHelpers.nextNullableString(jsonReader);
            } else if (index != 0) {
                JsonHelpers.skipField(jsonReader);
            } else {
                // The product fields are nested inside the "product" object
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (nextName != null) {
                        // The nested object is matched by hash and then equals rather than with
                        // options. Unmatched nested keys go to skipValue.
                        int hashCode = nextName.hashCode();
                        if (hashCode == -2060497896) {
                            if (nextName.equals("subtitle")) {
                                str2 = JsonHelpers.nextNullableString(jsonReader);
                                continue;
                            }
                        } else if (hashCode != 100313435) {
                            if (hashCode == 110371416 && nextName.equals("title")) {
                                str = jsonReader.nextString();
                                continue;
                            }
                        } else if (nextName.equals("image")) {
                            str3 = JsonHelpers.nextNullableString(jsonReader);
                            continue;
                        }
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
            }
        }
        jsonReader.endObject();
        // No key is required, so {} produces Product(null, null, null).
        return new Product(str, str2, str3);
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        Product product = (Product) obj;
        jsonWriter.getClass();
        product.getClass();
        // Only the flat layout is written, never the nested product wrapper.
        jsonWriter.beginObject();
        jsonWriter.name("title");
        jsonWriter.value(product.getTitle());
        jsonWriter.name("subtitle");
        jsonWriter.value(product.getSubTitle());
        jsonWriter.name("image");
        jsonWriter.value(product.getImageUrl());
        jsonWriter.endObject();
    }
}
