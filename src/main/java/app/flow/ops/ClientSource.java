/*
 * Holds a UserRepository; the constructor also takes a kind code.
 */
package app.flow.ops;

import userprofile.UserRepository;

public final class ClientSource {
    public final UserRepository api;

    public ClientSource(UserRepository api, int kind) {
        // All three branches assign the same argument, so every kind value, including 1 as passed
        // by ServiceProvider, yields the same object.
        switch (kind) {
            case 1:
                this.api = api;
                return;
            case 2:
                this.api = api;
                return;
            default:
                this.api = api;
                return;
        }
    }
}
