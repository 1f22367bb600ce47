/*
 * Holds a UserRepository; the getClass call makes a null repository throw at construction.
 */
package app.factory2;

import userprofile.UserRepository;

public final class RepositoryHolder {
    public final UserRepository repository;

    public RepositoryHolder(UserRepository repository) {
        repository.getClass();
        this.repository = repository;
    }
}
