package app.messaging;

import java.util.List;

public abstract class ListBase extends Base {
    public final List items;

    public ListBase(int mask, List list) {
        // bit 0 of the mask means the list argument was not supplied
        this.items = (mask & 1) != 0 ? null : list;
    }

    /**
     * Always null at this level; subclasses can override it.
     */
    /** The defaults-mask form without the list (mask bit 0 set: no items). */
    public ListBase(int mask) {
        this(mask, null);
    }

    public String getTitle() {
        return null;
    }

    /** The message id (mid) of the payload; null unless a subclass has one. */
    public String getMessageId() {
        return null;
    }

    /**
     * Returns null when bit 0 of the constructor mask was set.
     */
    public List getItems() {
        return this.items;
    }
}
