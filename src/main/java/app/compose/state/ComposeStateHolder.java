/*
 * Exposes one public MutableState, produced by d_2.j from a ComposableUtils built with the
 * constructor's id, for StateSource consumers.
 */
package app.compose.state;

import androidx.compose.runtime.d_2;

import androidx.compose.runtime.MutableState;
import app.platform.ChannelIdProvider;

public final class ComposeStateHolder implements StateSource {

    public final MutableState state;

    public ComposeStateHolder(int id, ChannelIdProvider provider) {
        this.state = d_2.j(new ComposableUtils(id));
    }
}
