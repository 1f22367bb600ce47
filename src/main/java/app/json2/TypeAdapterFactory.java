/*
 * Builds a TypeAdapter for the given Gson instance and type key.
 */
package app.json2;

import app.reflect2.TypeKey;

public interface TypeAdapterFactory {
    TypeAdapter create(Gson gson, TypeKey typeToken);
}
