/*
 * Row holder that resolves the nested must_classification_rv list once, failing at construction if
 * it is absent.
 */
package app.movie.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

/** 分类列表 */
class ClassificationHolder(view: View) : RecyclerView.ViewHolder(view) {
    val classificationList: RecyclerView = view.requireViewById(R.id.must_classification_rv)
}
