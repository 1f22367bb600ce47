/*
 * Four fixed Mode instances are created once when the class loads; they carry no data, so callers
 * can tell them apart only by reference.
 */
package app.stories;

import app.invite.Mode;

public final class StoriesMode extends Mode {
    public static final StoriesMode first;
    public static final StoriesMode second;
    public static final StoriesMode third;
    public static final StoriesMode fourth;

    static {
         first = new StoriesMode();
         second = new StoriesMode();
         third = new StoriesMode();
         fourth = new StoriesMode();
    }
}
