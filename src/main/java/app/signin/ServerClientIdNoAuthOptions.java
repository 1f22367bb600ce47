/*
 * Sign-in option object that passes a bundle built from the server client ID, twice, plus fixed
 * settings to its superclass, then refuses an empty ID.
 */
package app.signin;

import kotlin.collections.EmptySet;

import app.compose.util.ComposeHelpers;

import cancellation.ComposableAction;

import app.util.Preconditions;

public final class ServerClientIdNoAuthOptions extends ComposableAction {
    public final String serverClientId;

    public ServerClientIdNoAuthOptions(String serverClientId) {
        super(ComposeHelpers.buildGoogleIdBundle(serverClientId), ComposeHelpers.buildGoogleIdBundle(serverClientId), true, EmptySet.INSTANCE, 2000);
        this.serverClientId = serverClientId;
        // The check runs after super because Java requires the superclass call first; an empty
        // string has length 0 and fails here.
        if (serverClientId.length() <= 0) {
            Preconditions.fail("serverClientId should not be empty");
            throw null;
        }
    }
}
