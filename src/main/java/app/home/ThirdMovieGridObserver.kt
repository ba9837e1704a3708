/*
 * Rebuilds the classic row from an observed HappyHomeMovieResp. It replaces listC with the
 * response list, and only when the list has exactly nine movies does it create adapterC over the
 * first three and place it in a three-column vertical grid.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.videogallery.net.bean.HappyHomeMovieResp
import com.ralterix.videogallery.ui.adapter.HomeMovieAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment

class ThirdMovieGridObserver(
    val fragment: HomeFragment
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        fragment.listC.clear()
        fragment.listC.addAll((t as HappyHomeMovieResp).list)
        // Sizes other than nine leave rcvClassic showing its previous adapter, or none on the
        // first load.
        if (fragment.listC.size == 9) {
            fragment.adapterC =
                HomeMovieAdapter(
                    mutableListOf(
                        fragment.listC[0], fragment.listC[1],
                        fragment.listC[2]
                    )
                )
            // listC fills rcvClassic, and its clicks use HomeItemListener kind 3.
            val recyclerView = fragment.dataBinding.rcvClassic
            recyclerView.setAdapter(
                fragment.adapterC?.apply {
                    setOnItemClickListener(
                        HomeItemListener(
                            fragment, 3))
                }
            )
            // Span count 3 with three items gives one row; GridLayoutManager lays items out in
            // order, so listC[0] goes on the left.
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
