/*
 * Moshi adapter factory for enums that name a fallback constant. For an enum type, it looks for a
 * constant whose field carries @DefaultOnUnknown and builds an EnumWithUnknownJsonAdapter around
 * that constant. Non-enum types, and enums with no marked constant, get null, so Moshi moves on to
 * other factories. Marking two constants is reported and also yields null.
 */
package app.json.moshi;

import app.errors.ErrorReporter2;

import com.google.android.gms.internal.measurement.g4_2;
import com.evrilin.moshi.ex.unknown.DefaultOnUnknown;
import com.evrilin.moshi.ex.unknown.EnumWithUnknownJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

public final class DefaultOnUnknownEnumFactory implements JsonAdapter.Factory {
    public static final DefaultOnUnknownEnumFactory INSTANCE = new DefaultOnUnknownEnumFactory();

    @Override
    public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        try {
            JsonAdapter adapter;
            Enum result;
            type.getClass();
            Class rawType = g4_2.v(type);
            Enum found = null;
            if (!rawType.isEnum()) {
                return null;
            }
            Object[] enumConstants = rawType.getEnumConstants();
            enumConstants.getClass();
            Enum[] constants = (Enum[]) enumConstants;
            int length = constants.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    result = found;
                    break;
                }
                Enum constant = constants[index];
                // Enum constants are public static fields named after the constant, so getField
                // finds each one and its annotations can be read.
                if (rawType.getField(constant.name()).isAnnotationPresent(DefaultOnUnknown.class)) {
                    // A second marked constant is reported and makes the factory give up for this
                    // type.
                    if (found != null) {
                        ErrorReporter2.report("Multiple @DefaultOnUnknown entries on ".concat(rawType.getName()));
                        adapter = null;
                        return adapter;
                    }
                } else {
                    // An unmarked constant carries the earlier find forward. With A, B marked, C,
                    // found becomes null, then B, then stays B.
                    constant = found;
                }
                index++;
                found = constant;
            }
            if (result != null && (adapter = new EnumWithUnknownJsonAdapter(rawType, result)) != null) {
                return adapter;
            }
            return null;
        } catch (Throwable thrown) {
            // Checked reflection exceptions, such as NoSuchFieldException, leave unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
