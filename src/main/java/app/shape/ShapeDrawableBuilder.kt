/*
 * Turns ShapeAttributes into a GradientDrawable background for a view. applyAttributes copies the
 * attribute values into the fields, converting the shape and gradient codes through fromValue, and
 * then calls applyBackground. That sets either a single drawable or, when stateful, a
 * StateListDrawable holding three drawables from createDrawable. createDrawable builds each one
 * from the fields in a fixed order: shape, gradient or solid fill, stroke, corners, size and, for
 * stateful drawables, a state color that replaces the fill.
 */
package app.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.core.view.ViewCompat
import app.attr.ShapeAttributes

/**
 * 形状绘制工具类
 */
class ShapeDrawableBuilder {
    var shape: ShapeType = ShapeType.RECTANGLE // 形状类型
    /**
     * Used only when startColor and endColor are both still -0x1.
     */
    var solidColor: Int = -0x1 // 填充颜色
    /**
     * The default -1 means no stroke; createDrawable adds a stroke only for widths of 0 or more.
     */
    var strokeWidth = -1 // 框线宽度
    var strokeColor = -0x1 // 框线颜色
    var dashWidth = 0f // 虚线的宽
    var dashGap = 0f // 虚线的隙

    // 圆角相关
    var cornerRadius = 0f // 四角圆弧角度
    var topLeftRadius = 0f // 左上角圆弧角度
    var topRightRadius = 0f // 右上角圆弧角度
    var bottomLeftRadius = 0f // 左下角圆弧角度
    var bottomRightRadius = 0f // 右下角圆弧角度

    // 渐变
    var gradientAngle: GradientAngle = GradientAngle.LEFT_RIGHT // 渐变的角度
    var gradientCenterX = 0f // 渐变的中心x
    var gradientCenterY = 0f // 渐变的中心y
    var gradientRadius = 0 // 渐变的半径
    /**
     * -0x1 in both startColor and endColor marks the gradient as unset. A centerColor of -0x1 is
     * left out, giving a two-color gradient.
     */
    var startColor = -0x1 // 起始颜色
    var centerColor = -0x1 // 中间颜色
    var endColor = -0x1 // 结束颜色
    var gradientType: GradientType = GradientType.LINEAR // 渐变类型
    var useLevel = false // 用于LevelListDrawable

    //大小
    var width = -1 // 宽度
    /**
     * Applied only when width or height is positive, and the other one may still be -1 when passed
     * to setSize.
     */
    var height = -1 // 高度

    var pressedColor = 0 // 按下时的颜色
    var disabledColor = 0 // 不可用时的颜色
    var enabledColor = 0 // 可用时的颜色
    /**
     * When true, applyBackground builds a StateListDrawable and createDrawable fills each state
     * drawable with its state color.
     */
    var stateful = false


    /**
     * 应用属性到指定 View
     *
     * @param targetView 目标 View
     */
    fun applyAttributes(targetView: View, attributeSetData: ShapeAttributes) {
        // 设置形状类型
        shape = ShapeType.fromValue(attributeSetData.shape)

        // 设置圆角半径
        cornerRadius = attributeSetData.cornerRadius.toFloat()
        topLeftRadius = attributeSetData.topLeftRadius.toFloat()
        topRightRadius = attributeSetData.topRightRadius.toFloat()
        bottomRightRadius = attributeSetData.bottomRightRadius.toFloat()
        bottomLeftRadius = attributeSetData.bottomLeftRadius.toFloat()

        // 设置颜色
        solidColor = attributeSetData.solidColor
        strokeColor = attributeSetData.strokeColor

        // 设置描边相关
        strokeWidth = attributeSetData.strokeWidth
        dashWidth = attributeSetData.dashWidth.toFloat()
        dashGap = attributeSetData.dashGap.toFloat()

        // 设置状态相关
        stateful = attributeSetData.stateful
        enabledColor = attributeSetData.enabledColor
        pressedColor = attributeSetData.pressedColor
        disabledColor = attributeSetData.disabledColor

        // 设置大小
        width = attributeSetData.width
        height = attributeSetData.height

        // 设置渐变相关
        gradientType = GradientType.fromValue(attributeSetData.gradientType)
        gradientAngle = GradientAngle.fromValue(attributeSetData.gradientAngle)
        gradientRadius = attributeSetData.gradientRadius
        useLevel = attributeSetData.useLevel
        gradientCenterX = attributeSetData.gradientCenterX
        gradientCenterY = attributeSetData.gradientCenterY
        startColor = attributeSetData.startColor
        centerColor = attributeSetData.centerColor
        endColor = attributeSetData.endColor
        // Every field above must be set first, because createDrawable reads them when the
        // background is built.
        applyBackground(targetView)
    }

    /**
     * 创建并应用 Drawable 作为背景
     */
    fun applyBackground(view: View?) {
        if (view == null) return

        val drawable: Drawable = if (stateful) {
            // 创建状态列表 Drawable
            val stateListDrawable = StateListDrawable().apply {
                // StateListDrawable uses the first entry whose states match. The specific sets
                // therefore come first, and the empty set, which matches anything, must stay last
                // or it would hide the others.
                addState(
                    intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                    createDrawable(android.R.attr.state_pressed)
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createDrawable(-android.R.attr.state_enabled)
                )
                // Catches every state the first two entries miss, including enabled but not
                // pressed, and is colored with enabledColor.
                addState(
                    intArrayOf(),
                    createDrawable(android.R.attr.state_enabled)
                )
            }
            stateListDrawable
        } else {
            // 创建单一颜色 Drawable
            createDrawable(0)
        }

        // 设置为 View 的背景
        ViewCompat.setBackground(view, drawable)
    }

    /**
     * 创建GradientDrawable
     *
     * @param state 状态
     * @return GradientDrawable
     */
    fun createDrawable(state: Int): GradientDrawable {
        // 创建GradientDrawable
        val drawable = GradientDrawable()
        // 基础属性（形状、纯色）
        when (shape) {
            ShapeType.OVAL -> drawable.shape = GradientDrawable.OVAL // 椭圆
            ShapeType.LINE -> drawable.shape = GradientDrawable.LINE // 线
            ShapeType.RING -> drawable.shape = GradientDrawable.RING // 环
            ShapeType.RECTANGLE -> drawable.shape = GradientDrawable.RECTANGLE // 矩形
        }
        // 渐变
        if (startColor != -0x1 || endColor != -0x1) {
            // With startColor set and endColor left at -0x1, the colors are startColor and -0x1. A
            // center color is added only when it is not -0x1.
            if (centerColor == -0x1) {
                drawable.colors = intArrayOf(startColor, endColor)
            } else {
                drawable.colors = intArrayOf(startColor, centerColor, endColor)
            }
            // Orientation applies only to linear gradients and gradientRadius only to radial ones;
            // a sweep gradient uses neither.
            when (gradientType) {
                GradientType.LINEAR -> {
                    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    val angle = when (gradientAngle) {
                        GradientAngle.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                        GradientAngle.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
                        GradientAngle.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                        GradientAngle.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
                        GradientAngle.TR_BL -> GradientDrawable.Orientation.TR_BL
                        GradientAngle.TL_BR -> GradientDrawable.Orientation.TL_BR
                        GradientAngle.BR_TL -> GradientDrawable.Orientation.BR_TL
                        GradientAngle.BL_TR -> GradientDrawable.Orientation.BL_TR
                    }
                    drawable.orientation = angle
                }

                GradientType.RADIAL -> {
                    drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                    drawable.gradientRadius = gradientRadius.toFloat()
                }

                GradientType.SWEEP -> {
                    drawable.gradientType = GradientDrawable.SWEEP_GRADIENT
                }
            }
            // A center of (0, 0) is not passed on, so the drawable keeps its default center.
            if (gradientCenterX != 0f || gradientCenterY != 0f) {
                drawable.setGradientCenter(gradientCenterX, gradientCenterY)
            }
            drawable.useLevel = useLevel
        }
        // 无渐变时使用填充颜色
        if (startColor == -0x1 && endColor == -0x1) {
            // setColor switches the drawable to a single color.
            drawable.setColor(solidColor)
        }

        // 框线
        if (strokeWidth >= 0) {
            // A dashWidth of 0 gives a solid line.
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        }
        // 圆角
        if (shape == ShapeType.RECTANGLE) {
            // A non-zero cornerRadius wins over the per-corner values. cornerRadius 8 rounds all
            // corners by 8, while 0 with only topLeftRadius 4 gives radii 4,4,0,0,0,0,0,0.
            if (cornerRadius != 0f) {
                drawable.cornerRadius = cornerRadius
            } else {
                if (topLeftRadius != 0f || topRightRadius != 0f || bottomRightRadius != 0f || bottomLeftRadius != 0f) {
                    val radius =
                        floatArrayOf(
                            topLeftRadius,
                            topLeftRadius,
                            topRightRadius,
                            topRightRadius,
                            bottomRightRadius,
                            bottomRightRadius,
                            bottomLeftRadius,
                            bottomLeftRadius,
                        )
                    // Eight values as x,y pairs in the order top-left, top-right, bottom-right,
                    // bottom-left.
                    drawable.cornerRadii = radius
                }
            }
        }
        // 设置大小
        if (width > 0 || height > 0) {
            drawable.setSize(width, height)
        }
        // 状态
        if (stateful) {
            // State 0, which the non-stateful path passes in, skips this block. Each setColor here
            // replaces any gradient set above with the single state color.
            if (state != 0) {
                when (state) {
                    android.R.attr.state_pressed -> {
                        drawable.setColor(pressedColor)
                    }

                    android.R.attr.state_enabled -> {
                        drawable.setColor(enabledColor)
                    }

                    -android.R.attr.state_enabled -> {
                        drawable.setColor(disabledColor)
                    }
                }
            }
        }

        return drawable
    }
}
