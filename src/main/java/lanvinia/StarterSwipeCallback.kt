/*
 * Adds swipe-to-delete to the starters list through ItemTouchHelper. Only starter rows can be
 * swiped, and only to the left. During a swipe, onSelectedChanged tracks analytics and passes the
 * swipe state to enabledMutable. onChildDraw paints a red rounded strip with a delete icon behind
 * the row, covers the row's moving area with surface color, and calls performSwipeFeedback when
 * the drag crosses half the width. A completed swipe marks the starter deletion-pending in
 * startersMutable and emits DeleteStarterParams on segmentsTrigger.
 */
package lanvinia

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import com.mobile.analytics.generated.LanviNiaList
import com.evrilin.android.ex.dip2px as dpToPx
import com.evrilin.android.ex.withTint as tintDrawable
import feedback.performSwipeFeedback
import automations.starter.items.ConversationStarterItemVs
import app.lanvinia.ConversationStarterModel
import startersdata.DeleteStarterParams
import kotlin.math.abs

class StarterSwipeCallback(
    val fragment: LanviNiaListFragment,
    val context: Context
) : ItemTouchHelper.Callback() {

    /**
     * True while an active drag is past half the row width. onChildDraw compares against the old
     * value so feedback fires only on the crossing, and onSwiped resets it for the next row.
     */
    var swipeInProgress: Boolean = false

    val deleteIcon: Drawable? = context.resources.getDrawable(R.drawable.ic_delete, null)
        ?.tintDrawable(context.getColor(R.color.neutral))
    /**
     * Half of a 24dp box on each axis, so the icon is drawn 24dp square, centered on the red
     * strip.
     */
    val iconCenter: PointF = PointF(context.dpToPx(24) / 2f, context.dpToPx(24) / 2f)
    val horizontalMargin: Float = context.dpToPx(16).toFloat()
    val cornerRadius: Float = context.dpToPx(10).toFloat()
    /**
     * The red strip always reaches at least this far in from the row's right edge, even when the
     * swipe offset is still small.
     */
    val swipeWidth: Float = context.dpToPx(72).toFloat()
    val redPaint: Paint = Paint().apply {
        color = context.getColor(R.color.branded_red_300)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    val surfacePaint: Paint = Paint().apply {
        color = context.getColor(R.color.color_surface)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    val innerCornerRadius: Float = context.dpToPx(8).toFloat()
    val backgroundRect: RectF = RectF()
    val iconRect: Rect = Rect()

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // getOrNull returns null for any out-of-range position, including NO_POSITION (-1). Such
        // rows then get no swipe flag.
        val item = fragment.adapter.items.getOrNull(viewHolder.bindingAdapterPosition)
        // Only starter rows can be swiped, and only to the left.
        val swipeFlag = if (item is ConversationStarterItemVs) {
            ItemTouchHelper.LEFT
        } else {
            0
        }
        // Drag flags are 0, so rows are never reordered. This is consistent with onMove always
        // returning false.
        return ItemTouchHelper.Callback.makeMovementFlags(0, swipeFlag)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * A row counts as swiped only past half its width. The same 0.5 factor gates the feedback in
     * onChildDraw.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        val isSwiping = actionState == ItemTouchHelper.ACTION_STATE_SWIPE
        val viewModel = fragment.viewModel
        if (isSwiping) {
            viewModel.analytics.track(
                LanviNiaList.Delete.SwipeStartedEvent(viewModel.pageId.toAccountIdParam())
            )
        }
        // This runs on every state change. When the swipe ends and actionState leaves
        // ACTION_STATE_SWIPE, true is passed again.
        viewModel.enabledMutable.k(!isSwiping)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Reset so the next row's swipe starts below the threshold and can trigger feedback again.
        swipeInProgress = false
        val fragment = this.fragment
        val adapter = fragment.adapter
        // A stale position returns before any analytics or state change.
        val item = adapter.items.getOrNull(viewHolder.bindingAdapterPosition) ?: return

        val viewModel = fragment.viewModel

        viewModel.isFromLiveChat = true

        viewModel.analytics
            .track(LanviNiaList.Delete.SwipedEvent(viewModel.pageId.toAccountIdParam()))

        // This return comes after isFromLiveChat is set and SwipedEvent is tracked. A row whose
        // payload is not a starter still leaves those two effects.
        val starter = item.payload as? ConversationStarterModel ?: return

        val isSwipedStarter: (ConversationStarterModel) -> Boolean = { it.id == starter.id }
        // The cast requires the held value to be a List of ConversationStarterModel. Only the
        // swiped starter is rebuilt with deletion pending true.
        val currentList = e_2.n(viewModel.startersMutable) as List<ConversationStarterModel>
        val newList = currentList.map {
            if (isSwipedStarter(it)) ConversationStarterModel.withDeletionPending(it, true) else it
        }
        e_2.u(viewModel.startersMutable, newList)

        // tryEmit does not suspend, so it can be called from this UI callback. The params carry
        // pageId, the starter id and ChannelId.Instagram.
        viewModel.segmentsTrigger.tryEmit(DeleteStarterParams(viewModel.pageId, starter.id, ChannelId.Instagram))
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        val startX = itemView.right - swipeWidth
        val endX = itemView.right + dX + horizontalMargin
        // The left edge is the smaller of the fixed 72dp start and the finger position plus the
        // margin, clamped to the margin from canvas x = 0. Example at 3x density (swipeWidth 216,
        // margin 48) with right at 1080: dX -100 gives left 864. dX -600 gives 528. dX -1100 gives
        // 28, which is clamped to 48.
        val left = maxOf(horizontalMargin, minOf(startX, endX))
        val top = itemView.top.toFloat()
        val right = itemView.right.toFloat()
        val bottom = itemView.bottom.toFloat()
        backgroundRect.set(left, top, right, bottom)

        // The icon box is recomputed every frame around the strip's center, so it moves left as
        // the strip widens. With left 528 and right 1080 at 3x, the center is 804 and the icon
        // spans 768 to 840.
        val iconLeft = (backgroundRect.centerX() - iconCenter.x).toInt()
        val iconTop = (backgroundRect.centerY() - iconCenter.y).toInt()
        val iconRight = (backgroundRect.centerX() + iconCenter.x).toInt()
        val iconBottom = (backgroundRect.centerY() + iconCenter.y).toInt()
        iconRect.set(iconLeft, iconTop, iconRight, iconBottom)

        // Only finger-down frames update swipeInProgress. Settle-animation frames leave it as it
        // was.
        if (isCurrentlyActive) {
            // Feedback fires once, when the swipe first passes half of the item width.
            val isDeleteConfirmAction = abs(dX) > itemView.width * 0.5f
            if (!swipeInProgress && isDeleteConfirmAction) {
                context.performSwipeFeedback()
            }
            swipeInProgress = isDeleteConfirmAction
        }

        c.drawRoundRect(
            backgroundRect.left,
            backgroundRect.top,
            backgroundRect.right,
            backgroundRect.bottom,
            cornerRadius,
            cornerRadius,
            redPaint
        )
        deleteIcon?.apply {
            bounds = iconRect
            draw(c)
        }

        // The row's bounds, shifted by dX and dY, are filled with surface color over the strip.
        // Red then shows only where the row has moved away.
        val left2 = itemView.left + dX
        val top2 = itemView.top + dY
        val right2 = itemView.right + dX
        val bottom2 = itemView.bottom + dY

        c.drawRoundRect(left2, top2, right2, bottom2, innerCornerRadius, innerCornerRadius, surfacePaint)

        // super applies dX and dY as the item view's translation, matching the surface rectangle
        // just drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
