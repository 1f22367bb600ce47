/*
 * An item with an id that also reports a paging Direction.
 */
package paging;

import app.ui.model.HasId;

public interface DirectionProvider extends HasId {

    Direction getDirection();
}
