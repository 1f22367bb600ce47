/*
 * Replays one of eight composable calls with arguments captured at construction, chosen by type
 * and given the Composer at invoke time. Two constructors fix the type, 2 for the suggest panel
 * and 5 for the drag container, and the third takes any type. The meaning of firstArg, secondArg,
 * firstInt and secondInt therefore depends on type. Most branches treat firstInt as a changed mask
 * that gets its lowest bit set before updateChangedFlags and pass secondInt unchanged, but cases
 * 2, 5 and 6 arrange them differently.
 */
package app.ui.loading;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.util7.Avatar;
import app.avatar.AvatarComposables;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose5.ComposeComponentsKt;
import app.compose5.ImageTextSection;
import app.compose.support.UntypedValueDecoder;
import app.design.composables.ValueComposables;
import app.draw.Painter;
import app.emptystate2.ClickCallbacks;
import com.evrilin.common.presentation.emptyview.EmptyVs;
import app.iconlabel.IconLabelComposables;
import app.suggest.Item;
import app.suggest.SuggestComposablesKt;
import app.ui.lambdas.DragHandler;
import app.ui.lambdas.DragMath;
import app.ui.lambdas.DragState;

import com.evrilin.design.value.TextValue;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textvalue.Text;

public final class DispatchingComposable implements Function2 {

    /**
     * Branch selector for invoke: 0 avatar image, 1 icon label, 2 suggest panel, 3 icon action
     * row, 4 image text content, 5 drag container, 6 text pair, and any other value the section
     * card.
     */
    public final int type;

    public final UiModifier modifier;

    /**
     * First captured argument, cast in invoke to the type its branch needs, for example Avatar for
     * 0 or Item for 2.
     */
    public final Object firstArg;

    public final Object secondArg;

    /**
     * Usually the changed mask; in cases 2, 5 and 6 it is a plain argument passed through instead.
     */
    public final int firstInt;

    /**
     * Usually the defaults mask; in cases 2 and 6 it is the changed mask, and in case 5 a plain
     * argument.
     */
    public final int secondInt;

    /**
     * Fixes type 2; warningColor lands in firstInt and changed in secondInt, matching how case 2
     * reads them.
     */
    public DispatchingComposable(UiModifier modifier, Item item, int warningColor, Function1 onSelect, int changed) {
        this.type = 2;
        this.modifier = modifier;
        this.firstArg = item;
        this.firstInt = warningColor;
        this.secondArg = onSelect;
        this.secondInt = changed;
    }

    @Override
    public final Object invoke(Object value, Object nextState) {
        switch (this.type) {
            case 0: {
                Avatar avatar = (Avatar) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                AvatarComposables.AvatarImage(this.modifier, avatar, onClick, $composer, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.firstArg;
                Integer icon = (Integer) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                IconLabelComposables.renderIconLabel(this.modifier, text, icon, $composer, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 2: {
                Item item = (Item) this.firstArg;
                Function1 onSelect = (Function1) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                // A stored changed of 4 reaches updateChangedFlags as 5, while firstInt goes to
                // showPanel as its color argument.
                SuggestComposablesKt.showPanel(this.modifier, item, this.firstInt, onSelect, $composer, ComposeUtils.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Text text2 = (Text) this.firstArg;
                Function0 onButtonClick = (Function0) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                ComposeComponentsKt.IconActionRow(this.modifier, text2, onButtonClick, $composer, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 4: {
                EmptyVs vs = (EmptyVs) this.firstArg;
                ClickCallbacks clickCallbacks = (ClickCallbacks) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                ImageTextSection.ImageTextContent(this.modifier, vs, clickCallbacks, $composer, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 5: {
                DragState dragState = (DragState) this.firstArg;
                DragHandler onLayout = (DragHandler) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                // Both stored ints go to dragContainer as arguments, so the changed mask here is a
                // fixed constant rather than a stored field.
                DragMath.dragContainer(this.modifier, this.firstInt, dragState, this.secondInt, onLayout, $composer, ComposeUtils.updateChangedFlags(3079));
                return Unit.INSTANCE;
            }
            case 6: {
                // Type 6 needs the modifier to be a LayoutWeightElement; otherwise this cast
                // throws ClassCastException.
                LayoutWeightElement weightModifier = (LayoutWeightElement) this.modifier;
                TextValue pair1 = (TextValue) this.firstArg;
                TextValue pair2 = (TextValue) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                ValueComposables.textPair(weightModifier, pair1, pair2, this.firstInt, $composer, ComposeUtils.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
            // Covers type 7 and every other value not listed above.
            default: {
                Painter painter = (Painter) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Composer $composer = (Composer) value;
                ((Integer) nextState).getClass();
                UntypedValueDecoder.SectionCard(this.modifier, painter, onClick, $composer, ComposeUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes type 5 and stores its two ints as plain arguments for dragContainer.
     */
    public DispatchingComposable(UiModifier modifier, int firstInt, DragState dragState, int secondInt, DragHandler dragHandler, int changed) {
        this.type = 5;
        this.modifier = modifier;
        this.firstInt = firstInt;
        this.firstArg = dragState;
        this.secondInt = secondInt;
        this.secondArg = dragHandler;
    }

    /**
     * General form: the caller sets type directly, and the arguments must match that branch's
     * casts in invoke.
     */
    public DispatchingComposable(UiModifier modifier, Object firstArg, Object secondArg, int firstInt, int secondInt, int type) {
        this.type = type;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
