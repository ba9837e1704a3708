/*
 * Paints a bitmap into a rectangle or oval by using it as a BitmapShader on the fill paint, with a
 * stroke paint for an optional border. onBoundsChange stores the new bounds, has updateMatrix
 * place the image for the scale type and set innerRect and outerRect, then marks the shader stale;
 * the next draw rebuilds the shader with that matrix and paints the shape. Until bounds arrive,
 * outerRect is empty and nothing shows. Alpha, color filter, filtering and dithering go to the
 * fill paint only, while the tint's state drives the stroke color.
 */
package app.ui.widget

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader.TileMode
import android.graphics.drawable.Drawable
import android.widget.ImageView.ScaleType
import kotlin.math.min

class RoundedBitmapDrawable(private val bitmap: Bitmap): Drawable() {

    companion object {
        const val BORDER = 0
    }

    /**
     * Last bounds from onBoundsChange, as floats; updateMatrix reads it.
     */
    private val boundsRect = RectF()
    private val outerRect = RectF()
    /**
     * The whole bitmap in its own pixels, from (0,0) to (width,height); set once in init and used
     * as the source of every mapping.
     */
    private val sourceRect = RectF()
    /**
     * Area the image ends up in, inset by half the border width so a stroke centered on its edge
     * reaches out to the uninset rect.
     */
    private val innerRect = RectF()
    /**
     * Maps bitmap pixels to canvas coordinates; it becomes the shader's local matrix when draw
     * rebuilds the shader.
     */
    private val shaderMatrix = Matrix()

    private var borderWidth = 0F
    private var circle = false
    private var tileX = TileMode.CLAMP
    private var tileY = TileMode.CLAMP
    /**
     * Starts true so the first draw builds the shader; draw clears it, and onBoundsChange sets it
     * again.
     */
    private var shaderDirty = true

    private var scaleType: ScaleType

    private val bitmapWidth: Int
    private val bitmapHeight: Int

    private val fillPaint: Paint
    private val strokePaint: Paint

    private var tint = ColorStateList.valueOf(Color.BLACK)

    private val cornerFlags = booleanArrayOf(true, true, true, true)

    init {
        scaleType = ScaleType.FIT_CENTER
        bitmapWidth = bitmap.width
        bitmapHeight = bitmap.height

        sourceRect.set(0F, 0F, bitmapWidth.toFloat(), bitmapHeight.toFloat())

        fillPaint = Paint()
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        // Takes the color for the drawable's current state, falling back to black when the tint
        // has no entry for it.
        strokePaint.color = tint.getColorForState(state, Color.BLACK)
        strokePaint.strokeWidth = borderWidth
    }

    fun drawCorners(canvas: Canvas) {
        // Only scans the corner flags; no corner is drawn separately.
        for (flag in cornerFlags) {
            if (flag) break
        }
    }

    /**
     * Must run after boundsRect is updated; draw only reads the matrix when it rebuilds the
     * shader, so callers must also mark the shader dirty.
     */
    private fun updateMatrix() {
        val sourceWidth = bitmapWidth.toFloat()
        val sourceHeight = bitmapHeight.toFloat()

        val boundsRect = boundsRect
        val sourceRect = sourceRect
        val shaderMatrix = shaderMatrix
        val innerRect = innerRect

        when (scaleType) {
            ScaleType.CENTER ->
                {
                    innerRect.set(boundsRect)
                    innerRect.inset(.5F * borderWidth, .5F * borderWidth)
                    shaderMatrix.reset()
                    // Centers the bitmap unscaled, plus half a pixel: bounds 300x200 with a
                    // 100x100 bitmap give a translation of (100.5, 50.5).
                    shaderMatrix.setTranslate(
                        .5F + .5F * (innerRect.width() - bitmapWidth),
                        .5F + .5F * (innerRect.height() - sourceHeight)
                    )
                }

            ScaleType.CENTER_CROP -> {
                innerRect.set(boundsRect)
                innerRect.inset(.5F * borderWidth, .5F * borderWidth)

                shaderMatrix.reset()
                var dx = 0F
                var dy = 0F

                val scale: Float

                // Cross-multiplied aspect check: a relatively wider bitmap scales to fill the
                // height and overflows sideways, otherwise it fills the width. E.g. 200x100 into
                // 100x100: 20000 > 10000, scale 1, dx -50, so the image shifts to x -49.5 and both
                // sides are cropped.
                if (sourceWidth * innerRect.height() > innerRect.width() * sourceHeight) {
                    scale = innerRect.height() / sourceHeight
                    dx = .5F * (innerRect.width() - sourceWidth * scale)
                } else {
                    scale = innerRect.width() / sourceWidth
                    dy = .5F * (innerRect.height() - sourceHeight * scale)
                }

                shaderMatrix.setScale(scale, scale)
                shaderMatrix.postTranslate(.5F + dx, .5F + dy)
            }

            ScaleType.CENTER_INSIDE -> {
                shaderMatrix.reset()

                // Scale stays 1 when the bitmap already fits; otherwise it shrinks by the smaller
                // ratio. E.g. 400x200 in 100x100: scale min(0.25, 0.5) = 0.25, dx (0.5 +
                // 0).toInt() = 0, dy (0.5 + 25).toInt() = 25.
                val scale = if (sourceWidth <= boundsRect.width() && sourceHeight <= boundsRect.height())
                    1F else min(
                    (boundsRect.width() / sourceWidth).toDouble(),
                    (boundsRect.height() / sourceHeight).toDouble()
                ).toFloat()

                // Adding 0.5 before toInt rounds a non-negative offset to the nearest whole pixel.
                val dx = (.5F + .5F * (boundsRect.width() - sourceWidth * scale)).toInt().toFloat()
                val dy = (.5F + .5F * (boundsRect.height() - sourceHeight * scale)).toInt().toFloat()

                shaderMatrix.setScale(scale, scale)
                shaderMatrix.postTranslate(dx, dy)

                // Maps the source to where the image landed, (0,25)-(100,75) in the example above,
                // then rebuilds the matrix to fill that rect after the border inset.
                innerRect.set(sourceRect)
                shaderMatrix.mapRect(innerRect)
                innerRect.inset(.5F * borderWidth, .5F * borderWidth)

                shaderMatrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL)
            }

            ScaleType.FIT_CENTER -> {
                innerRect.set(sourceRect)

                // This first matrix only locates the letterboxed area; it is replaced below by one
                // that fills that area after the inset.
                shaderMatrix.setRectToRect(sourceRect, boundsRect, Matrix.ScaleToFit.CENTER)
                shaderMatrix.mapRect(innerRect)
                innerRect.inset(.5F * borderWidth, .5F * borderWidth)

                shaderMatrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL)
            }

            ScaleType.FIT_END -> {
                innerRect.set(sourceRect)

                // Same two-pass scheme as FIT_CENTER, but the image is pushed to the right or
                // bottom edge.
                shaderMatrix.setRectToRect(sourceRect, boundsRect, Matrix.ScaleToFit.END)
                shaderMatrix.mapRect(innerRect)
                innerRect.inset(.5F * borderWidth, .5F * borderWidth)

                shaderMatrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL)
            }

            ScaleType.FIT_START -> {
                innerRect.set(sourceRect)

                // As FIT_END, but aligned to the left or top edge.
                shaderMatrix.setRectToRect(sourceRect, boundsRect, Matrix.ScaleToFit.START)
                shaderMatrix.mapRect(innerRect)
                innerRect.inset(.5F * borderWidth, .5F * borderWidth)

                shaderMatrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL)
            }

            ScaleType.FIT_XY -> {
                innerRect.set(boundsRect)
                innerRect.inset(.5F * borderWidth, .5F * borderWidth)

                shaderMatrix.reset()
                // Stretches the bitmap to the inset bounds, ignoring its aspect ratio.
                shaderMatrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL)
            }

            else -> {
                // Any other scale type, such as MATRIX, is placed as FIT_CENTER.
                innerRect.set(sourceRect)

                shaderMatrix.setRectToRect(sourceRect, boundsRect, Matrix.ScaleToFit.CENTER)
                shaderMatrix.mapRect(innerRect)
                innerRect.inset(.5F * borderWidth, .5F * borderWidth)

                shaderMatrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL)
            }
        }

        // The fill shape and the stroke share the same rect.
        outerRect.set(innerRect)
    }

    /**
     * Reports the fill paint's alpha, which setAlpha changes; the stroke paint keeps its own.
     */
    override fun getAlpha(): Int = fillPaint.alpha

    override fun getColorFilter(): ColorFilter? = fillPaint.colorFilter

    /**
     * Always reported as translucent, whatever the bitmap's pixels or the current alpha.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isStateful(): Boolean = tint.isStateful

    override fun getIntrinsicWidth(): Int = bitmapWidth

    override fun getIntrinsicHeight(): Int = bitmapHeight

    /**
     * The shader is built at most once per bounds change, so repeated draws reuse it.
     */
    override fun draw(canvas: Canvas) {
        if (shaderDirty) {
            val shader = BitmapShader(bitmap, tileX, tileY)

            // The local matrix is applied only with clamped tiling; with repeat or mirror tiling
            // the bitmap tiles unscaled from the canvas origin.
            if (tileX == TileMode.CLAMP && tileY == TileMode.CLAMP) {
                shader.setLocalMatrix(shaderMatrix)
            }

            fillPaint.shader = shader
            shaderDirty = false
        }

        // The image fills the oval; a border, if any, is then stroked over it.
        if (circle) {
            if (borderWidth > 0F) {
                canvas.drawOval(outerRect, fillPaint)
                canvas.drawOval(innerRect, strokePaint)
            } else {
                canvas.drawOval(outerRect, fillPaint)
            }
        } else {
            // cornerFlags start all true, so this branch is taken; with zero radii drawRoundRect
            // paints a plain rectangle.
            if (cornerFlags.any{ it }) {
                if (borderWidth > 0F) {
                    canvas.drawRoundRect(outerRect, 0F, 0F, fillPaint)
                    canvas.drawRoundRect(innerRect, 0F, 0F, strokePaint)
                    drawCorners(canvas)
                    for (flag in cornerFlags) {
                        if (flag) break
                    }
                } else {
                    canvas.drawRoundRect(outerRect, 0F, 0F, fillPaint)
                    drawCorners(canvas)
                }
            } else {
                // Reached only when every corner flag is false.
                canvas.drawRect(outerRect, fillPaint)
                if (borderWidth > 0F) {
                    canvas.drawRect(innerRect, strokePaint)
                }
            }
        }
    }

    override fun onStateChange(state: IntArray): Boolean {
        // A state with no entry in the tint yields 0, a fully transparent stroke.
        val localColor = tint.getColorForState(state, 0)
        var invalidate = false

        if (strokePaint.color != localColor) {
            strokePaint.color = localColor
            invalidate = true
        }
        // Returning true asks the framework to redraw; an unchanged color defers to the base
        // result.
        return if (invalidate) true else super.onStateChange(state)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // updateMatrix reads boundsRect, so it must be set first; the dirty flag then makes the
        // next draw build a shader with the new matrix.
        boundsRect.set(bounds)
        updateMatrix()
        shaderDirty = true
    }

    /**
     * Only the fill paint, and so the image, is affected; the stroke keeps its alpha.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setFilterBitmap(filterBitmap: Boolean) {
        fillPaint.isFilterBitmap = filterBitmap
        invalidateSelf()
    }

    override fun setDither(dither: Boolean) {
        fillPaint.isDither = dither
        invalidateSelf()
    }
}
