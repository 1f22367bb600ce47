/*
 * Ties a referenced id and an edge index to the caller's list, which is stored by reference and
 * receives the links for that edge.
 */
package app.lambdas;

import java.util.ArrayList;

public final class ConstraintSpec {
    public final Integer refId;
    public final ArrayList targets;
    public final int index;

    public ConstraintSpec(Integer refId, int index, ArrayList targets) {
        this.targets = targets;
        this.index = index;
        this.refId = refId;
    }
}
