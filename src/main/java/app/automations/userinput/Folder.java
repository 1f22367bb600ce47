/*
 * A named directory compared by name alone, so folders with equal names are equal and hash alike.
 * An empty name is allowed, and the folder header then hides its label. A null name makes equals
 * and hashCode throw.
 */
package app.automations.userinput;

import text.AuthHeaders;

public final class Folder extends Directory {

    public final String name;

    public Folder(
        String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj2) {
        boolean result;
        if (this != obj2) {
            result = obj2 instanceof Folder && this.name.equals(((Folder) obj2).name);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.concat("Folder(name=", this.name, ")");
    }
}
