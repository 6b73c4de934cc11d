package com.talronor.clm.mobile.eko.search

import android.content.Context
import android.util.AttributeSet
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenSearchResultEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.search.SearchResultScreen

/** The results of a query (argument: SearchQuery), drawn by the feature's renderable as the core's screen draws them. */
class EkoSearchResultScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SearchResultScreen(context, attrs, defStyleAttr) {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_search_result_eko)
    }

    lateinit var ekoBinding: ScreenSearchResultEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        ekoBinding = ScreenSearchResultEkoBinding.bind(this)
    }
}
