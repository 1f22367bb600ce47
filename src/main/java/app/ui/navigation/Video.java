/*
 * Value type wrapping a single url string; equals and hashCode use only url, and toString builds
 * "Video(url=...)" through AuthHeaders.concat.
 */
package app.ui.navigation;

import headers.AuthHeaders;

import app.util.helpers.AppHelpers;

public final class Video extends AppHelpers {

    public final String url;

    public Video(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Video)) return false;

        Video video = (Video) o;
        return this.url.equals(video.url);
    }

    @Override
    public final int hashCode() {
        // url must be non-null for hashCode and for equals called on this instance.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.concat("Video(url=", this.url, ")");
    }
}
