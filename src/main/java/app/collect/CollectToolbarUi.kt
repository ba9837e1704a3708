package app.collect

import android.graphics.Typeface
import android.view.View
import com.ralterix.videogallery.databinding.ActivityCollectBinding
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.toColor

class CollectToolbarUi(private val activity: CollectActivity) {
    /**
     * Writes isEditMode back so the next edit click toggles from this state.
     */
    fun setEditMode(editMode: Boolean) {
        activity.isEditMode = editMode
        if (editMode) {
            activity.dataBinding.tvEdit.text = "取消"
            activity.dataBinding.llBottom.visibility = View.VISIBLE
        } else {
            activity.dataBinding.tvEdit.text = "编辑"
            activity.dataBinding.llBottom.visibility = View.GONE
        }
    }

    /**
     * Stores the flag that the select-all click negates next time.
     */
    fun setAllSelected(allSelected: Boolean) {
        activity.isAllSelected = allSelected
        if (allSelected) {
            activity.dataBinding.tvSelectAll.text = "取消全选"
        } else {
            activity.dataBinding.tvSelectAll.text = "全选"
        }
    }

    fun updateDeleteButton(count: Int) {
        // Highlight colour for a non-empty selection; isLatestFilm also controls bold text.
        val soColor =


            if (isLatestFilm()) "#FF9000".toColor() else "#0400FF".toColor()
        if (count > 0) {
            activity.dataBinding.tvDelete
                .setTextColor(soColor)
            activity.dataBinding.tvDelete.text =
                "删除（$count）"
            if (isLatestFilm()) {
                activity.dataBinding.tvDelete
                    .setTypeface(Typeface.DEFAULT_BOLD)
            }
        } else {
            activity.dataBinding.tvDelete
                .setTextColor("#999999".toColor())
            activity.dataBinding.tvDelete.text = "删除"
            // Bold is only applied when isLatestFilm, so it is only reset in that case.
            if (isLatestFilm()) {
                activity.dataBinding.tvDelete.typeface =
                    Typeface.DEFAULT
            }
        }
    }
}
