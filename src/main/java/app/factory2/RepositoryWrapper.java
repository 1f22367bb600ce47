/*
 * Holds the UserRepository built by DependencyProvider kind 1; getClass makes a null argument
 * throw.
 */
package app.factory2;

import userprofile.UserRepository;

public final class RepositoryWrapper {
    public final UserRepository repository;

    public RepositoryWrapper(UserRepository repository) {
        repository.getClass();
        this.repository = repository;
    }
}
