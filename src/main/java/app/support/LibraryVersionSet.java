/*
 * Builds a space-separated "name/version" summary of libraries. Versions given at construction are
 * joined once and cached. describe appends the versions currently registered in the shared holder,
 * read under a lock on its HashSet.
 */
package app.support;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final TaggedHolder store;
    public final String versionSummary;

    public LibraryVersionSet(Set libraryVersions, TaggedHolder store) {
        this.versionSummary = joinVersions(libraryVersions);
        this.store = store;
    }

    /**
     * Produces, for example, "core/1.2 ui/3.0" from two entries. The order follows the set's
     * iterator, and an empty set gives an empty string.
     */
    public static String joinVersions(Set versions) {
        StringBuilder sb = new StringBuilder();
        Iterator it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion version = (LibraryVersion) it.next();
            sb.append(version.libraryName);
            sb.append('/');
            sb.append(version.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Without registered versions it returns the cached summary alone. Otherwise it adds one space
     * and the registered versions joined the same way.
     */
    public final String describe() {
        TaggedHolder taggedHolder = this.store;
        Set registered;
        // The payload set is also the lock, so readers and writers that synchronize on it do not
        // overlap during this read.
        synchronized ((HashSet) taggedHolder.payload) {
            registered = Collections.unmodifiableSet((HashSet) taggedHolder.payload);
        }
        boolean isEmpty = registered.isEmpty();
        if (isEmpty) {
            return this.versionSummary;
        }
        StringBuilder append = new StringBuilder().append(this.versionSummary).append(' ');
        TaggedHolder taggedHolder2 = this.store;
        Set registered2;
        // The payload is read a second time under the same lock rather than reusing the first
        // view.
        synchronized ((HashSet) taggedHolder2.payload) {
            registered2 = Collections.unmodifiableSet((HashSet) taggedHolder2.payload);
        }
        return append.append(joinVersions(registered2)).toString();
    }
}
