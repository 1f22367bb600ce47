/*
 * Callback that receives a single long value through onTimestamp.
 */
package app.fields.edit;

public interface LongConsumer {
    void onTimestamp(long value);
}
