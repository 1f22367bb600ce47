/*
 * A TaskCallback implementation with an empty body, declaring no state or methods of its own.
 */
package app.compose6;

import app.adapters.TaskCallback;

public final class EmptyAdapter implements TaskCallback {
}
