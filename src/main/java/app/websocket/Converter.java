/*
 * Turns an EventStream into a converted value of any type.
 */
package app.websocket;

import app.stream.EventStream;

public interface Converter {
    Object convert(EventStream body);
}
