/*
 * Holds a UserRepository for callers that read its public api field.
 */
package app.flow.ops;

import userprofile.UserRepository;

public final class ChannelSource {
    public final UserRepository api;

    public ChannelSource(UserRepository api) {
        this.api = api;
    }
}
