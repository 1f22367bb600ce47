/*
 * Pairs the given e_2 value with an int size, rejecting a null value through getClass().
 */
package app.conversation.tabs;

import com.bumptech.glide.e_2;

public final class ImageRequestHolder {
    public final e_2 requestBuilder;
    public final int size;

    public ImageRequestHolder(e_2 image, int i) {
        image.getClass();
        this.requestBuilder = image;
        this.size = i;
    }
}
