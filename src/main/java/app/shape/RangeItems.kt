/*
 * An inclusive integer range exposed as an IndexedSource, together with a reader that builds
 * ShapeAttributes from a view's XML attributes. count and getItem map positions 0 to count - 1
 * onto start..end. readAttributes falls back to start for the stroke and solid colors and to end
 * for the pressed, disabled and enabled colors, so the two fields double as color defaults.
 */
package app.shape

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.attr.ShapeAttributes
import app.source.IndexedSource
import com.allen.library.R
import org.json.JSONObject

/**
 * 整数区间条目，同时用于读取形状相关属性
 */
class RangeItems
/**
 * 构造方法
 *
 * @param start 起始索引
 * @param end   结束索引
 */
(
    var start: Int, // 起始索引
    var end: Int // 结束索引
) : IndexedSource {

    // 无参构造时，start 和 end 作为读取颜色属性时的默认颜色
    constructor() : this(16777215, 536870912)

    /**
     * 获取条目数量
     *
     * @return 条目数量
     */
    override fun count(): Int {
        // Both ends count: start 3 and end 5 give 3. An end one below start gives 0, and anything
        // lower gives a negative count.
        return end - start + 1
    }

    /**
     * 将内容转换成json
     *
     * @return JSONObject
     */
    fun toJson(): JSONObject {
        // Any exception from put is swallowed, so the result may lack one or both keys.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("start", start)
            jsonObject.put("end", end)
        } catch (e: Throwable) {
        }
        return jsonObject
    }

    /**
     * 获取item
     *
     * @param index 索引
     * @return Object
     */
    override fun getItem(index: Int): Any {
        // With start 3 and end 5, index 1 returns 4. Any index outside 0 until count returns 0,
        // which covers every index when count is not positive.
        return if (index < 0 || index >= count()) 0 else index + start
    }

    // Without an AttributeSet, the fresh ShapeAttributes comes back untouched. Otherwise each
    // attribute is read by its position in R.styleable.a, and the typed array is recycled once all
    // values are copied.
    fun readAttributes(context: Context, attributeSet: AttributeSet?): ShapeAttributes {
        val shapeAttributes = ShapeAttributes()
        if (attributeSet == null) {
            return shapeAttributes
        }
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.a)
        shapeAttributes.setShape(array.getInt(35, 0))
        // Unset colors fall back to start here and to end for the three state colors below.
        shapeAttributes.setStrokeColor(array.getColor(31, start))
        shapeAttributes.setSolidColor(array.getColor(30, start))
        shapeAttributes.setPressedColor(array.getColor(27, end))
        shapeAttributes.setDisabledColor(array.getColor(25, end))
        shapeAttributes.setEnabledColor(array.getColor(26, end))
        shapeAttributes.setCornerRadius(
            array.getDimensionPixelSize(
                13,
                0
            )
        )
        shapeAttributes.setTopLeftRadius(
            array.getDimensionPixelSize(
                14,
                0
            )
        )
        shapeAttributes.setTopRightRadius(
            array.getDimensionPixelSize(
                15,
                0
            )
        )
        shapeAttributes.setBottomLeftRadius(
            array.getDimensionPixelSize(
                11,
                0
            )
        )
        shapeAttributes.setBottomRightRadius(
            array.getDimensionPixelSize(
                12,
                0
            )
        )
        shapeAttributes.setStrokeWidth(
            array.getDimensionPixelSize(
                34,
                0
            )
        )
        shapeAttributes.setDashWidth(
            array.getDimensionPixelSize(
                33,
                0
            )
        )
        shapeAttributes.setDashGap(array.getDimensionPixelSize(32, 0))
        shapeAttributes.setWidth(array.getDimensionPixelSize(29, 0))
        // 48 dp converted to pixels and rounded to nearest: a density of 2.0 gives 96.5, which
        // truncates to 96.
        val defaultHeight =
            (48f * context.resources.displayMetrics.density + 0.5f).toInt()
        shapeAttributes.setHeight(
            array.getDimensionPixelSize(
                28,
                defaultHeight
            )
        )
        // Read as a float and truncated, so 45.7 becomes 45, while the default -1 passes through
        // unchanged.
        shapeAttributes.setGradientAngle(
            array.getFloat(
                16,
                -1f
            ).toInt()
        )
        shapeAttributes.setGradientCenterX(
            array.getFloat(
                18,
                0f
            )
        )
        shapeAttributes.setGradientCenterY(
            array.getFloat(
                19,
                0f
            )
        )
        shapeAttributes.setGradientRadius(
            array.getDimensionPixelSize(
                21,
                0
            )
        )
        // ShapeDrawableBuilder.createDrawable treats -0x1 in both start and end as no gradient and
        // fills with the solid color instead.
        shapeAttributes.setStartColor(array.getColor(22, -0x1))
        shapeAttributes.setCenterColor(array.getColor(17, -0x1))
        shapeAttributes.setEndColor(array.getColor(20, -0x1))
        shapeAttributes.setGradientType(array.getInt(23, 0))
        shapeAttributes.setUseLevel(array.getBoolean(24, false))
        shapeAttributes.setStateful(array.getBoolean(36, false))
        shapeAttributes.setUseRipple(array.getBoolean(37, false))
        shapeAttributes.setShadowColor(array.getColor(1, Color.GRAY))
        // CornerBorderPainter replaces this alpha whenever the shadow color's own alpha is not
        // 255.
        shapeAttributes.setShadowAlpha(array.getFloat(2, 0.2f))
        shapeAttributes.setPaddingLeft(array.getDimensionPixelSize(8, 0))
        shapeAttributes.setPaddingTop(array.getDimensionPixelSize(10, 0))
        shapeAttributes.setPaddingRight(array.getDimensionPixelSize(9, 0))
        shapeAttributes.setPaddingBottom(array.getDimensionPixelSize(0, 0))
        shapeAttributes.setBorderBaseRadius(
            array.getDimensionPixelSize(
                5,
                0
            )
        )
        shapeAttributes.setBorderTopLeftRadius(
            array.getDimensionPixelSize(
                6,
                0
            )
        )
        shapeAttributes.setBorderTopRightRadius(
            array.getDimensionPixelSize(
                7,
                0
            )
        )
        shapeAttributes.setBorderBottomLeftRadius(
            array.getDimensionPixelSize(
                3,
                0
            )
        )
        shapeAttributes.setBorderBottomRightRadius(
            array.getDimensionPixelSize(
                4,
                0
            )
        )
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        array.recycle()
        return shapeAttributes
    }
}
