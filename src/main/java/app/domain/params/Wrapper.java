/*
 * Holds one ContentState; a null argument throws NullPointerException in the constructor.
 */
package app.domain.params;

import app.content.ContentState;

public final class Wrapper {

    public final ContentState value;

    public Wrapper(ContentState value) {
        value.getClass();
        this.value = value;
    }
}
