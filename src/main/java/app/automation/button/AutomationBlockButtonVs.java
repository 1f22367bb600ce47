/*
 * Holds immutable view state for an automation block button: a payload action, a text value and a
 * right-side icon resource, with equality based on those values.
 */
package app.automation.button;

import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction;

public final class AutomationBlockButtonVs {

    public final AutomationBlockButtonPayloadAction payload;
    public final TextValue.Chars text;
    public final ImageValue.Resource rightIcon;

    public AutomationBlockButtonVs(AutomationBlockButtonPayloadAction payload, TextValue.Chars text, ImageValue.Resource rightIcon) {
        this.payload = payload;
        this.text = text;
        this.rightIcon = rightIcon;
    }

    @Override
    public final boolean equals(Object object) {
        // Two instances are equal only when all three fields are equal. Fields are dereferenced
        // directly, so a null field makes equals and hashCode throw NullPointerException.
        if (this != object) {
            if (object instanceof AutomationBlockButtonVs) {
                AutomationBlockButtonVs object2 = (AutomationBlockButtonVs) object;
                if (payload.equals(object2.payload) && text.equals(object2.text) && rightIcon.equals(object2.rightIcon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (payload * 31 + text) * 31 + rightIcon, wrapping on int overflow. For example,
        // hashes 1, 2 and 3 give (2 + 31) * 31 + 3 = 1026.
        int payloadHash = payload.hashCode();
        int textHash = (text.hashCode() + (payloadHash * 31)) * 31;
        return rightIcon.hashCode() + textHash;
    }

    @Override
    public final String toString() {
        return "AutomationBlockButtonVs(payload=" + payload + ", text=" + text + ", rightIcon=" + rightIcon + ")";
    }
}
