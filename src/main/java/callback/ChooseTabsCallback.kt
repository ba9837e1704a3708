package callback

import com.ralterix.videogallery.net.bean.MovieSortTypeBean
import com.ralterix.videogallery.net.bean.MovieTypeChildrenBean
import com.ralterix.videogallery.net.bean.VideoTypeBean

/** What TypeAndTabHelper.getChooseTabs hands over: video types, sorts, movie types, areas, years. */
typealias ChooseTabsCallback = (
    ArrayList<VideoTypeBean>,
    ArrayList<MovieSortTypeBean>,
    ArrayList<MovieTypeChildrenBean>,
    ArrayList<MovieTypeChildrenBean>,
    ArrayList<MovieTypeChildrenBean>
) -> Unit
