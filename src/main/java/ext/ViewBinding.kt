package ext

import android.graphics.Color
import android.widget.TextView
import action.BeanAction
import com.allen.library.shape.ShapeButton

/** Binds [value] as the text; null shows nothing. */
fun TextView.bindText(value: String?) {
    text = value.orEmpty()
}

/** "#RRGGBB" or "#AARRGGBB" as a colour; null, empty or unparsable gives null. */
fun String?.toColorOrNull(): Int? {
    if (isNullOrEmpty()) return null
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** Lets [action] restyle the button's shape, then applies it as the background. */
fun ShapeButton.bindAction(action: BeanAction) {
    action(shapeBuilder)
    shapeBuilder.applyBackground(this)
}
