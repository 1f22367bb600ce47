/*
 * Value object holding a button's icon resource and a DispatchTask of context-menu items, with
 * equality and hashing over exactly those two fields. getPayload always returns null, and toString
 * reports iconBackground, payload and showBadge as the fixed values null, null and false.
 */
package app.design.icon;

import com.evrilin.design.value.ImageValue;

import app.ui.lambdas.HashUtils;

import app.ui.result.PayloadItem;

import app.belleren.DispatchTask;

public final class IconButtonVs implements PayloadItem {

    public final ImageValue.Resource icon;
    public final DispatchTask contextMenuItems;

    /**
     * Satisfies PayloadItem without carrying any payload, so callers always receive null.
     */
    public Object getPayload() {
        return null;
    }

    public IconButtonVs(ImageValue.Resource icon, DispatchTask contextMenuItems) {
        super();
        this.icon = icon;
        this.contextMenuItems = contextMenuItems;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof IconButtonVs)) {
            return false;
        } else {
            IconButtonVs it = (IconButtonVs)o;
            if (!icon.equals(it.icon)) {
                return false;
            } else {
                if (!contextMenuItems.equals(it.contextMenuItems)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Combines the same two fields that equals compares, so equal instances hash alike; both
     * fields must be non-null, because equals and hashCode call methods on them directly.
     */
    public final int hashCode() {
        return HashUtils.hashWithBoolean(icon.hashCode() * 29791, 31, false) + contextMenuItems.hashCode();
    }

    public final String toString() {
        StringBuilder it = new StringBuilder("IconButtonVs(icon=");
        it.append(icon);
        it.append(", iconBackground=");
        it.append((Object) null);
        it.append(", payload=");
        it.append((Object) null);
        it.append(", showBadge=false");
        it.append(", contextMenuItems=");
        it.append(contextMenuItems);
        it.append(')');
        return it.toString();
    }
}
