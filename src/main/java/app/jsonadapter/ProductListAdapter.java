/*
 * One adapter class serves two message bodies, chosen by kind. "products" is a JSON array of
 * products read and written through ProductAdapter. "ukwn" is an object whose only used key is
 * type. Every method switches on kind, so PRODUCTS and UNKNOWN share one class but take separate
 * paths.
 */
package app.jsonadapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.json4.NamedJsonAdapter;
import app.messaging.Product;
import app.messaging.Products;
import app.messaging.UnknownMessage;
import json.JsonHelpers;

import java.util.ArrayList;

public final class ProductListAdapter implements NamedJsonAdapter {
    // 0 handles product lists, any other value unknown messages
    public final int kind;
    /**
     * PRODUCTS uses kind 0 and UNKNOWN uses kind 1. A new instance with any other nonzero kind
     * behaves like UNKNOWN.
     */
    public static final ProductListAdapter PRODUCTS = new ProductListAdapter(0);
    public static final ProductListAdapter UNKNOWN = new ProductListAdapter(1);

    public ProductListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getName() {
        int i10 = this.kind;
        if (i10 != 0) {
            return "ukwn";
        }
        return "products";
    }

    @Override
    public final Object readBody(JsonReader jsonReader) throws java.io.IOException {
        switch (this.kind) {
            case 0:
                jsonReader.getClass();
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Each element is decoded by ProductAdapter.readValue, and a null result is
                    // dropped rather than stored.
                    Product product = (Product) ProductAdapter.INSTANCE.readValue(jsonReader);
                    if (product != null) {
                        arrayList.add(product);
                    }
                }
                jsonReader.endArray();
                // Only the first product is kept. An empty array is reported as an IOException.
                if (arrayList.isEmpty()) {
                    throw new java.io.IOException("Product list contains no products");
                }
                // For [p1, p2] the result wraps p1 alone; p2 is parsed and then discarded. An
                // array whose elements all decode to null also ends in the exception above.
                return new Products((Product) arrayList.get(0));
            default:
                jsonReader.getClass();
                // Any key other than type is skipped, and a missing type gives
                // UnknownMessage(null).
                JsonReader.Options options = JsonReader.Options.of("type");
                jsonReader.beginObject();
                String str = null;
                while (jsonReader.hasNext()) {
                    if (jsonReader.selectName(options) == 0) {
                        // Because of nextString, a JSON null for type throws in Moshi instead of
                        // being stored as null.
                        str = jsonReader.nextString();
                    } else {
                        JsonHelpers.skipField(jsonReader);
                    }
                }
                jsonReader.endObject();
                return new UnknownMessage(str);
        }
    }

    @Override
    public final void writeBody(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        Product product;
        switch (this.kind) {
            case 0:
                Products products = (Products) obj;
                jsonWriter.getClass();
                products.getClass();
                // The array written always has exactly one element, the first product, which
                // matches what readBody keeps.
                jsonWriter.beginArray();
                ProductAdapter productAdapter = ProductAdapter.INSTANCE;
                product = products.getFirst();
                productAdapter.writeValue(jsonWriter, product, false);
                jsonWriter.endArray();
                return;
            default:
                UnknownMessage unknownMessage = (UnknownMessage) obj;
                jsonWriter.getClass();
                unknownMessage.getClass();
                jsonWriter.beginObject();
                jsonWriter.name("type");
                // Only type is written back, so any other keys the reader skipped are lost on a
                // round trip.
                jsonWriter.value(unknownMessage.getType());
                jsonWriter.endObject();
                return;
        }
    }
}
