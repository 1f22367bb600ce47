/*
 * Value type pairing an image url with a ColorValue background. equals, hashCode and toString all
 * use both fields, so two instances with the same url and background count as the same key.
 */
package app.ui.navigation;

import com.evrilin.design.value.ColorValue;

import app.util.helpers.AppHelpers;

public final class Image2 extends AppHelpers {

    public final String url;
    public final ColorValue background;

    public Image2(String url, ColorValue background) {
        this.url = url;
        this.background = background;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image2)) return false;

        Image2 image = (Image2) o;
        return this.url.equals(image.url) &&
                this.background.equals(image.background);
    }

    @Override
    public final int hashCode() {
        // Combines as background hash + 31 * url hash, matching equals; this instance's url and
        // background must be non-null or this and equals throw.
        return this.background.hashCode() + this.url.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Image(url=" + this.url + ", background=" + this.background + ")";
    }
}
