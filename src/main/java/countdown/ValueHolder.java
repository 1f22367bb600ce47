package countdown;

import java.util.Arrays;
import java.util.Objects;

/**
 * Holds one value for the text values (a char sequence, or the argument array of a formatted text).
 * Equality, hash and text follow the contents, arrays included, so two texts built from equal
 * arguments are equal.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ValueHolder && Objects.deepEquals(this.value, ((ValueHolder) other).value));
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.value});
    }

    @Override
    public String toString() {
        String text = Arrays.deepToString(new Object[]{this.value});
        return text.substring(1, text.length() - 1);
    }
}
