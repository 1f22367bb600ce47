/*
 * Wraps SharedPreferences with an optional set of allowed keys. A null set allows every key.
 * Otherwise, a string-set read of a key outside the set is reported through ErrorReporter2 before
 * the read is still made, and bulk reads silently drop such keys.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;

import app.collections.ListUtils;
import app.collections.MapFactory;

import app.ui.lambdas.HashUtils;

import app.reporting.ErrorReporter2;

public final class MigrationPreferences {
    public final Set allowedKeys;
    public final SharedPreferences preferences;

    public MigrationPreferences(SharedPreferences sharedPreferences, Set set) {
        sharedPreferences.getClass();
        this.preferences = sharedPreferences;
        this.allowedKeys = set;
    }

    public final void checkKeyAccess(String str) {
        Set set = this.allowedKeys;
        // A null allowed set means no restriction, so nothing is reported.
        if (set == null || set.contains(str)) {
            return;
        }
        ErrorReporter2.report(HashUtils.concat("Can't access key outside migration: ", str));
    }

    /**
     * Works in two passes. The first keeps only allowed entries, in the order getAll yields them.
     * The second copies them into a map presized through MapFactory.mapCapacity and turns every
     * Set value into a list. With allowed {a}, the preferences {a: {x}, b: 1} become {a: [x]}.
     */
    public final LinkedHashMap getAllEntries() {
        Map<String, ?> all = this.preferences.getAll();
        all.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            boolean z2 = true;
            String key = entry.getKey();
            Set set = this.allowedKeys;
            if (set != null) {
                z2 = set.contains(key);
            }
            if (z2) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapFactory.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key2 = entry2.getKey();
            Object value = entry2.getValue();
            if (value instanceof Set) {
                value = ListUtils.toList((Iterable) value);
            }
            linkedHashMap2.put(key2, value);
        }
        return linkedHashMap2;
    }

    /**
     * Throws NullPointerException on a null key. An absent key falls back to an empty set, and a
     * non-null result passes through ListUtils.toSet before it is returned.
     */
    public final Set getStringSetValue(String str) {
        str.getClass();
        checkKeyAccess(str);
        Set<String> stringSet = this.preferences.getStringSet(str, EmptySet.INSTANCE);
        if (stringSet != null) {
            return ListUtils.toSet((Iterable) stringSet);
        }
        return null;
    }
}
