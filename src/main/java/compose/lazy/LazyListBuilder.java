/*
 * Builder that runs a content lambda against itself during construction, so the lambda can append
 * entries to an interval buffer that b() later returns. item wraps a single entry with a fixed
 * type function and, if a key is given, a key function. addItem appends an entry with the caller's
 * key, type and content.
 */
package compose.lazy;

import androidx.compose.foundation.lazy.layout.b_2;

import app.compose.lambda.ComposableLambdaImpl;
import app.graphics.render.AutofillCallbackRunnable;

import intervals.IntervalBuffer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyListBuilder extends b_2 {
    /**
     * The field initializer runs before the constructor body, so the buffer already exists when
     * the content lambda starts adding to it.
     */
    public final IntervalBuffer intervals = new IntervalBuffer(8, (byte) 0);

    public LazyListBuilder(Function1 content) {
        content.invoke(this);
    }

    /**
     * If bit 0 of mask is set, the key argument is discarded and treated as null, so no key
     * function is built.
     */
    public static void item(LazyListBuilder builder, String key, Function3 content, int mask) {
        ItemKeyLambda temp;
        if ((mask & 1) != 0) {
            key = null;
        }
        IntervalBuffer intervals = builder.intervals;
        if (key != null) {
            temp = new ItemKeyLambda(key, 0);
        } else {
            temp = null;
        }
        ButtonItemComponent type = new ButtonItemComponent(1, 3);
        AutofillCallbackRunnable wrapper = new AutofillCallbackRunnable(content, 1);
        ComposableLambdaImpl itemContent = new ComposableLambdaImpl(wrapper, -1010194746, true);
        // item passes 1 as the first argument of add, the same slot that addItem fills with its
        // index parameter.
        intervals.add(1, new LazyItemEntry(temp, type, itemContent));
    }

    /**
     * If bit 1 of mask is set, the key is dropped; the entry always gets the default type
     * function.
     */
    public static void addItemDefaults(LazyListBuilder builder, int index, Function1 key, ComposableLambdaImpl content, int mask) {
        Function1 temp;
        if ((mask & 2) != 0) {
            temp = null;
        } else {
            temp = key;
        }
        builder.addItem(index, temp, ButtonItemComponent.DEFAULT_TYPE, content);
    }

    @Override
    public final IntervalBuffer b() {
        return this.intervals;
    }

    public final void addItem(int index, Function1 key, Function1 type, ComposableLambdaImpl content) {
        LazyItemEntry entry = new LazyItemEntry(key, type, content);
        this.intervals.add(index, entry);
    }
}
