/*
 * A FeedbackHelpers subclass with no members or overrides of its own.
 */
package app.automation;

import app.core2.FeedbackHelpers;

public final class EmptyViewModel extends FeedbackHelpers {}
