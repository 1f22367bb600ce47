/*
 * Callback that receives a single long value each time it changes.
 */
package ui.lambda;

public interface LongCallback {
    void onValueChanged(long j);
}
