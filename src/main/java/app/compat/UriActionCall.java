/*
 * Wraps a UriAction and a kind so that one of three static UriAction methods runs on it when the
 * Function0 is invoked: kind 0 calls k, 1 calls e, and any other value calls c.
 */
package app.compat;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class UriActionCall implements Function0 {

  public final int kind;

  public final UriAction action;

  public UriActionCall(UriAction action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return UriAction.k(action);
      case 1: return UriAction.e(action);
      default: return UriAction.c(action);
    }
  }
}
