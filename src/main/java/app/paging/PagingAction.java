/*
 * A value object pairing a paging Direction with a FormattedText action. Its id is the direction's
 * label, copied once at construction. equals and hashCode both cover direction, id and action, so
 * the two stay consistent.
 */
package app.paging;

import paging.Direction;
import paging.DirectionProvider;

import textvalue.FormattedText;

import hashing.HashUtils;

public final class PagingAction implements DirectionProvider {
    public final Direction direction;
    public final String actionId;
    public final FormattedText action;

    public PagingAction(Direction direction, FormattedText action) {
        this.direction = direction;
        // The label is captured here, so getId keeps returning it even if direction.label changes
        // later.
        this.actionId = direction.label;
        this.action = action;
    }

    @Override
    public final Direction getDirection() {
        return this.direction;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof PagingAction)) {
            return false;
        }
        PagingAction pagingAction = (PagingAction) other;
        // direction is compared by reference with !=, while id and action use equals.
        if (this.direction != pagingAction.direction || !this.actionId.equals(pagingAction.actionId) || !this.action.equals(pagingAction.action)) {
            z = false;
        }
        return z;
    }

    @Override
    public final String getId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        // Adds the action's hash to HashUtils.combine applied to the direction hash times 31, the
        // constant 31 and the id.
        return this.action.hashCode() + HashUtils.combine(this.direction.hashCode() * 31, 31, this.actionId);
    }

    @Override
    public final String toString() {
        return "PagingActionVs2(direction=" + this.direction + ", id=" + this.actionId + ", action=" + this.action + ")";
    }
}
