/*
 * Bundles many unrelated callbacks into one Function1 whose invoke switches on kind and casts the
 * two stored arguments to whatever that branch needs. Database branches take the SQLiteConnection
 * as the call argument and run one query, update or DAO write on it. They return Unit, a row count
 * or a decoded row, and each statement they prepare is closed in a finally block. The other
 * branches react to UI, list-building, flow or focus inputs, often by calling a stored callback
 * and sometimes by returning a new DisposeTask. Callers must pair each kind with matching arg1 and
 * arg2 types, because a mismatch only shows up as a ClassCastException at invoke time.
 */
package app.playback;

import app.callbacks.ActionEvent;
import app.callbacks.FloatState;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.datastore.core.CorruptionException;
import androidx.lifecycle.g0_2;

import app.dispatch2.Player;

import com.braze.storage.DataStoreProvider;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.evrilin.data.db.dbo.ConversationDbo;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.BotTimeZone;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ChatEntity;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto;
import com.evrilin.ui.livechat.conversation.base.data.RecentDaoImpl;
import com.evrilin.ui.livechat.conversation.base.data.RecentDto;
import com.evrilin.widget.EmptyView;

import app.messaging.DeliveryStatus;
import app.messaging.Message2;
import app.messaging.MessageType;
import app.messaging.Payload;
import app.messaging.Reply;
import app.messaging.Sender;
import app.messaging.SubscriptionStatus;

import app.coroutine.cancel.CoroutineJob;
import app.coroutine.cancel.CoroutineJobHandle;

import app.flow.FlowCollector;
import app.flow.FlowEmitter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.state.FocusEvent;

import app.db.StatementUtil;

import app.livechat.conversation.ConversationActions;
import app.livechat.conversation.ProfileMenuState;

import app.filter3.ConversationFilterDao;
import app.filter3.ConversationFilterDbo;

import app.conversation4.AutomationDaoHolder;
import app.conversation4.BotTimeZoneDaoHolder;
import app.conversation4.ConversationRepositoryImpl;
import app.conversation4.MessageSendDataRepository;
import app.conversation4.MessageDaoImpl;
import app.conversation4.PageDaoImpl;
import app.conversation4.SearchUsedDaoImpl;

import app.ui.lambdas.FocusState;

import lambdas.ListScope;

import app.compose.lambda.ComposableLambdaImpl;

import compose.lazy.LazyListBuilder;

import app.automation.AutomationHostCallback;

import app.profile.ui.ProfileMenuItems;
import app.profile.ui.ScreenCallbacks;

import ui.filemessage.OutFileMessageVs;

import app.files.FileVs;

import app.conversation2.ConversationDeps;
import app.conversation2.ConversationListState;
import app.conversation2.ItemIdMapper;

import app.suggest.ComposeLambda;

import app.livechat.compose.InFileMessage;

import app.contextmenu2.ContextMenuItem;

import app.drawing.FloatSink;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import pagejson.PageAdapters;
import pagejson.MoshiWrapper;
import pagejson.PageAbilityCodec;

import app.data.model.ConversationState;
import app.data.model.PageUserId;

import app.converters.MessageConverters;
import app.channels.ChannelConverters;
import app.users.UserConverters;

import app.ui.attachments.ComposeUtils;

import app.events.Element;

import com.evrilin.common.presentation.emptyview.EmptyVs;

import app.lifecycle.dispose.DisposeTask;

/**
 * Function object whose behaviour is chosen by kind; arg1 and arg2 mean different things per kind
 * and are cast on each call. Kinds 9, 12, 15 to 28 and any kind not listed expect obj to be the
 * SQLiteConnection; the others take a UI or event value.
 */
public final class DatabaseWriteTask implements Function1 {

    /**
     * Selects the switch branch in invoke. Values 0 to 28 each have their own branch, and any
     * other value falls to the default automation insert.
     */
    public final int kind;
    /**
     * Its type depends on kind and is only checked by the cast inside the chosen branch; the same
     * holds for arg2.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores the three values as given, and nothing ties arg1 and arg2 to the chosen kind.
     */
    public DatabaseWriteTask(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the kind-16 unread-count task and keeps only the page id and the conversation state,
     * as arg1 and arg2.
     */
    public DatabaseWriteTask(Page.Id id, ConversationRepositoryImpl conversationRepositoryImpl, ConversationState conversationState) {
        this.kind = 16;
        this.arg1 = id;
        this.arg2 = conversationState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts obj, arg1 and arg2 to its own types. Most database branches wrap their
        // work in try and hand any throwable to rethrow unchanged.
        switch (this.kind) {
            case 16:
                try {
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    // getClass is called only to fail fast with a NullPointerException when no
                    // connection is passed. The same pattern guards obj in most other branches.
                    tx.getClass();
                    Page.Id id = (Page.Id) this.arg1;
                    ConversationState conversationState = (ConversationState) this.arg2;
                    // Counts conversations with read = 0 for one page in one status. The page id
                    // and the state are bound as strings produced by their converters.
                    String sql = "\n        SELECT COUNT(*)\n        FROM conversations c\n        WHERE c.page_id = ?\n          AND c.status = ?\n          AND c.read = 0\n    ";
                    boolean z = false;
                    SQLiteStatement stmt = tx.prepare(sql);
                    try {
                        stmt.bind(1, PageAbilityCodec.idToString(id));
                        stmt.bind(2, ConversationRepositoryImpl.stateToString(conversationState));
                        // If step yields no row, the count stays 0 instead of reading column 0.
                        // Example: 3 unread rows for that page and status make step true, and the
                        // branch returns 3.
                        if (stmt.step()) {
                            z = true;
                        }
                        int i = z ? (int) stmt.getLong(0) : 0;

                        return Integer.valueOf(i);
                    } finally {
                        // Closing in finally releases the statement even when binding or reading
                        // throws.
                        stmt.close();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 17:
                try {
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    ConversationRepositoryImpl conversationRepositoryImpl = (ConversationRepositoryImpl) this.arg1;
                    ArrayList arrayList = (ArrayList) this.arg2;
                    // Hands the connection and the whole list to the repository cache's insertAll
                    // in one call.
                    conversationRepositoryImpl.cache.insertAll(tx, arrayList);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 18:
                try {
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    ConversationRepositoryImpl conversationRepositoryImpl = (ConversationRepositoryImpl) this.arg1;
                    ConversationDbo conversationDbo = (ConversationDbo) this.arg2;
                    // Passes the single row to the cache's update on the same connection.
                    conversationRepositoryImpl.cache.update(tx, conversationDbo);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 19:
                try {
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    String str = (String) this.arg1;
                    MessageSendDataRepository messageSendDataRepository = (MessageSendDataRepository) this.arg2;
                    // Looks up the send record by client id. Only the first matching row is read,
                    // and the branch returns null when none matches.
                    SQLiteStatement stmt = tx.prepare("SELECT * FROM messageSendData WHERE client_id = ?");
                    Object sendData;
                    try {
                        stmt.bind(1, str);
                        // Column positions are resolved by name once, before stepping, so every
                        // later read goes by index.
                        int sendIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "sendId");
                        int additionalDataIndex = StatementUtil.getColumnIndexOrThrow(stmt, "additionalData");
                        int idIndex = StatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int blockIndexIndex = StatementUtil.getColumnIndexOrThrow(stmt, "block_index");
                        int clientIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "client_id");
                        int deliveryStatusIndex = StatementUtil.getColumnIndexOrThrow(stmt, "delivery_status");
                        int typeIndex = StatementUtil.getColumnIndexOrThrow(stmt, "type");
                        int payloadIndex = StatementUtil.getColumnIndexOrThrow(stmt, "payload");
                        int replyIndex = StatementUtil.getColumnIndexOrThrow(stmt, "reply");
                        int lcChannelIndex = StatementUtil.getColumnIndexOrThrow(stmt, "lc_channel");
                        int timestampMsIndex = StatementUtil.getColumnIndexOrThrow(stmt, "timestamp_ms");
                        int sortIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "sort_id");
                        int emojisIndex = StatementUtil.getColumnIndexOrThrow(stmt, "emojis");
                        int mIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "m_id");
                        int messageTagIndex = StatementUtil.getColumnIndexOrThrow(stmt, "message_tag");
                        int otnReasonIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "otn_reason_id");
                        int pageIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "page_id");
                        int userIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "user_id");
                        int senderIdIndex = StatementUtil.getColumnIndexOrThrow(stmt, "sender_id");
                        int senderAvatarUrlIndex = StatementUtil.getColumnIndexOrThrow(stmt, "sender_avatar_url");
                        boolean found = stmt.step();
                        String senderAvatarUrl = null;
                        // sendData stays null when step finds no row, and that null is what the
                        // branch returns.
                        sendData = null;
                        if (found) {
                            long sendId = stmt.getLong(sendIdIndex);
                            String additionalDataJson;
                            if (stmt.isNull(additionalDataIndex)) {
                                additionalDataJson = null;
                            } else {
                                additionalDataJson = stmt.getText(additionalDataIndex);
                            }
                            // The JSON adapter for the additional data comes from the repository's
                            // moshiWrapper holder.
                            MoshiWrapper moshiWrapper = (MoshiWrapper) messageSendDataRepository.moshiWrapper.getValue();
                            MessageSendDataDto.AdditionalData additionalData;
                            if (additionalDataJson != null) {
                                additionalData = (MessageSendDataDto.AdditionalData) moshiWrapper.adapters.adapter(MessageSendDataDto.AdditionalData.class)
                                        .fromJson(additionalDataJson);
                            } else {
                                moshiWrapper.getClass();
                                additionalData = null;
                            }
                            // additionalData is required. A NULL column and JSON that parses to
                            // null both end here with IllegalStateException, as do a null message
                            // id and a null payload below.
                            if (additionalData == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.ui.livechat.conversation.base.`data`.MessageSendDataDto.AdditionalData', but it was NULL.");
                            }
                            Message.Id messageId = MessageConverters.toMessageId(stmt.isNull(idIndex) ? null : stmt.getText(idIndex));
                            if (messageId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.");
                            }
                            // Integer columns such as block_index, delivery_status and type are
                            // read as long and narrowed to int before conversion.
                            int blockIndex = (int) stmt.getLong(blockIndexIndex);
                            String clientId = stmt.isNull(clientIdIndex) ? null : stmt.getText(clientIdIndex);
                            DeliveryStatus deliveryStatus = MessageConverters.toDeliveryStatus((int) stmt.getLong(deliveryStatusIndex));
                            MessageType type = MessageConverters.toMessageType((int) stmt.getLong(typeIndex));
                            Payload payload = MessageConverters.toPayload(stmt.isNull(payloadIndex) ? null : stmt.getText(payloadIndex));
                            if (payload == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.");
                            }
                            Reply reply = MessageConverters.toReply(stmt.isNull(replyIndex) ? null : stmt.getText(replyIndex));
                            ChannelId channelId = ChannelConverters.toChannelId(stmt.getText(lcChannelIndex));
                            long timestampMs = stmt.getLong(timestampMsIndex);
                            long sortId = stmt.getLong(sortIdIndex);
                            List emojis = android.support.v4.media.session.c_2.x(stmt.isNull(emojisIndex) ? null : stmt.getText(emojisIndex));
                            String mId = stmt.isNull(mIdIndex) ? null : stmt.getText(mIdIndex);
                            String messageTag = stmt.isNull(messageTagIndex) ? null : stmt.getText(messageTagIndex);
                            // Nullable columns are checked with isNull first, so a SQL NULL
                            // becomes a Java null instead of a default 0.
                            Long otnReasonId = stmt.isNull(otnReasonIdIndex) ? null : Long.valueOf(stmt.getLong(otnReasonIdIndex));
                            Page.Id pageId = PageAbilityCodec.idFromString(stmt.getText(pageIdIndex));
                            User.Id userId = UserConverters.toUserId(stmt.getText(userIdIndex));
                            // Page and user ids from the row are combined into one key for the
                            // rebuilt message.
                            PageUserId pageUserId = new PageUserId(pageId, userId);
                            Sender sender;
                            // Sender is null only when both sender columns are NULL. If only the
                            // avatar is NULL, the sender keeps its id with a null avatar URL.
                            if (stmt.isNull(senderIdIndex) && stmt.isNull(senderAvatarUrlIndex)) {
                                sender = null;
                            } else {
                                String senderId = stmt.getText(senderIdIndex);
                                if (!stmt.isNull(senderAvatarUrlIndex)) {
                                    senderAvatarUrl = stmt.getText(senderAvatarUrlIndex);
                                }
                                sender = new Sender(senderId, senderAvatarUrl);
                            }
                            Message2 message = new Message2(messageId, blockIndex, clientId, pageUserId, sender, deliveryStatus, type,
                                    payload, reply, channelId, timestampMs, sortId, emojis, mId, messageTag, otnReasonId);
                            // Wraps the decoded row as send id, rebuilt Message2 and parsed
                            // additional data.
                            sendData = new MessageSendDataDto(sendId, message, additionalData);
                        }
                    } finally {
                        stmt.close();
                    }
                    return sendData;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 20:
                try {
                    MessageSendDataRepository messageSendDataRepository2 = (MessageSendDataRepository) this.arg1;
                    MessageSendDataDto messageSendDataDto = (MessageSendDataDto) this.arg2;

                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();
                    // Writes one send record through the repository's insert adapter on the passed
                    // connection.
                    messageSendDataRepository2.insertAdapter.insert(tx, messageSendDataDto);

                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 21:
                try {
                    MessageDaoImpl messageDaoImpl = (MessageDaoImpl) this.arg1;
                    List list = (List) this.arg2;

                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();


                    // Inserts the whole message list in one adapter call.
                    messageDaoImpl.messageInsertAdapter.insertAll(tx, list);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 22:

                try {
                    MessageDaoImpl messageDaoImpl = (MessageDaoImpl) this.arg1;
                    Message2 message = (Message2) this.arg2;

                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();
                    messageDaoImpl.messageInsertAdapter.insert(tx, message);

                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 23:

                try {
                    PageDaoImpl pageDaoImpl = (PageDaoImpl) this.arg1;
                    List list = (List) this.arg2;

                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();
                    // Same batch pattern as the message insert, but for pages.
                    pageDaoImpl.pageInsertAdapter.insertAll(tx, list);

                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 24:

                try {
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    Page.CaptionStatus captionStatus = (Page.CaptionStatus) this.arg1;
                    Page.Id pageId = (Page.Id) this.arg2;


                    // Updates one page's caption status by id, storing the status as its string
                    // value. The row count is not checked, so an unknown id changes nothing and
                    // raises no error.
                    String sql = "UPDATE pages SET caption_status = ? WHERE id = ?";

                    SQLiteStatement stmt = tx.prepare(sql);
                    try {
                        String sv1 = captionStatus.getValue();
                        stmt.bind(1, sv1);

                        String sv2 = PageAbilityCodec.idToString(pageId);
                        stmt.bind(2, sv2);

                        // A single step runs the UPDATE, which yields no result row.
                        stmt.step();

                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 25:

                try {
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    Page.LcBehavior captionRegular = (Page.LcBehavior) this.arg1;
                    Page.Id pageId = (Page.Id) this.arg2;


                    // Same shape as the caption-status update, but it writes lc_behavior.
                    String sql = "UPDATE pages SET lc_behavior = ? WHERE id = ?";

                    SQLiteStatement stmt = tx.prepare(sql);
                    try {
                        String sv1 = captionRegular.getValue();
                        stmt.bind(1, sv1);

                        String sv2 = PageAbilityCodec.idToString(pageId);
                        stmt.bind(2, sv2);

                        stmt.step();

                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 26:

                try {
                    PageDaoImpl pageDaoImpl = (PageDaoImpl) this.arg1;
                    Page page = (Page) this.arg2;

                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();
                    pageDaoImpl.pageInsertAdapter.insert(tx, page);

                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 27:

                try {
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    Page.Channels cha = (Page.Channels) this.arg1;

                    Page.Id pageId = (Page.Id) this.arg2;

                    String sql = "UPDATE pages SET channels = ? WHERE id = ?";

                    SQLiteStatement stmt = tx.prepare(sql);
                    try {
                        // Channels are stored as JSON text, and a null serialization throws before
                        // anything is bound.
                        String channelsJson = PageAdapters.channelsAdapter.toJson(cha);
                        if (channelsJson == null) throw new NullPointerException("channelsAdapter.toJson(channels) is null");
                        stmt.bind(1, channelsJson);

                        String pageIdStr = pageId.asStringId();
                        stmt.bind(2, pageIdStr);

                        stmt.step();

                        return Unit.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 28:
                try {
                    SearchUsedDaoImpl searchUsedDaoImpl = (SearchUsedDaoImpl) this.arg1;
                    ChatEntity item = (ChatEntity) this.arg2;

                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();
                    // Inserts one chat entity into the recently-searched table through the DAO's
                    // adapter.
                    searchUsedDaoImpl.searchUsedInsertAdapter.insert(tx, item);

                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 0:
                // Only checks that the event is non-null, then returns a kind-4 DisposeTask over
                // the control view and the player.
                app.callbacks.ActionEvent callback = (app.callbacks.ActionEvent) obj;
                callback.getClass();
                StyledPlayerControlView pcv = (StyledPlayerControlView) this.arg1;
                Player player2 = (Player) this.arg2;
                DisposeTask disposeTask = new DisposeTask(4, pcv, player2);
                return disposeTask;
            case 1:
                app.callbacks.ActionEvent event = (app.callbacks.ActionEvent) obj;
                event.getClass();

                ConversationActions action = (ConversationActions) this.arg1;
                InFileMessage message = (InFileMessage) this.arg2;

                String id = message.id;
                FileVs fileState = message.fileState;
                // Reports the message id, the file's current load state and its file name, then
                // returns a kind-5 DisposeTask over the same action and message.
                action.onTripleAction(id, fileState.loadState.getValue(), fileState.fileName);

                DisposeTask disposeTask2 = new DisposeTask(5, action, message);
                return disposeTask2;
            case 2:

                ListScope listScope = (ListScope) obj;
                listScope.getClass();
                ProfileMenuState profileMenuState = (ProfileMenuState) this.arg1;
                ScreenCallbacks screenCallbacks = (ScreenCallbacks) this.arg2;

                // Adds list items in a fixed order: variant 0 first, variant 1 only when the
                // contact is not Unsubscribed, then variant 2. An unsubscribed contact gets two
                // items, and any other status gets three.
                ProfileMenuItems profileMenuItems = new ProfileMenuItems(screenCallbacks, 0);
                app.compose.lambda.ComposableLambdaImpl composableLambda = new app.compose.lambda.ComposableLambdaImpl(profileMenuItems, -748864182, true);
                ListScope.item(listScope, composableLambda);


                if (profileMenuState.contactStatus != SubscriptionStatus.Unsubscribed) {
                    ProfileMenuItems profileMenuItems2 = new ProfileMenuItems(screenCallbacks, 1);

                    app.compose.lambda.ComposableLambdaImpl composableLambda2 = new app.compose.lambda.ComposableLambdaImpl(profileMenuItems2, -92793777, true);
                    ListScope.item(listScope, composableLambda2);

                }

                ProfileMenuItems profileMenuItems3 = new ProfileMenuItems(screenCallbacks, 2);
                app.compose.lambda.ComposableLambdaImpl composableLambda3 = new app.compose.lambda.ComposableLambdaImpl(profileMenuItems3, 1335451635, true);

                ListScope.item(listScope, composableLambda3);

                return Unit.INSTANCE;
            case 3:

                ContextMenuItem contextMenuItem = (ContextMenuItem) obj;
                contextMenuItem.getClass();

                AutomationHostCallback hostCallback = (AutomationHostCallback) this.arg1;
                PopupWindow popupWindow = (PopupWindow) this.arg2;

                // The item is forwarded before the popup is dismissed, and if the callback throws,
                // the dismiss is skipped.
                hostCallback.invoke(contextMenuItem);
                popupWindow.dismiss();


                return Unit.INSTANCE;
            case 4:

                ActionEvent keepOrSkip3 = (ActionEvent) obj;
                keepOrSkip3.getClass();

                OutFileMessageVs message2 = (OutFileMessageVs) this.arg1;
                ConversationActions action2 = (ConversationActions) this.arg2;


                boolean isObservable = message2.isObservable;
                FileVs fileVs2 = message2.fileState;
                // Non-observable messages skip the report, but a kind-8 DisposeTask is returned
                // either way.
                if (isObservable) {

                    String messageId = message2.messageId;
                    String fileName = fileVs2.fileName;
                    action2.onTripleAction(messageId, fileVs2.loadState.getValue(), fileName);

                }

                DisposeTask disposeTask3 = new DisposeTask(8, action2, message2);
                return disposeTask3;
            case 5:

                LazyListBuilder listScope2 = (LazyListBuilder) obj;
                listScope2.getClass();

                ConversationListState conversationListState = (ConversationListState) this.arg1;
                ConversationDeps conversationDeps = (ConversationDeps) this.arg2;
                // The entry count is read from the item list at call time. Two ItemIdMapper
                // variants, 0 and 1, are passed with it, along with the composable row content.
                int size = conversationListState.items.size();

                ItemIdMapper itemIdMapper = new ItemIdMapper(conversationListState, 0);


                ItemIdMapper itemIdMapper2 = new ItemIdMapper(conversationListState, 1);

                ComposeLambda composeLambda = new ComposeLambda(1, conversationListState, conversationDeps);
                app.compose.lambda.ComposableLambdaImpl composableLambda4 = new app.compose.lambda.ComposableLambdaImpl(composeLambda, 592625381, true);
                listScope2.addItem(size, itemIdMapper, itemIdMapper2, composableLambda4);

                return Unit.INSTANCE;

            case 6:

                Function1 predicate = (Function1) this.arg1;
                g0_2 liveData = (androidx.lifecycle.i0_2) this.arg2;


                Object item = obj;

                // Forwards the item to liveData.k only when the predicate answers true. A null
                // answer would throw when unboxed.
                Boolean result = (Boolean) predicate.invoke(item);

                boolean mustEmit = result.booleanValue();
                if (mustEmit) {

                    liveData.k(item);
                }

                return Unit.INSTANCE;

            case 7:

                Function1 receiveResult = (Function1) this.arg1;
                String s = (String) this.arg2;
                FocusEvent event4 = (FocusEvent) obj;
                event4.getClass();

                // The focus event is only null-checked, and the stored string, not the event, goes
                // to the callback.
                receiveResult.invoke(s);

                return Unit.INSTANCE;

            case 8:

                Function1 fun = (Function1) this.arg2;
                Context context = (Context) this.arg1;
                Boolean targetIsVisible = (Boolean) obj;
                // Unboxing throws on a null Boolean before any vibration. The click vibration then
                // runs before the callback receives the value.
                targetIsVisible.booleanValue();
                ComposeUtils.vibrateClick(context);
                fun.invoke(targetIsVisible);
                return Unit.INSTANCE;


            case 9: {

                RecentDaoImpl recentDaoImpl = (RecentDaoImpl) this.arg1;
                RecentDto item2 = (RecentDto) this.arg2;
                SQLiteConnection tx = (SQLiteConnection) obj;
                tx.getClass();

                // Unlike most database branches, this insert is not inside a try block, so its
                // exceptions propagate directly.
                recentDaoImpl.insertAdapter.insert(tx, item2);

                return Unit.INSTANCE;
            }
            case 10:

                CoroutineJob jobHandle = (CoroutineJobHandle) this.arg1;
                FlowCollector collector = (FlowCollector) this.arg2;

                Element newElement = (Element) obj;

                // The job is cancelled with a null cause before the new element is emitted. The
                // collector must actually be a FlowEmitter, or the cast fails.
                jobHandle.cancel(null);
                FlowEmitter flowEmitter = (FlowEmitter) collector;

                flowEmitter.emit(newElement);

                return Unit.INSTANCE;

            case 11:

                FocusState focusState = (FocusState) this.arg1;
                FloatState floatState = (FloatState) this.arg2;

                FloatSink floatSink = (FloatSink) obj;
                floatSink.getClass();

                float y = 0;

                Object obj2;
                // Reading the focus target may throw, and the throwable is captured as a Result
                // failure instead of escaping.
                try {
                    obj2 = focusState.target.getValue();
                } catch (Throwable th) {
                    obj2 = new Result.Failure(th);
                }

                // When this check on obj2 returns non-null, the offset is replaced by y, which is
                // 0.
                if (Result.a(obj2) != null) {
                    obj2 = Float.valueOf(y);
                }


                float num = ((Number) obj2).floatValue();

                float oldY = floatState.getFloatValue();
                // The offset is capped at the current float value and then scrolled by its
                // negative. Example: a target of 120 with a current value of 80 scrolls by -80,
                // while a target of 50 scrolls by -50.
                if (num > oldY) {
                    num = oldY;
                }

                floatSink.scrollBy(-num);


                return Unit.INSTANCE;
            case 12:
                try {
                    ConversationFilterDao conversationFilterDao = (ConversationFilterDao) this.arg1;
                    ConversationFilterDbo conversationFilterDbo = (ConversationFilterDbo) this.arg2;
                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    // Updates the stored filter row through the DAO's adapter on the passed
                    // connection.
                    conversationFilterDao.adapter.update(tx, conversationFilterDbo);

                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            case 13:

                EmptyVs state = (EmptyVs) this.arg1;
                TextView view = (TextView) obj;
                view.getClass();
                EmptyView emptyView = (EmptyView) this.arg2;
                TextValue title = state.title;

                // The title is resolved with the EmptyView's context, not the TextView's, and that
                // context is null-checked first.
                Context context2 = emptyView.getContext();
                context2.getClass();

                CharSequence charSequence = title.getText(context2);

                view.setText(charSequence);

                return Unit.INSTANCE;

            case 14:
                String path = (String) this.arg1;
                DataStoreProvider provider = (DataStoreProvider) this.arg2;
                final String pathArg = path;

                final DataStoreProvider providerArg = provider;
                // Passes the path, the provider and the CorruptionException to DataStoreProvider.j
                // and returns whatever it yields.
                return DataStoreProvider.j(pathArg, providerArg, (CorruptionException) obj);

            default:

                // Any kind without its own branch lands here and inserts the automation list.
                // Although this block sits above case 15, switch matching goes by label, so kind
                // 15 still reaches its own branch.
                try {
                    AutomationDaoHolder automationDaoHolder = (AutomationDaoHolder) this.arg1;
                    ArrayList arrayList = (ArrayList) this.arg2;

                    SQLiteConnection tx = (SQLiteConnection) obj;
                    tx.getClass();

                    automationDaoHolder.helper.insertAll(tx, arrayList);

                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrow(th);
                }


            case 15: {

                BotTimeZoneDaoHolder holder = (BotTimeZoneDaoHolder) this.arg1;
                BotTimeZone botTimeZone = (BotTimeZone) this.arg2;

                SQLiteConnection tx = (SQLiteConnection) obj;
                tx.getClass();
                // Inserts the bot time zone through the holder's adapter; like case 9, it is not
                // wrapped in try.
                holder.timeZoneAdapter.insert(tx, botTimeZone);

                return Unit.INSTANCE;
            }
        }
    }
}
