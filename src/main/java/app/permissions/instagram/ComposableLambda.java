/*
 * Packs many small Compose content bodies into one Function2 class. Each instance stores an index
 * and two captured objects. invoke is called with a Composer and an int of flags; it switches on
 * the index, casts the two objects to the types that case expects and passes them to one
 * composable function. Some cases first ask the composer whether to run and otherwise skip to the
 * end of their group; others call straight through with a fixed flags value. Cases that build
 * click callbacks keep them in the composer's remembered slots, so the callbacks are rebuilt only
 * when their inputs change.
 */
package app.permissions.instagram;

import app.callbacks.ComposeState;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;

import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.R;
import com.evrilin.common.presentation.preview.ContextMenuPreviewMenuItem;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.line.LineDecoration;
import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.evrilin.design.base.group.card.CardGroup;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment;
import com.evrilin.ui.signin.base.presentation.SignInFragment;

import filter.combinators.Alignment;
import filter.combinators.Alignment2;
import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

import signin.ContentLayout;
import signin.SignInFragmentCallback;
import signin.SignInFragmentFunction0;

import app.conversation2.AiEnableBannerKt;
import app.conversation2.AiEnableBannerViewModel;
import app.conversation2.EventDispatcher;
import app.livechat.conversation.ConversationActions;
import app.livechat.conversation.QuickActionsMenuState;
import app.ui.Surface2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.ui.actions.ActionHandlerReference;

import chat.audio.InAudioMessageVs;
import automations.builder.AutomationMenuVs;
import automations.builder.BuilderActions;
import app.automation.card.AutomationCards;
import app.ui.theme3.AppColors;
import app.compose5.ComposeComponentsKt;
import app.contextmenu2.ContextMenuItem;
import app.contextmenu2.ContextMenuItemKt;
import app.automations.list.ComposeLambdaDispatcher;
import app.fieldselect.Field2;
import app.fieldselect.FieldSelectionKt;
import app.livechat.compose.InFileMessage;
import app.filters.conditions.FiltersActions;
import app.filters.conditions.FiltersComposablesKt;
import app.filters.conditions.FiltersVs;
import automation.AutomationItemView;
import automation.OpenInFlowBuilderItem;
import app.draw.Painter;
import app.livechat.imagemessage.InImageMessageVs;
import imageview.ImageClickListener;
import app.imagemessage.ImageMessageKt;
import automation.model.Post;
import automation.model.Statistics;
import app.network.model.StringResources;
import pricing.PriceStatus;
import app.profile.ui.CallbackDispatcher;
import message.menu.MenuCallbacks;
import app.compose.ComposeScreenContent;
import shapes.Arrangement;
import shapes.ArrangementSpacing;
import app.compose.content2.Item;
import app.dispatch4.EditSnippetForm;
import stats.AltIconButtonState;
import app.automation.stats.AutomationStatsKt;
import stats.BaseIconButtonState;
import stats.IconButtonState;
import app.automation.stepheader.AutomationStepHeaderVs;
import app.automation.stepheader.ComposeViewBinder;
import styledtext.StyledText;
import styles.ResourceSource;
import styles.StyleLocals;
import evrolin.EvroLin;
import app.template.ListState;
import app.template.TemplateItem;
import app.template.ui.ReplyParams;
import app.template.ui.TemplateComposablesKt;
import app.design.composables.TextGroupKt;
import app.ui.theme2.ThemeSwitcher;
import app.automation.userinput.AutomationUserInputBlockViewHolder;
import app.automation.userinput.AutomationUserInputBlockVs;
import viewholder.BaseViewHolder;

/**
 * The index and both captured references are final, so one instance always takes the same branch
 * with the same captured references. Only the Composer and the flags are supplied fresh on each
 * invoke call.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case; any other value, such
     * as 29 or a negative number, falls to the default case, which renders a context menu item.
     */
    public final int index;
    /**
     * The type this must have depends on index, for example ChannelStatus for 0 and Throwable for
     * 21. A mismatch only shows up as a ClassCastException when invoke reaches the cast.
     */
    public final Object first;
    /**
     * This is cast per case the same way as first, except in case 8, where it is passed to bind
     * without any cast.
     */
    public final Object second;

    /**
     * Shortcut for case 0: the index is fixed to 0, so status and loadState feed the ThemedSurface
     * branch in invoke.
     */
    public ComposableLambda(ChannelStatus status, LoadState loadState) {
        this.index = 0;
        this.first = status;
        this.second = loadState;
    }

    /**
     * General form: index picks the case, and first and second must match the types that case
     * casts them to.
     */
    public ComposableLambda(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the general form but with the index last. Only first, second and the fourth argument
     * are stored; for example (item, handler, 0, 13) selects the TemplateCard case.
     */
    public ComposableLambda(Object first, Object second, int unused, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * p1 must be a Composer and p2 a boxed Integer. Cases that read p2 unbox it, so a null there
     * throws a NullPointerException; cases that call straight through never touch p2. Every path
     * returns Unit.INSTANCE, whether it rendered or skipped.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        // Shared starting modifier for cases 2, 5 and 23, which chain their own modifiers onto it.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Compose's empty sentinel. A remembered slot equal to it has never been written, which is
        // how each remember block below knows it must create its callback for the first time.
        Object marker = androidx.compose.runtime.Composer.Companion.getEmpty();

        switch (index) {
            case 0: {
                ChannelStatus status = (ChannelStatus) this.first;
                LoadState loadState = (LoadState) this.second;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // The composer decides from flags & 1 and from whether the low two bits of flags
                // differ from 2. For example, flags 6 gives 6 & 3 = 2 and passes false, while
                // flags 5 gives 1 and passes true. Every guarded case pairs this check with
                // skipToGroupEnd in its else branch.
                if (
                        composer.shouldExecute(
                                flags & 1,
                                (flags & 3) != 2
                        )
                ) {
                    // The fixed integer key identifies this lambda to rememberComposableFunction.
                    // lambda1 captures only status, while lambda2 below captures both status and
                    // loadState.
                    ComposableLambdaImpl lambda1 = ComposableLambdaKt.rememberComposableFunction(
                            891826338,
                            new ComposeLambdaDispatcher(status, 9),
                            composer
                    );
                    ComposableLambdaImpl lambda2 = ComposableLambdaKt.rememberComposableFunction(
                            -920951285,
                            new ComposeScreenContent(14, status, loadState),
                            composer
                    );
                    // lambda1 fills the third argument and lambda2 the fifth, with nulls in the
                    // other object slots. The trailing 384 and 32762 are fixed constants, not
                    // derived from p2.
                    ComposeComponentsKt.ThemedSurface(
                            ModifierCompanion.INSTANCE,
                            null,
                            lambda1,
                            null,
                            lambda2,
                            composer,
                            384,
                            32762
                    );
                    return Unit.INSTANCE;
                } else {
                    // When the body is not run, skipToGroupEnd moves the composer past this
                    // group's recorded content, so the earlier output stays in place instead of
                    // being lost.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }

            // Like cases 3, 4, 10, 11, 13 and 18 to 28, this case calls its target directly
            // without a skip check. The flags come from updateChangedFlags with a constant rather
            // than from p2.
            case 1: {
                AutomationItemView itemView = (AutomationItemView) this.first;
                OpenInFlowBuilderItem builderItem = (OpenInFlowBuilderItem) this.second;
                Composer composer2 = (Composer) p1;
                itemView.RenderContent(
                        builderItem,
                        composer2,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // Renders a file message row. A modifier chain is built from the shared base, then the
            // title and subtitle of fileMessage are shown with collector passed through.
            case 2: {
                InFileMessage fileMessage = (InFileMessage) this.first;
                ConversationActions collector = (ConversationActions) this.second;
                Composer composer3 = (Composer) p1;
                int flags3 = (Integer) p2;
                if (
                        composer3.shouldExecute(
                                flags3 & 1,
                                (flags3 & 3) != 2
                        )
                ) {
                    float size12 = 12;
                    Modifier2 modifier2 = h5_2.r(modifier, ArrangementSpacing.rounded(size12));

                    composer3.consume(StyleLocals.current);
                    // The theme colour read sits in its own replaceable group with a fixed key,
                    // closed straight after, so this read occupies a group of its own in the
                    // composer.
                    composer3.startReplaceableGroup(1160120885);
                    long l = ((AppColors) composer3.consume(ThemeSwitcher.defaultShapes)).getSurfaceContainer();
                    composer3.endReplaceableGroup(false);
                    // Applies the surface-container colour l with the rectangle shape on top of
                    // the chain built so far.
                    modifier2 = androidx.compose.foundation.a_2.b(modifier2, l, RectangleShapeKt.getRectangleShape());

                    float size8 = 8;
                    // The four numbers 10, 8, 12 and 8 are passed in this order. size8 appears
                    // twice, and size12 is the same value used for the shape above.
                    Modifier2 modifier3 = androidx.compose.foundation.layout.a_2.p(modifier2, 10, size8, size12, size8);

                    // Only the title and subtitle fields of fileMessage are read. The six 0L
                    // values and the trailing 0 and 504 are fixed constants.
                    app.compose3.ComposeUtils.showWeightedRow(
                            modifier3,
                            fileMessage.title,
                            fileMessage.subtitle,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            collector,
                            composer3,
                            0,
                            504
                    );
                    return Unit.INSTANCE;
                } else {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }

            case 3: {
                QuickActionsMenuState menuState = (QuickActionsMenuState) this.first;
                MenuCallbacks menuCallbacks = (MenuCallbacks) this.second;
                Composer composer4 = (Composer) p1;
                x3_2.j(
                        menuState,
                        menuCallbacks,
                        composer4,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            case 4: {
                ContextMenuPreviewMenuItem menuItem = (ContextMenuPreviewMenuItem) this.first;
                Function0 onDismiss = (Function0) this.second;
                Composer composer5 = (Composer) p1;
                StringResources.show(
                        menuItem,
                        onDismiss,
                        composer5,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // Renders the audio message control. The surface is clickable through a remembered
            // callback, and its content comes from a remembered lambda over audioMessage.
            case 5: {
                ConversationActions actions = (ConversationActions) this.first;
                InAudioMessageVs audioMessage = (InAudioMessageVs) this.second;
                Composer composer6 = (Composer) p1;
                int flags6 = (Integer) p2;
                if (
                        composer6.shouldExecute(
                                flags6 & 1,
                                (flags6 & 3) != 2
                        )
                ) {
                    // The chain starts from the base with 36. It then takes the secondary
                    // container colour with ArrangementSpacing.circle, and the same circle is
                    // passed again to h5_2.r.
                    Modifier2 modifier2 = androidx.compose.foundation.layout.d_2.l(modifier, 36);
                    long l2 = ((AppColors) composer6.consume(ThemeSwitcher.defaultShapes)).getSecondaryContainer();
                    Arrangement arrangement = ArrangementSpacing.circle;
                    Modifier2 modifier3 = h5_2.r(
                            androidx.compose.foundation.a_2.b(modifier2, l2, arrangement),
                            arrangement
                    );

                    // The non-short-circuit | makes both changedInstance calls run every time,
                    // because each call records its argument with the composer. With ||, a true
                    // first result would skip recording audioMessage.
                    boolean isChanged = composer6.changedInstance(actions)
                            | composer6.changedInstance(audioMessage);
                    // The dispatcher is recreated only when actions or audioMessage changed or the
                    // slot is still empty. Otherwise the stored CallbackDispatcher is reused, so
                    // Surface2 gets the same object across recompositions.
                    Object remembered = composer6.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new CallbackDispatcher(8, actions, audioMessage);
                        composer6.updateRememberedValue(remembered);
                    }

                    ComposableLambdaImpl lambda1 = ComposableLambdaKt.rememberComposableFunction(
                            -322537314,
                            new ComposeLambdaDispatcher(audioMessage, 19),
                            composer6
                    );
                    // The remembered CallbackDispatcher is cast to Function0 here, so it must
                    // implement Function0 or the cast fails.
                    Surface2.surface(
                            (Function0) remembered,
                            modifier3,
                            false,
                            lambda1,
                            composer6,
                            24576,
                            12
                    );
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Renders the "save with other" switch of the snippet form as a text group inside a
            // card. The form's saveWithOtherSwitch value and onChanged are passed through
            // unchanged.
            case 6: {
                EditSnippetForm snippetForm = (EditSnippetForm) this.first;
                Function1 onChanged = (Function1) this.second;
                int flags7 = (Integer) p2;
                Composer r1 = (Composer) p1;
                if (
                        r1.shouldExecute(
                                flags7 & 1,
                                (flags7 & 3) != 2
                        )
                ) {
                    // The title comes from a string resource with no format arguments. The
                    // trailing null and 6 are passed to formatResource as given.
                    TextValue.Resource res = TextViewBinder.formatResource(
                            R.string.edit_snippet_save_with_other_switch_title,
                            new Object[0],
                            null,
                            6
                    );
                    ColorValue.Resource colorRes = new ColorValue.Resource(
                            R.color.neutral_100
                    );
                    // CardGroup receives only the neutral_100 colour resource. Its other arguments
                    // are zeros and nulls, plus 133 passed as given.
                    CardGroup cardGroup = new CardGroup(
                            null,
                            colorRes,
                            0,
                            0,
                            0,
                            0,
                            0,
                            null,
                            133,
                            null
                    );
                    EvroLin evroLin = snippetForm.saveWithOtherSwitch;
                    // Builds the flags for renderTextGroup. CardGroup.$stable is shifted up six
                    // bits and TextValue.Resource.$stable three bits, then 0x1000 is ORed in. With
                    // both at 0, val2 is 4096; with both at 1, it is 64 | 8 | 4096 = 4168.
                    int val2 = (CardGroup.$stable << 6)
                            | (TextValue.Resource.$stable << 3)
                            | 0x1000;
                    TextGroupKt.renderTextGroup(null, res, cardGroup, evroLin, onChanged, r1, val2);
                } else {
                    r1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Renders the sign-in content from the current state value and five callbacks bound to
            // the fragment. Each callback is held in its own remembered slot.
            case 7: {
                ComposeState state = (ComposeState) this.first;
                SignInFragment fragment = (SignInFragment) this.second;
                Composer r2 = (Composer) p1;
                int flags8 = (Integer) p2;
                if (
                        r2.shouldExecute(
                                flags8 & 1,
                                (flags8 & 3) != 2
                        )
                ) {
                    // The value is cast to Item only at the ContentLayout call, so the state must
                    // hold an Item at that point.
                    Object stateValue = state.getValue();
                    // Each of the five blocks repeats the same check on fragment and then reads
                    // the next remembered slot. Slots are matched by position, so the blocks must
                    // run unconditionally and in the same order on every composition.
                    boolean isChanged = r2.changedInstance(fragment);
                    Object remembered = r2.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        // The three Function0 objects differ only in the second constructor
                        // argument, 5, 6 or 7.
                        remembered = new SignInFragmentFunction0(fragment, 5);
                        r2.updateRememberedValue(remembered);
                    }
                    Function0 func1 = (Function0) remembered;

                    isChanged = r2.changedInstance(fragment);
                    remembered = r2.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new SignInFragmentFunction0(fragment, 6);
                        r2.updateRememberedValue(remembered);
                    }
                    Function0 func2 = (Function0) remembered;

                    isChanged = r2.changedInstance(fragment);
                    remembered = r2.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new SignInFragmentFunction0(fragment, 7);
                        r2.updateRememberedValue(remembered);
                    }
                    Function0 func3 = (Function0) remembered;

                    isChanged = r2.changedInstance(fragment);
                    remembered = r2.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        // The last two are SignInFragmentCallback objects cast to Function1, so
                        // each takes one argument, unlike the three Function0 callbacks.
                        remembered = new SignInFragmentCallback(fragment, 0);
                        r2.updateRememberedValue(remembered);
                    }
                    Function1 func4 = (Function1) remembered;

                    isChanged = r2.changedInstance(fragment);
                    remembered = r2.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new SignInFragmentCallback(fragment, 1);
                        r2.updateRememberedValue(remembered);
                    }
                    Function1 func5 = (Function1) remembered;

                    // Arguments are positional, so this order must match ContentLayout's
                    // parameters: three Function0 values, then two Function1 values.
                    ContentLayout.ContentLayout(
                            (Item) stateValue,
                            func1,
                            func2,
                            func3,
                            func4,
                            func5,
                            r2,
                            0
                    );
                } else {
                    r2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Generic bridge to a view holder. When the body runs, the uncast second object and
            // the composer go to bind, so any type check on arg happens inside bind.
            case 8: {
                BaseViewHolder viewHolder = (BaseViewHolder) this.first;
                Object arg = this.second;
                Composer r3 = (Composer) p1;
                int flags9 = (Integer) p2;
                if (
                        r3.shouldExecute(
                                flags9 & 1,
                                (flags9 & 3) != 2
                        )
                ) {
                    viewHolder.bind(arg, r3);
                } else {
                    r3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Only the image and caption fields of imageMessageVs are read. The leading null and
            // trailing 0 are fixed values.
            case 9: {
                InImageMessageVs imageMessageVs = (InImageMessageVs) this.first;
                ImageClickListener clickListener = (ImageClickListener) this.second;
                Composer r4 = (Composer) p1;
                int flags10 = (Integer) p2;
                if (
                        r4.shouldExecute(
                                flags10 & 1,
                                (flags10 & 3) != 2
                        )
                ) {
                    ImageMessageKt.renderImageMessage(
                            null,
                            imageMessageVs.image,
                            imageMessageVs.caption,
                            clickListener,
                            r4,
                            0
                    );
                } else {
                    r4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Modifier2 modifierArg = (Modifier2) this.first;
                AiEnableBannerViewModel bannerViewModel = (AiEnableBannerViewModel) this.second;
                Composer r5 = (Composer) p1;
                AiEnableBannerKt.AiEnableBanner(
                        modifierArg,
                        bannerViewModel,
                        r5,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            case 11: {
                AutomationUserInputBlockViewHolder blockViewHolder = (AutomationUserInputBlockViewHolder) this.first;
                AutomationUserInputBlockVs blockVs = (AutomationUserInputBlockVs) this.second;
                Composer r6 = (Composer) p1;
                blockViewHolder.RenderContent(
                        blockVs,
                        r6,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // Renders the template picker from the current list state and five function references
            // to the fragment's view model. Each reference is remembered against that view model
            // instance.
            case 12: {
                ComposeState listState = (ComposeState) this.first;
                SelectTemplateFragment templateFragment = (SelectTemplateFragment) this.second;
                Composer r7 = (Composer) p1;
                int flags13 = (Integer) p2;
                KProperty[] props = SelectTemplateFragment.delegatedProperties;
                if (
                        r7.shouldExecute(
                                flags13 & 1,
                                (flags13 & 3) != 2
                        )
                ) {
                    Object s1 = listState.getValue();
                    // getViewModel is called again before each block, so each check sees the
                    // current instance. If the fragment returns a different view model,
                    // changedInstance reports a change and the reference is rebuilt to point at
                    // it.
                    ReplyParams viewModel = templateFragment.getViewModel();
                    boolean isChanged = r7.changedInstance(viewModel);
                    Object remembered = r7.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        // Each reference holds the receiver, the owner class, the method name and
                        // its JVM descriptor. The descriptor ()V means no arguments, which is why
                        // this one becomes a Function0 below. The four EventDispatcher references
                        // each take one argument per their descriptors and become Function1.
                        remembered = new ActionHandlerReference(
                                0,
                                viewModel,
                                ReplyParams.class,
                                "onNavigationIconClick",
                                "onNavigationIconClick()V",
                                0,
                                7
                        );
                        r7.updateRememberedValue(remembered);
                    }
                    KFunction func6 = (KFunction) remembered;

                    viewModel = templateFragment.getViewModel();
                    isChanged = r7.changedInstance(viewModel);
                    remembered = r7.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new EventDispatcher(
                                1,
                                viewModel,
                                ReplyParams.class,
                                "onTemplateItemClick",
                                "onTemplateItemClick(Lcom/evrilin/data/api/dto/TemplateDto;)V",
                                0,
                                3
                        );
                        r7.updateRememberedValue(remembered);
                    }
                    KFunction func7 = (KFunction) remembered;

                    viewModel = templateFragment.getViewModel();
                    isChanged = r7.changedInstance(viewModel);
                    remembered = r7.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new EventDispatcher(
                                1,
                                viewModel,
                                ReplyParams.class,
                                "onQueryChange",
                                "onQueryChange(Ljava/lang/String;)V",
                                0,
                                4
                        );
                        r7.updateRememberedValue(remembered);
                    }
                    KFunction func8 = (KFunction) remembered;

                    viewModel = templateFragment.getViewModel();
                    isChanged = r7.changedInstance(viewModel);
                    remembered = r7.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new EventDispatcher(
                                1,
                                viewModel,
                                ReplyParams.class,
                                "onEmptyViewButtonClick",
                                "onEmptyViewButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V",
                                0,
                                5
                        );
                        r7.updateRememberedValue(remembered);
                    }
                    KFunction func9 = (KFunction) remembered;

                    viewModel = templateFragment.getViewModel();
                    isChanged = r7.changedInstance(viewModel);
                    remembered = r7.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new EventDispatcher(
                                1,
                                viewModel,
                                ReplyParams.class,
                                "onEmptyViewSecondButtonClick",
                                "onEmptyViewSecondButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V",
                                0,
                                6
                        );
                        r7.updateRememberedValue(remembered);
                    }
                    KFunction func10 = (KFunction) remembered;

                    // The remembered objects are cast to Function0 and Function1 here, so they
                    // must implement those interfaces. The ListState cast likewise requires the
                    // state to hold a ListState.
                    TemplateComposablesKt.TemplateContent(
                            null,
                            (ListState) s1,
                            (Function0) func6,
                            (Function1) func7,
                            (Function1) func8,
                            (Function1) func9,
                            (Function1) func10,
                            r7,
                            0
                    );
                } else {
                    r7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                TemplateItem templateItem = (TemplateItem) this.first;
                Function0 clickHandler = (Function0) this.second;
                Composer r8 = (Composer) p1;
                TemplateComposablesKt.TemplateCard(
                        templateItem,
                        clickHandler,
                        r8,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // Cases 14 to 16 pass 49 to updateChangedFlags instead of 1. Each takes its content
            // lambda as the second captured object.
            case 14: {
                LineDecoration lineDecoration = (LineDecoration) this.first;
                ComposableLambdaImpl lambdaParam = (ComposableLambdaImpl) this.second;
                Composer r9 = (Composer) p1;
                ComposeComponentsKt.LineDecorationView(
                        lineDecoration,
                        lambdaParam,
                        r9,
                        ComposeUtils.updateChangedFlags(49)
                );
                return Unit.INSTANCE;
            }

            case 15: {
                SpaceDecoration spaceDecoration = (SpaceDecoration) this.first;
                ComposableLambdaImpl spaceLambda = (ComposableLambdaImpl) this.second;
                Composer r10 = (Composer) p1;
                ComposeComponentsKt.SpaceDecorationView(
                        spaceDecoration,
                        spaceLambda,
                        r10,
                        ComposeUtils.updateChangedFlags(49)
                );
                return Unit.INSTANCE;
            }

            case 16: {
                Decoration decoration = (Decoration) this.first;
                ComposableLambdaImpl decorationLambda = (ComposableLambdaImpl) this.second;
                Composer r11 = (Composer) p1;
                ComposeComponentsKt.DecorationHost(
                        decoration,
                        decorationLambda,
                        r11,
                        ComposeUtils.updateChangedFlags(49)
                );
                return Unit.INSTANCE;
            }

            case 17: {
                Painter painter = (Painter) this.first;
                Function0 clickHandler2 = (Function0) this.second;
                int flags18 = (Integer) p2;
                Composer r12 = (Composer) p1;
                if (
                        r12.shouldExecute(
                                flags18 & 1,
                                (flags18 & 3) != 2
                        )
                ) {
                    // With no painter, an empty group is opened and closed under one key; with a
                    // painter, the next key is used and a clickable surface is drawn. The distinct
                    // keys let the composer tell the two branches apart, so switching between null
                    // and non-null replaces the old content instead of reusing it.
                    if (painter == null) {
                        r12.startReplaceableGroup(228738151);
                        r12.endReplaceableGroup(false);
                    } else {
                        r12.startReplaceableGroup(228738152);
                        // The painter is captured into a remembered lambda that serves as the
                        // surface content. clickHandler2 goes straight through without being
                        // remembered.
                        ComposableLambdaImpl lambda1 = ComposableLambdaKt.rememberComposableFunction(
                                -1932947010,
                                new ComposeLambdaDispatcher(painter, 27),
                                r12
                        );
                        Surface2.surface(
                                clickHandler2,
                                null,
                                false,
                                lambda1,
                                r12,
                                24576,
                                14
                        );
                        r12.endReplaceableGroup(false);
                    }
                } else {
                    r12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 18: {
                ComposeViewBinder viewBinder = (ComposeViewBinder) this.first;
                AutomationStepHeaderVs headerVs = (AutomationStepHeaderVs) this.second;
                Composer r13 = (Composer) p1;
                viewBinder.renderContent(
                        headerVs,
                        r13,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // Cases 19 and 20 both pass a modifier and one model object to AutomationCards, one
            // for statistics and one for a post thumbnail.
            case 19: {
                Modifier2 modifier2 = (Modifier2) this.first;
                Statistics statistics = (Statistics) this.second;
                Composer r14 = (Composer) p1;
                AutomationCards.showStats(
                        modifier2,
                        statistics,
                        r14,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            case 20: {
                Modifier2 modifier3 = (Modifier2) this.first;
                Post post = (Post) this.second;
                Composer r15 = (Composer) p1;
                AutomationCards.showThumbnail(
                        modifier3,
                        post,
                        r15,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // An error and its retry handler go to errorView. Unlike most direct cases, this one
            // passes 7 to updateChangedFlags.
            case 21: {
                Throwable throwable = (Throwable) this.first;
                Function0 retryHandler = (Function0) this.second;
                Composer r16 = (Composer) p1;
                AutomationStatsKt.errorView(
                        throwable,
                        retryHandler,
                        r16,
                        ComposeUtils.updateChangedFlags(7)
                );
                return Unit.INSTANCE;
            }

            // Renders the filter action buttons. The enabled flag comes from filtersVs, and the
            // clear-all and apply references are remembered against filtersActions.
            case 22: {
                FiltersVs filtersVs = (FiltersVs) this.first;
                FiltersActions filtersActions = (FiltersActions) this.second;
                int flags23 = (Integer) p2;
                Composer r17 = (Composer) p1;
                if (
                        r17.shouldExecute(
                                flags23 & 1,
                                (flags23 & 3) != 2
                        )
                ) {
                    boolean flag = filtersVs.enabled;
                    // This case checks filtersActions with changed rather than changedInstance.
                    // The reference is rebuilt when that reports a change or when the slot is
                    // still empty.
                    boolean isChanged = r17.changed(filtersActions);
                    Object remembered = r17.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new ActionHandlerReference(
                                0,
                                filtersActions,
                                FiltersActions.class,
                                "onClearAllClick",
                                "onClearAllClick()V",
                                0,
                                17
                        );
                        r17.updateRememberedValue(remembered);
                    }
                    KFunction func11 = (KFunction) remembered;

                    isChanged = r17.changed(filtersActions);
                    remembered = r17.rememberedValue();
                    if (
                            isChanged || remembered == marker
                    ) {
                        remembered = new ActionHandlerReference(
                                0,
                                filtersActions,
                                FiltersActions.class,
                                "onApplyClick",
                                "onApplyClick()V",
                                0,
                                18
                        );
                        r17.updateRememberedValue(remembered);
                    }
                    KFunction func12 = (KFunction) remembered;

                    // Both references point to ()V methods, hence the Function0 casts. The
                    // trailing null and 0 are fixed.
                    FiltersComposablesKt.FilterActions(
                            flag,
                            (Function0) func11,
                            (Function0) func12,
                            null,
                            r17,
                            0
                    );
                } else {
                    r17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Renders priceStatus as styled text with a modifier built from the base with 8 and
            // aligned by Alignment.center.
            case 23: {
                ResourceSource resourceSource = (ResourceSource) this.first;
                PriceStatus priceStatus = (PriceStatus) this.second;
                int flags24 = (Integer) p2;
                Composer r18 = (Composer) p1;
                if (
                        r18.shouldExecute(
                                flags24 & 1,
                                (flags24 & 3) != 2
                        )
                ) {
                    Modifier2 modifier4 = androidx.compose.foundation.layout.a_2.m(modifier, 8);
                    Alignment2 align = Alignment.center;

                    // resourceSource.get(0, r18) is called twice, once for each of two arguments,
                    // so two separate lookups happen on each run.
                    StyledText.render(
                            priceStatus,
                            androidx.compose.foundation.layout.b_2.a.b(modifier4, align),
                            0L,
                            resourceSource.get(0, r18),
                            resourceSource.get(0, r18),
                            r18,
                            0,
                            4
                    );
                } else {
                    r18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                AutomationMenuVs menuVs = (AutomationMenuVs) this.first;
                BuilderActions builderActions = (BuilderActions) this.second;
                Composer r19 = (Composer) p1;
                x3_2.b(
                        menuVs,
                        builderActions,
                        r19,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // Cases 25 to 27 each pass a modifier and one icon-button state to a helper. Only case
            // 25 passes 49 to updateChangedFlags; the other two pass 1.
            case 25: {
                Modifier2 modifier5 = (Modifier2) this.first;
                IconButtonState iconButton = (IconButtonState) this.second;
                Composer r20 = (Composer) p1;
                z3_2.e(
                        modifier5,
                        iconButton,
                        r20,
                        ComposeUtils.updateChangedFlags(49)
                );
                return Unit.INSTANCE;
            }

            case 26: {
                Modifier2 modifier6 = (Modifier2) this.first;
                AltIconButtonState iconButtonAlt = (AltIconButtonState) this.second;
                Composer r21 = (Composer) p1;
                z3_2.d(
                        modifier6,
                        iconButtonAlt,
                        r21,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            case 27: {
                Modifier2 modifier7 = (Modifier2) this.first;
                BaseIconButtonState iconButtonBase = (BaseIconButtonState) this.second;
                Composer r22 = (Composer) p1;
                z3_2.a(
                        modifier7,
                        iconButtonBase,
                        r22,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            case 28: {
                Field2 field = (Field2) this.first;
                Function0 fieldHandler = (Function0) this.second;
                Composer r23 = (Composer) p1;
                FieldSelectionKt.FieldChip(
                        field,
                        fieldHandler,
                        r23,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            // Catches index 29 and any value outside 0 to 28, such as -1. A wrong index therefore
            // lands here and fails at the cast unless first is a ContextMenuItem.
            default: {
                ContextMenuItem contextMenuItem = (ContextMenuItem) this.first;
                Function0 itemHandler = (Function0) this.second;
                Composer r24 = (Composer) p1;
                ContextMenuItemKt.renderContextMenuItem(
                        contextMenuItem,
                        itemHandler,
                        r24,
                        ComposeUtils.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
