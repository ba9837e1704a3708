package com.ralterix.videogallery.ui.activity.history

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityHistoryBinding
import com.ralterix.videogallery.ui.adapter.HistoryAdapter
import com.ralterix.videogallery.utils.DaoHelper
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.widget.ListEmptyView

class HistoryActivity : BaseActivity<BaseViewModel, ActivityHistoryBinding>() {

    private var isEditing = false
    private var isAllSelected = false
    private val items = arrayListOf<Any>()
    private val adapter = HistoryAdapter(items)

    companion object

    override fun onResume() {
        super.onResume()
        DaoHelper.getAllBrowsingHistory { historyList ->
            if (historyList != null) {
                items.clear()
                items.addAll(historyList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_history

    override fun initListeners() {

    }

    override fun initViews() {
        dataBinding.recyclerView.layoutManager = if (isHappyFilm()) LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        ) else GridLayoutManager(this, 3)
        dataBinding.recyclerView.adapter = adapter
        adapter.n(ListEmptyView(this).apply {
            setEmptyText("这里什么都没有")
        })
    }


    override fun initData() {
        dataBinding.mustBackAny.clickDelay {
            finish()
        }
        adapter.k = { position, _ ->
            isEditing = true
            adapter.isEditing = isEditing
            dataBinding.mustEditAny.visibility = View.VISIBLE
            dataBinding.mustEditLl.visibility = View.VISIBLE
            true
        }

        adapter.setSelectListener { allSelected ->
            isAllSelected = allSelected
        }

        dataBinding.mustEditAny.clickDelay {
            isEditing = false
            isAllSelected = false
            adapter.isEditing = isEditing
            adapter.selectAll(false)
            dataBinding.mustEditLl.visibility = View.GONE
            dataBinding.mustEditAny.visibility = View.GONE
        }

        dataBinding.mustSelectedAllTv.clickDelay {
            isAllSelected = !isAllSelected
            adapter.selectAll(isAllSelected)
            dataBinding.mustSelectedAllTv.text =
                if (isAllSelected) "取消全选" else "全选"
        }

        dataBinding.mustDeleteTv.clickDelay {
            DaoHelper.deleteSelectedBrowsingHistory(items) { refreshedItems ->
                if (refreshedItems != null) {
                    items.clear()
                    items.addAll(refreshedItems)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
