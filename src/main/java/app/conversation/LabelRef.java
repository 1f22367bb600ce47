/*
 * Common type for the all-labels marker and id-based label references.
 */
package app.conversation;

import app.messaging.StringIdentifiable;

public interface LabelRef extends StringIdentifiable {
}
