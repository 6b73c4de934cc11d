package com.talronor.clm.mobile.eko.filter

import android.content.Context
import android.util.AttributeSet
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenFilterEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.filter.FilterScreen

/** The filter screen of eko (argument: FilterOptions): the core's filter screen, its "Show" button in a bottom bar. */
class EkoFilterScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FilterScreen(context, attrs, defStyleAttr) {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_filter_eko)
    }

    lateinit var binding: ScreenFilterEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenFilterEkoBinding.bind(this)
    }
}
