/*
 * Holder binding must_classification_rv, the same nested list id that ClassificationHolder binds,
 * from its own row view.
 */
package app.movie.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

/** 分类列表 */
class MustClassificationHolder(view: View) : RecyclerView.ViewHolder(view) {
    val classificationList: RecyclerView = view.requireViewById(R.id.must_classification_rv)
}
