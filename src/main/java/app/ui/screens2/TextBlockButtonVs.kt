/*
 * Display data for one text block button: handleTextBlock sets id to the button oid, with the link
 * icon, the caption as title and the URL as subtitle.
 */
package app.ui.screens2

import com.evrilin.design.value.ImageValue
import app.ui.model.HasId
import textvalue.CharSequenceText

public data class TextBlockButtonVs(
    override val id: String,
    public final val payload: Payload,
    public final val icon: ImageValue.Resource,
    public final val title: CharSequenceText,
    public final val subtitle: CharSequenceText
) : HasId
