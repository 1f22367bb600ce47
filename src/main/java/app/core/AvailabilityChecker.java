/*
 * Contract for getting, for a given Context and name, an integer availability result and an
 * integer error code.
 */
package app.core;

import android.content.Context;

public interface AvailabilityChecker {
    int isAvailable(Context context, String name, boolean flag);
    int getErrorCode(Context context, String name);
}
