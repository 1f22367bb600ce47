/*
 * Immutable record of a name, an enabled flag and a timestamp, with the constructor taking them in
 * reverse order.
 */
package app.bridge2;

public final class TimedEntry {

    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public TimedEntry(long timestamp, boolean enabled, String name) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
