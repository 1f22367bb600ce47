/*
 * Wraps one injected provider, stored unchanged in a public field.
 */
package app.automation.block;

import javax.inject.Provider;

public final class BlockContext {

    public final Provider source;

    public BlockContext(Provider source) {
        super();
        this.source = source;
    }
}
