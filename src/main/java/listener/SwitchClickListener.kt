/*
 * Dispatches a click by kind to one of several small actions. These open an ad jump for an insert
 * or feed bean, forward item clicks to binder or provider adapters, or start the detail screen
 * from a history record. Others call a supplied callback, close a feed ad, run a snackbar action,
 * finish a permission chain or replay a banner item click. first and second carry the objects each
 * kind needs and are cast only at click time. The itemProvider extension reaches the provider
 * adapter's protected lookup by reflection.
 */
package listener

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdCloseHandler
import ad.feed.LocalFeedAdHolder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.videogallery.bean.HistoryDbBean
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.fragment.HomeFragment
import com.youth.banner.adapter.BannerAdapter
import com.permissionx.guolindev.dialog.RationaleDialog as RequestDialog
import com.permissionx.guolindev.request.ChainTask

/**
 * Any kind outside 0 to 8 takes the banner branch.
 */
class SwitchClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            5 -> {
                val bean = first as InsertBean
                val ctx = second as Context
                val link = bean.jumpUrl
                // The jump opens only for a non-empty jumpUrl. A null jumpType is replaced by
                // empty text.
                if (!link.isNullOrEmpty()) {
                    val url = bean.jumpUrl
                    val target = if (url != null) url else ""
                    val type = bean.jumpType
                    val typeStr = if (type != null) type else ""
                    com.bumptech.glide.AdJump.handleJump(ctx, typeStr, target)
                }
            }

            0 -> {
                val holder = first as BaseViewHolder
                val adapter = second as BaseBinderAdapter
                val pos = holder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to a position, so the click is
                // ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    // The binder is chosen by the holder's view type and receives the item at the
                    // current position. data is read at click time, so it reflects changes made
                    // since binding.
                    adapter.getItemBinder(holder.itemViewType).onClick(holder, v, adapter.data[pos], pos)
                }
            }

            7 -> {
                val home = first as HomeFragment
                val record = second as HistoryDbBean
                // movieId is converted to text with toString before it is passed to the detail
                // screen.
                DetailActivity.start(home.requireActivity(), record.movieId.toString())
            }

            6 -> {
                val cb = first as (ExtraInfoLayout.ExtraInfo) -> Unit
                val info = second as ExtraInfoLayout.ExtraInfo
                // The captured info is handed to the callback unchanged.
                cb(info)
            }

            1 -> {
                val holder = first as BaseViewHolder
                val adapter = second as BaseProviderMultiAdapter<*>
                val adapterPos = holder.bindingAdapterPosition
                if (adapterPos != RecyclerView.NO_POSITION) {
                    // Here the view type is recomputed from the adapter at the current position,
                    // rather than taken from holder.itemViewType.
                    adapter.itemProvider(adapter.getItemViewType(adapterPos))
                        .onClick(holder, v, adapter.data[adapterPos], adapterPos)
                }
            }

            3 -> {
                val closeHandler = first as AdCloseHandler
                val holder = second as LocalFeedAdHolder
                // The close handler receives the feed ad holder to close.
                closeHandler.onAdClose(holder)
            }

            4 -> {
                val feed = first as FeedBean
                val ctx = second as Context
                val link = feed.jumpUrl
                if (!link.isNullOrEmpty()) {
                    // This follows the same rule as kind 5, but for a FeedBean, with ?: supplying
                    // the empty fallbacks.
                    val target = feed.jumpUrl ?: ""
                    val type = feed.jumpType ?: ""
                    com.bumptech.glide.AdJump.handleJump(ctx, type, target)
                }
            }

            2 -> {
                val snackbar = first as Snackbar?
                val listener = second as View.OnClickListener?
                listener?.onClick(v)
                // The wrapped listener runs before dismiss, so it sees the snackbar still shown.
                // Either value may be null, and a null one is skipped.
                snackbar?.dismiss()
            }

            8 -> {
                val dialog = first as RequestDialog
                val chainTask = second as ChainTask
                dialog.dismiss()
                // The dialog is dismissed before the chain task is finished.
                chainTask.finish()
            }

            else -> {
                val adapter = first as BannerAdapter<*, *>?
                val holder = second as RecyclerView.ViewHolder?
                holder?.itemView?.performClick()
            }
        }
    }
}

/** The provider the adapter keeps for viewType; getItemProvider is protected, so it is reached by reflection. */
@Suppress("UNCHECKED_CAST")
internal fun BaseProviderMultiAdapter<*>.itemProvider(viewType: Int) =
    BaseProviderMultiAdapter::class.java.getDeclaredMethod("getItemProvider", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, viewType) as BaseItemProvider<Any?>
