/*
 * Implements the block handler by holding a block context; it declares no methods of its own.
 */
package app.automation.block;

public final class BlockHandlerImpl implements BlockHandler {

    public final BlockContext context;

    public BlockHandlerImpl(BlockContext context) {
        super();
        this.context = context;
    }
}
