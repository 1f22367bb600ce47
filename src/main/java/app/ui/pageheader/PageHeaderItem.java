/*
 * Immutable list item for a page header holding an id, an image and title and subtitle text
 * resources, with payload, decoration and group fixed at null. Equality and hashing use the four
 * stored fields together, and toString prints the item under the name PageHeaderItemVs.
 */
package app.ui.pageheader;

import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.group.Group;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import app.ui.result.DecoratedItem;

public final class PageHeaderItem implements DecoratedItem {
    public final String id;
    public final ImageValue.Resource image;
    public final TextValue.Resource subtitle;
    public final TextValue.Resource title;

    /**
     * The fourth argument becomes subtitle; all four must be non-null, because equals, hashCode
     * and getId use them without null checks.
     */
    public PageHeaderItem(String id, ImageValue.Resource image, TextValue.Resource title, TextValue.Resource resource) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.subtitle = resource;
    }

    @Override // app.ui.result.DecoratedItem
    public final Object getPayload() {
        // Header items carry no payload, and the decoration and group accessors below likewise
        // return null for every instance.
        return null;
    }

    @Override // app.ui.result.DecoratedItem
    public final Decoration getDecoration() {
        return null;
    }

    @Override // app.ui.result.DecoratedItem
    public final Group getGroup() {
        return null;
    }

    @Override // app.ui.result.DecoratedItem
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageHeaderItem)) {
            return false;
        }
        PageHeaderItem pageHeaderItem = (PageHeaderItem) other;
        // Fields are compared in order id, image, title, subtitle, stopping at the first mismatch.
        return this.id.equals(pageHeaderItem.id) && this.image.equals(pageHeaderItem.image) && this.title.equals(pageHeaderItem.title) && this.subtitle.equals(pageHeaderItem.subtitle);
    }

    @Override
    public final int hashCode() {
        // 923521 = 31^4: payload, decoration and group are always null and add nothing
        return this.subtitle.hashCode() + ((this.title.hashCode() + ((this.image.hashCode() + (this.id.hashCode() * 923521)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed name differs from the class name, so log output shows PageHeaderItemVs along
        // with the three null members.
        return "PageHeaderItemVs(id=" + getId() + ", payload=" + getPayload() + ", decoration=" + getDecoration() + ", group=" + getGroup() + ", image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }
}
