/*
 * Base for list items that carry a fixed string id exposed through HasId.
 */
package app.suggest;

import app.ui.model.HasId;

public abstract class IdentifiedItem implements HasId {
    public final String id;

    public IdentifiedItem(String str) {
        this.id = str;
    }

    @Override // app.ui.model.HasId
    public String getId() {
        return this.id;
    }
}
