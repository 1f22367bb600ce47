/*
 * Holds a UserRepository for callers that read its public api field.
 */
package app.flow.ops;

import userprofile.UserRepository;

public final class PageSourceRef {
    public final UserRepository api;

    public PageSourceRef(UserRepository api) {
        this.api = api;
    }
}
