/*
 * Shows edit mode, select-all state and the selection count in the collection screen's toolbar
 * views. The first two are also written back into the activity's isEditMode and isAllSelected
 * flags, which the click handler reads to decide the next toggle.
 */
package app.collect

import android.graphics.Typeface
import android.view.View
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.toColor

class CollectToolbarUi(private val activity: CollectActivity) {
    fun setEditMode(editMode: Boolean) {
        activity.isEditMode = editMode
        if (editMode) {
            activity.dataBinding.mustEditAny.text = "取消"
            activity.dataBinding.mustMenuAny.visibility = View.VISIBLE
        } else {
            activity.dataBinding.mustEditAny.text = "编辑"
            activity.dataBinding.mustMenuAny.visibility = View.GONE
        }
    }

    fun setAllSelected(allSelected: Boolean) {
        activity.isAllSelected = allSelected
        if (allSelected) {
            activity.dataBinding.mustSelectedAllTv.text = "取消全选"
        } else {
            activity.dataBinding.mustSelectedAllTv.text = "全选"
        }
    }

    fun updateDeleteButton(count: Int) {
        // isLatestFilm picks the active colour.
        val soColor =


            if (isLatestFilm()) "#FF9000".toColor() else "#0400FF".toColor()
        if (count > 0) {
            activity.dataBinding.mustDeleteTv
                .setTextColor(soColor)
            // The count goes into the label, so a count of 3 gives "删除（3）".
            activity.dataBinding.mustDeleteTv.text =
                "删除（$count）"
            if (isLatestFilm()) {
                activity.dataBinding.mustDeleteTv
                    .setTypeface(Typeface.DEFAULT_BOLD)
            }
        } else {
            activity.dataBinding.mustDeleteTv
                .setTextColor("#999999".toColor())
            activity.dataBinding.mustDeleteTv.text = "删除"
            // This resets the normal weight under the same condition that set bold, so bold does
            // not remain once the selection is empty.
            if (isLatestFilm()) {
                activity.dataBinding.mustDeleteTv.typeface =
                    Typeface.DEFAULT
            }
        }
    }
}
