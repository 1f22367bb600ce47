/*
 * A JSON primitive wrapping a non-null Boolean, Number or String. Equality and hashing compare
 * numbers by value rather than by boxed class. Integral types are compared through longValue, any
 * other pair of numbers through doubleValue, and everything else through the wrapped value's own
 * equals. getNumber and asString convert the wrapped value on demand.
 */
package app.json2;

import com.braze.j2_2;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import jsoninternal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean b) {
        // Objects.requireNonNull throws NullPointerException for null, so a JsonPrimitive never
        // starts with a null value.
        this.value = (Serializable) Objects.requireNonNull(b);
    }

    public JsonPrimitive(Number c) {
        this.value = (Serializable) Objects.requireNonNull(c);
    }

    public JsonPrimitive(String s) {
        this.value = (Serializable) Objects.requireNonNull(s);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        boolean z;
        JsonPrimitive c = (JsonPrimitive) obj;
        Serializable serializable = this.value;
        if (serializable == null) {
            if (c.value == null) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
        // Integral numbers compare by long value, other numbers by double value
        if (isIntegral(this) && isIntegral(c)) {
            if (getNumber().longValue() == c.getNumber().longValue()) {
                z = true;
            } else {
                z = false;
            }
            return z;
        } else if (!(serializable instanceof Number) || !(c.value instanceof Number)) {
            return serializable.equals(c.value);
        } else {
            // Mixed numbers compare as doubles, so Integer 1 and Double 1.0 are equal. Two NaN
            // values also count as equal, unlike with ==.
            double doubleValue = getNumber().doubleValue();
            double doubleValue2 = c.getNumber().doubleValue();
            if (doubleValue != doubleValue2) {
                if (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2)) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = true;
            }
            return z;
        }
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        // Integral values hash their long value, and other numbers hash the bits of their double
        // value. For example, Integer 7 and Long 7 both give 7.
        if (isIntegral(this)) {
            doubleToLongBits = getNumber().longValue();
        } else if (serializable instanceof Number) {
            doubleToLongBits = Double.doubleToLongBits(getNumber().doubleValue());
        } else {
            return serializable.hashCode();
        }
        // The 64 bits are folded to 32 by XORing the high half into the low half.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. Double, Float and
     * LazilyParsedNumber do not.
     */
    public static boolean isIntegral(JsonPrimitive c) {
        Serializable serializable = c.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A String is wrapped in a LazilyParsedNumber rather than parsed here. For a Boolean, the
     * message is passed to j2_2.a and null is returned if that call returns.
     */
    public final Number getNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            return new LazilyParsedNumber((String) serializable);
        }
        j2_2.a("Primitive is neither a number nor a string");
        return null;
    }

    /**
     * Strings are returned as they are. Numbers go through getNumber().toString(), and Booleans
     * become "true" or "false".
     */
    public final String asString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + serializable.getClass());
    }
}
