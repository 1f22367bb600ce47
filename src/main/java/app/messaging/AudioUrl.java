/*
 * Holds an audio URL as a ListBase payload. Equality, hash and text form depend only on the url.
 */
package app.messaging;

import app.text.AuthHeaders;

public final class AudioUrl extends ListBase {
    public final String url;

    public AudioUrl(String url) {
        // Mask 3 has bit 0 set, so ListBase stores null items whatever list argument is given.
        super(3, null);
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by class and url alone; the inherited items field is ignored.
        return other instanceof AudioUrl && this.url.equals(((AudioUrl) other).url);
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
