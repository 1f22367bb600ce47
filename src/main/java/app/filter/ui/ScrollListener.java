/*
 * Scroll callbacks that take an index and offset, or a single long offset.
 */
package app.filter.ui;

public interface ScrollListener {
    void scrollTo(int index, int offset);

    void setOffset(long offset);
}
