/*
 * Takes a HappyHomeMovieResp and replaces the fragment's listA with its list. When exactly nine
 * movies arrive, it builds adapterA from the first three and shows them in rcvLast as a
 * three-column grid, with item clicks going to HomeItemListener kind 1.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.videogallery.net.bean.HappyHomeMovieResp
import com.ralterix.videogallery.ui.adapter.HomeMovieAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment

class FirstMovieGridObserver(
    val fragment: HomeFragment
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        fragment.listA.clear()
        // The cast throws ClassCastException if the observed value is not a HappyHomeMovieResp.
        fragment.listA.addAll((t as HappyHomeMovieResp).list)
        // Eight or ten entries still refresh listA, but rcvLast keeps whatever adapter it already
        // had.
        if (fragment.listA.size == 9) {
            fragment.adapterA = HomeMovieAdapter(
                mutableListOf(fragment.listA[0], fragment.listA[1], fragment.listA[2])
            )
            val recyclerView = fragment.dataBinding.rcvLast
            recyclerView.setAdapter(
                fragment.adapterA?.apply {
                    setOnItemClickListener(
                        HomeItemListener(fragment, 1))
                }
            )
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
