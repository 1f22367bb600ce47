/*
 * Defines an Item that wraps one arbitrary value and delegates equality, hashing and string form
 * to it.
 */
package app.compose.content2;

import strings.HashUtils;

public final class Content extends Item {

    public final Object value;

    public Content(Object object) {
        value = object;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another Content whose value is equal. A null value makes equals and
        // hashCode throw NullPointerException.
        if (this != object) {
            if (object instanceof Content) {
                Content object2 = (Content) object;
                if (value.equals(object2.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.wrap(value, "Content(value=", ")");
    }
}
