/*
 * Forwards a long click with the holder's payload and reports it as consumed.
 */
package app.channel

import android.view.View

internal class ChannelLongClickListener(
    private val holder: ChannelHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        holder.listeners.onLongClick(holder.payload)
        return true
    }
}
