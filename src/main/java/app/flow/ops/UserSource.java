/*
 * Holds a UserRepository for callers that read its public api field.
 */
package app.flow.ops;

import userprofile.UserRepository;

public final class UserSource {
    public final UserRepository api;

    public UserSource(UserRepository api) {
        this.api = api;
    }
}
