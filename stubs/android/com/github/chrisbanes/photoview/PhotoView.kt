// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView, a zoomable ImageView),
// which no served registry has. A plain ImageView that shows the image it is given, without zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle)
