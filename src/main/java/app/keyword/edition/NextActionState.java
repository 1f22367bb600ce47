/*
 * Immutable pair of flags for a next action, saying whether it is enabled and whether it is in
 * progress, compared and hashed by value.
 */
package app.keyword.edition;

public final class NextActionState {

    public final boolean enabled;
    public final boolean inProgress;

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true; a different type or any differing flag returns false.
        if(this != other) {
            if(other instanceof NextActionState) {
                NextActionState state = (NextActionState)other;
                if(this.enabled == state.enabled &&
                        this.inProgress == state.inProgress) {

                } else { return false; }
            } else { return false; }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: enabled=true and inProgress=false give 1231*31 + 1237 = 39398.
        return (Boolean.hashCode(this.enabled) * 31 + Boolean.hashCode(this.inProgress));
    }

    @Override
    public final String toString() {
        return "NextActionVs(isEnabled=" + this.enabled + ", isProgress=" + this.inProgress + ")";
    }

    public NextActionState(boolean enabled, boolean inProgress) {
        super();
        this.enabled = enabled;
        this.inProgress = inProgress;
    }
}
