/*
 * ArrayList that copies a given list and also keeps that list. The final size() and remove(int)
 * route through the overridable getSize() and removeAt(int).
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class TrackedArrayList<E> extends ArrayList<E> {

    private final List<? extends E> elements;

    public TrackedArrayList(List<? extends E> list) {
        super(list);
        // Runs after super(list), so a null list is already rejected by the ArrayList copy
        // constructor.
        list.getClass();
        this.elements = list;
    }

    @Override
    public final int size() {
        return getSize();
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final E remove(int i) {
        return removeAt(i);
    }

    public E removeAt(int i) {
        return super.remove(i);
    }
}
