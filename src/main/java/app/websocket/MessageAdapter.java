/*
 * Converts between application objects and AppUtils messages in both directions.
 */
package app.websocket;

import app.util3.AppUtils;

public interface MessageAdapter {
    AppUtils toMessage(Object data);

    Object fromMessage(AppUtils message);
}
