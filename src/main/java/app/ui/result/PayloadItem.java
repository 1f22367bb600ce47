/*
 * Contract for items that carry one untyped payload object.
 */
package app.ui.result;

public interface PayloadItem {

    Object getPayload();
}
