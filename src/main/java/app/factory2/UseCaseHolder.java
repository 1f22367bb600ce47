/*
 * Holds the CufsRepository from DependencyProvider kind 0; a null argument throws via getClass.
 */
package app.factory2;

import app.belrera.CufsRepository;

public final class UseCaseHolder {
    public final CufsRepository useCase;

    public UseCaseHolder(CufsRepository useCase) {
        useCase.getClass();
        this.useCase = useCase;
    }
}
