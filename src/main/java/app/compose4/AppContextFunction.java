/*
 * A single Function1 whose behaviour is picked by the mode passed at construction. Mode 0 takes a
 * phone number string and returns a Boolean saying whether it matches metadata from the lazily
 * created shared PhoneFormatDatabase. Mode 1 finds the Activity behind the stored context, turns
 * on its keep-screen-on window flag, and returns a CleanupRunnable holding that window. Any other
 * mode resolves a Text against the stored context.
 */
package app.compose4;

import app.callbacks.ActionEvent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

import app.ui.callbacks2.CleanupRunnable;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import phoneformat.PhoneFormatDatabase;
import phoneformat.PhoneMetadata;

import textvalue.Text;

public final class AppContextFunction implements Function1 {
    public final int mode;
    public final Context context;

    public AppContextFunction(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 and 1 are handled explicitly; every other mode value falls through to the Text
        // branch.
        switch (mode) {
            case 0: {
                String str = (String) obj;
                // Throws NullPointerException for a null number, so callers must pass a string.
                str.getClass();
                Context applicationContext = context;
                // The instance is checked again inside the class lock, so two threads that both
                // see null do not each build a database.
                PhoneFormatDatabase db = PhoneFormatDatabase.instance;
                if (db == null) {
                    synchronized (PhoneFormatDatabase.class) {
                        db = PhoneFormatDatabase.instance;
                        if (db == null) {
                            db = new PhoneFormatDatabase(applicationContext);
                            PhoneFormatDatabase.instance = db;
                        }
                    }
                }

                // Without loaded formats every number is accepted
                if (!db.loaded) {
                    return Boolean.valueOf(true);
                }
                // Keep only dialable characters
                StringBuilder sb = new StringBuilder(str);
                // The loop runs backwards so that deleteCharAt does not shift characters not yet
                // visited; for example "+1 (555) 0" becomes "+15550". A '+' is kept wherever it
                // appears.
                for (int i = sb.length() - 1; i >= 0; i--) {
                    if (!"0123456789+*#".contains(sb.substring(i, i + 1))) {
                        sb.deleteCharAt(i);
                    }
                }
                str = sb.toString();
                PhoneMetadata metadata;
                if (str.startsWith("+")) {
                    // Country codes are up to three digits long
                    String substring = str.substring(1);
                    metadata = null;
                    // Prefixes of length 1, 2 and 3 are tried shortest first and the first hit
                    // wins: for "+4420…" the lookups are "4", then "44". An empty remainder skips
                    // the loop, and an unknown prefix falls through to false at the end.
                    for (int i2 = 0; i2 < 3 && i2 < substring.length(); i2++) {
                        int i3 = i2 + 1;
                        metadata = (PhoneMetadata) db.getMetadata(substring.substring(0, i3));
                        if (metadata != null) {
                            break;
                        }
                    }
                    if (metadata != null) {
                        return Boolean.valueOf(metadata.matches(substring));
                    }
                } else {
                    // Numbers without '+' use the default region; if it has no metadata the result
                    // is false.
                    metadata = (PhoneMetadata) db.getMetadata(db.defaultRegion);
                    if (metadata != null) {
                        String leadingFormat = null;
                        // The first entry the number starts with is chosen, so the order of
                        // leadingFormats decides between overlapping prefixes.
                        Iterator it = metadata.leadingFormats.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String next = (String) it.next();
                            if (str.startsWith(next)) {
                                leadingFormat = next;
                                break;
                            }
                        }
                        if (leadingFormat == null) {
                            return Boolean.valueOf(metadata.matches(str));
                        }
                        // With a leading format stripped, up to three following digits are looked
                        // up as a prefix. For a format "00" and "00441234", the remainder "441234"
                        // is tried as "4", "44", "441". If there is no hit or the remainder is
                        // empty, the result is false.
                        String substring2 = str.substring(leadingFormat.length());
                        if (substring2.length() != 0) {
                            for (int i4 = 0; i4 < 3 && i4 < substring2.length(); i4++) {
                                int i5 = i4 + 1;
                                PhoneMetadata metadata2 = (PhoneMetadata) db.getMetadata(substring2.substring(0, i5));
                                if (metadata2 != null) {
                                    return Boolean.valueOf(metadata2.matches(substring2));
                                }
                            }
                            return Boolean.valueOf(false);
                        }
                        return Boolean.valueOf(false);
                    }
                }
                return Boolean.valueOf(false);
            }
            case 1: {
                ((ActionEvent) obj).getClass();
                Context context = this.context;
                context.getClass();
                // Walk the wrapper chain up to the hosting activity
                Activity activity = null;
                // The loop follows getBaseContext down the wrapper chain and stops at the first
                // Activity. If the chain ends at a context that is not a wrapper, activity stays
                // null.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                    context.getClass();
                }
                Window keepScreenOnWindow = activity != null ? activity.getWindow() : null;
                if (keepScreenOnWindow != null) {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON. A CleanupRunnable is
                    // returned even when no window was found, in which case it receives null.
                    keepScreenOnWindow.addFlags(128);
                }
                return new CleanupRunnable(keepScreenOnWindow, 7);
            }
            default: {
                // Throws NullPointerException for a null Text before resolving it with the stored
                // context.
                Text text = (Text) obj;
                text.getClass();
                return text.resolve(context);
            }
        }
    }
}
