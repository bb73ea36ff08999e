package com.taltevo.android.vendor.modual.community.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taltevo.android.app.StringFog
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.TintUtils

import kotlin.math.min

/**
 * 右侧索引
 */
class IndexBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val mColor = Color.parseColor(StringFog.decrypt(""))

    private val mModelList = mutableListOf<Model>()

    private val mPaint = Paint().apply {
        color = mColor
        textSize = DensityUtils.sp2px(context, 10F).toFloat()
        isAntiAlias = true
    }

    private var mCellHeight = 0f
    private var mMarginTop = 0f

    var textView: TextView? = null

    var onIndexChangedListener: OnIndexChangedListener? = null

    fun setList(list: List<Model>?) {
        mModelList.clear()
        if (list != null) {
            mModelList.addAll(list)
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (mModelList.isEmpty()) {
            return
        }

        mCellHeight = min(height * 1.0f / mModelList.size, DensityUtils.dp2px(context, 15F).toFloat())

        // 总体居中vertical
        mMarginTop = (height - mCellHeight * mModelList.size) / 2

        for ((index, model) in mModelList.withIndex()) {
            // 画Text
            if (model.imageResId != null) {
                val drawable = TintUtils.tintDrawable(context?.let { ContextCompat.getDrawable(it, model.imageResId) }, mColor)
                drawable?.setBounds((width - drawable.minimumWidth) / 2, (((mCellHeight - drawable.minimumHeight) / 2) + mCellHeight * index + mMarginTop).toInt(),
                        (width + drawable.minimumWidth) / 2, (((mCellHeight + drawable.minimumHeight) / 2) + mCellHeight * index + mMarginTop).toInt())
                drawable?.draw(canvas)
            } else {
                model.capital.firstOrNull()?.toString()?.let {
                    canvas.drawText(it,
                            width / 2f - getTextWidth(it) / 2,
                            // y轴向下处理
                            mCellHeight / 2 + getTextHeight(it) / 2 + (mCellHeight * index) + mMarginTop,
                            mPaint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                val index = ((event.y - mMarginTop) / mCellHeight).toInt()
                if (index >= 0 && index < mModelList.size) {
                    val model = mModelList[index]
                    if (model.imageResId == null) {
                        textView?.apply {
                            visibility = VISIBLE
                            text = mModelList[index].capital.firstOrNull()?.toString()
                        }
                    }
                    onIndexChangedListener?.onIndexChanged(index)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                textView?.visibility = View.GONE
            }
        }
        return true
    }

    fun getTextWidth(text: String?): Float {
        if (text == null) {
            return 0f
        }
        val rect = Rect()
        mPaint.getTextBounds(text, 0, text.length, rect)
        return rect.width().toFloat()
    }

    fun getTextHeight(text: String?): Float {
        if (text == null) {
            return 0f
        }
        val rect = Rect()
        mPaint.getTextBounds(text, 0, text.length, rect)
        return rect.height().toFloat()
    }

    data class Model(
            val capital: String,
            val imageResId: Int? = null
    )

    interface OnIndexChangedListener {
        fun onIndexChanged(index: Int)
    }
}
