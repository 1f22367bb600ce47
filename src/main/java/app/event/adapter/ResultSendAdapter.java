/*
 * Call adapter for send methods, pairing the request with the converter built for the method's
 * single parameter.
 */
package app.event.adapter;

import app.network.result.ResultHolder;
import app.websocket.MessageAdapter;

public final class ResultSendAdapter extends CallAdapter {

    public final ResultHolder.Override request;
    public final MessageAdapter converter;

    public ResultSendAdapter(ResultHolder.Override request, MessageAdapter converter) {
        super();
        this.request = request;
        this.converter = converter;
    }
}
