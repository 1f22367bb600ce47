/*
 * Defers one of two file-based companion calls behind a Kotlin Function0. The call that runs is
 * fixed by which constructor was used, not by an argument: the (File, int) form sets case 0 and
 * the (int, File) form sets case 1. Both calls receive the int first and the File second.
 */
package app.lambdas2;

import com.braze.storage.DataStoreProvider;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileIntProviderCall implements Function0 {
    public final int caseIndex;
    public final int flags;
    public final File file;

    /**
     * The int here is only stored as flags; the case is always set to 0 whatever its value.
     */
    public FileIntProviderCall(File file, int i) {
        this.caseIndex = 0;
        this.file = file;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                DataStoreProvider.Companion companion = (DataStoreProvider.Companion) null;
                File file = this.file;
                return companion.b(this.flags, file);
            default:
                DataStoreProvider.Companion companion2 = (DataStoreProvider.Companion) null;
                File file2 = this.file;
                return companion2.d(this.flags, file2);
        }
    }

    public FileIntProviderCall(int i, File file) {
        this.caseIndex = 1;
        this.flags = i;
        this.file = file;
    }
}
