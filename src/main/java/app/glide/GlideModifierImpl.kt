/*
 * Holds a Glide request transform together with a Compose ContentScale as a value type, using
 * Poko-generated equals, hashCode and toString.
 */
package app.glide

import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import dev.drewhamilton.poko.Poko

@Poko
public class GlideModifierImpl(
    public override val requestOptions: Function2<RequestBuilder<*>?, RequestOptions, RequestBuilder<*>>,
    public override val contentScale: ContentScale,
) : GlideModifier
