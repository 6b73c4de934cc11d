package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

/**
 * Argument type key; the view-model factory must accept Fragment.
 */
class BasketCheckoutPresenterFragmentTypeRef : TypeReference<Fragment>()
