/*
 * Lazy initializer that asks its InstalledAppsChecker whether one fixed package is installed and
 * returns the answer as a boxed Boolean; InstalledAppsChecker builds four of these, with kinds 0
 * to 3.
 */
package app.installcheck;

import kotlin.jvm.functions.Function0;

public final class InstalledAppCheck implements Function0 {
    // Selects which package this lazy initializer checks.
    public final int kind;
    public final InstalledAppsChecker checker;

    public InstalledAppCheck(InstalledAppsChecker installedAppsChecker, int i) {
        this.kind = i;
        this.checker = installedAppsChecker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean installed;
        // Kinds 0, 1 and 2 each select their own package name; any other value, 3 or a negative
        // alike, takes the default one.
        switch (this.kind) {
            case 0:
                installed = this.checker.isInstalled("com.instagram.android");
                break;
            case 1:
                installed = this.checker.isInstalled("com.facebook.orca");
                break;
            case 2:
                installed = this.checker.isInstalled("com.facebook.katana");
                break;
            default:
                installed = this.checker.isInstalled("com.whatsapp");
                break;
        }
        return Boolean.valueOf(installed);
    }
}
