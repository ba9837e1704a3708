/*
 * Routes a long click on a list item and returns whether it was consumed. Kind 0 goes to the
 * binder adapter's item binder, and any other kind goes to the provider adapter's item provider.
 */
package listener

import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SwitchLongClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // The holder is cast before kind is checked, so first must be a BaseViewHolder for every
        // kind.
        val holder = first as BaseViewHolder
        when (kind) {
            0 -> {
                val adapter = second as BaseBinderAdapter
                val pos = holder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION. An unbound holder returns false, so the long
                // click is not consumed.
                if (pos != -1) {
                    return adapter.getItemBinder(holder.itemViewType).onLongClick(holder, v, adapter.data[pos], pos)
                }
                return false
            }

            else -> {
                val adapter = second as BaseProviderMultiAdapter<*>
                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    // The provider is chosen by holder.itemViewType, and its onLongClick result
                    // becomes the return value.
                    return adapter.itemProvider(holder.itemViewType).onLongClick(holder, v, adapter.data[pos], pos)
                }
                return false
            }
        }
    }
}
