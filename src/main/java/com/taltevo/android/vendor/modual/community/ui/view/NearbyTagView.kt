package com.taltevo.android.vendor.modual.community.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.utils.DensityUtils

class NearbyTagView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val trapezoidHeight: Int = DensityUtils.dp2px(context, 5F) // 梯形高度
    private val trapezoidWidth: Int = DensityUtils.dp2px(context, 3.5F) // 梯形上底左右缩进距离
    private val shadowWidth: Int = DensityUtils.dp2px(context, 6F) // 阴影宽度
    private val viewHeight: Int = DensityUtils.dp2px(context, 28F) // 视图高度

    private val radii by lazy {
        val radius = DensityUtils.dp2px(context, 4F).toFloat()
        floatArrayOf(0F, 0F, 0F, 0F, radius, radius, radius, radius)
    }

    private val shadowDrawable = ContextCompat.getDrawable(context, R.drawable.bg_shadow_nearby_community)
    private val trapezoidPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            shader = LinearGradient(
                    shadowWidth.toFloat(),
                    trapezoidHeight.toFloat(),
                    (width - shadowWidth).toFloat(),
                    trapezoidHeight.toFloat(),
                    Color.parseColor(StringFog.decrypt("")),
                    Color.parseColor(StringFog.decrypt("")),
                    Shader.TileMode.CLAMP
            )
        }
    }
    private val rectanglePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            shader = LinearGradient(
                    (trapezoidWidth + shadowWidth).toFloat(),
                    (height - shadowWidth).toFloat(),
                    (width - trapezoidWidth - shadowWidth).toFloat(),
                    (height - shadowWidth).toFloat(),
                    Color.parseColor(StringFog.decrypt("")),
                    Color.parseColor(StringFog.decrypt("")),
                    Shader.TileMode.CLAMP
            )
        }
    }
    private val textPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.bg_white)
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            textSize = DensityUtils.sp2px(context, 14F).toFloat()

            val fontMetrics = fontMetrics
            textTop = fontMetrics.top
            textBottom = fontMetrics.bottom
        }
    }
    private val path = Path()
    private val rect = RectF()

    private val nearbyText: String = TaltevoApp.getString(R.string.address_community_nearby)

    private var textTop = 0f // 居中用
    private var textBottom = 0f // 居中用

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val width = if (widthMode == MeasureSpec.EXACTLY){
            widthSize
        }else{
            (textPaint.measureText(nearbyText) + trapezoidWidth * 2 + DensityUtils.dp2px(context, 8F) * 2 + shadowWidth * 2).toInt()
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = if (heightMode == MeasureSpec.EXACTLY){
            heightSize
        }else{
            viewHeight
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 梯形
        path.apply {
            moveTo((trapezoidWidth + shadowWidth).toFloat(), 0f)
            lineTo((width - trapezoidWidth - shadowWidth).toFloat(), 0f)
            lineTo((width - shadowWidth).toFloat(), trapezoidHeight.toFloat())
            lineTo(shadowWidth.toFloat(), trapezoidHeight.toFloat())
            close()
        }
        canvas?.drawPath(path, trapezoidPaint)

        // 阴影
        path.reset()
        canvas?.let {
            shadowDrawable?.setBounds(0, 0, width, height)
            shadowDrawable?.draw(it)
        }

        // 矩形
        path.reset()
        rect.set((trapezoidWidth + shadowWidth).toFloat(),
                0f,
                (width - trapezoidWidth - shadowWidth).toFloat(),
                (height - shadowWidth).toFloat())
        path.addRoundRect(rect, radii, Path.Direction.CCW)
        canvas?.drawPath(path, rectanglePaint)

        // 附近 text
        val baseline = rect.centerY() - textTop / 2 - textBottom / 2
        canvas?.drawText(nearbyText, rect.centerX(), baseline, textPaint)
    }

}
