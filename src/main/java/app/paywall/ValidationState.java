/*
 * Common marker type shared by all paywall validation states.
 */
package app.paywall;

public interface ValidationState {}
