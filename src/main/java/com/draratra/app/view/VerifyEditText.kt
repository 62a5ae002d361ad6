/*
 * An EditText whose text is never drawn by the platform: onDraw skips super and paints one box per
 * allowed character. A length filter caps the text at count. Attributes are read once in init.
 * doAfterTextChanged then calls every listener, in the order added, whenever the length reaches
 * count. showSoftKeyBoard focuses the field before asking for the keyboard.
 */
package com.draratra.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.tellavel.jkjsq.R

/**
 * A code input drawn as verify_count boxes, one character each. The box at the input position uses
 * the selected background. Listeners get the whole code each time the last box is filled.
 */
class VerifyEditText(context: Context, attributeSet: AttributeSet?) :
    AppCompatEditText(context, attributeSet) {

    private val count: Int
    private val boxWidth: Int
    private val boxHeight: Int
    private val boxMargin: Int
    private val backgroundNormal: Drawable?
    private val backgroundSelected: Drawable?
    private val password: Boolean
    private val codePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val listeners = mutableListOf<(String) -> Unit>()

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.verify_EditText)
        // Kept at 1 or more, so the (count - 1) margin terms in onMeasure and onDraw never go
        // negative.
        count = array.getInt(R.styleable.verify_EditText_verify_count, 4).coerceAtLeast(1)
        boxWidth = array.getDimensionPixelSize(R.styleable.verify_EditText_verify_width, dp(44f))
        // Without a height attribute the boxes are square.
        boxHeight = array.getDimensionPixelSize(R.styleable.verify_EditText_verify_height, boxWidth)
        boxMargin = array.getDimensionPixelSize(R.styleable.verify_EditText_verify_margin, dp(8f))
        backgroundNormal = array.getDrawable(R.styleable.verify_EditText_verify_background_normal)
        backgroundSelected =
            array.getDrawable(R.styleable.verify_EditText_verify_background_selected)
        codePaint.color = array.getColor(R.styleable.verify_EditText_verify_textColor, Color.WHITE)
        codePaint.textSize = array.getDimension(
            R.styleable.verify_EditText_verify_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
        )
        codePaint.textAlign = Paint.Align.CENTER
        inputType = array.getInt(
            R.styleable.verify_EditText_verify_inputType, InputType.TYPE_CLASS_NUMBER
        )
        password = array.getBoolean(R.styleable.verify_EditText_verify_password, false)
        array.recycle()

        // Replaces any filters set in XML. This cap is what makes a length equal to count mean the
        // last box is filled.
        filters = arrayOf(InputFilter.LengthFilter(count))
        // Removing the platform background leaves only the boxes. The cursor is hidden because the
        // selected box already marks the input position.
        background = null
        isCursorVisible = false
        isLongClickable = false
        doAfterTextChanged { text ->
            if (text?.length == count) {
                val code = text.toString()
                listeners.forEach { it(code) }
            }
        }
    }

    fun addInputCompleteListener(listener: (code: String) -> Unit) {
        listeners.add(listener)
    }

    fun showSoftKeyBoard() {
        requestFocus()
        // The keyboard request runs on a later main-loop turn, after requestFocus has been
        // handled.
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so the text layout gets measured; the size it sets is then replaced by
        // the box row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: 4 boxes 44 dp wide with 8 dp margins ask for 4*44 + 3*8 = 200 dp.
        setMeasuredDimension(
            resolveSize(count * boxWidth + (count - 1) * boxMargin, widthMeasureSpec),
            resolveSize(boxHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString().orEmpty()
        // Centres the row horizontally; integer division can leave it half a pixel left of the
        // true centre.
        val left = (width - count * boxWidth - (count - 1) * boxMargin) / 2
        val top = (height - boxHeight) / 2
        // ascent is negative, so subtracting half of descent + ascent lowers the baseline until
        // the glyphs' middle sits at the box centre.
        val baseline = top + boxHeight / 2f - (codePaint.descent() + codePaint.ascent()) / 2
        for (i in 0 until count) {
            val x = left + i * (boxWidth + boxMargin)
            // With 4 boxes, the selected box is 0 when the code is empty and 2 after two
            // characters. Once the code is full, it stays on box 3.
            val box = if (i == code.length.coerceAtMost(count - 1)) backgroundSelected else backgroundNormal
            box?.setBounds(x, top, x + boxWidth, top + boxHeight)
            box?.draw(canvas)
            if (i < code.length) {
                val c = if (password) "●" else code[i].toString()
                canvas.drawText(c, x + boxWidth / 2f, baseline, codePaint)
            }
        }
    }

    /**
     * toInt truncates: 44 dp at density 2.75 gives 121 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
