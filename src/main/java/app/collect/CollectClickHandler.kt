/*
 * Handles the collection screen's taps and list data by an action code fixed at construction: 0
 * fills the list from a CollectResp, 1 closes the screen, 2 toggles edit mode, 3 toggles
 * select-all, and any other code deletes the selection. The Any? overload is the entry point and
 * passes every code but 0 to the View overload. Selection lives in the adapter's selectedItems,
 * and each branch reports its new state through selectListener before redrawing the list.
 */
package app.collect

import android.view.View
import com.ralterix.videogallery.net.bean.CollectResp
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.collect.CollectViewModel

class CollectClickHandler(private val activity: CollectActivity, private val action: Int) :
    (Any?) -> Unit {
    fun invoke(view: View) {
        when (action) {
            1 -> activity.finish()
            // The new mode is the negation of the activity's isEditMode, which
            // CollectToolbarUi.setEditMode writes, not the negation of the adapter's own flag.
            2 -> {
                // 编辑
                activity.collectAdapter.editMode = !activity.isEditMode
                // 退出编辑模式时清空选中项
                if (!activity.collectAdapter.editMode) {
                    activity.collectAdapter.selectedItems.clear()
                    activity.collectAdapter.selectListener?.updateDeleteButton(activity.collectAdapter.selectedItems.size)
                    // The selection was just cleared, so this passes 0 == data.size and is true
                    // only when the list is empty.
                    activity.collectAdapter.selectListener?.setAllSelected(
                        activity.collectAdapter.selectedItems.size == activity.collectAdapter.data.size
                    )
                }
                activity.collectAdapter.selectListener?.setEditMode(activity.collectAdapter.editMode)
                activity.collectAdapter.notifyDataSetChanged()
            }

            3 -> {
                // 全选
                val newAllSelected = !activity.isAllSelected
                activity.collectAdapter.selectedItems.clear()
                if (newAllSelected) {
                    // 全选时直接添加所有item
                    activity.collectAdapter.selectedItems.addAll(activity.collectAdapter.data)
                }
                // 更新ui
                activity.collectAdapter.selectListener?.updateDeleteButton(activity.collectAdapter.selectedItems.size)
                // With 5 items, selecting gives 5 == 5 (true) and deselecting gives 0 == 5
                // (false).
                activity.collectAdapter.selectListener?.setAllSelected(
                    activity.collectAdapter.selectedItems.size == activity.collectAdapter.data.size
                )
                activity.collectAdapter.notifyDataSetChanged()
            }

            else -> {
                // 删除
                val selected = activity.collectAdapter.selectedItems
                var ids = ""
                // Joins the selected ids with commas, so ids 3 and 7 become "3,7"; the same string
                // later yields the ids in the removal event.
                selected.forEachIndexed { index, item ->
                    if (index != 0) ids += ","
                    ids += item.id
                }
                (activity.viewModel as CollectViewModel).deleteResultCall(
                    ids,
                    onSuccess = {
                        selected.forEach { item ->
                            activity.collectList.remove(item)
                        }
                        selected.clear()
                        activity.collectAdapter.selectListener?.updateDeleteButton(activity.collectAdapter.selectedItems.size)
                        activity.collectAdapter.notifyDataSetChanged()
                    },
                    onError = {

                    }
                )

            }
        }
    }

    override fun invoke(p1: Any?) = when (action) {
        0 -> {
            val resp = p1 as CollectResp?
            activity.collectList.clear()
            activity.collectList.addAll(
                resp?.list ?: arrayListOf()
            )
            // The edit button is made visible here only when the list has items, and this branch
            // never hides it.
            if (activity.collectList.size > 0) {
                activity.dataBinding.mustEditAny.visibility = View.VISIBLE
            }
            activity.collectAdapter.notifyDataSetChanged()

        }

        else -> {
            // The cast makes Kotlin pick the View overload instead of recursing into this one; an
            // argument that is not a View throws ClassCastException.
            invoke(p1 as View)
        }
    }
}
