/*
 * Callback that opens a URL string in whatever app handles a VIEW intent, launched from the
 * TextView's context. Kind 0 first passes the Uri through UriUtils2.withMobileReferrer, while any
 * other kind opens it unchanged. When no app can handle the link, or the launch is denied, the
 * call does nothing, and it always returns Unit.
 */
package app.util5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlOpener implements Function1 {

    public final int kind;
    public final TextView textView;

    public UrlOpener(final TextView textView, final int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String url = (String) obj;
        final Context context;
        switch (kind) {
            case 0:
                // These getClass calls throw NullPointerException on a null URL or context before
                // any intent is built.
                url.getClass();
                context = textView.getContext();
                context.getClass();
                final Uri uri = Uri.parse(url);
                uri.getClass();

                Intent intent =
                        new Intent(
                                "android.intent.action.VIEW",
                                UriUtils2.withMobileReferrer(uri));
                // Tags the intent with this app's package name under the browser application-id
                // extra.
                intent.putExtra("com.android.browser.application_id", context.getPackageName());
                // Both failures are swallowed, so an unhandled or refused link does not crash the
                // caller; other exceptions still propagate.
                try {
                    context.startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                } catch (final SecurityException e) {
                }
                break;

            default:
                url.getClass();
                context = textView.getContext();
                context.getClass();
                final Uri uri2 = Uri.parse(url);
                uri2.getClass();

                Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                intent2.putExtra("com.android.browser.application_id", context.getPackageName());
                try {
                    context.startActivity(intent2);
                } catch (final ActivityNotFoundException e) {
                } catch (final SecurityException e) {
                }

                break;
        }

        return unit;
    }

}
