/*
 * Callback pair with onHide and onShow for reacting to visibility changes; it holds no state.
 */
package app.compose;

public interface ConnectListener {

  void onHide();

  void onShow();
}
