/*
 * Shows one image URI full screen in a zoomable PhotoView and can hand that image back to the
 * previous screen. The URI and a toSend flag come from the navigation arguments. Glide loads the
 * image into the PhotoView. Close only navigates up. Send publishes an ImageAttach under the
 * "image_attach" result key and then navigates up, so the caller's result listener must use that
 * same key.
 */
package com.evrilin.ui.conversation.preview

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.evrilin.R
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.ex.visible

class ImagePreviewFragment : Fragment(R.layout.fragment_image_preview) {

    /**
     * navArgs parses the fragment arguments with ImagePreviewFragmentArgs.fromBundle on first
     * access, so missing or null arguments fail when uri or toSend is first read.
     */
    private val args: ImagePreviewFragmentArgs by navArgs()
    private val uri: Uri
        get() = args.uri
    private val toSend: Boolean
        get() = args.toSend

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.iv_close) as View).setOnClickListener {
            findNavController().navigateUp()
        }

        val previewImageView = this.view?.findViewById<View>(R.id.photo_view) as PhotoView
        val shadowImageView = this.view?.findViewById<View>(R.id.iv_image) as ImageView
        // Glide ties the request to this ImageView's lifecycle, but the image is drawn into
        // previewImageView; nothing here loads iv_image itself.
        shadowImageView.let { view ->
            Glide.with(view)
                .load(uri)
                .apply(RequestOptions().fitCenter())
                .into(previewImageView)
        }

        val sendButton = this.view?.findViewById<View>(R.id.btn_chat_box_send) as View
        sendButton.setOnClickListener {
            // The result is set before navigating up, so the previous destination gets it once it
            // is back on screen. bundleOf accepts the ImageAttach only if it is Parcelable or
            // Serializable.
            setFragmentResult("image_attach", bundleOf("image_attach" to ImageAttach(uri)))
            findNavController().navigateUp()
        }
        sendButton.visible { toSend }
    }
}
