/*
 * Creates one MoshiBodyConverter per requested type. The Moshi adapter is looked up using only
 * those annotations whose annotation class is itself marked JsonQualifier; all other annotations
 * are ignored. The factory always holds a default JsonConfig.
 */
package app.moshi;

import collections.ListUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;

import app.websocket.AdapterFactory;
import app.websocket.MessageAdapter;

public final class MoshiConverterFactory implements AdapterFactory {
    public final JsonConfig config;
    public final Moshi moshi;

    public MoshiConverterFactory(Moshi moshi2) {
        JsonConfig config2 = new JsonConfig();
        this.moshi = moshi2;
        this.config = config2;
    }

    @Override
    public final MessageAdapter createAdapter(Type type, Annotation[] annotationArr) {
        Annotation[] annotationArr2 = annotationArr;
        ArrayList arrayList = new ArrayList();
        for (Annotation annotation : annotationArr2) {
            // This checks the annotation's class for JsonQualifier and ignores the annotation's
            // own values.
            if (JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation)).isAnnotationPresent(JsonQualifier.class)) {
                arrayList.add(annotation);
            }
        }
        // Collecting into a set drops any duplicate qualifiers before the lookup.
        Set set = ListUtils.toSet(arrayList);
        Moshi moshi2 = this.moshi;
        // The third argument is null and the qualifier set may be empty, in which case Moshi
        // returns its unqualified adapter for the type.
        JsonAdapter adapter = moshi2.adapter(type, set, null);
        return new MoshiBodyConverter(adapter);
    }
}
