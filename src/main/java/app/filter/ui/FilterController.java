/*
 * Adds operator changes to filter input and scroll callbacks; FilterViewModel implements it.
 */
package app.filter.ui;

import app.filter2.FilterOperator;

public interface FilterController extends FilterInput, ScrollListener {
    void setOperator(FilterOperator filterOperator);
}
