/*
 * Holds a mutable state flow of PermissionStatus that starts at UNCHECKED for each new instance.
 */
package app.permission2;

import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;

public final class PermissionState {
    public final MutableStateFlow2 state;

    public PermissionState() {
        this.state = FlowKt.createStateFlow(PermissionStatus.UNCHECKED);
    }
}
