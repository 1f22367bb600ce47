package app.common.util

import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.DeliveryStatus
import app.messaging.MessageDirection
import com.evrilin.data.db.converter.MessageTypeConverter
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Payload

/**
 * The helpers the decompiled screens call as app.common.util.AppHelpers (util/AppHelpers.kt
 * declares another class, util.AppHelpers). R8 merged an empty base
 * class into it as well: the automation starter destinations (SyvoTro, QuickCampaign,
 * TriggerSelection, UnknownSelection) extend it.
 * Each helper reads the app's own content states or hands on to the library that does the work.
 */
abstract class AppHelpers {
    companion object {
        /** The loaded value of a content state (AcceptInviteEvent is its data state), or null while loading or failed. */
        @JvmStatic
        fun dataOrNull(content: ContentBase?): Any? = (content as? AcceptInviteEvent<*>)?.value

        /** Same as dataOrNull (the name the list and story screens use). */
        @JvmStatic
        fun unwrapValue(content: ContentBase?): Any? = dataOrNull(content)

        /** Same as dataOrNull (the name the subscription settings screen uses). */
        @JvmStatic
        fun getObjectOrNull(content: ContentBase?): Any? = dataOrNull(content)

        /** A stored message id back to its id; a non-numeric id throws NumberFormatException, null stays null. */
        @JvmStatic
        fun parseMessageId(id: String?): Message.Id? = id?.let { Message.Id(it.toLong()) }

        @JvmStatic
        fun messageIdToString(id: Message.Id?): String? = id?.asStringId()

        /** A stored message payload (JSON) back to its payload, as the messages table's Room converter reads it; null stays null. */
        @JvmStatic
        fun parsePayload(json: String?): Payload? = MessageTypeConverter.toPayload(json)

        /** A message payload to the JSON the messages table stores (the Room converter's form); null stays null. */
        @JvmStatic
        fun payloadToString(payload: Payload?): String? = MessageTypeConverter.fromPayload(payload)

        /** A stored reply (JSON) back to the message's reply; null stays null. */
        @JvmStatic
        fun parseReply(json: String?): Message.Reply? = MessageTypeConverter.toReply(json)

        /** A stored delivery status code back to its status (rows keep the code, not the ordinal); an unknown code throws NoSuchElementException. */
        @JvmStatic
        fun findDeliveryStatus(code: Int): DeliveryStatus = DeliveryStatus.values().first { it.code == code }

        /** Same as findDeliveryStatus (the name the message DAO uses). */
        @JvmStatic
        fun findDeliveryStatusByCode(code: Int): DeliveryStatus = findDeliveryStatus(code)

        /** A stored message direction code back to its direction; an unknown code throws NoSuchElementException. */
        @JvmStatic
        fun findMessageDirection(code: Int): MessageDirection = MessageDirection.values().first { it.code == code }

        /** Same as findMessageDirection (the name the message DAO uses for the message type column). */
        @JvmStatic
        fun findMessageTypeByCode(code: Int): MessageDirection = findMessageDirection(code)

        /** Upper-cases ASCII letters only, whatever the default locale. */
        @JvmStatic
        fun toUpperCase(value: String): String {
            val chars = value.toCharArray()
            for (i in chars.indices) {
                val c = chars[i]
                if (c in 'a'..'z') chars[i] = c - ('a' - 'A')
            }
            return String(chars)
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        /** Lets the WebView darken its pages for the dark theme where the installed WebView supports it. */
        @JvmStatic
        fun enableAlgorithmicDarkening(settings: WebSettings) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            }
        }
    }
}
