/*
 * Refills the fragment's listB from an observed HappyHomeMovieResp. With exactly nine entries, it
 * wraps the first three in adapterB and binds them to the movie row as a three-column vertical
 * grid. Any other size only updates listB.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.videogallery.net.bean.HappyHomeMovieResp
import com.ralterix.videogallery.ui.adapter.HomeMovieAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment

class SecondMovieGridObserver(
    val fragment: HomeFragment
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        fragment.listB.clear()
        fragment.listB.addAll((t as HappyHomeMovieResp).list)
        if (fragment.listB.size == 9) {
            // Entries 3 to 8 remain in listB but are not passed to the adapter.
            fragment.adapterB = HomeMovieAdapter(
                mutableListOf(fragment.listB[0], fragment.listB[1], fragment.listB[2])
            )
            // listB fills rcvMovie, and its clicks use HomeItemListener kind 2.
            val recyclerView = fragment.dataBinding.rcvMovie
            recyclerView.setAdapter(
                fragment.adapterB?.apply {
                    setOnItemClickListener(
                        HomeItemListener(fragment, 2))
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
