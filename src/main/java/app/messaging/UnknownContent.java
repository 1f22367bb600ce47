/*
 * IdHolder subtype identified by a name that also serves as its id. Equality, hash and string form
 * use only the name. measure returns its two int arguments unchanged, boxed into a Pair.
 */
package app.messaging;

import app.bridge.IdHolder;
import kotlin.Pair;
import strings.AuthHeaders;

public final class UnknownContent extends IdHolder {

    public final String name;

    @Override
    public final Pair measure(int i, int i2) {
        // Arguments come back in the order given, first then second, with no scaling.
        return new Pair<>(Integer.valueOf(i), Integer.valueOf(i2));
    }

    @Override
    public final String getId() {
        return this.name;
    }

    public UnknownContent(String str) {
        // The name goes both to the IdHolder constructor and to the local field that getId
        // returns.
        super(str);
        this.name = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the name is compared, so two instances with the same name are equal.
        if ((obj instanceof UnknownContent) && this.name.equals(((UnknownContent) obj).name)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.concat("Unknown(name=", this.name, ")");
    }
}
