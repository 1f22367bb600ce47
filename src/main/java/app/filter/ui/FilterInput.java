package app.filter.ui;

import filtermodel.FilterInputState;

/**
 * Edits to the filter value: set a value, set the query text, or clear.
 */
public interface FilterInput {
    void clear();

    void setInput(FilterInputState filterInputState);

    void setQuery(String str);
}
