/*
 * Callback that receives a paging Direction through its single method.
 */
package paging;

public interface PageDirectionListener {
    void onDirectionChanged(Direction direction);
}
