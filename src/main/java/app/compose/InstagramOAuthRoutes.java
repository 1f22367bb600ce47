package app.compose;

import app.channels.events.DeeplinkAction;
import app.channels.systemfield.DeeplinkStrings;
import app.channels.systemfield.StringResource;
import com.evrilin.common.navigation.NavIcon;
import com.evrilin.common.presentation.webview.WebViewParams;
import com.evrilin.design.value.TextValue;

import java.util.Set;

public abstract class InstagramOAuthRoutes {

  /**
   * Builds a deeplink that opens url in a web view closed by a cross icon.
   */
  public static final DeeplinkAction createWebViewRoute(String url) {
    TextValue.Chars chars = new TextValue.Chars(url, null);
    // The only pattern passed in this set is the app scheme's instagramOAuth link.
    Set set = ug.c_2.A(new TextValue.Chars("appscheme://instagramOAuth.*", null));
    NavIcon icon = NavIcon.CLOSE;
    WebViewParams params = new WebViewParams(chars, null, null, set, true, null, null, icon, true, 102, null);
    StringResource deeplink = DeeplinkStrings.webView;
    return new DeeplinkAction(deeplink, params, 4);
  }
}
