/*
 * An ImageSource that names an image by URL string; two instances are equal exactly when their
 * strings are equal, and hashing uses the string's hash.
 */
package textvalue;

import app.bundle.util.ImageSource;

import auth.AuthHeaders;

public final class UrlValue extends ImageSource {

    public final String url;

    public UrlValue(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UrlValue) {
                UrlValue other = (UrlValue) o;
                // url must not be null, since equals and hashCode call it directly.
                if (this.url.equals(other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return AuthHeaders.format("Url(value=", this.url, ")");
    }
}
