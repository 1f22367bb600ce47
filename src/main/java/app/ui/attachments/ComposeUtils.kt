package app.ui.attachments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.evrilin.android.ex.vibrateTick
import com.evrilin.data.db.converter.ChannelIdTypeConverter
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.inflate
import textvalue.CharSequenceText
import textvalue.FormattedText
import textvalue.PluralText
import textvalue.Text

/**
 * The helpers R8 merged into one class under this name, as its callers use them: the text factories of
 * the textvalue family (resource, plural, plain characters), the ChannelId column conversions (the
 * Room converter ChannelIdTypeConverter), view inflation and the click vibration.
 */
object ComposeUtils {

    /** A string resource without format arguments. */
    @JvmStatic
    fun createEmptySpan(@StringRes id: Int): FormattedText = FormattedText(id)

    /**
     * A string resource formatted with [parts]; a part that is no Text is shown as its string form
     * (e.g. a time zone name), which is what the format would print for it.
     */
    @JvmStatic
    fun createSpanFromParts(@StringRes id: Int, vararg parts: Any?): FormattedText =
        FormattedText(id, *Array(parts.size) { i -> parts[i] as? Text ?: CharSequenceText(parts[i].toString()) })

    /** A plural resource for [quantity], formatted with [parts]. */
    @JvmStatic
    fun createSpanGroup(@PluralsRes id: Int, quantity: Int, vararg parts: Text): PluralText =
        PluralText(id, quantity, *parts)

    @JvmStatic
    fun createTextSpan(text: CharSequence): CharSequenceText = CharSequenceText(text)

    @JvmStatic
    fun toCharSequenceText(text: CharSequence): CharSequenceText = CharSequenceText(text)

    @JvmStatic
    fun textToString(text: Text, context: Context): String = text.resolve(context).toString()

    /** The layout inflated with [parent]'s layout params, attached to it only when [attachToRoot]. */
    @JvmStatic
    fun inflateView(parent: ViewGroup, @LayoutRes layoutResId: Int, attachToRoot: Boolean): View =
        parent.inflate(layoutResId, attachToRoot)

    /** The column value of a channel id (its enum name). */
    @JvmStatic
    fun channelName(channelId: ChannelId): String = ChannelIdTypeConverter.toId(channelId)

    @JvmStatic
    fun channelIdToString(channelId: ChannelId): String = ChannelIdTypeConverter.toId(channelId)

    @JvmStatic
    fun parseChannelId(value: String): ChannelId = ChannelIdTypeConverter.fromId(value)

    /** A ';'-joined channel id column back to its ids. */
    @JvmStatic
    fun parseChannelIds(value: String): ArrayList<ChannelId> = ArrayList(ChannelIdTypeConverter.fromIds(value))

    @JvmStatic
    fun vibrateClick(context: Context) = context.vibrateTick()
}
