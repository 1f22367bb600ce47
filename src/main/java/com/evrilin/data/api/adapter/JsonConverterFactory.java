/*
 * Supplies the REST client with converters that turn request and response bodies into JSON and
 * back. A kind other than 0 builds them straight from a Moshi adapter for the target type, passing
 * only JsonQualifier annotations. Kind 0 instead asks a wrapped JsonConverterFactory for its
 * converter and wraps the result in a FlexibleHolder together with the relevant annotations.
 */
package com.evrilin.data.api.adapter;

import app.holder2.FlexibleHolder;
import app.json.JsonRequestBodyConverter;
import app.json.JsonResponseBodyConverter;

import converter.RestClient;
import converter.ValueConverter;
import converter.ValueConverterFactory;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JsonConverterFactory extends ValueConverterFactory {
    // Kind 0 wraps another JsonConverterFactory; any other kind uses a Moshi instance as delegate.
    public final int kind;
    public final Object delegate;

    public JsonConverterFactory(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final ValueConverter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, RestClient restClient) {
        switch (this.kind) {
            case 0:
                // The cast expects the wrapped factory to return a JsonRequestBodyConverter, as
                // the non-zero kinds do; the parameter annotations, not the method annotations, go
                // into the holder.
                return new FlexibleHolder(annotationArr2, (JsonRequestBodyConverter) ((JsonConverterFactory) this.delegate).requestBodyConverter(type, annotationArr, annotationArr2, restClient));
            default:
                // Passing null as the field name asks Moshi for an adapter keyed only on type and
                // qualifiers.
                JsonAdapter adapter = ((Moshi) this.delegate).adapter(type, jsonQualifiersOf(annotationArr), null);
                return new JsonRequestBodyConverter(adapter);
        }
    }

    @Override
    public final ValueConverter responseBodyConverter(Type type, Annotation[] annotationArr, RestClient restClient) {
        switch (this.kind) {
            case 0:
                // For responses only the method annotations exist, and they are what the holder
                // receives.
                return new FlexibleHolder(annotationArr, (JsonResponseBodyConverter) ((JsonConverterFactory) this.delegate).responseBodyConverter(type, annotationArr, restClient));
            default:
                JsonAdapter adapter = ((Moshi) this.delegate).adapter(type, jsonQualifiersOf(annotationArr), null);
                return new JsonResponseBodyConverter(adapter);
        }
    }

    @Override
    public ValueConverter stringConverter(Type type, Annotation[] annotationArr, RestClient restClient) {
        switch (this.kind) {
            case 0:
                // Kind 0 offers no string converter at all, while other kinds keep the base class
                // behaviour.
                return null;
            default:
                return super.stringConverter(type, annotationArr, restClient);
        }
    }

    public static Set<Annotation> jsonQualifiersOf(Annotation[] annotationArr) {
        Set<Annotation> set = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (set == null) {
                    set = new LinkedHashSet<>();
                }
                set.add(annotation);
            }
        }
        if (set != null) {
            return Collections.unmodifiableSet(set);
        }
        return Collections.emptySet();
    }
}
