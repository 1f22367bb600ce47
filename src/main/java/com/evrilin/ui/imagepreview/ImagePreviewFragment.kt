package com.evrilin.ui.imagepreview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import args.ArgsDelegate
import base.BaseFragment
import com.bumptech.glide.b_2
import com.evrilin.di.userScopedInjector
import com.github.chrisbanes.photoview.PhotoView
import com.evrilin.EvriLinApplication
import com.evrilin.R
import listener.ViewClickListener
import options.ComposableResult
import transform.ActionRequest
import transform.ScaleMode

class ImagePreviewFragment : BaseFragment(R.layout.fragment_image_preview) {

    override val placeholderItemLayouts: List<Nothing> = emptyList()

    val params: ImagePreviewParams by ArgsDelegate(this, 29)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.iv_close) as View).setOnClickListener(ViewClickListener(this, 0))
        val photoView = this.view?.findViewById<View>(R.id.photo_view) as PhotoView
        val imageView = this.view?.findViewById<View>(R.id.iv_image) as ImageView
        // The request is started from imageView, but the image is loaded into photoView.
        val request = b_2.e(imageView)
        val uri = params.uri
        val request2 = request.l(Drawable::class.java)
        // Only android.resource URIs pass through request2 once more before the scale transform;
        // every other scheme uses draw as is.
        val draw = request2.H(uri)
        (if ((uri != null) && ("android.resource" == uri.scheme)) request2.C(draw) else draw)
            .a(ComposableResult().scaleTransform(ScaleMode.DEFAULT, ActionRequest(), true))
            .F(photoView)
        val sendButton = this.view?.findViewById<View>(R.id.btn_chat_box_send) as View
        sendButton.setOnClickListener(ViewClickListener(this, 1))
        // GONE also frees the button's space, so without toSend the layout shows no send slot.
        sendButton.visibility = if (params.toSend) View.VISIBLE else View.GONE
    }
}
