// Stand-in for Braze's DataStoreKey (com.braze.enums.DataStoreKey), missing from the served Braze
// android-sdk-base 33.1.0: the name of a value kept in one of Braze's data stores.
package com.braze.enums;

public final class DataStoreKey {
    private final String key;

    public DataStoreKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key;
    }
}
