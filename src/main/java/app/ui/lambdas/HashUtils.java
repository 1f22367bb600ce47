/*
 * Holds small static steps that other classes chain together. The hash steps each add one field's
 * hash to the running hash and multiply, so calling them field after field builds a generated
 * hashCode. The builder helpers start or finish toString text. hasArgument and its two alternative
 * names check a navigation args bundle. setCompositeKeyHash and its four alternative names store a
 * layout node's key hash and schedule it onto the node.
 */
package app.ui.lambdas;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small helpers the optimizer pulled out of many classes: the steps of generated hashCode()
 * methods (add a field's hash, then multiply), toString() builders, the safe-args bundle check,
 * and the compound-key-hash step of a composable layout node.
 */
public final class HashUtils {

    private HashUtils() {
    }

    // ---- hashCode steps: (hash + hash of field) * multiplier ----

    public static int combine(int hash, int multiplier, boolean value) {
        // Example: hash 7, multiplier 31 and true give (7 + 1231) * 31 = 38378. The int product
        // wraps silently on overflow.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, float value, int multiplier) {
        // Float.hashCode is the float's bit pattern, so 0.0f and -0.0f hash differently.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Argument order differs from the boolean overload: the field value comes first and the
     * running hash second. Integer.hashCode(value) is value itself, so (3, 7, 31) gives 310.
     */
    public static int combineHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int mixFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        // Long.hashCode folds the upper 32 bits into the lower, so mixLong(0, 31, 1L << 32) gives
        // 1 * 31 = 31.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashWith(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    // ---- toString() builders ----

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The ints are appended as decimal text, so ("Size(w=", 3, ", h=", 4, ")") gives Size(w=3,
     * h=4). The builder is returned still open for more appends.
     */
    public static StringBuilder newBuilder(String start, int first, String middle, int second, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The value comes first in the parameters but lands between prefix and suffix: (5, "n=", ";")
     * gives "n=5;".
     */
    public static String formatWithPrefix(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // ---- navigation args: is the key in the bundle (classes read with the args' class loader) ----

    public static boolean hasArgument(Bundle bundle, Class<?> argsClass, String key) {
        // The loader must be set before containsKey, because that first access unparcels the
        // bundle. Without it, the Parcelable classes of the args could not be found. The loader
        // stays set on the bundle after the call.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean containsArgument(Bundle bundle, Class<?> argsClass, String key) {
        return hasArgument(bundle, argsClass, key);
    }

    public static boolean containsKey(Bundle bundle, Class<?> argsClass, String key) {
        return hasArgument(bundle, argsClass, key);
    }

    // ---- layout node: remember the compound key hash and hand it to the node's setter ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setCompositeKeyHash(int remembered, Composer composer, int hash, Function2 setter) {
        // The remembered value goes into the current slot first, so the next composition compares
        // against it. apply then schedules setter to run on the current node with hash when the
        // changes are applied.
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(hash), (Function2<Object, Integer, Unit>) setter);
    }

    @SuppressWarnings("rawtypes")
    public static void updateKeyHash(int remembered, Composer composer, int hash, Function2 setter) {
        setCompositeKeyHash(remembered, composer, hash, setter);
    }

    @SuppressWarnings("rawtypes")
    public static void applyCompositeKeyHash(int remembered, Composer composer, int hash, Function2 setter) {
        setCompositeKeyHash(remembered, composer, hash, setter);
    }

    @SuppressWarnings("rawtypes")
    public static void applyKeyHash(int remembered, Composer composer, int hash, Function2 setter) {
        setCompositeKeyHash(remembered, composer, hash, setter);
    }

    @SuppressWarnings("rawtypes")
    public static void updateCompositeKeyHash(int remembered, Composer composer, int hash, Function2 setter) {
        setCompositeKeyHash(remembered, composer, hash, setter);
    }
}
