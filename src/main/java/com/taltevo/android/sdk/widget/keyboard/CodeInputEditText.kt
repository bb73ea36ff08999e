/*
 * A fixed-length code entry field that paints its own row of boxes and fills each occupied box
 * with either a dot or the typed character. Construction reads styled attributes, limits input to
 * the configured count, turns off the cursor, long press and selection, and reports the full code
 * to InputCodeCompleteListener once the text reaches that length. Touches are consumed and passed
 * to Callback.showKeyboard, so showing a keyboard depends on the host setting a callback. onDraw
 * draws boxes first and content second, and both passes share one RectF and one fill Paint.
 */
package com.taltevo.android.sdk.widget.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.taltevo.android.sdk.widget.R
import com.taltevo.android.utils.DensityUtils

class CodeInputEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {
    /**
     * Stroke width in pixels; it also sets the half-stroke inset that every box and glyph position
     * starts from.
     */
    private var mStrokeSize: Int
    private var mBgColor: Int = 0
    private var mStrokeColor: Int = 0
    private var mPasswordNumber = 6
    /**
     * Read as dp when used as the attribute default, and overwritten in each onDraw when
     * mWidthEqually is set.
     */
    private var mPasswordItemWidth = 30
    private var mPasswordItemSpace: Int = 0
    private var isPlaintext: Boolean
    private var mPasswordColor: Int = 0
    private var mPasswordRadius: Int
    private var mBgCorner: Int = 0
    private var mPlaintextSize: Int
    private var mPlaintextColor: Int = 0
    private var mWidthEqually: Boolean = false
    private lateinit var mPaint: Paint
    private lateinit var mStrokePaint: Paint
    private val rectF = RectF()
    private var inputCodeCompleteListener: InputCodeCompleteListener? = null
    private var callback: Callback? = null

    /**
     * The defaults are assigned before initAttributeSet because it uses them as fallbacks;
     * initPaint runs first so both paints exist before any draw.
     */
    init {
        initPaint()
        mStrokeSize = 1
        mPasswordRadius = 4
        mPlaintextSize = 40
        isPlaintext = false
        initAttributeSet(context, attrs)
        isCursorVisible = false
        // Built after the attributes are read, so the length limit matches the configured
        // passwordNumber.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(mPasswordNumber)
        setFilters(filters)
        isLongClickable = false
        setTextIsSelectable(false)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Fires on every change that leaves exactly mPasswordNumber characters, so
                // deleting and retyping the last one reports the code again.
                if (s.toString().length == mPasswordNumber) {
                    if (null != inputCodeCompleteListener) {
                        inputCodeCompleteListener!!.onInputCodeComplete(s.toString())
                    }
                }
            }
        })
        // Returning true consumes every touch, so the EditText's own touch handling does not run;
        // on ACTION_DOWN the selection moves to the end so new input appends.
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                callback?.showKeyboard()
                val text = text
                setSelection(text?.length ?: 0)
            }
            true
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Splits the width evenly after removing one stroke and the gaps, with integer division;
        // e.g. width 300, stroke 2, 6 boxes, space 10 gives (300 - 2 - 50) / 6 = 41.
        if (mWidthEqually) {
            mPasswordItemWidth =
                (width - mStrokeSize - (mPasswordNumber - 1) * mPasswordItemSpace) / mPasswordNumber
        }
        if (canvas != null) {
            drawBg(canvas)
            drawHidePassword(canvas)
        }
    }

    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeInputEditText)
        // The fallback of 1 is used as raw pixels, not converted from dp as the radius and item
        // width fallbacks are.
        mStrokeSize = typedArray.getDimension(
            R.styleable.CodeInputEditText_strokeLineSize,
            mStrokeSize.toFloat()
        ).toInt()
        mPasswordRadius = typedArray.getDimension(
            R.styleable.CodeInputEditText_passwordRadius,
            DensityUtils.dp2px(context, mPasswordRadius).toFloat()
        ).toInt()
        mBgCorner =
            typedArray.getDimension(R.styleable.CodeInputEditText_bgCorner, 0f).toInt()
        mPlaintextSize = typedArray.getDimension(
            R.styleable.CodeInputEditText_plaintextSize,
            40f
        ).toInt()
        // Negative spacing is clamped to 0.
        mPasswordItemSpace = typedArray.getDimension(
            R.styleable.CodeInputEditText_passwordItemSpace,
            0f
        ).toInt().coerceAtLeast(0)
        mPasswordItemWidth = typedArray.getDimension(
            R.styleable.CodeInputEditText_passwordItemWidth,
            DensityUtils.dp2px(context, mPasswordItemWidth).toFloat()
        ).toInt()
        mBgColor = typedArray.getColor(
            R.styleable.CodeInputEditText_bgColor,
            ContextCompat.getColor(context, R.color.sdk_color_001)
        )
        mStrokeColor = typedArray.getColor(
            R.styleable.CodeInputEditText_strokeLineColor,
            ContextCompat.getColor(context, R.color.sdk_color_106)
        )
        mPasswordColor = typedArray.getColor(
            R.styleable.CodeInputEditText_passwordColor,
            ContextCompat.getColor(context, R.color.sdk_color_104)
        )
        mPlaintextColor = typedArray.getColor(
            R.styleable.CodeInputEditText_plaintextColor,
            ContextCompat.getColor(context, R.color.sdk_color_104)
        )
        // Clamped to at least 1, which keeps the equal-width division in onDraw from dividing by
        // zero.
        mPasswordNumber = typedArray.getInt(
            R.styleable.CodeInputEditText_passwordNumber,
            mPasswordNumber
        ).coerceAtLeast(1)
        isPlaintext = typedArray.getBoolean(R.styleable.CodeInputEditText_isPlaintext, false)
        mWidthEqually =
            typedArray.getBoolean(R.styleable.CodeInputEditText_widthEqually, false)
        typedArray?.recycle()
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mStrokePaint = Paint()
        mStrokePaint.isAntiAlias = true
        mStrokePaint.isDither = true
    }

    /**
     * Chooses between one merged rounded frame with dividers and separate boxes; both start half a
     * stroke in so the stroke is not clipped at the edge.
     */
    private fun drawBg(canvas: Canvas) {
        mPaint.color = mBgColor
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = mStrokeSize.toFloat()
        mStrokePaint.color = mStrokeColor
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = mStrokeSize.toFloat()
        var left = mStrokeSize / 2f
        var right: Float
        // The merged frame is used only when boxes touch and corners are rounded; separate rounded
        // boxes would leave notches at each join.
        if (mPasswordItemSpace == 0 && mBgCorner > 0) {
            rectF.left = left
            rectF.top = mStrokeSize / 2f
            rectF.right = (mPasswordItemWidth * mPasswordNumber).toFloat()
            rectF.bottom = height - mStrokeSize / 2f
            canvas.drawRoundRect(rectF, mBgCorner.toFloat(), mBgCorner.toFloat(), mPaint)
            canvas.drawRoundRect(
                rectF,
                mBgCorner.toFloat(),
                mBgCorner.toFloat(),
                mStrokePaint
            )
            // Draws mPasswordNumber - 1 dividers at i * width - stroke / 2; e.g. 6 boxes, width
            // 40, stroke 2 gives lines at 39, 79, 119, 159 and 199.
            var i = 0
            val j = mPasswordNumber - 1
            while (i < j) {
                ++i
                right = (i * mPasswordItemWidth).toFloat() - mStrokeSize / 2f
                val startY = mStrokeSize / 2f
                val stopY = height - mStrokeSize / 2f
                canvas.drawLine(right, startY, right, stopY, mStrokePaint)
            }
        } else {
            // Each box starts mPasswordItemWidth + mPasswordItemSpace after the last; e.g. width
            // 40, space 10, stroke 2 gives lefts 1, 51, 101.
            for (i in 0 until mPasswordNumber) {
                rectF.left = left
                rectF.top = mStrokeSize / 2f
                rectF.right = left + mPasswordItemWidth
                rectF.bottom = height - mStrokeSize / 2f
                // A zero corner draws plain rectangles, so corners only round when bgCorner is
                // positive.
                if (mBgCorner == 0) {
                    canvas.drawRect(rectF, mPaint)
                    canvas.drawRect(rectF, mStrokePaint)
                } else {
                    canvas.drawRoundRect(rectF, mBgCorner.toFloat(), mBgCorner.toFloat(), mPaint)
                    canvas.drawRoundRect(
                        rectF,
                        mBgCorner.toFloat(),
                        mBgCorner.toFloat(),
                        mStrokePaint
                    )
                }
                left += (mPasswordItemWidth + mPasswordItemSpace).toFloat()
            }
        }
    }

    /**
     * Places one glyph per character in the same slots drawBg uses for separate boxes, centred
     * horizontally in each slot.
     */
    private fun drawHidePassword(canvas: Canvas) {
        val password = text
        val passwordLength = password?.length ?: 0
        val circleY = height / 2f
        var circleX: Float
        var startX: Float
        if (isPlaintext) {
            startX = mStrokeSize / 2f
            for (i in 0 until passwordLength) {
                rectF.left = startX
                rectF.top = mStrokeSize / 2f
                rectF.right = startX + mPasswordItemWidth
                rectF.bottom = height - mStrokeSize / 2f
                mPaint.color = mPlaintextColor
                mPaint.textSize = mPlaintextSize.toFloat()
                mPaint.style = Paint.Style.FILL
                mPaint.isFakeBoldText = true
                mPaint.textAlign = Paint.Align.CENTER
                val fontMetrics = mPaint.fontMetrics
                // Centres the text vertically: centerY - (top + bottom) / 2; e.g. centerY 50, top
                // -40, bottom 10 gives a baseline of 65.
                val baseLine =
                    (rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2).toInt()
                val text = text.toString()[i].toString()
                // The centre x is truncated to a whole pixel.
                circleX = ((rectF.left + rectF.right) / 2).toInt().toFloat()
                canvas.drawText(text, circleX, baseLine.toFloat(), mPaint)
                startX += (mPasswordItemWidth + mPasswordItemSpace).toFloat()
            }
        } else {
            // Paint is set once before the loop because nothing changes per dot.
            mPaint.color = mPasswordColor
            mPaint.style = Paint.Style.FILL
            startX = mStrokeSize / 2f
            for (i in 0 until passwordLength) {
                rectF.left = startX
                rectF.top = mStrokeSize / 2f
                rectF.right = startX + mPasswordItemWidth
                rectF.bottom = height - mStrokeSize / 2f

                circleX = ((rectF.left + rectF.right) / 2).toInt().toFloat()
                // Every dot sits at half the view height with the configured radius.
                canvas.drawCircle(circleX, circleY, mPasswordRadius.toFloat(), mPaint)
                startX += (mPasswordItemWidth + mPasswordItemSpace).toFloat()
            }
        }
    }

    /**
     * Receives the whole text when its length first equals the configured count after a change.
     */
    interface InputCodeCompleteListener {
        /**
         * 监听是否输入完毕
         */
        fun onInputCodeComplete(code: String)
    }

    /**
     * Called on each ACTION_DOWN; the view itself never opens a keyboard.
     */
    interface Callback {
        fun showKeyboard()
    }

    /**
     * 外部调用可调用是否是明文的方法
     *
     * @param plaintext 是否是明文
     */
    fun setPlaintext(plaintext: Boolean) {
        // Does not call invalidate, so the switch shows on the next redraw.
        isPlaintext = plaintext
    }

    fun setInputCodeCompleteListener(inputCodeCompleteListener: InputCodeCompleteListener?) {
        // Passing null stops completion reports.
        this.inputCodeCompleteListener = inputCodeCompleteListener
    }

    fun setCallback(callback: Callback?) {
        // Passing null leaves touches consumed with no keyboard request.
        this.callback = callback
    }
}
