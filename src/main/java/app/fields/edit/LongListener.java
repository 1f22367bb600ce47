/*
 * Callback that receives a single long value through onLongValue.
 */
package app.fields.edit;

public interface LongListener {
    void onLongValue(long value);
}
