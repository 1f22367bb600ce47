/*
 * A payload item that also exposes a string id, a Group and a Decoration.
 */
package app.ui.result;

import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.group.Group;

public interface DecoratedItem extends PayloadItem {

    String getId();

    Group getGroup();

    Decoration getDecoration();
}
