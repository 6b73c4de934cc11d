package com.talronor.clm.mobileapp.member.presentation.address

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.member.R

class AddressDeleteScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Presenter> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_address_delete)
    }

    override lateinit var presenter: Architecture.Presenter
}
