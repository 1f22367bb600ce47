/*
 * Two-argument function that runs one of three screen bodies, chosen by classId, which each
 * constructor fixes. Case 0 lays out the text-block edit screen in ScreenScaffold, case 1
 * re-invokes EditFlowTextBlockComponents.textBlockEditor, and case 2 invokes AddressSearchScreen.
 * The constructors store differently typed values in the same Object fields and each case casts
 * them back, so a field's meaning depends on classId. invoke takes the Composer as its first
 * argument and always returns Unit.
 */
package app.ui.screens2;

import addresssearch.AddressSearchComposablesKt;
import addresssearch.AddressSearchState;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;
import app.filter.condition.DialogContent;
import app.util.TrackedArrayList;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import com.evrilin.ui.automations.common.domain.EditMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Holds an EditMode for cases 0 and 1 and an AddressSearchState for case 2.
     */
    public final Object editMode;
    public final boolean isEnabled;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onDelete;
    public final Function1 onSelect;
    public final Function0 onSave;
    /**
     * Holds the String text for cases 0 and 1 and the value callback Function1 for case 2.
     */
    public final Object value;
    /**
     * Cases 0 and 1 pass this on as an ordinary int argument; case 2 ORs 1 into it and uses it as
     * changed flags.
     */
    public final int startRestartGroup;
    /**
     * Holds a TrackedArrayList for cases 0 and 1 and the payload callback Function1 for case 2.
     */
    public final Object payload;
    public final Function1 onChange;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    EditMode mode = (EditMode) this.editMode;
                    String text = (String) this.value;
                    TrackedArrayList list = (TrackedArrayList) this.payload;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The second argument carries the changed flags that feed the composer's skip
                    // decision; for example, intValue 2 gives the arguments (0, false).
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        // The Context is read from the composition local here so it can be passed
                        // into DialogContent.
                        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                        // The DialogContent lambda and the EditFlowTextBlockContent lambda are
                        // wrapped with fixed keys and passed as two slots of ScreenScaffold, with
                        // flags 384 and 32763.
                        ComposeComponentsKt.ScreenScaffold(null, null,
                                ComposableLambdaKt.e(-464615093,
                                        new DialogContent(mode, context, this.onBack, this.isEnabled, this.onSave),
                                        composer),
                                null,
                                ComposableLambdaKt.e(866769588,
                                        new EditFlowTextBlockContent(text, this.startRestartGroup, this.onChange, list,
                                                mode, this.onDelete, this.onSelect, this.onClose),
                                        composer),
                                composer, 384, 32763);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String text = (String) this.value;
                    TrackedArrayList list = (TrackedArrayList) this.payload;
                    EditMode mode = (EditMode) this.editMode;
                    Composer composer = (Composer) obj;
                    // Re-enters textBlockEditor with the stored arguments, ignoring obj2 and
                    // passing changed flags of 1.
                    EditFlowTextBlockComponents.textBlockEditor(text, list, this.isEnabled, mode,
                            this.startRestartGroup, this.onBack, this.onChange, this.onSave, this.onSelect,
                            this.onDelete, this.onClose, composer, ComposeUtils.updateChangedFlags(1));
                    break;
                }
            default:
                {
                    AddressSearchState state = (AddressSearchState) this.editMode;
                    Function1 valueCallback = (Function1) this.value;
                    Function1 payloadCallback = (Function1) this.payload;
                    Composer composer = (Composer) obj;
                    // The same field names carry other types here: value and payload are
                    // callbacks, and obj2 is ignored.
                    AddressSearchComposablesKt.AddressSearchScreen(state, this.isEnabled, this.onChange, this.onBack,
                            this.onSelect, valueCallback, payloadCallback, this.onSave, this.onDelete, this.onClose,
                            composer, ComposeUtils.updateChangedFlags(this.startRestartGroup | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ComposeLambdaWrapper(EditMode editMode, Function0 function0, boolean z, Function0 function02, String str, int i, Function1 function1, TrackedArrayList trackedArrayList, Function0 function03, Function1 function12, Function0 function04) {
        // Each constructor fixes classId so that the casts in invoke match the types that
        // constructor stored.
        this.classId = 0;
        this.editMode = editMode;
        this.onBack = function0;
        this.isEnabled = z;
        this.onSave = function02;
        this.value = str;
        this.startRestartGroup = i;
        this.onChange = function1;
        this.payload = trackedArrayList;
        this.onDelete = function03;
        this.onSelect = function12;
        this.onClose = function04;
    }

    public ComposeLambdaWrapper(String str, TrackedArrayList trackedArrayList, boolean z, EditMode editMode, int i, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function0 function03, Function0 function04, int i2) {
        this.classId = 1;
        this.value = str;
        this.payload = trackedArrayList;
        this.isEnabled = z;
        this.editMode = editMode;
        this.startRestartGroup = i;
        this.onBack = function0;
        this.onChange = function1;
        this.onSave = function02;
        this.onSelect = function12;
        this.onDelete = function03;
        this.onClose = function04;
    }

    public ComposeLambdaWrapper(AddressSearchState addressSearchState, boolean z, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.classId = 2;
        this.editMode = addressSearchState;
        this.isEnabled = z;
        this.onChange = function1;
        this.onBack = function0;
        this.onSelect = function12;
        this.value = function13;
        this.payload = function14;
        this.onSave = function02;
        this.onDelete = function03;
        this.onClose = function04;
        this.startRestartGroup = i;
    }
}
