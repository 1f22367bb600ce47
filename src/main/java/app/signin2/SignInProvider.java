package app.signin2;

import app.network.model.NetworkModel;

/**
 * A final class typed as NetworkModel, with no members of its own.
 */
public final class SignInProvider implements NetworkModel {
}
