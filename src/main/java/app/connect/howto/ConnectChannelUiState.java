/*
 * Immutable holder for a single FensaLiaDependencies value, exposed as state.
 */
package app.connect.howto;

import app.compose.FensaLiaDependencies;

public final class ConnectChannelUiState {
    public final FensaLiaDependencies state;

    public ConnectChannelUiState(FensaLiaDependencies fensaLiaDependencies) {
        this.state = fensaLiaDependencies;
    }
}
