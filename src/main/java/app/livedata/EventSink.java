/*
 * LiveData holder that also accepts Action2 events through post.
 */
package app.livedata;

import app.channels.events.Action2;

public interface EventSink extends LiveDataSource {

    void post(Action2 event);
}
