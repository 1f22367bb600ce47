/*
 * Stateless selection value: every UnknownSelection equals every other, and the static instance
 * field gives callers one shared object to reuse.
 */
package app.automations.model;

import app.common.util.AppHelpers;

public final class UnknownSelection extends AppHelpers {
    public static final UnknownSelection instance = new UnknownSelection();

    public UnknownSelection() {
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof UnknownSelection) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, since all instances compare
        // equal and must share one hash.
        return -475497712;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
