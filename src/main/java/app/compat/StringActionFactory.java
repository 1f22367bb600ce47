/*
 * Defers one call to a static Braze SDK method on a string until the Kotlin Function0 is invoked,
 * so the work runs only when the caller asks for the value. kind picks the target method and data
 * is its sole argument, both fixed at construction. Each invoke repeats the call, and nothing is
 * cached.
 */
package app.compat;

import com.braze.enums.DelayedInitializationAnalyticsBehavior;
import com.braze.enums.Gender;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class StringActionFactory implements Function0 {

  /**
   * Selects the branch in invoke; 0 through 28 map to distinct calls and any other value, negative
   * ones included, falls to the default.
   */
  public final int kind;

  public final String data;

  /**
   * Argument order is (data, kind), the reverse of the field order.
   */
  public StringActionFactory(String data, int kind) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public final Object invoke() {
    // Example: new StringActionFactory(s, 6).invoke() returns BrazeActionParser.h(s), while kind
    // 29 or -1 both return BackgroundInAppMessagePreparer.d(s). The result is whatever the chosen
    // method returns, typed as Object.
    switch (kind) {
      case 0: return UriAction.a(data);
      case 1: return UriAction.j(data);
      case 2: return UriAction.f(data);
      case 3: return ((DelayedInitializationAnalyticsBehavior.Companion) null).a(data);
      case 4: return ((Gender.Companion) null).a(data);
      case 5: return com.braze.enums.b_2.b(data);
      case 6: return BrazeActionParser.h(data);
      case 7: return BrazeActionParser.d(data);
      case 8: return InAppMessageHtmlBase.p(data);
      case 9: return com.braze.models.inappmessage.b_2.a(data);
      case 10: return BrazeWebViewActivity$createWebViewClient$1.a(data);
      case 11: return BrazeWebViewClient.d(data);
      case 12: return JavascriptInterfaceBase.b(data);
      case 13: return JavascriptInterfaceBase.c(data);
      case 14: return JavascriptInterfaceBase.a(data);
      case 15: return UserJavascriptInterfaceBase.o(data);
      case 16: return UserJavascriptInterfaceBase.p(data);
      case 17: return UserJavascriptInterfaceBase.t(data);
      case 18: return UserJavascriptInterfaceBase.e(data);
      case 19: return UserJavascriptInterfaceBase.g(data);
      case 20: return UserJavascriptInterfaceBase.E(data);
      case 21: return UserJavascriptInterfaceBase.y(data);
      case 22: return UserJavascriptInterfaceBase.a(data);
      case 23: return UserJavascriptInterfaceBase.H(data);
      case 24: return UserJavascriptInterfaceBase.A(data);
      case 25: return BrazeInAppMessageManager.f0(data);
      case 26: return DefaultInAppMessageWebViewClientListener.d(data);
      case 27: return DefaultInAppMessageWebViewClientListener.b(data);
      case 28: return DefaultInAppMessageWebViewClientListener.a(data);
      // This is also the branch for every unlisted kind, so a kind meant for a new target lands
      // here unless a case is added above.
      default: return BackgroundInAppMessagePreparer.d(data);
    }
  }
}
