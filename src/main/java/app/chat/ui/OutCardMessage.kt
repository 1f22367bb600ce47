/*
 * Holds one outgoing card message as an InteractiveState: an id, optional reactions, a message id,
 * an optional avatar and its ObraVio, together with the meta copied from it. It always reports
 * itself as interactive and returns cardId as its id and messageId as its duration. equals,
 * hashCode and toString cover the same six fields, and a constant true bot-message flag is mixed
 * into the hash and printed in the text.
 */
package app.chat.ui

import app.ui.loading.InteractiveState
import app.ui.loading.MessageMeta
import app.obravio.ObraVio
import app.util7.Avatar
import app.ui.lambdas.HashUtils
import app.text.AuthHeaders

public class OutCardMessage(cardId: String, reactions: String?, messageId: Long, avatar: Avatar?, obraVio: ObraVio) : InteractiveState {
    public final val messageId: Long
    public final val avatar: Avatar?
    public final val cardId: String
    public final val obraVio: ObraVio
    public final val meta: MessageMeta?
    public final val reactions: String?
    override fun getId(): String {
        return cardId
    }

    override fun isInteractive(): Boolean {
        return true
    }

    override fun duration(): Long {
        return messageId
    }

    /**
     * Objects.equals lets a null reactions, avatar or meta match only another null, while
     * messageId is compared by value.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OutCardMessage) {
            return false
        }
        // meta takes part in equality even though it is taken from obraVio in init.
        if (!java.util.Objects.equals(cardId, other.cardId) || !java.util.Objects.equals(reactions, other.reactions) || messageId != other.messageId || !java.util.Objects.equals(avatar, other.avatar) || !java.util.Objects.equals(obraVio, other.obraVio) || !java.util.Objects.equals(meta, other.meta)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next field, and a null field
        // adds 0. For example, with reactions null, withReactions is cardId's hash times 961.
        // Equal objects share all six fields, so they also share this hash.
        val idHash: Int = cardId.hashCode() * 31
        val withReactions: Int = (idHash + (reactions?.hashCode() ?: 0)) * 31
        // The bot-message flag is always true and is hashed as such.
        val withFlag: Int = HashUtils.mixBoolean(HashUtils.mixLong(withReactions, 31, messageId), 31, true)
        val withAvatar: Int = (withFlag + (avatar?.hashCode() ?: 0)) * 31
        val withObraVio: Int = (obraVio.hashCode() + withAvatar) * 31
        return withObraVio + (meta?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        val builder = AuthHeaders.startBuilder("OutCardMessageVs(id=", cardId, ", reactions=", reactions, ", messageId=")
        builder.append(messageId)
        builder.append(", isBotMessage=true, avatar=").append(avatar).append(", obraVio=").append(obraVio).append(", meta=")
        builder.append(meta).append(")")
        return builder.toString()
    }

    init {
        this.cardId = cardId
        this.reactions = reactions
        this.messageId = messageId
        this.avatar = avatar
        this.obraVio = obraVio
        // obraVio.meta is read once, at construction.
        this.meta = obraVio.meta
    }
}
