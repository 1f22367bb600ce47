/*
 * Two visibility states plus a shared CacheValue constant built once.
 */
package app.livechat.conversation;

import shared.CacheValue;

public enum Visibility {
    Visible,
    Hidden;

    public static final CacheValue DEFAULT_FLAGS = new CacheValue(6);
}
