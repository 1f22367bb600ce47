/*
 * Holds up to five arguments in untyped slots plus a flags int, and on invoke casts them back and
 * calls one composable chosen by caseIndex. Case 0 is the conversation list content: it builds
 * remembered click callbacks around the actions object and passes them, along with the host
 * state's applied filter count and the list items, to ChatComposables.ContentSection. The other
 * branches forward their slots to other composables together with changed flags derived from the
 * stored flags. The slot order must match what each branch casts, so the constructor and caseIndex
 * used to build an instance decide which casts succeed.
 */
package app.chat.compose;

import app.bundle.util.LinearBarcodeWriter;
import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.compose.layout.LayoutSpec;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose.util.ComposeHelpers;
import app.compose6.ContentLayout;
import kotlinx.coroutines.CoroutineScope;
import app.core.ComposeUiHelpers;
import app.design.composables.TextGroupKt;
import app.dispatch3.ScheduledMessageMenuBuilder;
import app.lazylayout.PositionProvider;
import app.livechat.conversation.ConversationPlayerListener;
import app.messaging.ContentBase;
import app.player.AudioRecordPlayback;
import app.scopes.AlertDialogScope;
import textvalue.Text;
import app.ui.painter.CacheKey;
import app.ui.theme4.ColorSet;
import app.ui.theme4.ShapeSet;
import app.ui.theme4.SpacingSet;
import app.ui.theme4.TypographySet;
import app.util.TrackedArrayList;

import com.evrilin.design.base.group.Group;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import composer.TextComposerState;
import composer.VoiceMessageKt;

import filter.combinators.ContentOptions;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import evrolin.EvroLin;

// Composable body holder; caseIndex selects which composable is invoked with the stored slots.
public final class ConversationListComposable implements Function2 {

    public final int caseIndex;
    /**
     * Changed-flag bits captured at construction. Case 0 passes them on unchanged; the other
     * branches run them through ComposeUtils.updateChangedFlags before calling.
     */
    public final int flags;
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;
    public final Object slotF;
    public final Object slotG;

    /**
     * Always sets caseIndex to 9, which no numbered case matches, so instances built here take the
     * default branch. The index argument is not stored.
     */
    public ConversationListComposable(CacheKey c, Modifier2 d, Function1 e, ContentOptions f, LayoutSpec g, int index, int flags) {
        this.caseIndex = 9;
        this.slotC = c;
        this.slotD = d;
        this.slotE = e;
        this.slotF = f;
        this.slotG = g;
        this.flags = flags;
    }

    /**
     * Sets caseIndex 0 and stores the arguments in the slot order case 0 casts: host state, items,
     * actions, scope, position provider.
     */
    public ConversationListComposable(LiveChatHostState state, TrackedArrayList items, int flags, ConversationListActions actions, CoroutineScope scope, PositionProvider provider) {
        this.caseIndex = 0;
        this.slotC = state;
        this.slotD = items;
        this.flags = flags;
        this.slotE = actions;
        this.slotF = scope;
        this.slotG = provider;
    }

    /**
     * General constructor. The caller must supply slot values whose types match the casts in the
     * branch that caseIndex selects, or invoke throws ClassCastException.
     */
    public ConversationListComposable(Object c, Object d, Object e, Object f, Object g, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.slotC = c;
        this.slotD = d;
        this.slotE = e;
        this.slotF = f;
        this.slotG = g;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.caseIndex) {
            case 0: {
                LiveChatHostState state = (LiveChatHostState) this.slotC;
                TrackedArrayList items = (TrackedArrayList) this.slotD;
                ConversationListActions actions = (ConversationListActions) this.slotE;
                CoroutineScope scope = (CoroutineScope) this.slotF;
                PositionProvider provider = (PositionProvider) this.slotG;
                Composer composer2 = (Composer) composer;
                int flags2 = (Integer) flags;

                // Bit 0 of the incoming flags, and whether the low two bits equal 2, tell the
                // composer whether this body must run. When it does not run, skipToGroupEnd keeps
                // the composer's slot positions consistent.
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    int selectedFilterId = state.appliedFiltersCount;

                    // Each callback lives in the next remembered slot and is rebuilt only when
                    // actions changed or the slot is still empty, so recompositions with the same
                    // actions reuse the same objects. The rememberedValue calls read slots in
                    // sequence, so reordering them would hand each callback another's cached
                    // value.
                    boolean changed1 = composer2.changed(actions);
                    Object rearLayoutEffect = composer2.rememberedValue();
                    Object marker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed1 || rearLayoutEffect == marker) {
                        // Click action 1 posts navigation to message search.
                        rearLayoutEffect = new ConversationListClickAction(actions, 1);
                        composer2.updateRememberedValue(rearLayoutEffect);
                    }
                    Function0 onSearchClick = (Function0) rearLayoutEffect;

                    boolean changed2 = composer2.changed(actions);
                    Object dialogList = composer2.rememberedValue();
                    if (changed2 || dialogList == marker) {
                        // Click action 2 opens a filter screen and tracks two analytics events.
                        dialogList = new ConversationListClickAction(actions, 2);
                        composer2.updateRememberedValue(dialogList);
                    }
                    Function0 onFilterButtonClick = (Function0) dialogList;

                    boolean changed3 = composer2.changed(actions);
                    Object libraryDetails = composer2.rememberedValue();
                    if (changed3 || libraryDetails == marker) {
                        // Click action 3 falls into the click action's default branch, which
                        // pushes the filter-menu event.
                        libraryDetails = new ConversationListClickAction(actions, 3);
                        composer2.updateRememberedValue(libraryDetails);
                    }
                    Function0 onFilterClick = (Function0) libraryDetails;

                    // The non-short-circuit | runs both changed checks every time, keeping the
                    // composer's comparison slots aligned even when the first check already
                    // reports a change.
                    boolean changed4 = composer2.changedInstance(scope) | composer2.changed(provider);
                    Object selectedAlias = composer2.rememberedValue();
                    if (changed4 || selectedAlias == marker) {
                        selectedAlias = new IndexLaunchAction(scope, provider, 0);
                        composer2.updateRememberedValue(selectedAlias);
                    }
                    Function1 onItemDisplayed = (Function1) selectedAlias;

                    // The trailing 0 passes no changed bits to ContentSection, while this.flags
                    // goes in as an ordinary argument.
                    ChatComposables.ContentSection(
                            null,
                            selectedFilterId,
                            items,
                            this.flags,
                            onSearchClick,
                            onFilterButtonClick,
                            onFilterClick,
                            onItemDisplayed,
                            composer2,
                            0
                    );
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableLambdaImpl a = (ComposableLambdaImpl) this.slotC;
                Composer b = (Composer) composer;
                ((Integer) flags).getClass();
                // Here the stored flags are converted first and bit 0 is set afterwards, whereas
                // cases 2 to 8 set bit 0 on the raw flags before converting them.
                int changed = ComposeUtils.updateChangedFlags(this.flags) | 1;
                // slotC holds the lambda itself; the four remaining slots become its arguments.
                a.composeWithFourArgs(this.slotD, this.slotE, this.slotF, this.slotG, b, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier2 a = (Modifier2) this.slotC;
                ContentBase b = (ContentBase) this.slotD;
                String c = (String) this.slotE;
                Function1 d = (Function1) this.slotF;
                Function0 e = (Function0) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                // Setting bit 0 before updateChangedFlags follows the same pattern as cases 3 to
                // 8.
                ComposeUiHelpers.CoveredAreaStateContent(a, b, c, d, e, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Text a = (Text) this.slotC;
                ImageValue.Url b = (ImageValue.Url) this.slotD;
                Function0 c = (Function0) this.slotE;
                ScheduledMessageMenuBuilder d = (ScheduledMessageMenuBuilder) this.slotF;
                Function1 e = (Function1) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                ComposeHelpers.ImageRow(a, b, c, d, e, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier2 a = (Modifier2) this.slotC;
                TrackedArrayList b = (TrackedArrayList) this.slotD;
                Function0 c = (Function0) this.slotE;
                Function0 d = (Function0) this.slotF;
                Function0 e = (Function0) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                VoiceMessageKt.RecordingActions(a, b, c, d, e, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier2 a = (Modifier2) this.slotC;
                TextComposerState b = (TextComposerState) this.slotD;
                Function1 c = (Function1) this.slotE;
                Function0 d = (Function0) this.slotF;
                Function1 e = (Function1) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                VoiceMessageKt.TextComposerRow(a, b, c, d, e, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                AlertDialogScope a = (AlertDialogScope) this.slotC;
                AudioRecordPlayback b = (AudioRecordPlayback) this.slotD;
                Function0 c = (Function0) this.slotE;
                Function0 d = (Function0) this.slotF;
                ConversationPlayerListener e = (ConversationPlayerListener) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                VoiceMessageKt.VoiceMessageItem(a, b, c, d, e, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier2 a = (Modifier2) this.slotC;
                TextValue.Resource b = (TextValue.Resource) this.slotD;
                Group c = (Group) this.slotE;
                EvroLin d = (EvroLin) this.slotF;
                Function1 e = (Function1) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                TextGroupKt.renderTextGroup(a, b, c, d, e, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ColorSet a = (ColorSet) this.slotC;
                TypographySet b = (TypographySet) this.slotD;
                ShapeSet c = (ShapeSet) this.slotE;
                SpacingSet d = (SpacingSet) this.slotF;
                ComposableLambdaImpl e = (ComposableLambdaImpl) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                LinearBarcodeWriter.BarcodeSection(a, b, c, d, e, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                CacheKey a = (CacheKey) this.slotC;
                Modifier2 b = (Modifier2) this.slotD;
                Function1 c = (Function1) this.slotE;
                ContentOptions d = (ContentOptions) this.slotF;
                LayoutSpec e = (LayoutSpec) this.slotG;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                // The first changed mask is a fixed constant, and only the second mask comes from
                // the stored flags, so ContentLayout.render receives two separate masks.
                int changed = ComposeUtils.updateChangedFlags(1572913);
                int changed2 = ComposeUtils.updateChangedFlags(this.flags);
                ContentLayout.render(a, b, c, d, e, composer2, changed, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
