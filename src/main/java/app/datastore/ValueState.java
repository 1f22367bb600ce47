/*
 * State holding a value with an index and a version; the constructor takes the index first and the
 * version second.
 */
package app.datastore;

public final class ValueState extends StateBase {
    public final Object value;
    public final int index;

    public ValueState(int i, int i2, Object obj) {
        super(i2);
        this.value = obj;
        this.index = i;
    }
}
