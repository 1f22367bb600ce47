/*
 * Holds one SnapOffsetState, given at construction, as delegate.
 */
package app.automation;

public final class ViewModelHolder {
    public final SnapOffsetState delegate;

    public ViewModelHolder(SnapOffsetState snapOffsetState) {
        this.delegate = snapOffsetState;
    }
}
