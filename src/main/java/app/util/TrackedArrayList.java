package app.util;

import java.util.ArrayList;
import java.util.List;

public class TrackedArrayList extends ArrayList<Object> {

    private final List<Object> elements;

    public TrackedArrayList(List list) {
        // The superclass copies the elements, while elements keeps the given list, so the two can
        // diverge after later changes.
        super(list);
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
    public final Object remove(int i) {
        return removeAt(i);
    }

    public Object removeAt(int i) {
        return super.remove(i);
    }
}
