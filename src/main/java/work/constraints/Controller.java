/*
 * Contract for a constraint: whether a job spec asks for it, and a flow tracking it.
 */
package work.constraints;

import app.flow8.PermissionRequest;
import app.workdb.JobSpec;

import workmanager.JobConstraints;

public interface Controller {
    boolean isConstraintMet(JobSpec spec);

    PermissionRequest track(JobConstraints constraints);
}
