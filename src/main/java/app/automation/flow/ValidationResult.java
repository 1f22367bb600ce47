/*
 * Empty abstract base extended by the three result classes in this package.
 */
package app.automation.flow;

import com.google.android.gms.internal.measurement.h5_2;

public abstract class ValidationResult {}
