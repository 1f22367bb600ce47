/*
 * Shows a full-screen preview of the image whose URI arrives in the deep-link params, loading it
 * with Glide into a zoomable PhotoView. Dependencies are injected in onAttach, before
 * onViewCreated wires up the views. The close button goes back with no result, while the send
 * button returns the URI to the caller under the caller's result key.
 */
package com.evrilin.ui.imagepreview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evrilin.android.ex.visible
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.goBack
import com.evrilin.common.navigation.navigate
import com.evrilin.di.userScopedInjector
import com.github.chrisbanes.photoview.PhotoView
import com.evrilin.EvriLinApplication
import com.evrilin.R

class ImagePreviewFragment : BaseFragment(R.layout.fragment_image_preview) {

    val params: ImagePreviewParams by deeplinkParams()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach makes injected members ready before onViewCreated runs.
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.iv_close) as View).setOnClickListener { goBack() }
        // These non-null casts throw at view creation if the layout lacks any of these ids.
        val photoView = this.view?.findViewById<View>(R.id.photo_view) as PhotoView
        val imageView = this.view?.findViewById<View>(R.id.iv_image) as ImageView
        // The request is started through iv_image, but the bitmap is drawn into photoView,
        // fitCenter-scaled.
        Glide.with(imageView)
            .load(params.uri)
            .apply(RequestOptions().fitCenter())
            .into(photoView)
        val sendButton = this.view?.findViewById<View>(R.id.btn_chat_box_send) as View
        // The picked image goes back under the caller's result key (bundle[key] = the uri).
        sendButton.setOnClickListener { navigate(GlobalNavigationAction.BackWithResult(params.resultKey, params.uri)) }
        // Whether the send button shows is driven by params.toSend through the visible extension.
        sendButton.visible { params.toSend }
    }
}
