/*
 * A stateless Action2 with one shared instance and no members of its own.
 */
package app.audience;

import app.channels.events.Action2;

public final class DefaultSmartSegmentsConfig implements Action2 {
    public static final DefaultSmartSegmentsConfig INSTANCE = new DefaultSmartSegmentsConfig();
}
