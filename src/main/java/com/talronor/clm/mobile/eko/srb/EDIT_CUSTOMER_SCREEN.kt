package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.member.presentation.edit.EkoEditCustomerScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/**
 * Customer editing opens as a dialog, pushed with BackstackOption.WITH like the other dialog
 * screens.
 */
object EDIT_CUSTOMER_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        EkoEditCustomerScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.DIALOG
    )
)
