/*
 * Runs BytesResource for this ChooseFragment and pageNum on the IO dispatcher, suspending the
 * caller until it completes.
 */
package app.channel.select

import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChooseFragment.loadPage(pageNum: Int) {
    withContext(Dispatchers.IO, BytesResource(this, pageNum))
}
