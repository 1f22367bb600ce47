/*
 * Keeps one Moshi instance, set once at construction and exposed read-only.
 */
package pagejson;

import com.squareup.moshi.Moshi;

public final class MoshiHolder {

    public final Moshi moshi;

    public MoshiHolder(Moshi moshi) {
        this.moshi = moshi;
    }
}
