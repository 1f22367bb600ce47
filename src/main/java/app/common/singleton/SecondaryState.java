package app.common.singleton;

/**
 * The hidden state of StateTransitionDebouncer under the name GlobalActionHandler uses. It is the
 * same token as EmptyStateSingleton.SECONDARY, so the debouncer sees one state, not two.
 */
public final class SecondaryState {
    public static final EmptyStateSingleton HIDDEN = EmptyStateSingleton.SECONDARY;

    private SecondaryState() {
    }
}
