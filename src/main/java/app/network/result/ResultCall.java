/*
 * Wraps a Retrofit Call so that a synchronous execute surfaces no exception other than
 * cancellation. The delegate's response is run through the converter into a successful Response,
 * and any other failure is logged and returned as a successful Response holding a Failure result.
 * Cancel, the state checks, request and timeout go straight to the delegate, and enqueue hands the
 * callback to a tagged holder.
 */
package app.network.result;

import cg0.e_2;

import com.evrilin.util.Result;

import app.holder3.TaggedHolder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.network.okhttp.z_2;

import logging.LogForest;

import app.compose.support.Failure;

import retrofit2.Call;
import retrofit2.Response;

import yf0.l0_2;

public final class ResultCall implements Call {

    public final Call delegate;
    public final TaggedHolder converter;
    public final Type responseType;

    public ResultCall(Call delegate, TaggedHolder converter, Type responseType) {
        this.delegate = delegate;
        this.converter = converter;
        this.responseType = responseType;
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final Call clone() {
        // The clone keeps the same converter and response type, so it parses results the same way;
        // a null clone from the delegate throws NullPointerException.
        Call call = delegate.clone();
        return new ResultCall(Objects.requireNonNull(call), converter, responseType);
    }

    @Override
    public final void enqueue(e_2 callback) {
        Objects.requireNonNull(callback);
        // variant 19 of the holder forwards the delegate's outcome to the caller's callback
        TaggedHolder holder = new TaggedHolder(19, this, callback);
        delegate.enqueue(holder);
    }

    @Override
    public final Response execute() throws IOException {
        try {
            Response response = delegate.execute();
            return Response.success(converter.parseResponse(response, responseType));
        } catch (Throwable ex) {
            // Cancellation is rethrown so it still propagates; every other Throwable, including
            // one thrown by the converter, becomes a Failure.
            if (ex instanceof CancellationException) throw (CancellationException) ex;
            LogForest.INSTANCE.i(ex, null);
            return Response.success(new Result(new Failure(ex)));
        }
    }

    @Override
    public final boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public final z_2 request() {
        return delegate.request();
    }

    @Override
    public final l0_2 timeout() {
        return delegate.timeout();
    }
}
