/*
 * Two-argument function that takes a Composer and passes title with the click and long-click
 * callbacks to h5_2.e when classId is 0, or to h5_2.f for any other value.
 */
package ui.control;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import com.google.android.gms.internal.measurement.h5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * invoke ORs 1 into this and passes it through ComposeUtils.updateChangedFlags as the flags
     * argument.
     */
    public final int progressIndex;
    public final String title;

    public ContentLambda(String str, Function0 function0, Function0 function02, int i, int i2) {
        this.classId = i2;
        this.title = str;
        this.onClick = function0;
        this.onLongClick = function02;
        this.progressIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is ignored; only the Composer is used.
        Composer composer = (Composer) obj;

        switch (classId) {
            case 0:
                h5_2.e(this.title, this.onClick, this.onLongClick, composer,
                        ComposeUtils.updateChangedFlags(this.progressIndex | 1));
                return Unit.INSTANCE;
            default:
                h5_2.f(this.title, this.onClick, this.onLongClick, composer,
                        ComposeUtils.updateChangedFlags(this.progressIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
