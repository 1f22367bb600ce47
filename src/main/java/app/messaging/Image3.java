/*
 * Attachment carrying a single url, compared, hashed and printed by that url alone.
 */
package app.messaging;

import strings.AuthHeaders;

public final class Image3 extends Attachment {

    public final String url;

    public Image3(String str) {
        this.url = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two images are equal only when their url strings match; url must be non-null, since
        // equals and hashCode both dereference it.
        return (obj instanceof Image3) && this.url.equals(((Image3) obj).url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.concat("Image(url=", this.url, ")");
    }


}
