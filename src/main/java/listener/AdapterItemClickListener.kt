package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * kind 0 dispatches to the adapter's k listener and any other kind to l. When that listener is
 * unset, nothing happens.
 */
class AdapterItemClickListener(
    holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val kind: Int
) : View.OnClickListener {

    val holder: RecyclerView.ViewHolder = holder

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The position is read at click time, not at bind time. -1 means the holder is
                // unbound, and the click is dropped.
                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    val base = adapter as BaseQuickAdapter<Any?, BaseViewHolder>
                    val idx = pos
                    base.getOnItemClickListener()?.onItemClick(base, v, idx)
                }
            }

            else -> {
                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    val base = adapter as BaseQuickAdapter<Any?, BaseViewHolder>
                    val idx = pos
                    base.getOnItemChildClickListener()?.onItemChildClick(base, v, idx)
                }
            }
        }
    }
}
