/*
 * Filter input commands: clear, push a ChatEvent, or set query text.
 */
package app.filter.ui;

import app.filter2.ChatEvent;

public interface FilterInput {
    void clear();

    void setInput(ChatEvent filterInputState);

    void setQuery(String str);
}
