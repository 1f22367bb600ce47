/*
 * Shows a context menu in a popup. contextMenu records which arguments changed, fills in omitted
 * ones and keeps a remembered AudienceViewModel whose target state follows visible; while its
 * current or target state is true it opens a popup through ButtonItemComponent.show, placed by a
 * ContextMenuPositionProvider, whose body is a ContextMenuContent calling contextMenuItem.
 * contextMenuItem runs a transition over that state, animates scale and alpha, and draws the
 * content in a rounded surface. One remembered menuState goes both to the position callback and to
 * the item's layer block, and each function leaves a restart block that reruns it.
 */
package app.contextmenu2;

import animation.AudienceViewModel;
import animation.ColorKeyframes;
import animation.ColorSpecs;
import animation.ColumnScope;
import animation.EasingHolder;
import animation.FlowController;
import animation.FlowEntityUpdates;
import animation.KeyframeSpec;
import animation.Transition;
import animation.Transitions;

import app.callbacks.ComposeState;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;
import app.callbacks.RecomposeScope;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;
import app.connection.ComposeSupport;
import app.conversation.DbQueryLambda;
import app.coroutines4.CompositionLocals;
import app.drawing.ChatListState;
import app.keywords2.SliderOffsetContent;
import app.ui.AppColors;
import app.ui.ListFactoryDependencies;
import app.ui.compose.RenderLambda;

import filter.combinators.Modifier;
import filter.combinators.ModifierCompanion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.CornerShape;

import ui.popup.ButtonItemComponent;
import ui.popup.ConversationChannelInstagramCreator;

import unit.Density;

public abstract class ContextMenuKt {


    public static final float minOffset;
    public static final float menuWidth;
    public static final float maxMenuWidth;
    public static final float innerSpacing;
    public static final float iconSize;
    public static final float itemHeight;

    static {

        innerSpacing = 8;
        itemHeight = 48;
        minOffset = 0;
        menuWidth = 250;
        maxMenuWidth = 280;
        iconSize = 42;

    }

    /**
     * Each parameter owns a two-bit slot in changed and dirty: visible 6, onDismiss 48, modifier
     * 384, offset 3072, position provider 24576, content 196608. A zero slot makes the composer
     * decide, setting the higher bit when the value changed and the lower when not; bit 0 lies
     * outside every slot.
     */
    public static final void contextMenu(boolean visible, Function0 onDismiss, Modifier ModifierObject, long offset, ConversationChannelInstagramCreator popupPositionProvider, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-741039652);
        // Collect which parameters changed since the last composition.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        // Bits 4, 8 and 16 of defaults mark the modifier, offset and position provider as omitted;
        // an omitted one gets both bits of its slot set and is replaced only inside the executing
        // branch below.
        int modifierDefault = defaults & 4;
        Modifier ModifierObject1;
        if (modifierDefault != 0) {
            dirty |= 384;
            ModifierObject1 = ModifierObject;
        } else {
            if ((changed & 384) == 0) {
                dirty |= composer.changed(ModifierObject) ? 256 : 128;
            }

            ModifierObject1 = ModifierObject;
        }

        int offsetDefault = defaults & 8;
        if (offsetDefault != 0) {
            dirty |= 3072;
        } else {
            if ((changed & 3072) == 0) {
                dirty |= composer.changed(offset) ? 2048 : 1024;
            }
        }

        int propertiesDefault = defaults & 16;
        ConversationChannelInstagramCreator popupPositionProvider1 = popupPositionProvider;
        if (propertiesDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(popupPositionProvider) ? 16384 : 8192;
        }

        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }

        // The mask 74899 keeps bit 0 and the lower bit of all six slots; the body is skipped only
        // when the result is 74898, that is bit 0 clear and every slot reporting unchanged or
        // omitted.
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            if (modifierDefault != 0) {
                ModifierObject1 = ModifierCompanion.INSTANCE;
            }

            if (offsetDefault != 0) {
                // Packs the x and y coordinates (both zero) into one offset value.
                float zero = 0;
                long xBits = Float.floatToRawIntBits(zero);
                offset = Float.floatToRawIntBits(zero) & 0xffffffffL | xBits << 32;
            }

            if (propertiesDefault != 0) {
                popupPositionProvider1 = new ConversationChannelInstagramCreator(14, true);
            }

            Object obj = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // rememberedValue returns the Empty sentinel on first composition, so the state is
            // created once with FALSE and reused afterwards; later passes only move its
            // targetState to visible.
            if (obj == empty) {
                obj = new AudienceViewModel(Boolean.FALSE);
                composer.updateRememberedValue(obj);
            }

            AudienceViewModel animatedVisibilityState = (AudienceViewModel) obj;
            Boolean visibleValue = visible;
            animatedVisibilityState.targetState.setValue(visibleValue);
            // Nothing is emitted only when both states are false, so the popup stays composed
            // while currentState is still true after visible has turned false.
            if (!(Boolean) animatedVisibilityState.currentState.getValue() && !(Boolean) animatedVisibilityState.targetState.getValue()) {
                composer.startReplaceableGroup(-181470426);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-179897331);
                Object rememberedColor = composer.rememberedValue();
                if (rememberedColor == empty) {
                    long initialColor = ChatListState.UNSPECIFIED;
                    rememberedColor = androidx.compose.runtime.d_2.j(new ChatListState(initialColor));
                    composer.updateRememberedValue(rememberedColor);
                }

                MutableState menuState = (MutableState) rememberedColor;
                Density density = (Density) composer.consume(CompositionLocals.DENSITY);
                Object menuStateValue = composer.rememberedValue();
                if (menuStateValue == empty) {
                    // Built once around menuState and passed as the provider's position callback,
                    // so the provider and the menu item share that state.
                    menuStateValue = new SliderOffsetContent(menuState, 1);
                    composer.updateRememberedValue(menuStateValue);
                }

                Function2 onPositionChanged = (Function2) menuStateValue;
                ButtonItemComponent.show(
                        new ContextMenuPositionProvider(offset, density, onPositionChanged),
                        onDismiss,
                        popupPositionProvider1,
                        ComposableLambdaKt.composableLambda(1422659587, new ContextMenuContent(animatedVisibilityState, menuState, ModifierObject1, content), composer),
                        composer, dirty >> 6 & 896 | (dirty & 112 | 3072), 0
                );
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope may be null; otherwise its block reruns contextMenu with the resolved
            // modifier, offset and provider and the original changed and defaults.
            scope.block = new RenderLambda(visible, onDismiss, ModifierObject1, offset, popupPositionProvider1, content, changed, defaults, 1);
        }

    }

    /**
     * dirty adds to i the slots of expandedState (4/2), m (256/128) and content (2048/1024); the
     * menuState slot (48) comes only from i.
     */
    public static final void contextMenuItem(AudienceViewModel expandedState, MutableState menuState, Modifier m, ComposableLambdaImpl content, Composer c, int i) {
        c.startRestartGroup(-1346354670);
        int dirty = i | (c.changed(expandedState) ? 4 : 2) | (c.changed(m) ? 256 : 128) | (c.changedInstance(content) ? 2048 : 1024);
        // 1171 keeps bit 0 and the lower slot bits. With i = 48 and all three unchanged, dirty is
        // 1202 and 1202 & 1171 = 1170, so the group is skipped.
        if (c.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Transition transition = ColumnScope.updateTransition(expandedState, "ContextMenu", c, (dirty & 14 | 48) & 126);

            ColorKeyframes converter = ColorSpecs.FLOAT_CONVERTER;
            Object current = transition.getCurrentState();
            ComposeState target = transition.targetState;
            boolean currentExpanded = (Boolean) current;
            c.startReplaceableGroup(-1342236370);
            // Scale is 1 when expanded and 0.8 otherwise, computed separately for the current and
            // the target state.
            float currentScaleValue = currentExpanded ? 1.0F : 0.8F;
            c.endReplaceableGroup(false);
            Float initialScale = currentScaleValue;

            boolean targetExpanded = (Boolean) target.getValue();
            c.startReplaceableGroup(-1342236370);
            float targetScaleValue = targetExpanded ? 1.0F : 0.8F;
            c.endReplaceableGroup(false);
            Float targetScale = targetScaleValue;

            FlowController segment = transition.getSegment();
            c.startReplaceableGroup(-777719159);
            Boolean collapsed = Boolean.FALSE;
            Boolean expanded = Boolean.TRUE;
            // Only the false-to-true segment, the opening, uses the 120 tween with ENTER_EASING;
            // every other segment uses the second spec.
            KeyframeSpec scaleSpec = segment.isTransitioning(collapsed, expanded) ? Transitions.tween(120, 0, EasingHolder.ENTER_EASING, 2) : Transitions.tween(1, 74, null, 4);
            c.endReplaceableGroup(false);
            FlowEntityUpdates scale = ColumnScope.animateValue(transition, initialScale, targetScale, scaleSpec, converter, c, 196608);

            boolean currentVisible = (Boolean) transition.getCurrentState();
            c.startReplaceableGroup(1052805442);
            float currentAlphaValue = currentVisible ? 1.0F : 0.0F;
            c.endReplaceableGroup(false);
            Float initialAlpha = currentAlphaValue;

            boolean targetVisible = (Boolean) target.getValue();
            c.startReplaceableGroup(1052805442);
            float targetAlphaValue = targetVisible ? 1.0F : 0.0F;
            c.endReplaceableGroup(false);
            Float targetAlpha = targetAlphaValue;

            FlowController alphaSegment = transition.getSegment();
            c.startReplaceableGroup(1617322653);
            KeyframeSpec alphaSpec = alphaSegment.isTransitioning(collapsed, expanded) ? Transitions.tween(30, 0, null, 6) : Transitions.tween(75, 0, null, 6);
            c.endReplaceableGroup(false);
            FlowEntityUpdates alpha = ColumnScope.animateValue(transition, initialAlpha, targetAlpha, alphaSpec, converter, c, 196608);

            boolean invalid = c.changed(scale) | c.changed(alpha);
            Object layerBlock = c.rememberedValue();
            // Rebuilt when either animated value object changed and otherwise reused; it holds
            // menuState together with the current scale and alpha objects.
            if (invalid || layerBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                layerBlock = new DbQueryLambda(menuState, scale, alpha, 25);
                c.updateRememberedValue(layerBlock);
            }

            // Built from the empty modifier and the layer block alone; the caller's modifier m
            // goes inside itemContent together with content.
            Modifier layered = androidx.compose.ui.graphics.a_2.a(ModifierCompanion.INSTANCE, (Function1) layerBlock);
            CornerShape shape = Arrangement.of(12);
            ComposableLambdaImpl itemContent = ComposableLambdaKt.composableLambda(-995497073, new CombinedState(0, m, content), c);
            long background = ((AppColors) c.consume(ListFactoryDependencies.LOCAL_COLORS)).surfaceColor();
            ComposeSupport.surface(layered, shape, background, ListFactoryDependencies.contentColorFor(background, c), null, innerSpacing, itemContent, c, 1769472, 0);
        } else {
            c.skipToGroupEnd();
        }

        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            // Restarting uses the five-argument constructor, so variant 1, which calls this
            // function again with updateChangedFlags(49).
            scope.block = new ContextMenuContent(expandedState, menuState, m, content, i);
        }
    }
}
