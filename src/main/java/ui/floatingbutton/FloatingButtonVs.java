/*
 * An immutable PayloadItem that pairs a text resource with an icon resource; equality and hashing
 * compare both.
 */
package ui.floatingbutton;

import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import app.ui.result.PayloadItem;

public final class FloatingButtonVs implements PayloadItem {

    public final TextValue.Resource text;

    public final ImageValue.Resource icon;

    public FloatingButtonVs(TextValue.Resource resource, ImageValue.Resource resource2) {
        this.text = resource;
        this.icon = resource2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FloatingButtonVs) {
            FloatingButtonVs floatingButtonVs = (FloatingButtonVs) obj;
            // Both resources must be equal, and neither is null-checked, so a null text or icon
            // makes equals and hashCode throw.
            if (this.text.equals(floatingButtonVs.text) && this.icon.equals(floatingButtonVs.icon)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.text.hashCode();
        // Follows the multiply-by-31 pattern over text and then icon, then adds
        // Boolean.hashCode(true), which is 1231 for every instance: (text*31 + icon)*31 + 1231.
        return Boolean.hashCode(true) + ((this.icon.hashCode() + (hashCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FloatingButtonVs(payload=null, text=" + this.text + ", icon=" + this.icon + ", enabled=true)";
    }

    @Override
    public final Object getPayload() {
        throw null;
    }
}
