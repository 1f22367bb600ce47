package app.compose.layout;

import kotlin.jvm.functions.Function1;
import filter.combinators.NodeLink;
import node.SizeChangeListener;
import unit.IntSize;

public final class SizeChangeNode extends NodeLink implements SizeChangeListener {
    public Function1 sizeListener;
    public long size;
    private boolean sizeReported;

    @Override
    public boolean isSizeSensitive() {
        return true;
    }

    @Override
    public void onSizeChanged(long j) {
        // Fires on the first measured size and then whenever the size differs from the last stored
        // one. The stored size starts at the long default 0.
        if (!this.sizeReported || !IntSize.areEqual(this.size, j)) {
            this.sizeListener.invoke(new IntSize(j));
            this.size = j;
            this.sizeReported = true;
        }
    }
}
