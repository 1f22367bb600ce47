/*
 * Turns an event into a stream of converted messages. It reuses the shared state filter from
 * BasicEventAdapter and applies the same mapping as that adapter's tag-3 path. It then adds
 * another serializer mapping and finally maps through a dispatch function bound to this adapter,
 * which holds the message converter.
 */
package app.event.adapter;

import app.callbacks.DispatchFunction;
import app.chat.mapper.SerializerMapper;
import app.conversation.tabs.IndexedFunction;
import app.rx.MappedStream;
import app.rx.Stream;
import app.websocket.MessageAdapter;

import com.evrilin.tinder.scarlet.Event;

public final class ResponseEventAdapter extends EventAdapter {

    public final MessageAdapter converter;

    @Override
    public final Stream transform(Event event) {
        Stream stream = BasicEventAdapter.stateAdapter.transform(event);
        SerializerMapper serializerMapper = new SerializerMapper(29);
        IndexedFunction function = new IndexedFunction(serializerMapper, 20);
        // Each MappedStream wraps the previous one, so the steps run in the order they are built
        // here.
        Stream mappedStream = new MappedStream(stream, function, 1);
        serializerMapper = new SerializerMapper(24);
        function = new IndexedFunction(serializerMapper, 14);
        mappedStream = new MappedStream(mappedStream, function, 0);
        DispatchFunction dispatchFunction = new DispatchFunction(this, 19);
        function = new IndexedFunction(dispatchFunction, 15);
        return new MappedStream(mappedStream, function, 1);
    }

    public ResponseEventAdapter(MessageAdapter converter) {
        this.converter = converter;
    }
}
