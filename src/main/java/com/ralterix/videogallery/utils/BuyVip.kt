package com.ralterix.videogallery.utils

import android.app.Activity
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.activity.detail.DetailActivity

/** A VIP-only movie opens its detail screen, which decides what the user may watch. */
fun Activity.buyVip(movie: MovieBean) {
    DetailActivity.start(this, movie.id.toString())
}
