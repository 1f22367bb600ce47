/*
 * Contract for building a call adapter from a request and a reflected method.
 */
package app.event.adapter;

import app.network.result.ResultHolder;

import java.lang.reflect.Method;

public interface AdapterFactory {

    public CallAdapter createAdapter(ResultHolder.Override request, Method method);

}
