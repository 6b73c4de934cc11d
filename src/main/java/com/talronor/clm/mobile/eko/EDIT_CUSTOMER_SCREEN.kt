/*
 * Declares the customer edit screen as a navigation target that is added to the existing back
 * stack and opened with the dialog transition option.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.presentation.edit.EkoEditCustomerScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object EDIT_CUSTOMER_SCREEN: EkoScreen(
    NavigationScreen(
        EkoEditCustomerScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.DIALOG
    )
)
