package app.home

import com.google.android.material.tabs.TabLayout

/** Adds one tab per title, selects initialSelectedTabIndex and reports each selection's index and title. */
fun TabLayout.initTabLayout(
    titles: List<String>,
    initialSelectedTabIndex: Int,
    onTabSelected: (selectedTabIndex: Int, tabName: String) -> Unit
) {
    titles.forEach { addTab(newTab().setText(it), false) }
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position, tab.text.toString())
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    })
    getTabAt(initialSelectedTabIndex)?.select()
}
