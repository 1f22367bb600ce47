/*
 * Immutable value pairing a flow message block payload with an icon and a text resource.
 * getPayload exposes the payload through PayloadItem, and equals, hashCode and toString all cover
 * the three fields.
 */
package blockbutton;

import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import app.automation.flow.FlowMessageBlockInfo;
import app.ui.result.PayloadItem;

public final class BlockButtonVs implements PayloadItem {

    public final FlowMessageBlockInfo payload;
    public final ImageValue.Resource icon;
    public final TextValue.Resource text;

    public BlockButtonVs(FlowMessageBlockInfo payload, ImageValue.Resource icon, TextValue.Resource text) {
        this.payload = payload;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BlockButtonVs) {
                BlockButtonVs other = (BlockButtonVs) o;
                // Two instances are equal only if payload, icon and text are each equal by their
                // own equals.
                if (this.payload.equals(other.payload) && this.icon.equals(other.icon) && this.text.equals(other.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getPayload() {
        return this.payload;
    }

    @Override
    public final int hashCode() {
        // The hash is 961·payload + 31·icon + text, so it follows the same three fields that
        // equals compares.
        int payloadHash = this.payload.hashCode() * 31;
        int iconHash = (this.icon.hashCode() + payloadHash) * 31;
        return this.text.hashCode() + iconHash;
    }

    @Override
    public final String toString() {
        return "BlockButtonVs(payload=" + this.payload + ", icon=" + this.icon + ", text=" + this.text + ")";
    }
}
