/*
 * Value object pairing a library name with a version string. Equality and hashing use both fields,
 * and a null version is rejected at construction.
 */
package app.support;

import checks.LifecycleCallback;

import com.google.android.gms.internal.measurement.r4_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is reported through throwNullPointer. The following throw null ensures
        // construction still fails if that helper returns.
        if (version != null) {
            this.version = version;
        } else {
            LifecycleCallback.throwNullPointer("Null version");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        LibraryVersion that;
        // Two instances are equal only when both name and version match as strings.
        return o == this || ((o instanceof LibraryVersion) && (this.libraryName.equals((that = (LibraryVersion) o).libraryName) && this.version.equals(that.version)));
    }

    @Override
    public final int hashCode() {
        // Mixes both fields using the multiplier 1000003, so equal objects always get equal hash
        // codes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return r4_2.n(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
