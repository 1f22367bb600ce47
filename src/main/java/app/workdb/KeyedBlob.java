/*
 * Immutable pairing of a string key with a JobData value.
 */
package app.workdb;

import work.JobData;

public final class KeyedBlob {
    public final String key;
    public final JobData blob;

    public KeyedBlob(final String key, final JobData blob) {
        this.key = key;
        this.blob = blob;
    }
}
