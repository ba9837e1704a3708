package app.teenage

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralterix.videogallery.teenage.TeenageLockScreenActivity
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import com.ralterix.videogallery.ui.activity.WebViewActivity

/**
 * Starts the screen its kind names: 0 TeenageFilm, 1 TeenageLockScreen and 3 TeenagePassword (arg is the "type"),
 * 9 Collect, 10 Detail (arg is the "id"). openWebPage (also named start and startWebView) opens WebViewActivity.
 */
class ActivityLauncher(private val kind: Int, private val flags: Int) {

    fun launch(arg: Any?, context: Context) {
        val intent = when (kind) {
            // The teenage home, Collect and Detail go by name, so this launcher does not wait on those screens' build.
            0 -> Intent().setClassName(context, "com.ralterix.videogallery.teenage.TeenageFilmActivity")
            1 -> Intent(context, TeenageLockScreenActivity::class.java)
            3 -> Intent(context, TeenagePasswordActivity::class.java)
            9 -> Intent().setClassName(context, "com.ralterix.videogallery.ui.activity.collect.CollectActivity")
            else -> Intent().setClassName(context, "com.ralterix.videogallery.ui.activity.detail.DetailActivity")
        }.addFlags(flags)
        when (arg) {
            is Int -> intent.putExtra("type", arg)
            is String -> intent.putExtra("id", arg)
        }
        startIntent(context, intent)
    }

    companion object {
        private fun startIntent(context: Context, intent: Intent) {
            // A context that is no activity (the application, for the lock screen) needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun openWebPage(context: Context, url: String, title: String?) =
            startIntent(context, Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))

        fun start(context: Context, url: String, title: String?) = openWebPage(context, url, title)

        fun startWebView(context: Context, url: String, title: String?) = openWebPage(context, url, title)
    }
}
