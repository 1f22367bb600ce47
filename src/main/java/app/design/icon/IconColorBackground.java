/*
 * Describes an icon background as a color resource paired with a shape that is always
 * ButtonShape.ROUNDED. Equality therefore depends on the color alone, while hashCode and toString
 * still fold in the fixed shape.
 */
package app.design.icon;

import com.evrilin.design.value.ColorValue;

import button.ButtonShape;

public final class IconColorBackground {

    public final ColorValue.Resource color;

    public IconColorBackground(ColorValue.Resource color) {
        this.color = color;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof IconColorBackground) {
            IconColorBackground it = (IconColorBackground)o;
            if (color.equals(it.color)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The shape term is the same for every instance, so only the color changes the hash.
     */
    public final int hashCode() {
        return ButtonShape.ROUNDED.hashCode() + color.hashCode() * 31;
    }

    public final String toString() {
        return "IconColorBackground(color=" + color + ", shape=" + ButtonShape.ROUNDED + ')';
    }
}
