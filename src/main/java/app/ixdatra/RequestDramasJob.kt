/*
 * Requests the fragment's current page of dramas, 10 per page, from the DJX SDK and routes the
 * result to DramaCallback.
 */
package app.ixdatra

import com.bytedance.sdk.djx.DJXSdk
import com.ralterix.videogallery.ui.fragment.play.IxdaTraFragment

class RequestDramasJob(private val fragment: IxdaTraFragment) {
    operator fun invoke() {
        // 按当前页请求短剧，每页 10 条
        fragment.viewModel.apply {
            DJXSdk.service().requestAllDrama(fragment.page, 10, true, DramaCallback(fragment))
        }
    }

}
