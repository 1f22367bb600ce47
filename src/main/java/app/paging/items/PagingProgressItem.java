/*
 * List item that marks loading progress in one paging direction. Its id is the direction's label,
 * so two items for the same direction compare equal and share an id.
 */
package app.paging.items;

import paging.Direction;
import paging.DirectionProvider;

public final class PagingProgressItem implements DirectionProvider {

    public final Direction direction;
    public final String id;

    public PagingProgressItem(Direction direction) {
        String value = direction.label;
        this.direction = direction;
        this.id = value;
    }

    @Override
    public final Direction getDirection() {
        return this.direction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PagingProgressItem) {
                PagingProgressItem that = (PagingProgressItem) other;
                // Since id comes from the direction, matching directions already imply matching
                // ids for items built by this constructor.
                if (this.direction == that.direction && this.id.equals(that.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals checks, so equal items always hash alike.
        int i2 = this.direction.hashCode() * 31;
        return this.id.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "PagingProgressItemVs(direction=" + this.direction + ", id=" + this.id + ")";
    }
}
