/*
 * Wraps an audio URL as a NamedEntity, passing no name up. Equality, hash and text form all depend
 * on the url alone, so two instances with equal urls are interchangeable.
 */
package app.messaging;

import app.text.AuthHeaders;

public final class Audio extends NamedEntity {
    public final String url;

    public Audio(String url) {
        super(null);
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another Audio can be equal, and then only when both urls match.
        return other instanceof Audio && this.url.equals(((Audio) other).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return AuthHeaders.concat("Audio(url=", this.url, ")");
    }
}
