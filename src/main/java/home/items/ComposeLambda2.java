/*
 * Function4 that runs one of three bodies, chosen by kind, over the captured object. Kinds 0 and 1
 * are composable item renderers taking (item, Modifier2, Composer, changed bits) and invoking
 * HomeActions. Kind 0 draws an InboxItem as a promo card and kind 1 draws a TemplateCard. Any
 * other kind works as a SQLite cursor factory: it binds the PageRepository's stored arguments to
 * the query and returns a cursor. The renderers cache their click handlers in the composer so the
 * handler is reused until the inputs change.
 */
package home.items;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.callbacks.ClickHandlerLambda;
import app.callbacks.Composer;
import app.callbacks.DispatchLambda;
import app.collections2.AppUtils;
import app.compose.lambda.ComposableLambdaKt;
import app.connection.ComposeSupport;
import app.coroutines3.BindingStatement;
import app.database2.BindableStatement;
import app.db2.BindArgs;
import app.menu.PageRepository;
import app.templates.TemplateCard;
import app.templates.TemplateComposables;
import app.util.TrackedArrayList;

import com.evrilin.domain.entity.ChannelId;

import filter.combinators.Modifier2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import trigger.InboxItem;

public final class ComposeLambda2 implements Function4 {
    /**
     * Selects the body of invoke and fixes what captured must be: HomeActions for 0 and 1,
     * PageRepository otherwise.
     */
    public final int kind;
    public final Object captured;

    public ComposeLambda2(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                HomeActions actions = (HomeActions) captured;
                InboxItem inboxItem = (InboxItem) p1;
                Modifier2 modifier = (Modifier2) p2;
                Composer composer = (Composer) p3;
                int changedBits = (Integer) p4;
                inboxItem.getClass();
                modifier.getClass();
                int flags = changedBits;
                // When the caller left bits 1–2 clear, the composer is asked whether inboxItem
                // changed, and 4 (changed) or 2 (unchanged) is recorded.
                if ((changedBits & 6) == 0) {
                    flags |= composer.changed(inboxItem) ? 4 : 2;
                }
                // Same check for the modifier, recorded in bits 16 (unchanged) or 32 (changed).
                if ((changedBits & 48) == 0) {
                    flags |= composer.changed(modifier) ? 32 : 16;
                }
                // The second argument is false only when flags masked by 147 equal 146, meaning
                // bits 2, 16 and 128 set and bit 1 clear; otherwise the group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    int iconRes = inboxItem.icon.resId;
                    String title = inboxItem.title;
                    String subtitle = inboxItem.subtitle;
                    ChannelId channelId = inboxItem.channelId;
                    // A null channelId yields an empty list, otherwise a one-element list.
                    TrackedArrayList pages = channelId != null ? ComposeSupport.listOfItems(new ChannelId[]{channelId}) : ComposeSupport.listOfItems(new ChannelId[0]);
                    Integer iconResId = iconRes;
                    // The handler is rebuilt when the actions instance changed, when inboxItem was
                    // marked changed ((flags & 14) == 4), or when nothing is remembered yet;
                    // otherwise the cached handler survives recomposition.
                    boolean changed = composer.changedInstance(actions) | ((flags & 14) == 4);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ClickHandlerLambda(29, actions, inboxItem);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onActionClick = (Function0) rememberedValue;
                    // (flags >> 3) & 14 moves the modifier's 16/32 bits down to 2/4, the first
                    // argument's slot; flags 32 becomes 4.
                    AppUtils.promoCard(modifier, iconResId, title, subtitle, pages, onActionClick, ComposableLambdaKt.rememberComposableFunction(954171943, new DispatchLambda(inboxItem, 15), composer), null, composer, (flags >> 3 & 14) | 1572864, 128);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                HomeActions actions = (HomeActions) captured;
                TemplateCard templateCard = (TemplateCard) p1;
                Modifier2 modifier = (Modifier2) p2;
                Composer composer = (Composer) p3;
                int changedBits = (Integer) p4;
                templateCard.getClass();
                modifier.getClass();
                int flags = changedBits;
                if ((changedBits & 6) == 0) {
                    // Bit 8 of changedBits chooses changedInstance over changed when comparing
                    // templateCard.
                    flags |= ((changedBits & 8) == 0 ? composer.changed(templateCard) : composer.changedInstance(templateCard)) ? 4 : 2;
                }
                if ((changedBits & 48) == 0) {
                    flags |= composer.changed(modifier) ? 32 : 16;
                }
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    // Also counts templateCard as changed when bit 8 is set and its instance
                    // differs.
                    boolean changed = composer.changedInstance(actions) | ((flags & 14) == 4 || ((flags & 8) != 0 && composer.changedInstance(templateCard)));
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new TaskRunnable(0, actions, templateCard);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // (flags << 3) & 112 lifts templateCard's 2/4 bits into the second slot, so 4
                    // becomes 32, while the modifier's bits drop into the first slot.
                    TemplateComposables.TemplateCardBox(modifier, templateCard, onClick, composer, (flags >> 3 & 14) | ((flags << 3) & 112));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Arguments follow SQLiteDatabase.CursorFactory.newCursor: database, driver, edit
                // table, query.
                PageRepository repository = (PageRepository) captured;
                SQLiteDatabase database = (SQLiteDatabase) p1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p2;
                String edit = (String) p3;
                SQLiteQuery query = (SQLiteQuery) p4;
                // requireNonNull throws before any binding if query is null.
                BindableStatement stmt = new BindingStatement(Objects.requireNonNull(query));
                BindArgs bindArgs = (BindArgs) repository.bindArgs;
                int length = bindArgs.types.length;
                // Index 0 is skipped because SQLite bind positions start at 1, so slot i of each
                // array binds parameter i. Type codes are 1 long, 2 double, 3 text, 4 blob and 5
                // null; any other code leaves the parameter unbound.
                for (int i = 1; i < length; i++) {
                    int i2 = bindArgs.types[i];
                    if (i2 != 1) {
                        if (i2 == 2) {
                            stmt.bindDouble2(i, bindArgs.doubles[i]);
                        } else if (i2 != 3) {
                            if (i2 != 4) {
                                if (i2 == 5) {
                                    stmt.bindNull2(i);
                                }
                            } else {
                                byte[] blob = bindArgs.blobs[i];
                                // getClass throws NullPointerException, so a type-4 slot needs a
                                // non-null array.
                                blob.getClass();
                                stmt.bindBlob2(i, blob);
                            }
                        } else {
                            String text = bindArgs.texts[i];
                            // A type-3 slot likewise needs non-null text.
                            text.getClass();
                            stmt.bindText(i, text);
                        }
                    } else {
                        stmt.bindLong2(i, bindArgs.longs[i]);
                    }
                }
                return new SQLiteCursor(driver, edit, query);
            }
        }
    }
}
