/*
 * Renders one page row of the live chat list. bind fills the name, mute icon, open thread count,
 * error icon, colors, pro label and avatar from a Page. It also stores that Page in the item
 * view's tag and the active flag in its activated state. A click reads both back and passes them
 * to callback, so a row reports the page from its latest bind.
 */
package com.evrilin.ui.livechat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isMuted
import com.evrilin.ex.checkAllMatched
import com.evrilin.ex.gone
import com.evrilin.ex.loadAvatar
import com.evrilin.ex.visible
import com.evrilin.ex.withTint
import com.evrilin.widget.bindTo
import com.evrilin.widget.viewBinder

/**
 * The row is inflated with attachToRoot false because RecyclerView attaches item views itself.
 */
class PageItemViewHolderV2(
    parent: ViewGroup,
    layoutResId: Int,
    val callback: (Page, Boolean) -> Unit
) : RecyclerView.ViewHolder(
    ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        .inflate(layoutResId, parent, false)
), View.OnClickListener {
    private val avatarIv = itemView.findViewById<ImageView>(R.id.iv_page_ava)
    private val errorIv = itemView.findViewById<ImageView>(R.id.iv_error)
    private val nameTv = itemView.findViewById<TextView>(R.id.tv_page_name)
    private val muteIv = itemView.findViewById<ImageView>(R.id.iv_page_mute)
    private val statusProIv = itemView.findViewById<ImageView>(R.id.iv_page_status)
    private val openThreadCountTv = itemView.findViewById<TextView>(R.id.tv_open_thread_count)

    init {
        itemView.setOnClickListener(this)
    }

    /**
     * The tag and activated state set first are what onClick later reads, so re-binding a recycled
     * holder changes the page its clicks report.
     */
    fun bind(page: Page, active: Boolean) {
        itemView.tag = page
        itemView.isActivated = active

        nameTv.text = page.name

        bindMute(page)
        bindOpenThreadCountValue(page)
        bindErrorStatus(page)
        bindColors(active, page)
        bindStatus(page)

        avatarIv.loadAvatar(page.avatarUrl, R.drawable.ic_avatar_round_40dp)
    }

    private fun bindMute(page: Page) {
        muteIv bindTo viewBinder(apply = { page.isMuted })
    }

    /**
     * The count shows only when it is positive and the caption status is not Error; with 3 open
     * threads and an Error status, the count is hidden while bindErrorStatus shows the error icon
     * instead.
     */
    private fun bindOpenThreadCountValue(page: Page) {
        openThreadCountTv bindTo viewBinder(
            set = { text = page.openThreadCount.toString() },
            apply = { page.openThreadCount > 0 && page.captionStatus != Page.CaptionStatus.Error }
        )
    }

    private fun bindErrorStatus(page: Page) {
        errorIv bindTo viewBinder(
            set = { if (page.captionStatus == Page.CaptionStatus.Error) visible() else gone() }
        )
    }

    private fun bindStatus(page: Page) {
        // Free, Expired and any Unknown value share the free label; only Pro gets the pro label.
        when (page.proStatus) {
            Page.ProStatus.Free,
            Page.ProStatus.Expired,
            is Page.ProStatus.Unknown -> statusProIv.setImageResource(R.drawable.ic_page_free_label)
            Page.ProStatus.Pro -> statusProIv.setImageResource(R.drawable.ic_page_pro_label)
        }.checkAllMatched
    }

    private fun bindColors(active: Boolean, page: Page) {
        val context = itemView.context
        val palette = colors(context, page, active)

        nameTv.setTextColor(palette.nameTextColor)
        openThreadCountTv.setTextColor(palette.openThreadTextColor)
        // The tint is applied only when the count view has a background, and the result of
        // withTint is set back as the new background.
        openThreadCountTv.background?.let {
            openThreadCountTv.background = it.withTint(palette.openThreadBgTintColor)
        }
    }

    override fun onClick(v: View) {
        // A view with no Page in its tag is ignored.
        val page = v.tag as? Page ?: return
        callback.invoke(page, v.isActivated)
    }
}
