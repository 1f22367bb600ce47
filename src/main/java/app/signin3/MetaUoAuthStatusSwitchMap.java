/*
 * Static table sized to the MetaUoAuthState constant count that fills slots 0 to 2 with values 1
 * to 3, so a switch can map ordinals to case numbers and treat 0 as unmapped.
 */
package app.signin3;

import app.metaauth.MetaUoAuthState;

public abstract class MetaUoAuthStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MetaUoAuthState.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
