/*
 * Holds one mutable state flow, created with the holder, whose starting value is Constants.EMPTY.
 */
package app.di2;

import app.collections.Constants;
import app.flow.FlowBuilders;
import app.flow.ObservableState;

public final class ServiceHolder {
    public final ObservableState state = FlowBuilders.mutableStateFlow(Constants.EMPTY);
}
