/*
 * Lists media kinds. Carousel and Video carry a drawable icon, while Image and Other carry a null
 * one.
 */
package app.media.ui;

import com.evrilin.R;

public enum MediaKind {
    Carousel(R.drawable.ic_instagram_gallery),
    Video(R.drawable.ic_instagram_reel),
    Image(null),
    Other(null);

    public final Integer iconRes;

    MediaKind(Integer iconRes) {
        this.iconRes = iconRes;
    }
}
