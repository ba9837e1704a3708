/*
 * Draws rounded corners and a fading shadow band inside a view's padding area. bind copies the
 * border, padding and shadow values from ShapeAttributes and sets the view's padding.
 * onSizeChanged clamps the radii and rebuilds three things: the corner cutout paths, the band clip
 * path and one ring path per padding pixel. beginClip must run before the view's content is drawn,
 * to open an offscreen layer. drawBorder runs after the content: it erases the corners from that
 * layer, restores it and strokes the rings inside the clip.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import app.attr.ShapeAttributes
import kotlin.math.min

class CornerBorderPainter {
    var view: View? = null
    var attributeData = ShapeAttributes()

    var width = 0 // 控件宽度
    var height = 0 // 控件高度

    // 不同角的半径
    var baseRadius = 0f // 基础半径
    var topLeftRadius = 0f // 左上角半径
    var bottomLeftRadius = 0f // 左下角半径
    var topRightRadius = 0f // 右上角半径
    var bottomRightRadius = 0f // 右下角半径

    // 内边距
    var paddingLeft = 0f // 左内边距
    var paddingTop = 0f // 上内边距
    var paddingRight = 0f // 右内边距
    var paddingBottom = 0f // 下内边距

    // 阴影属性
    var shadowAlpha = 0f // 阴影透明度
    var strokeColor = Color.GRAY // 阴影颜色

    var strokeInset = 0f // 实际用于绘制的半宽

    var halfHeight = 0f // 高度的一半

    // 用于清除四角的Path
    val cutoutPaths = ArrayList<Path>()

    // 不同角的路径
    val topLeftPath = Path()
    val bottomLeftPath = Path()
    val topRightPath = Path()
    val bottomRightPath = Path()

    val tempRect = RectF()

    // 颜色定义
    val clearColor = Color.WHITE
    var paint = Paint()
    var strokeWidth = 1f // 边框宽度

    // 用于阴影绘制
    val clipPath = Path()
    val strokeRect = RectF()
    val innerRect = RectF()
    /**
     * Eight values as x,y pairs for top-left, top-right, bottom-right and bottom-left, shared by
     * the clip path's inner rect and every ring.
     */
    var radii = floatArrayOf()
    var maxCornerRadius = 0f
    var ringPaths = ArrayList<Path>() // 圆角边框
    val ringRect = RectF() // 用于构建圆角矩形
    val ringAlphas = ArrayList<Int>()

    /**
     * Must be called before onSizeChanged, which reads the radii, paddings and colors stored here.
     * The corner radii come from the border radius attributes, not from the shape corner ones.
     */
    fun bind(view: View?, attributeSetData: ShapeAttributes) {

        attributeData = attributeSetData
        this.view = view
        view?.setLayerType(View.LAYER_TYPE_SOFTWARE, null) // 确保软件渲染 // 为View设置layerType，以支持裁剪

        // 初始化阴影参数
        strokeColor = attributeData.shadowColor
        shadowAlpha = attributeData.shadowAlpha
        // A color with its own alpha overrides the configured shadow alpha: a color alpha of 51
        // gives 0.2.
        val alpha = Color.alpha(strokeColor)
        if (alpha != 255) {
            shadowAlpha = alpha / 255f
        }

        // 初始化圆角参数
        baseRadius = attributeData.borderBaseRadius.toFloat()
        topLeftRadius = attributeData.borderTopLeftRadius.toFloat()
        bottomLeftRadius = attributeData.borderBottomLeftRadius.toFloat()
        topRightRadius = attributeData.borderTopRightRadius.toFloat()
        bottomRightRadius = attributeData.borderBottomRightRadius.toFloat()
        paddingLeft = attributeData.paddingLeft.toFloat()
        paddingTop = attributeData.paddingTop.toFloat()
        paddingRight = attributeData.paddingRight.toFloat()
        paddingBottom = attributeData.paddingBottom.toFloat()

        // 初始化颜色
        paint.color = clearColor
        paint.isAntiAlias = true //抗锯齿
        paint.strokeWidth = 0f //去掉边框
        paint.style = Paint.Style.FILL

        // The padding reserves the band between the view edge and the inner rounded rect, which is
        // where the corners are cut and the rings are drawn.
        view?.setPadding(
            paddingLeft.toInt(),
            paddingTop.toInt(),
            paddingRight.toInt(),
            paddingBottom.toInt()
        )
    }

    /**
     * Recomputes every path from the current size, so it must run after bind and before the next
     * drawBorder. The clamped radii are written back into the fields, so later calls start from
     * them.
     */
    fun onSizeChanged(w: Int, h: Int) {
        this.width = w
        this.height = h

        // 边框半宽
        strokeInset = strokeWidth / 2f

        // 重新初始化阴影参数 - 提前到这里进行判断
        val alpha = Color.alpha(strokeColor)
        if (alpha != 255) {
            shadowAlpha = alpha / 255f
        }

        view?.setPadding(
            paddingLeft.toInt(),
            paddingTop.toInt(),
            paddingRight.toInt(),
            paddingBottom.toInt()
        )

        // 重新初始化圆角参数
        maxCornerRadius = listOf(paddingLeft, paddingRight, paddingTop, paddingBottom).maxOrNull() ?: 0f
        // Half the padded content height caps each radius. Height 100 with top and bottom padding
        // of 10 gives 40, so a base radius of 60 becomes 40 on all four corners.
        halfHeight = (height - paddingTop - paddingBottom) / 2
        if (halfHeight > 0) {
            baseRadius = min(baseRadius, halfHeight)
            if (baseRadius > 0) {
                topLeftRadius = baseRadius
                bottomLeftRadius = baseRadius
                topRightRadius = baseRadius
                bottomRightRadius = baseRadius
            } else {
                // With no base radius, each corner is clamped on its own.
                topLeftRadius = min(topLeftRadius, halfHeight)
                bottomLeftRadius = min(bottomLeftRadius, halfHeight)
                topRightRadius = min(topRightRadius, halfHeight)
                bottomRightRadius = min(bottomRightRadius, halfHeight)
            }
        } else {
            if (baseRadius > 0) {
                topLeftRadius = baseRadius
                bottomLeftRadius = baseRadius
                topRightRadius = baseRadius
                bottomRightRadius = baseRadius
            }
        }

        // 左上角路径（填充左上角弧形区域）
        cutoutPaths.clear()
        tempRect.setEmpty()
        if (topLeftRadius > 0) {
            topLeftPath.reset()
            topLeftPath.moveTo(paddingLeft.toFloat(), paddingTop.toFloat())
            tempRect.set(
                paddingLeft,
                paddingTop,
                paddingLeft + (2 * topLeftRadius),
                paddingTop + (2 * topLeftRadius)
            )
            // Starting at 270 degrees and sweeping -90 runs from the arc's top point to its left
            // point. arcTo joins the corner point to the arc start with a line, so the filled path
            // is the wedge between the corner and the curve. The other three corners follow the
            // same pattern.
            topLeftPath.arcTo(tempRect, 270f, -90f)
            cutoutPaths.add(topLeftPath)
        }
        // 左下角路径（填充左下角弧形区域）
        if (bottomLeftRadius > 0) {
            val cy = height - paddingBottom
            bottomLeftPath.reset()
            bottomLeftPath.moveTo(paddingLeft.toFloat(), cy.toFloat())
            tempRect.set(
                paddingLeft,
                cy - (2 * bottomLeftRadius),
                paddingLeft + (2 * bottomLeftRadius),
                cy
            )
            bottomLeftPath.arcTo(tempRect, 180f, -90f)
            cutoutPaths.add(bottomLeftPath)
        }
        // 右上角路径（填充右上角弧形区域）
        if (topRightRadius > 0) {
            val cx = width - paddingRight
            topRightPath.reset()
            topRightPath.moveTo(cx.toFloat(), paddingTop.toFloat())
            tempRect.set(
                cx - (2 * topRightRadius),
                paddingTop,
                cx,
                paddingTop + (2 * topRightRadius)
            )
            topRightPath.arcTo(tempRect, 0f, -90f)
            cutoutPaths.add(topRightPath)
        }
        // 右下角路径（填充右下角弧形区域）
        if (bottomRightRadius > 0) {
            val cx = width - paddingRight
            val cy = height - paddingBottom
            bottomRightPath.reset()
            bottomRightPath.moveTo(cx.toFloat(), cy.toFloat())
            tempRect.set(
                cx - (2 * bottomRightRadius),
                cy - (2 * bottomRightRadius),
                cx,
                cy
            )
            bottomRightPath.arcTo(tempRect, 90f, -90f)
            cutoutPaths.add(bottomRightPath)
        }

        // 阴影裁剪路径：外矩形减去内部圆角矩形
        clipPath.reset()
        strokeRect.set(
            strokeInset,
            strokeInset,
            (width - strokeInset),
            (height - strokeInset)
        )
        clipPath.addRect(strokeRect, Path.Direction.CW)
        innerRect.set(
            (paddingLeft + strokeInset),
            (paddingTop + strokeInset),
            (width - paddingRight - strokeInset),
            (height - paddingBottom - strokeInset)
        )

        // 四个角的半径
        radii = floatArrayOf(
            topLeftRadius, topLeftRadius,  // 左上角
            topRightRadius, topRightRadius,  // 右上角
            bottomRightRadius, bottomRightRadius,  // 右下角
            bottomLeftRadius, bottomLeftRadius   // 左下角
        )

        // Adding the inner rect counter-clockwise against the clockwise outer rect makes it a hole
        // under the path's default winding fill, so the clip covers only the band.
        clipPath.addRoundRect(innerRect, radii, Path.Direction.CCW)

        ringPaths!!.clear()
        ringAlphas.clear()
        // Ring i is inset from the view edge by i plus strokeInset and reuses the same radii. A
        // new Path is created for each ring on every call.
        var i = maxCornerRadius.toInt()
        while (i >= 0) {
            val ringPath = Path()
            ringRect.set(
                i + strokeInset,
                i + strokeInset,
                width - i - strokeInset,
                height - i - strokeInset
            )
            ringPath.addRoundRect(ringRect, radii, Path.Direction.CW)
            ringPaths.add(ringPath)

            // i越大（越靠内），不透明度越高
            val alpha = (255 * shadowAlpha * i / maxCornerRadius).toInt()
            ringAlphas.add(alpha)
            i--
        }
    }

    /**
     * Pushes two save levels. drawBorder's restore pops only the layer, so the plain save stays in
     * place and the shadow clip lasts until that save is restored.
     */
    fun beginClip(canvas: Canvas) {
        // 保存画布并开启离屏图层
        canvas.save()

        canvas.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
    }

    fun drawBorder(canvas: Canvas) {

        // 1. 绘制4个角的裁剪区域（清除内容）
        paint.color = clearColor
        paint.style = Paint.Style.FILL // 必须为FILL，否则无法清除内容
        paint.strokeWidth = 0f // 无需边框

        // 关键：设置混合模式为DST_OUT（只保留目标图层"未被源图层覆盖"的区域）
        // 此时绘制各角路径，会清除底层对应区域的内容
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        for (cutout in cutoutPaths) {
            canvas.drawPath(cutout, paint)
        }
        // Restoring here composites the layer with its corners erased before the shadow is drawn,
        // so the rings land on the canvas and are not erased. The clip below applies to the
        // remaining save level.
        canvas.restore()
        paint.xfermode = null // 重置混合模式
        // 2. 清除完成后，绘制阴影
        // 阴影裁剪区域（内部透明）
        canvas.clipPath(clipPath)

        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE

        // 绘制所有渐变边框
        for (i in ringPaths.indices) {
            paint.alpha = ringAlphas.get(i)
            canvas.drawPath(ringPaths.get(i), paint)
        }
    }
}
