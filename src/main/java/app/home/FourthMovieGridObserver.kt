/*
 * Refills the fragment's listD from an observed HappyHomeMovieResp. Only when the list holds
 * exactly nine movies does it rebuild adapterD with the first three and attach it, in a vertical
 * three-column grid, to the animation row.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.videogallery.net.bean.HappyHomeMovieResp
import com.ralterix.videogallery.ui.adapter.HomeMovieAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment

class FourthMovieGridObserver(
    val fragment: HomeFragment
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        fragment.listD.clear()
        fragment.listD.addAll((t as HappyHomeMovieResp).list)
        if (fragment.listD.size == 9) {
            // Only indices 0..2 go into the adapter, so six of the nine entries stay in listD
            // without being shown.
            fragment.adapterD = HomeMovieAdapter(
                mutableListOf(fragment.listD[0], fragment.listD[1], fragment.listD[2])
            )
            // listD fills rcvAnimation, and its clicks use HomeItemListener kind 4.
            val recyclerView = fragment.dataBinding.rcvAnimation
            recyclerView.setAdapter(
                fragment.adapterD?.apply {
                    setOnItemClickListener(
                        HomeItemListener(fragment, 4))
                }
            )
            // The layout manager is set after the adapter; a span count of 3 puts the three items
            // on one row.
            recyclerView.setLayoutManager(
                GridLayoutManager(
                    fragment.requireContext(),
                    3,
                    RecyclerView.VERTICAL,
                    false
                )
            )
        }
    }
}
