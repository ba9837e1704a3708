/*
 * Runs a queue of task types one at a time, in the order given to setTask. setTask clears the
 * queue, fills it, creates a new ad bridge and registers red packet callbacks, and startTask then
 * begins the chain. startTask peeks at the head and dispatches it to an interstitial ad, the
 * new-user red packet dialog, or the listener. Each finished task reports back through nextTask,
 * which removes the head only if it matches the reported type and then starts the next one. Once
 * the queue is empty, taskComplete is called on an IO coroutine.
 */
package com.jallenia.startover_lib.taskchain

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.redpacket.SignUtils
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketDialog
import com.jallenia.startover_lib.redpacket.listener.RedPacketListener
import com.jallenia.startover_lib.redpacket.listener.RedPacketListenerConfig
import com.jallenia.startover_lib.taskchain.listener.RedTaskChainListener
import com.jallenia.startover_lib.taskchain.listener.TaskChainListener
import com.jallenia.startover_lib.util.LogUtil
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object TaskChain {
    /**
     * The head of the queue is the task now running; it stays in the queue until nextTask polls it
     * after completion.
     */
    private val sQueue = ConcurrentLinkedQueue<TaskType>()

    private var taskChainListener: TaskChainListener? = null
    private var adBridge: SQAdBridge? = null
    private val asyncScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * The close callback passes the same type back so that nextTask can match it against the queue
     * head.
     */
    private fun startInterstitial(activity: FragmentActivity, type: TaskType) {
        adBridge?.startInterstitial(activity = activity, onClose = {
            LogUtil.INSTANCE.d("TaskChain", "插屏关闭：nextTask")
            nextTask(activity, type)
        })
    }

    /**
     * Advances only when taskType equals the head. For example, with queue [RED_PACKET,
     * INTERSTITIAL_1], calling nextTask(INTERSTITIAL_1) does nothing, so a late or repeated
     * completion cannot skip a task. An empty queue also does nothing here.
     */
    fun nextTask(activity: FragmentActivity, taskType: TaskType) {
        val type = sQueue.peek()
        if (type != null) {
            LogUtil.INSTANCE.d("TaskChain", "当前任务类型：${taskType.name},准备执行下一个任务")
            LogUtil.INSTANCE.d("TaskChain", "任务池中首个任务：${type.name}")
            if (type == taskType) {
                sQueue.poll()
                startTask(activity)
            }
        }
    }

    /**
     * Replaces any earlier queue, listener and ad bridge but does not start the chain; startTask
     * must be called afterwards.
     */
    fun setTask(activity: FragmentActivity, list: List<TaskType>, taskChainListener: TaskChainListener) {
        sQueue.clear()
        this@TaskChain.taskChainListener = taskChainListener

        //初始化广告
        adBridge = SQAdBridge(activity)

        val buffer = StringBuffer()
        for (type in list) {
            buffer.append("${type.name} ")
            sQueue.offer(type)
        }
        LogUtil.INSTANCE.d("TaskChain", "你的任务顺序为：$buffer")
        RedPacketListenerConfig.INSTANCE.init(object : RedPacketListener {
            override fun newUserRedPacketDialogClose(
                viewLayout: View,
                dialogFragment: DialogFragment,
                taskType: TaskType,
                isClose: Boolean
            ) {
                val listener = this@TaskChain.taskChainListener

                if (listener == null) {
                    nextTask(activity, taskType)
                } else {
                    // A RedTaskChainListener handles the dialog view itself. With isClose, the
                    // chain advances 1000 ms later on the view's handler. Otherwise only
                    // showRedView runs and the chain waits.
                    if (listener is RedTaskChainListener) {
                        if (isClose) {
                            listener.redClose(viewLayout, dialogFragment)
                            viewLayout.postDelayed({ nextTask(activity, taskType) }, 1000)
                        } else {
                            listener.showRedView()
                        }
                    } else {
                        nextTask(activity, taskType)
                    }
                }
            }

            /**
             * 红包页面返回监听
             */
            override fun redPacketActivityBack(taskType: TaskType) {
                nextTask(activity, taskType)
            }
        })
    }

    /**
     * Peeks without removing, so the head stays in place to be matched when its task reports
     * completion.
     */
    fun startTask(activity: FragmentActivity) {
        val type = sQueue.peek()
        val buffer = StringBuffer()
        for (type in sQueue) {
            buffer.append("${type.name} ")
        }
        if (type != null) {
            LogUtil.INSTANCE.d("TaskChain", type.name)
            when (type) {
                TaskType.INTERSTITIAL_1, TaskType.INTERSTITIAL_2, TaskType.INTERSTITIAL_3 ->  startInterstitial(activity, type)
                TaskType.RED_PACKET -> {
                    // If the dialog was already shown, the task completes at once and the chain
                    // moves on.
                    if (SignUtils.isShowedNewUserRedDialog()) {
                        nextTask(activity, type)
                    } else {
                        NewUserRedPacketDialog.show(activity)
                    }
                }
                else -> {
                    // Other types go to the listener, which must call nextTask with the same type
                    // to continue. With no listener the chain stops here.
                    taskChainListener?.apply {
                        task(type)
                    }
                }
            }
        } else {
            LogUtil.INSTANCE.d("TaskChain", "任务执行完成")
            // taskComplete runs on the IO dispatcher, not the main thread.
            asyncScope.launch {
                taskChainListener?.taskComplete()
            }
        }
    }
}
