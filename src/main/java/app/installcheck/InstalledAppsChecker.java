/*
 * Reports whether each of four fixed packages is installed and caches each answer. The constructor
 * wraps one InstalledAppCheck per package in a Lazy and stores it as an untyped field. Each getter
 * casts its field back to Lazy, so isInstalled runs on that getter's first call and the Boolean is
 * reused afterwards.
 */
package app.installcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class InstalledAppsChecker {
    public final Context context;
    public final Object instagramInstalled$delegate;
    public final Object messengerInstalled$delegate;
    public final Object facebookInstalled$delegate;
    public final Object whatsAppInstalled$delegate;

    public InstalledAppsChecker(Context context) {
        this.context = context;
        // Each kind selects a different branch of InstalledAppCheck's switch; NONE adds no
        // locking, so concurrent first reads of one getter are undefined.
        this.instagramInstalled$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstalledAppCheck(this, 0));
        this.messengerInstalled$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstalledAppCheck(this, 1));
        this.facebookInstalled$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstalledAppCheck(this, 2));
        this.whatsAppInstalled$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InstalledAppCheck(this, 3));
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, including one hidden by
     * Android package visibility rules, and that becomes false.
     */
    public final boolean isInstalled(String str) {
        try {
            this.context.getPackageManager().getPackageInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public final boolean isFacebookInstalled() {
        return ((Boolean) ((Lazy) this.facebookInstalled$delegate).getValue()).booleanValue();
    }

    public final boolean isMessengerInstalled() {
        return ((Boolean) ((Lazy) this.messengerInstalled$delegate).getValue()).booleanValue();
    }

    public final boolean isInstagramInstalled() {
        return ((Boolean) ((Lazy) this.instagramInstalled$delegate).getValue()).booleanValue();
    }

    public final boolean isWhatsAppInstalled() {
        return ((Boolean) ((Lazy) this.whatsAppInstalled$delegate).getValue()).booleanValue();
    }
}
