/*
 * Wraps one EditScheduledMessageComponent in a final field so it can be passed around as a single
 * holder.
 */
package app.automation.buttons;

import app.component.EditScheduledMessageComponent;

public final class ContentHolder {
    public final EditScheduledMessageComponent component;

    public ContentHolder(EditScheduledMessageComponent editScheduledMessageComponent) {
        this.component = editScheduledMessageComponent;
    }
}
