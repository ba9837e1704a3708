package com.ralterix.videogallery.ui.activity.search

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.search.handlers.SearchActivityClickListener
import app.search.handlers.SearchEditorActionListener
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivitySearchBinding
import com.ralterix.videogallery.event.SearchRecommendEvent
import com.ralterix.videogallery.utils.SearchHistoryHelper
import com.ralterix.videogallery.utils.clickDelay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Search: page 0 recommends (history, hot keywords and movies), page 1 lists the results.
 */
class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {

    companion object {
        // A non-empty keyword is searched as soon as the screen opens.
        fun start(context: Context, keyword: String) = context.startActivity(
            Intent(context, SearchActivity::class.java).putExtra("keyword", keyword)
        )
    }

    private val recommendFragment = SearchRecommendFragment()
    val resultFragment = SearchResultFragment()

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        dataBinding.viewPager.isUserInputEnabled = false
        dataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) recommendFragment else resultFragment
        }
    }

    override fun initData() {
        val keyword = intent.getStringExtra("keyword") ?: ""
        if (keyword.isNotEmpty()) {
            dataBinding.searchEditText.setText(keyword)
            performSearch()
        }
    }

    override fun initListeners() {
        dataBinding.backButton.clickDelay(clickAction = SearchActivityClickListener(this, 0))
        dataBinding.searchButton.clickDelay(clickAction = SearchActivityClickListener(this, 1))
        dataBinding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    /**
     * Searches the typed text: blank text only shows a hint; otherwise the text goes first in the
     * history and the result page shows its first page.
     */
    fun performSearch() {
        val keyword = dataBinding.searchEditText.text.toString().trim()
        if (keyword.isEmpty()) {
            showToast(getString(R.string.search_empty_hint))
            return
        }
        SearchHistoryHelper.addSearchHistory(keyword)
        dataBinding.viewPager.setCurrentItem(1, false)
        resultFragment.search(keyword)
    }

    // A history tag or hot keyword tapped on the recommend page.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRecommendEvent(event: SearchRecommendEvent) {
        dataBinding.searchEditText.setText(event.text)
        dataBinding.searchEditText.setSelection(event.text.length)
        performSearch()
    }

}
