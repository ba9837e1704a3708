package action

import com.allen.library.shape.ShapeBuilder
import app.cache.SwitchLambda

/**
 * Styles an ad button's shape from its bean: the button and border colours; a colour that fails to
 * parse leaves the shape's value as it was. [kind] 3 is the local interstitial's InsertBean.
 */
class BeanAction(private val bean: Any, private val kind: Int) : (ShapeBuilder) -> Unit {
    override fun invoke(shape: ShapeBuilder) {
        SwitchLambda(bean, kind)(shape)
    }
}
