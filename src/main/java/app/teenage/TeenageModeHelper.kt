/*
 * Entry point for teenage mode, keeping all state in one shared TeenageModeManager. init must run
 * first: it loads the stored flag, password, used time and last count time, registers the manager
 * for process lifecycle events and syncs the clock. activate turns the mode on and starts the
 * timer. showTeenageDialog offers the mode to users who have it off, unless it was shown recently.
 */
package app.teenage

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.teenage.TeenageActivity
import com.ralterix.videogallery.teenage.TeenageModeManager
import com.ralterix.videogallery.utils.MMKVUtil
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.widget.dialog.CustomDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object TeenageModeHelper {
    val manager = TeenageModeManager()

    val isEnabled get() = manager.isEnabled

    fun isTeenageMode() = manager.isEnabled

    /**
     * Reads the stored state, follows the app to the foreground and back, and syncs the clock; the timer loop
     * starts once the clock is known, if the mode is on.
     */
    fun init(app: Application) {
        manager.mApplication = app
        // Missing keys fall back to defaults: disabled, empty password, zero used time and zero
        // last count time.
        manager.isEnabled = MMKVUtil.get("KEY_MODE_IS_OPEN", false) as Boolean
        manager.password = MMKVUtil.get("KEY_PASSWORD", "") as String
        manager.usedTime = MMKVUtil.get("KEY_APP_USE_TIME", 0L) as Long
        manager.lastCountTime = MMKVUtil.get("KEY_APP_USE_TIME_RECORD_TIME", 0L) as Long
        // The stored use stands for today (a new day resets it by lastCountTime); only the night window's end resets it.
        manager.usageReset = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
        MainScope().launch {
            TimeSyncTask(manager) { if (manager.isEnabled) manager.startTimer() }.sync()
        }
    }

    /**
     * 添加青少年模式监听器
     */
    fun addListener(listener: TeenageModeListener) {
        manager.listeners.add(listener)
    }

    /**
     * 移除青少年模式监听器
     */
    fun removeListener(listener: TeenageModeListener) {
        manager.listeners.remove(listener)
    }

    /**
     * 检查密码是否正确
     */
    fun checkPassword(password: String): Boolean {
        // An empty stored password accepts any input, so with none set every check passes.
        return manager.password.isEmpty() || (password == manager.password)
    }

    /**
     * 激活青少年模式
     */
    fun activate() {
        // No-op when already enabled: nothing is saved, the timer is not restarted and listeners
        // hear nothing. Otherwise the state is saved before the timer starts, and then listeners
        // are told true.
        if (!manager.isEnabled) {
            manager.isEnabled = true
            manager.save()
            manager.startTimer()

            manager.listeners.forEach { listener ->
                listener.onTeenageModeChanged(manager.isEnabled)
            }
        }
    }

    /**
     * 显示青少年模式对话框
     */
    fun showTeenageDialog(activity: FragmentActivity, onClose: () -> Any?) {

        // The dialog appears only when the mode is off and isShownRecently rejects the stored show
        // time, which reads as 0 if unset; otherwise onClose runs at once.
        if (!manager.isEnabled && !manager.isShownRecently(MMKVUtil.get("KEY_SHOW_DIALOG_TIME", 0L) as Long)) {

            CustomDialog(activity).apply {

                val customView = LayoutInflater.from(activity).inflate(R.layout.dialog_teenage, null)

                val contentTv: TextView? = customView.findViewById(R.id.must_content_tv)
                val confirmTv: View = customView.findViewById<View>(R.id.must_confirm_any)!!
                val cancelAny: View = customView.findViewById<View>(R.id.must_cancel_any)!!

                // One text applies for isBtFilm, a second one warns of limited features for the
                // happy, national and latest checks, and a general text covers the rest.
                contentTv?.text =
                    if (isBtFilm()) "为呵护未成年人健康成长，${activity.resources.getString(R.string.app_name)}特别推出青少年模式，请监护人主动选择，并设置监护密码。"
                    else if (isHappyFilm() || isNationalFilm() || isLatestFilm()) "为呵护未成年人健康成长，${activity.resources.getString(R.string.app_name)}特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。"
                    else "为呵护未成年人健康成长，${activity.resources.getString(R.string.app_name)}特别推出青少年模式，该模式下会精选出适合青少年观看的内容。"


                // Both buttons dismiss before calling onClose; confirm also opens TeenageActivity
                // first.
                cancelAny.clickDelay {
                    dismiss()
                    onClose()
                }

                confirmTv.clickDelay {
                    activity.startActivity(Intent(activity, TeenageActivity::class.java))
                    dismiss()
                    onClose()
                }


                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setContentView(customView)

                // The show time is saved only after show(), using server time unless the manager
                // fell back to local time.
                if (!activity.isFinishing) {
                    show()
                    MMKVUtil.save(
                        "KEY_SHOW_DIALOG_TIME",
                        if (manager.useLocalTime) System.currentTimeMillis() else manager.serverTime
                    )
                }
            }
        } else {
            onClose.invoke()
        }
    }
}
