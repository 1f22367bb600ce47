/*
 * Builds a static table sized to the SetValueAction constant count, in which slot i holds i + 1,
 * so a switch can map ordinals to case numbers and treat 0 as unmapped.
 */
package app.cuf.edit;

import app.cuf.value.SetValueAction;

public abstract class SetClearActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SetValueAction.values().length];
        // Each store is wrapped on its own, so a NoSuchFieldError in one slot leaves the others
        // filled.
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
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
