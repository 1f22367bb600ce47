/*
 * Holds the list of entries decoded from a 400 body. Equality, hash and string form all delegate
 * to that list, so two holders with equal lists compare equal.
 */
package api.error;

import java.util.ArrayList;

public final class BadRequestInfos {
    public final ArrayList infos;

    public BadRequestInfos(ArrayList arrayList) {
        this.infos = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BadRequestInfos) {
            return this.infos.equals(((BadRequestInfos) obj).infos);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.infos.hashCode();
    }

    @Override
    public final String toString() {
        return "BadRequestInfos(infos=" + this.infos + ")";
    }
}
