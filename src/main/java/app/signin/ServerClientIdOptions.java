/*
 * Sign-in option object that passes request data built from the server client ID, twice, plus
 * fixed settings to its superclass. It always sets forceCodeForRefreshToken and then refuses an
 * empty ID.
 */
package app.signin;

import kotlin.collections.EmptySet;

import app.util7.Avatar;

import cancellation.ComposableAction;

import app.util.Preconditions;

public final class ServerClientIdOptions extends ComposableAction {
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;

    public ServerClientIdOptions(String serverClientId) {
        super(Avatar.buildRequestData(serverClientId), Avatar.buildRequestData(serverClientId), false, EmptySet.INSTANCE, 500);
        this.serverClientId = serverClientId;
        this.forceCodeForRefreshToken = true;
        // The check comes after the superclass call, so request data has already been built from
        // the ID before an empty value is refused.
        if (serverClientId.length() <= 0) {
            Preconditions.fail("serverClientId should not be empty");
            throw null;
        }
    }
}
