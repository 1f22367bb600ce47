/*
 * Adapts one event into a stream in one of two modes, picked by tag. With tag 0 the delegate is a
 * Class: the event is emitted alone if it is an instance of that class, otherwise an empty stream
 * results. Any other tag treats the delegate as a ResponseEventAdapter and chains two
 * serializer-based mapping steps onto its output.
 */
package app.event.adapter;

import app.chat.mapper.SerializerMapper;
import app.conversation.tabs.IndexedFunction;
import app.rx.EmptyStream;
import app.rx.JustStream;
import app.rx.MappedStream;
import app.rx.Stream;

import com.evrilin.tinder.scarlet.Event;

public final class EventMapAdapter extends EventAdapter {

    public final int tag;
    public final Object delegate;

    @Override
    public final Stream transform(Event event) {
        Stream flatMappedStream;
        switch (this.tag) {
            case 0: {
                // Tag 0: pass the event on only if it is an instance of the delegate class
                flatMappedStream = ((Class) this.delegate).isInstance(event) ? new JustStream(event)
                        : EmptyStream.INSTANCE;
                return flatMappedStream;
            }
            default: {
                // The cast fails at runtime if a non-zero tag is paired with a delegate that is
                // not a ResponseEventAdapter.
                Stream stream = ((ResponseEventAdapter) this.delegate).transform(event);
                SerializerMapper serializerMapper = new SerializerMapper(25);
                IndexedFunction function = new IndexedFunction(serializerMapper, 16);
                flatMappedStream = new MappedStream(stream, function, 0);
                serializerMapper = new SerializerMapper(26);
                function = new IndexedFunction(serializerMapper, 17);
                return new MappedStream(flatMappedStream, function, 1);
            }
        }
    }

    public EventMapAdapter(Object delegate, int tag) {
        super();
        this.tag = tag;
        this.delegate = delegate;
    }
}
