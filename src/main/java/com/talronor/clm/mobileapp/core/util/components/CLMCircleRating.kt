/*
 * Builds eleven equal-width labels, one per number, and tracks the selection only through their
 * backgrounds: a tap repaints every child grey except the tapped one, then pushes the tapped
 * label's text to the subject that rateChanged exposes.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talronor.clm.mobileapp.core.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A row of rating circles 0 to 10 (the NPS scale). Tapping a circle selects it and emits its
 * number as text through [rateChanged].
 */
class CLMCircleRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A PublishSubject holds no value, so a subscriber that joins after a tap does not receive
     * that earlier rating.
     */
    private val rates = PublishSubject.create<String>()

    init {
        orientation = HORIZONTAL
        (0..10).forEach { rate ->
            addView(CLMLabel(context).apply {
                text = rate.toString()
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, R.drawable.background_rounded_gray)
                setOnClickListener { select(this) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun select(circle: CLMLabel) {
        for (i in 0 until childCount) {
            // Compares by identity with the tapped view, so only that child gets the selected
            // background.
            val drawable = if (getChildAt(i) === circle) R.drawable.background_rounded_selected else R.drawable.background_rounded_gray
            getChildAt(i).background = ContextCompat.getDrawable(context, drawable)
        }
        rates.onNext(circle.text.toString())
    }

    fun rateChanged(): Observable<String> = rates
}
