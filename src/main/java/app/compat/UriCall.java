/*
 * Defers a call on a Uri to one of ten static Braze methods, chosen by kind, until the Function0
 * is invoked; each invoke repeats the call.
 */
package app.compat;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class UriCall implements Function0 {

  public final int kind;

  public final Uri uri;

  public UriCall(Uri uri, int kind) {
    this.kind = kind;
    this.uri = uri;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 through 8 each pick one method; 9 and every other value, negatives included, reach
    // BrazeImageUtils.k. For example, kind 4 returns BrazeWebViewClient.g(uri).
    switch (kind) {
      case 0: return UriAction.i(uri);
      case 1: return BrazeActionParser.g(uri);
      case 2: return BrazeActionParser.f(uri);
      case 3: return BrazeActionParser.i(uri);
      case 4: return BrazeWebViewClient.g(uri);
      case 5: return BrazeWebViewClient.b(uri);
      case 6: return DefaultBrazeImageLoader.g(uri);
      case 7: return BrazeImageUtils.i(uri);
      case 8: return BrazeImageUtils.c(uri);
      default: return BrazeImageUtils.k(uri);
    }
  }
}
