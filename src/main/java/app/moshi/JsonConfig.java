/*
 * Stateless config: every instance equals every other one and has the same hash. toString reports
 * three options as false.
 */
package app.moshi;

import app.ui.lambdas.HashUtils;

public final class JsonConfig {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only constants go in, so every instance gets the same hash, which keeps hashCode
        // consistent with equals.
        int combined = HashUtils.combine(Boolean.hashCode(false) * 31, 31, false);
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public final String toString() {
        return "Config(lenient=false, serializeNull=false, failOnUnknown=false)";
    }
}
