/*
 * Packs several two-argument callbacks into one class: invoke casts its arguments and target as
 * kind requires, then runs openDetail, submitPhone or an inline body. openDetail and submitPhone
 * branch on kind again, so they act correctly only when called from the matching branch of invoke.
 * Phone submission and collect toggling both go through launchInViewModelScope with a request, a
 * result handler and a third handler. The last branch takes a running count and one
 * coroutine-context element and returns the new count, or Int.MIN_VALUE when the element does not
 * match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.teenage

import app.async2.CollectEventLambda
import app.async2.VideoDetailLoaderLambda
import app.async2.collectIdOnResult
import app.async2.idStrFetch
import app.log.ActionLambda
import app.net.ApiResult
import app.setting.request.MobileRequestWrapper
import app.setting.request.NetworkUnstableHandler
import app.setting.request.SendResultHandler
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.net.bean.Ratings
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.activity.setting.SettingActivity
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import com.ralterix.videogallery.ui.fragment.main.ClassificationFragment
import com.ralterix.videogallery.ui.fragment.main.LatestMainChildFragment
import com.ralterix.videogallery.ui.fragment.main.RatingListFragment
import com.ralterix.videogallery.ui.fragment.my.MyFragment
import com.ralterix.videogallery.ui.fragment.my.MyViewModel
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * kind selects the body. Kinds 0, 1, 3 and 4 open details, 2 and 7 submit a phone number, 5
 * collects or uncollects by id, 6 opens a rating, 8 handles a file error, and others check flow emissions.
 * target must have the type that kind casts to.
 */
class MovieActionLambda(val target: Any, val kind: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Kinds 0 and 1 start from the activity itself. Kind 3 and every other kind start from the
     * hosting activity of a fragment, so kind 4 needs target to be a ClassificationFragment. The
     * movie id is passed as a string.
     */
    fun openDetail(bean: MovieBean) {
        when (kind) {
            0 -> DetailActivity.start(target as TeenageFilmActivity, bean.id.toString())
            1 -> DetailActivity.start(target as ClassificationActivity, bean.id.toString())
            3 -> {
                val activity = (target as ChooseFragment).requireActivity()
                DetailActivity.start(activity, bean.id.toString())
            }
            else -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                val activity = (target as ClassificationFragment).requireActivity()
                DetailActivity.start(activity, bean.id.toString())
            }
        }
    }

    /**
     * Kind 2 uses the SettingActivity's view model with ActionLambda kind 5. Any other kind, such
     * as 7, uses the MyFragment's view model with kind 6. The callback reaches the request only
     * through that ActionLambda inside SendResultHandler.
     */
    fun submitPhone(phone: String, callback: Function0<Unit>) {
        when (kind) {
            2 -> {
                val model = (target as SettingActivity).viewModel
                val onSuccess = ActionLambda(callback, 5)
                model.launchInViewModelScope(MobileRequestWrapper(phone), SendResultHandler(onSuccess), NetworkUnstableHandler())
            }
            else -> {
                val model = (target as MyFragment).viewModel
                val onSuccess = ActionLambda(callback, 6)
                model.launchInViewModelScope(MobileRequestWrapper(phone), SendResultHandler(onSuccess), NetworkUnstableHandler())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                openDetail(first as MovieBean)
                return Unit
            }
            1 -> {
                openDetail(first as MovieBean)
                return Unit
            }
            2 -> {
                submitPhone(first as String, second as Function0<Unit>)
                return Unit
            }
            3 -> {
                openDetail(first as MovieBean)
                return Unit
            }
            4 -> {
                openDetail(first as MovieBean)
                return Unit
            }
            5 -> {
                val id = first as String
                val checked = second as Boolean
                // target must be a LatestMainChildFragment; the id and flag come straight from the
                // caller's arguments.
                val model = (target as LatestMainChildFragment).viewModel
                // checked (the movie's is_collect) uncollects, else the movie is collected; a
                // success posts CollectEvent.
                if (checked) {
                    model.launchInViewModelScope({ idStrFetch(id) }, { CollectEventLambda({}, id, {})(it as ApiResult<*>) }, {})
                } else {
                    model.launchInViewModelScope({ VideoDetailLoaderLambda(id) }, { collectIdOnResult(it as ApiResult<*>, {}, id, {}) }, {})
                }
                return Unit
            }
            6 -> {
                val ratings = first as Ratings
                // The rating's id, not a movie's, is what DetailActivity receives.
                val activity = (target as RatingListFragment).requireActivity()
                DetailActivity.start(activity, ratings.id.toString())
                return Unit
            }
            7 -> {
                submitPhone(first as String, second as Function0<Unit>)
                return Unit
            }
            8 -> {
                val file = first as File
                val error = second as IOException
                // target must be a (File, IOException) handler. A TERMINATE result throws a
                // FileSystemException for the file, and any other result returns Unit.
                if ((target as (File, IOException) -> Any?).invoke(file, error) == kotlin.io.OnErrorAction.TERMINATE) {
                    throw FileSystemException(file)
                }
                return Unit
            }
            else -> {
                // Verifies that an emission comes from the collector's own coroutine.
                var count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as CoroutineContext)[key]
                // A Job is checked by ancestry rather than identity, because the emitting job may
                // be a scope coroutine nested under the collector's job.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var job: Job? = element as Job
                    // Climbs parents past scope coroutines and stops at the collector's job or the
                    // first job of another type.
                    while (job != null) {
                        // Example: emitting job E is a ScopeCoroutine whose parent is the
                        // collector's job C. The loop moves from E to C and stops, so no exception
                        // is thrown.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parent
                    }
                    // A null collectJob matches only when every ancestor was a scope coroutine and
                    // the climb ended at null.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job counts as one matched element only when the collector's context has
                    // a job; count 2 with a collector job returns 3.
                    return if (collectJob != null) count + 1 else count
                }
                // Other elements must be the same instance as in target. A mismatch returns
                // Int.MIN_VALUE instead of a count, and a match adds one, so 3 becomes 4.
                if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
