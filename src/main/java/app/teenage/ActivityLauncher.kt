package app.teenage

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.teenage.TeenageLockScreenActivity
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import com.ralterix.videogallery.ui.activity.WebViewActivity
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.detail.DetailActivity

/**
 * Starts the screen its kind names: 0 TeenageFilm, 1 TeenageLockScreen and 3 TeenagePassword (arg is the "type"),
 * 9 Collect, 10 Detail (arg is the "id"). openWebPage (also named start and startWebView) opens WebViewActivity.
 */
class ActivityLauncher(private val kind: Int, private val flags: Int) {

    fun launch(arg: Any?, context: Context) {
        val target = when (kind) {
            0 -> TeenageFilmActivity::class.java
            1 -> TeenageLockScreenActivity::class.java
            3 -> TeenagePasswordActivity::class.java
            9 -> CollectActivity::class.java
            else -> DetailActivity::class.java
        }
        val intent = Intent(context, target).addFlags(flags)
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
