/*
 * Restart lambda that calls one of five composables again with the arguments captured at
 * construction. The variant chooses which composable runs. The composer arrives as invoke's first
 * argument. The stored changed flags are passed through updateChangedFlags with bit 1 set. The six
 * Object fields are shared slots whose types depend on the variant, so each constructor and each
 * invoke branch must agree on which slot holds what.
 */
package app.db;

import ui.color.ColorResolver;

import com.evrilin.design.value.ImageValue;

import app.compose.lambda.ComposableLambdaImpl;

import draggable.ContainerComposables;

import kotlinx.coroutines.CoroutineScope;

import drawscope.Stroke;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.popup.LayoutNodeInfo;

import app.ui.lambdas.ButtonComposables;
import app.ui.lambdas.ButtonStyle;
import app.ui.lambdas.IconComposables;
import app.ui.lambdas.ScrollController;

import filter.combinators.Modifier2;

import app.messaging.ContentBase;

import runtime.ComposeUtils;
import app.callbacks.Composer;

import app.core.ComposeUiHelpers;

import signin.SignInComposables;

import vector.ImageResource;

public final class ContentBlockLambda implements Function2 {
    /**
     * The dedicated constructors fix this at 0, 2 or 4; values 1 and 3 come only through the
     * general constructor. The default branch handles 4 and any other value.
     */
    public final int variant;
    /**
     * Holds the modifier in variants 0 to 3 and the LayoutNodeInfo in variant 4.
     */
    public final Object $state;
    public final Object $value;
    public final Object $value2;
    public final boolean flag;
    public final Object $value3;
    public final Object $callback;
    /**
     * These are the caller's changed flags; invoke ORs in 1 before refreshing them.
     */
    public final int $changed;

    public ContentBlockLambda(Modifier2 modifier2, ContentBase postIt, boolean z, String str, Set set, ActionCallbacks actionCallbacks, int i) {
        this.variant = 0;
        this.$state = modifier2;
        this.$value = postIt;
        this.flag = z;
        this.$value2 = str;
        this.$value3 = set;
        this.$callback = actionCallbacks;
        this.$changed = i;
    }

    /**
     * The slot order differs from the parameter order: restScope goes to $value2 and state to
     * $value3, which matches the casts in the default branch.
     */
    public ContentBlockLambda(LayoutNodeInfo layoutNodeInfo, ScrollController passingScrollState, CoroutineScope restScope, boolean z, MutableStateHolder state, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.variant = 4;
        this.$state = layoutNodeInfo;
        this.$value = passingScrollState;
        this.flag = z;
        this.$value2 = restScope;
        this.$value3 = state;
        this.$callback = composableLambdaImpl;
        this.$changed = i;
    }

    /**
     * Both strokes are stored in generic slots ($value3 and $callback) and cast back in case 2.
     */
    public ContentBlockLambda(boolean z, ImageResource resource, Modifier2 modifier2, ButtonStyle buttonStyle, Stroke firstStroke, Stroke secondStroke, int i) {
        this.variant = 2;
        this.flag = z;
        this.$value = resource;
        this.$state = modifier2;
        this.$value2 = buttonStyle;
        this.$value3 = firstStroke;
        this.$callback = secondStroke;
        this.$changed = i;
    }

    /**
     * Takes the variant from i2. For 1, obj must be an ImageValue.Resource, obj2 a String and obj3
     * a ColorResolver. For 3, they must be a LayoutNodeInfo, a ComposableLambdaImpl and a
     * ScrollController. Other types fail the casts in invoke.
     */
    public ContentBlockLambda(Object obj, Object obj2, Object obj3, Modifier2 modifier2, boolean z, Function function, int i, int i2) {
        this.variant = i2;
        this.$value = obj;
        this.$value2 = obj2;
        this.$value3 = obj3;
        this.$state = modifier2;
        this.flag = z;
        this.$callback = function;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ActionCallbacks actionCallbacks = (ActionCallbacks) this.$callback;
                // With $changed equal to 6, updateChangedFlags receives 7.
                ComposeUiHelpers.SpecificPostSection((Modifier2) this.$state, (ContentBase) this.$value, this.flag, (String) this.$value2, (Set) this.$value3, actionCallbacks, (Composer) obj, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
            case 1:
                SignInComposables.AccountButton((ImageValue.Resource) this.$value, (String) this.$value2, (ColorResolver) this.$value3, (Modifier2) this.$state, this.flag, (Function0) this.$callback, (Composer) obj, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
            case 2:
                Stroke firstStroke = (Stroke) this.$value3;
                Stroke secondStroke = (Stroke) this.$callback;
                ButtonComposables.Button(this.flag, (ImageResource) this.$value, (Modifier2) this.$state, (ButtonStyle) this.$value2, firstStroke, secondStroke, (Composer) obj, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
            case 3:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$value2;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.$callback;
                IconComposables.IconButton((LayoutNodeInfo) this.$value, composableLambdaImpl, (ScrollController) this.$value3, (Modifier2) this.$state, this.flag, composableLambdaImpl2, (Composer) obj, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
            default:
                ContainerComposables.Container((LayoutNodeInfo) this.$state, (ScrollController) this.$value, (CoroutineScope) this.$value2, this.flag, (MutableStateHolder) this.$value3, (ComposableLambdaImpl) this.$callback, (Composer) obj, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
