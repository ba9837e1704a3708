package app.history

/**
 * What HistoryAdapter tells its screen when the selection changes.
 */
interface HistoryItemListener {
    fun setEditMode(editMode: Boolean)

    fun updateDeleteButton(count: Int)

    fun setAllSelected(allSelected: Boolean)
}
