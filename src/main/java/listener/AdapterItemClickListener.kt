/*
 * Forwards a click on a list item to the quick adapter's listener. Kind 0 goes to the item click
 * listener and any other kind to the item child click listener, each receiving the clicked view
 * and the holder's current position.
 */
package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterItemClickListener(
    holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val kind: Int
) : View.OnClickListener {

    /**
     * The holder is stored as a plain ViewHolder, and only bindingAdapterPosition is read from it.
     */
    val holder: RecyclerView.ViewHolder = holder

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The position is read at click time, not at bind time. NO_POSITION means the
                // holder is unbound, and the click is dropped.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val base = adapter as BaseQuickAdapter<Any?, BaseViewHolder>
                    // With no listener registered, the ?. call is skipped and the click has no
                    // effect.
                    base.getOnItemClickListener()?.onItemClick(base, v, pos)
                }
            }

            else -> {
                val pos = holder.bindingAdapterPosition
                // This uses the same NO_POSITION guard as kind 0, so a click arriving after the
                // item has been removed is dropped.
                if (pos != RecyclerView.NO_POSITION) {
                    val base = adapter as BaseQuickAdapter<Any?, BaseViewHolder>
                    base.getOnItemChildClickListener()?.onItemChildClick(base, v, pos)
                }
            }
        }
    }
}
