/*
 * Holds a single CufsRepository as the dependency for sequence code.
 */
package app.sequences2;

import cufs.CufsRepository;

public final class SequencesDependencies {
	public final CufsRepository cufsRepository;

	public SequencesDependencies(CufsRepository cufsRepository) {
		this.cufsRepository = cufsRepository;
	}
}
