/*
 * Holds one Moshi instance, set at construction and never reassigned.
 */
package pagejson;

import com.squareup.moshi.Moshi;

public final class MoshiWrapper {

    public final Moshi moshi;

    public MoshiWrapper(Moshi moshi) {
        this.moshi = moshi;
    }
}
