package com.evrilin.ui.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.video.player.VideoPlayerContent
import base.AppActivity
import cache.VideoCache
import com.bumptech.glide.e_2
import di.ScreenComponent
import fragment.BaseFragment

class VideoPlayerFragment : BaseFragment(0) {

    private val params: VideoPlayerParams by paramsDelegate()

    private lateinit var videoCache: VideoCache

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = e_2.i(requireActivity() as AppActivity)
        val componentClass = ScreenComponent::class.java
        // The screen component is cached on the application and created only once.
        val component = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: e_2.m(application).screenComponentBuilder().build().also {
                    application.putComponent(componentClass, it)
                }
        } as ScreenComponent
        // videoCache must be set here, before onCreateView, because setContent reads it.
        videoCache = component.appComponent.videoCacheProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle, so it is disposed when the view is
            // destroyed, even while the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                params.let {
                    VideoPlayerContent(
                        url = it.url,
                        videoCache = videoCache
                    )
                }
            }
        }
    }

    override val subItems: List<Any> = emptyList()
}
