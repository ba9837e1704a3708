package callback

import com.ralterix.videogallery.net.bean.MovieSortTypeBean
import com.ralterix.videogallery.net.bean.MovieTypeChildrenBean
import com.ralterix.videogallery.net.bean.VideoTypeBean

/**
 * Receives the filter tabs from TypeAndTabHelper.getChooseTabs: video types, sorts, movie types,
 * areas and years.
 */
typealias ChooseTabsCallback = (
    ArrayList<VideoTypeBean>,
    ArrayList<MovieSortTypeBean>,
    ArrayList<MovieTypeChildrenBean>,
    ArrayList<MovieTypeChildrenBean>,
    ArrayList<MovieTypeChildrenBean>
) -> Unit
