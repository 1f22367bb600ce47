/*
 * Immutable holder for whether the templates entry point is enabled, with value equality on that
 * single boolean.
 */
package app.plans;

import com.google.android.gms.internal.measurement.r4_2;

public final class TemplatesFlags {
    public final boolean templatesEntryPointEnabled;

    public TemplatesFlags(boolean isTemplatesEntryPointEnabled) {
        this.templatesEntryPointEnabled = isTemplatesEntryPointEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TemplatesFlags)) {
                return false;
            }

            TemplatesFlags that = (TemplatesFlags)other;
            if (this.templatesEntryPointEnabled != that.templatesEntryPointEnabled) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields one fixed value for true and another for false, so equal flags
        // always hash alike.
        return Boolean.hashCode(this.templatesEntryPointEnabled);
    }

    @Override
    public final String toString() {
        // Formatting is delegated to r4_2.l with a prefix, a suffix and the flag; the printed
        // prefix says Flags, not the class name.
        return r4_2.l("Flags(isTemplatesEntryPointEnabled=", ")", this.templatesEntryPointEnabled);
    }
}
