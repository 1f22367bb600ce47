/*
 * Value type holding two int values, image and background, with field-wise equals, hashCode and
 * toString.
 */
package app.ui.navigation;

import app.util.helpers.AppHelpers;

public final class LocalImage extends AppHelpers {

    public final int image;
    public final int background;

    public LocalImage(int image, int background) {
        this.image = image;
        this.background = background;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalImage)) return false;

        LocalImage thumbnail = (LocalImage) o;
        return this.image == thumbnail.image && this.background == thumbnail.background;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so image 2 and background 5 give 5 + 2 * 31 =
        // 67; equal pairs always hash alike.
        return Integer.hashCode(this.background) +
                ((Integer.hashCode(this.image) * 31));
    }

    @Override
    public final String toString() {
        return "LocalImage(image=" + this.image + ", background=" + this.background + ")";
    }
}
