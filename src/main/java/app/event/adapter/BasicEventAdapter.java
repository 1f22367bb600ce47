/*
 * Provides four fixed event adapters, chosen by an integer tag, that each turn an event into a
 * stream. Tag 0 passes the event through unchanged. Tags 1, 2 and 3 first filter the event through
 * a class-checking EventMapAdapter, then map whatever survives through a serializer-based
 * function. The shared filter adapters are created in the static block alongside the tagged
 * instances, and ResponseEventAdapter also reuses the state filter.
 */
package app.event.adapter;

import app.chat.mapper.SerializerMapper;
import app.conversation.tabs.IndexedFunction;
import app.rx.JustStream;
import app.rx.MappedStream;
import app.rx.Stream;
import app.websocket.EventMessage2;
import app.websocket.OnStateChange;
import app.websocket.StateChange;

import com.evrilin.tinder.scarlet.Event;

public final class BasicEventAdapter extends EventAdapter {
    public static final BasicEventAdapter identity;
    public static final BasicEventAdapter wrapped;
    public static final EventMapAdapter statusAdapter;
    public static final BasicEventAdapter delayed;
    public static final EventMapAdapter messageAdapter;
    public static final BasicEventAdapter retryable;
    public static final EventMapAdapter stateAdapter;
    public final int tag;

    @Override
    public final Stream transform(Event event) {
        Stream stream;
        IndexedFunction function;
        // Any tag other than 0, 1 or 2 takes the default branch, so tag 3 and any out-of-range
        // value both use the state filter.
        switch (this.tag) {
            case 0:
                stream = new JustStream(event);
                return stream;
            case 1:
                stream = statusAdapter.transform(event);
                SerializerMapper statusMapper = new SerializerMapper(27);
                function = new IndexedFunction(statusMapper, 18);
                return new MappedStream(stream, function, 1);
            case 2:
                stream = messageAdapter.transform(event);
                SerializerMapper messageMapper = new SerializerMapper(28);
                function = new IndexedFunction(messageMapper, 19);
                return new MappedStream(stream, function, 1);
            default:
                stream = stateAdapter.transform(event);
                SerializerMapper stateMapper = new SerializerMapper(29);
                function = new IndexedFunction(stateMapper, 20);
                return new MappedStream(stream, function, 1);
        }
    }

    public BasicEventAdapter(int tag) {
        this.tag = tag;
    }

    static {
        // Each tagged instance is created once here and shared.
        identity = new BasicEventAdapter(0);
        wrapped = new BasicEventAdapter(1);
        // The filter adapters use tag 0, which in EventMapAdapter means an isInstance check
        // against the given class.
        statusAdapter = new EventMapAdapter(StateChange.class, 0);
        delayed = new BasicEventAdapter(2);
        messageAdapter = new EventMapAdapter(OnStateChange.class, 0);
        retryable = new BasicEventAdapter(3);
        stateAdapter = new EventMapAdapter(EventMessage2.class, 0);
    }
}
