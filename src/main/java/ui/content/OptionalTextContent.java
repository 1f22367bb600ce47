/*
 * Function2 content block that draws an optional string with a callback in one of six ways, chosen
 * by mode. Modes 0 and 1 open a group with composer.W, using one key for null text and the next
 * key for non-null text. Only for non-null text do they call h5_2.k with the text, a
 * StateColorResolver and the callback, and both then close with composer.q(false). Modes 3 and 4
 * wrap the callback in a remembered SnippetScreenLambda for ComposeComponentsKt.OptionalTitle,
 * mode 2 calls AutomationListScreens.ContextualButton, and any other mode calls
 * StringResources.ContentText. The constructors differ in argument order and in how mode is
 * chosen.
 */
package ui.content;

import app.callbacks.c_2;
import app.callbacks.s_2;

import com.google.android.gms.internal.measurement.h5_2;

import ui.color.FixedColorResolver;
import ui.color.StateColorResolver;

import app.automations.list.AutomationListScreens;

import app.network.model.StringResources;

import app.compose5.ComposeComponentsKt;

import app.dispatch4.SnippetScreenLambda;

import app.support.TaggedHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionalTextContent implements Function2 {
    public final Function0 content;
    public final int mode;
    public final String text;

    /**
     * The int is ignored and mode is fixed at 5, so invoke always takes the default branch to
     * ContentText.
     */
    public OptionalTextContent(String str, Function0 function0, int i) {
        this.mode = 5;
        this.text = str;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = this.text;
        int iIntValue = ((Integer) obj2).intValue();
        s_2 composer = (s_2) obj;
        int i = this.mode;
        Function0 function0 = this.content;
        switch (i) {
            case 0:
                // The body runs only when composer.N returns true; when (flags & 3) equals 2, it
                // may skip and call composer.Q instead.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Each branch opens its group with its own key, and the two keys differ by
                    // one; both branches then close at the shared q(false) below.
                    if (str == null) {
                        composer.W(722698960);
                    } else {
                        composer.W(722698961);
                        TaggedHolder taggedHolder = new TaggedHolder(new FixedColorResolver(0, composer), 13);

                        h5_2.k(null, str, null, new StateColorResolver(taggedHolder, 3), null, null, null, 0, function0, composer, 0, 245);
                    }
                    composer.q(false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    if (str == null) {
                        composer.W(-1200550447);
                    } else {
                        composer.W(-1200550446);
                        TaggedHolder taggedHolder2 = new TaggedHolder(new FixedColorResolver(0, composer), 13);

                        h5_2.k(null, str, null, new StateColorResolver(taggedHolder2, 3), null, null, null, 0, function0, composer, 0, 245);
                    }
                    composer.q(false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 2:
                AutomationListScreens.ContextualButton(c_2.l(1), composer, str, (Function0) function0);
                return Unit.INSTANCE;
            case 3:
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Modes 3 and 4 differ only in the remember key and the SnippetScreenLambda
                    // tag, 9 versus 8.
                    i1.b_2 composableLambdaImplRememberComposableFunction = i1.c_2.e(1495859091, new SnippetScreenLambda(9, function0), composer);
                    ComposeComponentsKt.OptionalTitle(str, null, null, composableLambdaImplRememberComposableFunction, composer, 3072, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 4:
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    i1.b_2 composableLambdaImplRememberComposableFunction2 = i1.c_2.e(858146596, new SnippetScreenLambda(8, function0), composer);
                    ComposeComponentsKt.OptionalTitle(str, null, null, composableLambdaImplRememberComposableFunction2, composer, 3072, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                StringResources.ContentText(c_2.l(1), composer, str, (Function0) function0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode is fixed at 2, which routes invoke to ContextualButton; i is ignored.
     */
    public OptionalTextContent(Function0 function0, String str, int i) {
        this.mode = 2;
        this.content = function0;
        this.text = str;
    }

    /**
     * The only constructor that uses its int: mode is set to i, and b is ignored.
     */
    public OptionalTextContent(String str, Function0 function0, int i, byte b) {
        this.mode = i;
        this.text = str;
        this.content = function0;
    }
}
