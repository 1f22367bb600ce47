/*
 * EventSource that can combine further Chain factories into a SchedulingRelay.
 */
package app.websocket;

import app.events.EventSource;
import app.connection.SchedulingRelay;

public interface Chain extends EventSource {
    SchedulingRelay chain(Chain... chainFactories);
}
