/*
 * Immutable pairing of a Float offset with an AnimationState.
 */
package layout.snap;

import animation.AnimationState;

public final class SnapConfig {
    public final Float offset;
    public final AnimationState spec;

    public SnapConfig(Float offset, AnimationState spec) {
        this.offset = offset;
        this.spec = spec;
    }
}
