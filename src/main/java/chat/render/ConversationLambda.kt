/*
 * One function object whose tag picks among five behaviours, each casting payload and extra to the
 * types that behaviour needs. Tag 0 fills a lazy list with the cards of an OutCardsMessage. Tag 1
 * turns a count into an optional suggestion chip. Tags 2 and 3 run single-row SQL updates driven
 * by flag. Any other tag lays out the automations screen. The secondary constructors fix tag 0 and
 * tag 4 together with matching argument types; with the primary constructor, a payload or extra of
 * the wrong type only fails when invoke casts it.
 */
package chat.render

import app.automations.userinput.AutomationItemRenderer
import app.automations.userinput.AutomationListCallbacks
import app.automations.userinput.Automations
import app.automations.userinput.Directory
import button.BlockMapper
import app.chat.ui.SwitchedComposable
import app.compose.ComposeLambda2
import app.coroutines4.LazyItemsOwner
import app.ids.IdGenerator
import app.livechat.conversation.ChannelColors
import app.livechat.conversation.ConversationActions
import app.messaging.Error
import app.messaging.NoContent
import app.sql.SqlDatabase
import app.style.ButtonStyle
import app.suggest.SuggestionItem
import app.texts.TextFactory
import app.ui.actioncard.ConfirmChannelReplaceAction
import ui.items.ItemContentRenderer
import app.ui.screens.ListGetterLambda
import app.users.LimiterMapper
import automation.channelcard.CardComposables
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import compose.lazy.LazyListBuilder
import composer.ComposeBlock
import filter.combinators.ModifierCompanion
import app.compose.lambda.b_2
import pagejson.PageAbilityCodec

/**
 * Lambda shared by several call sites; [tag] selects which behaviour runs.
 */
class ConversationLambda(
    val tag: Int,
    val payload: Any,
    val extra: Any,
    val flag: Boolean
) : (Any?) -> Any? {

    /**
     * The type of param must suit the tag, for example a SqlDatabase for tags 2 and 3; any other
     * value makes the cast throw ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        return when (tag) {
            0 -> renderCards(param as LazyListBuilder)
            1 -> suggestionFor(param as Int)
            2 -> markConversationRead(param as SqlDatabase)
            3 -> setProcessingLocally(param as SqlDatabase)
            else -> renderAutomations(param as LazyListBuilder)
        }
    }

    /**
     * Adds one lazy entry per card. Each entry is drawn by LazyItemLambda, which receives flag as
     * its header switch and actions as its handler.
     */
    private fun renderCards(scope: LazyListBuilder) {
        val message = payload as OutCardsMessage
        val actions = extra as ConversationActions
        val cards = message.cards
        scope.addItem(
            cards.size,
            null,
            ListGetLambda(cards, 0),
            b_2(LazyItemLambda(cards, flag, actions), -632812321, true)
        )
    }

    /**
     * Worked cases: count 7 gives the neutral "more canned responses" chip coloured for the
     * channel; count 0 with flag true and an empty payload list gives the accent "create" chip;
     * counts 1 to 6, or count 0 with flag false, give null.
     */
    private fun suggestionFor(count: Int): SuggestionItem? {
        val channelId = extra as ChannelId
        val size = (payload as List<*>).size
        return if (count > 6) {
            SuggestionItem(
                IdGenerator.newId(),
                TextFactory.fromRes(R.string.live_chat_suggest_more_canned_responses),
                ButtonStyle.NEUTRAL,
                R.color.neutral_500,
                ChannelColors.backgroundColor(channelId),
                ChannelColors.strokeColor(channelId),
                null,
                null
            )
        } else if (flag && count == 0 && size == 0) {
            SuggestionItem(
                IdGenerator.newId(),
                TextFactory.fromRes(R.string.live_chat_suggest_create),
                ButtonStyle.ACCENT,
                R.color.branded_blue_300,
                R.color.neutral_100,
                R.color.neutral_200,
                null,
                null
            )
        } else {
            null
        }
    }

    /**
     * Writes read as 1 when flag is true and 0 otherwise, for the row matching both page and user.
     * The statement is closed in finally, so it is released even if a bind or step throws.
     */
    private fun markConversationRead(db: SqlDatabase) {
        val pageId = payload as Page.Id
        val userId = extra as User.Id
        val st = db.prepare("UPDATE conversations SET read = ? WHERE page_id = ? AND user_id = ?")
        val read = if (flag) 1L else 0L
        try {
            st.bindLong(1, read)
            st.bindText(2, PageAbilityCodec.idToString(pageId))
            st.bindText(3, LimiterMapper.userIdToString(userId))
            st.step()
        } finally {
            st.close()
        }
    }

    /**
     * Same pattern as markConversationRead, but it sets processing_locally for the row matching
     * page and namespace.
     */
    private fun setProcessingLocally(db: SqlDatabase) {
        val pageId = payload as Page.Id
        val namespace = extra as String
        val query = db.prepare(
            "UPDATE automations SET processing_locally = ? WHERE page_id = ? AND namespace = ?"
        )
        val processing = if (flag) 1L else 0L
        try {
            query.bindLong(1, processing)
            query.bindText(2, PageAbilityCodec.idToString(pageId))
            query.bindText(3, namespace)
            query.step()
        } finally {
            query.close()
        }
    }

    /**
     * Items are added in a fixed order. The basic section comes first, if present. Next comes the
     * header, then folders, then automations, and finally a trailer that depends on the load
     * state.
     */
    private fun renderAutomations(param: LazyListBuilder) {
        val automations = payload as Automations
        val callbacks = extra as AutomationListCallbacks
        val basic = automations.basicAutomations
        val autos = automations.automations
        val folders = automations.folders
        if (basic != null) {
            // This one modifier is shared by the reply cards, the Instagram item and the
            // follow-to-DM switch.
            val mod = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f), 16f, 0.0f, 2
            )
            param.item(content = CardComposables.DefaultReplyCardComposable)
            val replyCards = basic.defaultReplies
            param.addItem(replyCards.size,
                LazyItemsOwner(27, ConfirmChannelReplaceAction(25), replyCards),
                ListGetterLambda(12, replyCards),
                b_2(
                    ItemContentRenderer(replyCards, mod, callbacks, 4), -632812321, true
                )
            )

            param.item(key = "instagramLanviNia", content = b_2(
                ComposeBlock(6, mod, callbacks), 2102441507, true
            ))

            // The follow-to-DM switch row appears only when basic has that setting; the FollowToDm
            // card after it is added whenever basic exists.
            if (basic.instagramFollowToDm != null) {
                param.item(key = "instagramFollowToDm", content = b_2(
                    SwitchedComposable(mod, basic, callbacks, 15), 1119448130, true
                ))
            }

            param.item(content = CardComposables.FollowToDmCardComposable)
        }

        // The header appears only when flag is true and at least one folder or automation exists.
        if (flag && (!folders.isEmpty() || !autos.isEmpty())) {
            param.item(content = Directory.ListHeader)
        }
        param.addItem(folders.size,
            LazyItemsOwner(22, BlockMapper(6), folders),
            ListGetterLambda(8, folders),
            b_2(
                AutomationItemRenderer(folders, callbacks, 0), -632812321, true
            )
        )
        param.addItem(autos.size,
            LazyItemsOwner(23, BlockMapper(7), autos),
            ListGetterLambda(9, autos),
            b_2(
                AutomationItemRenderer(autos, callbacks, 1), -632812321, true
            )
        )

        val state = automations.loadState
        // NoContent adds a placeholder item, and Error adds an item built from callbacks; any
        // other load state adds nothing here.
        if (state == NoContent) {
            param.item(content = Directory.NoContentItem)
        } else if (state is Error) {
            param.item(content = b_2(
                ComposeLambda2(callbacks, 28), 2037191980, true
            ))
        }
    }

    constructor(message: OutCardsMessage, flag: Boolean, actions: ConversationActions) : this(0, message, actions, flag)

    constructor(automations: Automations, callbacks: AutomationListCallbacks, flag: Boolean) : this(4, automations, callbacks, flag)
}
