/*
 * Shows the browsing history and lets the user open an entry or, in edit mode, pick rows to
 * delete. The items list is given to HistoryAdapter at construction. Every load or delete refills
 * it and then calls adapter.clearSelection(). The selection lives in adapter.selectedItems, while
 * isEditing and isAllSelected hold the screen's view of it. The adapter gets this activity as
 * selectListener, so the setEditMode, updateDeleteButton and setAllSelected overrides keep the
 * labels and flags in step whichever side changes them.
 */
package com.ralterix.videogallery.ui.activity.history

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.peoplefilm.R
import app.history.HistoryItemListener
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.bean.HistoryDbBean
import com.ralterix.videogallery.databinding.ActivityHistoryBinding
import com.ralterix.videogallery.ui.adapter.HistoryAdapter
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.utils.DaoHelper
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.widget.ListEmptyView

class HistoryActivity : BaseActivity<BaseViewModel, ActivityHistoryBinding>(), HistoryItemListener {

    /**
     * Decides what an item click does; it changes only through setEditMode, so the adapter's
     * editMode and the toolbar follow it.
     */
    private var isEditing = false
    /**
     * True when every row is selected; it picks the delete path and the select-all label.
     */
    private var isAllSelected = false
    val items = arrayListOf<HistoryDbBean>()
    val adapter = HistoryAdapter(items)

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HistoryActivity::class.java))
        }
    }

    /**
     * Reloads on each resume, so entries added while DetailActivity was open appear on return; any
     * earlier selection is dropped with the refill.
     */
    override fun onResume() {
        super.onResume()
        DaoHelper.getAllBrowsingHistory { historyList ->
            items.clear()
            items.addAll(historyList)
            adapter.clearSelection()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_history

    override fun initListeners() {

    }

    override fun initViews() {
        // One vertical column when isHappyFilm() returns true, otherwise a three-column grid.
        dataBinding.recyclerView.layoutManager = if (isHappyFilm()) LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        ) else GridLayoutManager(this, 3)
        dataBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(ListEmptyView(this).apply {
            setEmptyText("这里什么都没有")
        })
    }


    override fun initData() {
        dataBinding.mustBackAny.clickDelay {
            finish()
        }
        adapter.selectListener = this
        // A click opens the movie, or in edit mode selects or unselects the row.
        adapter.setOnItemClickListener { _, _, position ->
            val item = items[position]
            if (!isEditing) {
                DetailActivity.start(this, item.movieId.toString())
            } else {
                // remove returns false when the item was not selected, so one click toggles it and
                // a second click on the same row removes it again.
                if (!adapter.selectedItems.remove(item)) adapter.selectedItems.add(item)
                updateDeleteButton(adapter.selectedItems.size)
                // With 3 rows, selecting the third gives 3 == 3 and flips the label to cancel-all;
                // deselecting any row sets it back.
                setAllSelected(adapter.selectedItems.size == items.size)
                adapter.notifyItemChanged(position)
            }
        }

        dataBinding.mustEditAny.clickDelay {
            setEditMode(!isEditing)
            adapter.clearSelection()
        }

        dataBinding.mustSelectedAllTv.clickDelay {
            // Clearing first leaves either all rows or none; e.g. 2 of 5 selected with the flag
            // false ends with all 5 and a count of 5, and pressing again empties it.
            adapter.selectedItems.clear()
            if (!isAllSelected) adapter.selectedItems.addAll(items)
            updateDeleteButton(adapter.selectedItems.size)
            setAllSelected(!isAllSelected)
            // Any row's check state may have changed, hence a full refresh rather than
            // notifyItemChanged.
            adapter.notifyDataSetChanged()
        }

        // Deleting every row clears the history after the delete-history dialog; otherwise only
        // the selected rows go.
        dataBinding.mustDeleteTv.clickDelay {
            // With nothing selected there is no dialog and no database call.
            if (adapter.selectedItems.isEmpty()) return@clickDelay
            if (isAllSelected) {
                // The whole history is cleared only from the dialog's callback, and the local list
                // is emptied in that same callback.
                DialogHelper.showDeleteHistoryDialog(this, {
                    DaoHelper.deleteAllBrowsingHistory()
                    items.clear()
                    adapter.clearSelection()
                })
            } else {
                // The callback hands back the remaining rows, which replace items.
                DaoHelper.deleteSelectedBrowsingHistory(adapter.selectedItems) { refreshedItems ->
                    items.clear()
                    items.addAll(refreshedItems)
                    adapter.clearSelection()
                }
            }
        }
    }

    /**
     * Also reached from the adapter through HistoryItemListener; the edit bar is shown only while
     * editing.
     */
    override fun setEditMode(editMode: Boolean) {
        isEditing = editMode
        adapter.editMode = editMode
        dataBinding.mustEditAny.text = if (editMode) "取消" else "编辑"
        dataBinding.mustEditLl.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    override fun updateDeleteButton(count: Int) {
        // Puts the count in the label, e.g. 删除（2） for two rows, and the bare label at zero.
        dataBinding.mustDeleteTv.text = if (count > 0) "删除（$count）" else "删除"
    }

    override fun setAllSelected(allSelected: Boolean) {
        isAllSelected = allSelected
        dataBinding.mustSelectedAllTv.text = if (allSelected) "取消全选" else "全选"
    }
}
