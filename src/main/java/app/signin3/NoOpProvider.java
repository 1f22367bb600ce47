/*
 * Stateless Action2 implementation exposed as one shared instance.
 */
package app.signin3;

import app.channels.events.Action2;

public final class NoOpProvider implements Action2 {
    public static final NoOpProvider instance = new NoOpProvider();
}
