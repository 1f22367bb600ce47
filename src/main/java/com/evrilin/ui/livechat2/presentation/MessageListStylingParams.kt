/*
 * Bundles the colors, text styles and status tints for default, accent and bot message bubbles,
 * plus send-button and message-field styling and a delivery-status flag. It implements Parcelable
 * by hand. writeToParcel emits every field in a fixed order, and the nested Creator rebuilds the
 * object by reading the same sequence positionally. The companion exposes that Creator as CREATOR
 * for the Android framework.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource

@Deprecated ("Use Compose LiveChatColors")
/**
 * Kotlin defaults can reference earlier parameters, so omitted accent values copy the default
 * ones, and messageAccentDarkenedColor falls back to messageAccentBgColor.
 */
data class MessageListStylingParams(
    val messageDefaultBgColor: ColorValue = 2131100510.toColorValueResource(),
    val messageDefaultTextStyle: TextStyle = TextStyle(color = DEFAULT_TEXT_COLOR, linkColor = DEFAULT_TEXT_COLOR),
    val messageDefaultStatusTint: ColorValue? = null,

    val messageAccentBgColor: ColorValue = messageDefaultBgColor,
    val messageAccentTextStyle: TextStyle = messageDefaultTextStyle,
    val messageAccentStatusTint: ColorValue? = messageDefaultStatusTint,
    val messageAccentDarkenedColor: ColorValue = messageAccentBgColor,

    val messageBotBgColor: ColorValue = 2131100511.toColorValueResource(),
    val messageBotTextStyle: TextStyle = messageDefaultTextStyle,
    val messageBotStatusTint: ColorValue? = null,

    val sendButtonTint: ColorValue = 2131099692.toColorValueResource(),
    val messageFieldLeftIconAccentTint: ColorValue,
    val messageFieldAccentBgColorRes: Int,

    val showOutgoingMessageDeliveryStatus: Boolean = true,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(messageDefaultBgColor, flags)
            writeParcelable(messageDefaultTextStyle, flags)
            // The three status tints may be null. writeParcelable records a null marker, so the
            // Creator reads these back as nullable without !!.
            writeParcelable(messageDefaultStatusTint, flags)

            writeParcelable(messageAccentBgColor, flags)
            writeParcelable(messageAccentTextStyle, flags)
            writeParcelable(messageAccentStatusTint, flags)
            writeParcelable(messageAccentDarkenedColor, flags)

            writeParcelable(messageBotBgColor, flags)
            writeParcelable(messageBotTextStyle, flags)
            writeParcelable(messageBotStatusTint, flags)

            writeParcelable(sendButtonTint, flags)
            writeParcelable(messageFieldLeftIconAccentTint, flags)
            // This is a plain Int, not a Parcelable, so the Creator reads it with readInt at the
            // same position.
            writeInt(messageFieldAccentBgColorRes)
            // The Boolean is stored as 1 or 0. The Creator decodes it as readInt() != 0, so true
            // round-trips as 1 and back to true.
            writeInt(if (showOutgoingMessageDeliveryStatus) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares no special contents such as file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<MessageListStylingParams> {
        // Reads fields in the same order as writeToParcel writes them
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): MessageListStylingParams {
            // This class's loader is passed so that the nested ColorValue and TextStyle
            // parcelables can be instantiated.
            val loader = MessageListStylingParams::class.java.classLoader
            // The arguments are positional and must match the write order exactly. For non-null
            // fields, !! throws if a null was read.
            return MessageListStylingParams(
                parcel.readParcelable<ColorValue>(loader)!!,
                parcel.readParcelable<TextStyle>(loader)!!,
                parcel.readParcelable<ColorValue>(loader),
                parcel.readParcelable<ColorValue>(loader)!!,
                parcel.readParcelable<TextStyle>(loader)!!,
                parcel.readParcelable<ColorValue>(loader),
                parcel.readParcelable<ColorValue>(loader)!!,
                parcel.readParcelable<ColorValue>(loader)!!,
                parcel.readParcelable<TextStyle>(loader)!!,
                parcel.readParcelable<ColorValue>(loader),
                parcel.readParcelable<ColorValue>(loader)!!,
                parcel.readParcelable<ColorValue>(loader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MessageListStylingParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        private val DEFAULT_TEXT_COLOR = 2131100516.toColorValueResource()

        @JvmField
        val CREATOR: Parcelable.Creator<MessageListStylingParams> = Creator()
    }
}
