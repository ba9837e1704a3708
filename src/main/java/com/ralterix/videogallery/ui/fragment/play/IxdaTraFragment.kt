/*
 * Shows a paged drama list and keeps the progress of the last tapped row up to date. initView runs
 * the startup dialogs and builds the adapter with load-more. When isRealPeoplefilm() and
 * isShowVideo() are both true, it also starts DJXHolder. onLoadMore marks the footer failed if
 * DJXSdk has not started; otherwise it runs RequestDramasJob on IO, and updateLoadMoreState maps
 * state strings to footer calls. Tapping a data row records currentPosition and opens
 * ShortVideoActivity, and a later DramaChangeEvent with a matching id patches that row.
 */
package com.ralterix.videogallery.ui.fragment.play

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ads.ActionHandler
import app.ixdatra.RequestDramasJob
import app.ixdatra.IxdaTraLambda
import app.system.SystemInfo
import app.teen.gallery.ActionRunner
import app.teen.gallery.DialogAction
import app.teenage.ActionLambda
import app.teenage.ConsentCallbackLambda
import app.teenage.TeenageModeHelper
import com.bytedance.sdk.djx.DJXSdk
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.bean.BaseQuickItemType
import com.ralterix.videogallery.bean.DramaBean
import com.ralterix.videogallery.databinding.FragmentIxdaTraBinding
import com.ralterix.videogallery.event.DramaChangeEvent
import com.ralterix.videogallery.ui.activity.video.ShortVideoActivity
import com.ralterix.videogallery.ui.adapter.IxdaTraAdapter
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.djx.DJXHolder
import com.ralterix.videogallery.utils.isRealPeoplefilm
import com.ralterix.videogallery.utils.isShowVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import workflow.FlowCallback
import workflow.PrivacyDialogCallback

/**
 * initView passes this fragment to SystemInfo.showStartupDialogs. The dialog methods below are its
 * FlowCallback overrides.
 */
class IxdaTraFragment : BaseFragment<IxdaTraViewModel, FragmentIxdaTraBinding>(),
    OnLoadMoreListener,
    FlowCallback {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var mAdapter: IxdaTraAdapter
    var page = 1
    /**
     * Starts at -1, when onDramaChangeEvent patches nothing; else the item this index points to.
     */
    var currentPosition = -1

    override fun getLayoutId(): Int = R.layout.fragment_short_play
    override fun initData() {}

    override fun initView() {
        SystemInfo.showStartupDialogs(requireActivity(), this)
        // titleBar adds status-bar padding to rl_title, and dark font keeps the status icons
        // readable on a light bar.
        ImmersionBar.with(this).titleBar(R.id.rl_title).statusBarDarkFont(true).init()

        with(dataBinding) {
            backButton.clickDelay(clickAction = IxdaTraLambda(this@IxdaTraFragment, 0))
        }


        mAdapter = IxdaTraAdapter(requireActivity())
        mAdapter.apply {
            isAdLoaded = true
            // With this set to false, load-more does not fire while the first page is too short to
            // fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false

            loadMoreModule.setOnLoadMoreListener(this@IxdaTraFragment)
            loadMoreModule.isEnableLoadMore = true
            init(dataBinding.recyclerView)
        }
        dataBinding.recyclerView.adapter = mAdapter
        if (isRealPeoplefilm() && isShowVideo()) {
            // loadMore checks DJXSdk.isStartSuccess() on its own, so paging fails fast whenever
            // this start was skipped or has not succeeded.
            DJXHolder.start(IxdaTraLambda(this, 1))
        }
    }

    override fun showVipDialog(chain: PrivacyDialogCallback) {
        // The same chain backs all three callbacks, distinguished by codes 2, 4 and 5.
        DialogHelper.showVipDialog(
            requireActivity(),
            ActionLambda(chain, 2),
            ConsentCallbackLambda(chain, 4),
            ConsentCallbackLambda(chain, 5),
        )
    }

    override fun onLazyLoad() {}

    override fun checkTeenageMode() {
        TeenageModeHelper.showTeenageDialog(
            requireActivity(),
            DialogAction.enableTeenageMode
        )
    }

    override fun showPrivacyDialog(chain: ActionHandler, addBarrage: Boolean) {
        // Agree and disagree reach the same chain through ActionRunner codes 4 and 5.
        DialogHelper.showPrivacyDialog(
            requireActivity(),
            isFirstShow = false,
            onAgree = ActionRunner(chain, 4),
            onDisAgree = ActionRunner(chain, 5)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDramaChangeEvent(event: DramaChangeEvent) {
        // getOrNull yields null for the initial -1 or for an index past the list's end, so an
        // event that arrives before any tap is ignored.
        val entity = mAdapter.data.getOrNull(currentPosition) ?: return
        if (entity.itemType == BaseQuickItemType.ITEM_DATA.typeId) {
            val bean = entity.data as DramaBean
            // The id check stops the patch when the remembered position now holds a different
            // drama.
            if (bean.id == event.id) {
                // A null field in the event leaves the bean's current value unchanged.
                event.index?.let { bean.index = it }
                event.currentDuration?.let { bean.currentDuration = it }
                val pos = currentPosition
                mAdapter.data[pos] = entity
                // Only the patched row is rebound, not the whole list.
                mAdapter.notifyItemChanged(pos)
            }
        }
    }


    override fun isEventBusEnabled(): Boolean = true

    override fun initListeners() {
        // A drama row remembers its position, so the progress event patches that row.
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.getItem(position)
            // Rows of other item types neither open the player nor move currentPosition.
            if (entity.itemType == BaseQuickItemType.ITEM_DATA.typeId) {
                currentPosition = position
                // The cast assumes every ITEM_DATA row carries a DramaBean. The bean travels as
                // the extra named "DramaBean".
                startActivity(Intent(requireContext(), ShortVideoActivity::class.java).putExtra("DramaBean", entity.data as DramaBean))
            }
        }
    }

    override fun onLoadMore() = loadMore()

    fun loadMore() {
        if (!DJXSdk.isStartSuccess()) {
            // No request is sent in this case. The footer is set to its failed state immediately.
            updateLoadMoreState("loadMoreFail")
            return
        }
        // Because lifecycleScope owns the job, it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) { RequestDramasJob(this@IxdaTraFragment)() }

    }


    /**
     * Unknown strings are ignored. Each state is applied only while the footer is shown.
     */
    fun updateLoadMoreState(state: String) {
        // Each branch first checks hasLoadMoreView, so a state that arrives while no footer exists
        // changes nothing.
        when (state) {
            "loadMoreComplete" -> {
                if (mAdapter.loadMoreModule.hasLoadMoreView()) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            "loadMoreEnd" -> {
                if (mAdapter.loadMoreModule.hasLoadMoreView()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            "loadMoreFail" -> {
                if (mAdapter.loadMoreModule.hasLoadMoreView()) {
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

}
