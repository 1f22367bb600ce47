/*
 * Marker for validation states that are final results.
 */
package app.paywall;

public interface ValidationResult extends ValidationState {}
