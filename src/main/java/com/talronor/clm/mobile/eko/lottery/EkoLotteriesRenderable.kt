package com.talronor.clm.mobile.eko.lottery

import android.widget.TextView
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery

/** Shows a lottery of the list: its name and the day it ends. */
class EkoLotteriesRenderable(
    val imageRenderer: ImageRenderer,
    private val dateFormatter: ClmDateFormatter
) {
    fun render(lottery: Lottery, name: TextView, endDate: TextView) {
        name.text = lottery.name
        endDate.text = lottery.endDate?.let { dateFormatter.formatDate(it) } ?: ""
    }
}
