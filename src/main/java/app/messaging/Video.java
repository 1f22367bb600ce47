/*
 * Attachment holding one url string, with equality, hash and printed form based only on that url.
 */
package app.messaging;

import strings.AuthHeaders;

public final class Video extends Attachment {

    public final String url;

    public Video(String str) {
        this.url = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs a non-null url, since equals and hashCode both call methods on it.
        return (obj instanceof Video) && this.url.equals(((Video) obj).url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.concat("Video(url=", this.url, ")");
    }
}
