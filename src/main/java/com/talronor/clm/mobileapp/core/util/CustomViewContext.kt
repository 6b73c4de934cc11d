package com.talronor.clm.mobileapp.core.util

import android.content.Context
import com.talronor.clm.mobileapp.core.Architecture

/** A screen's context as a property (view.context), as the presenters read it from their view's contract. */
val Architecture.CustomView.context: Context get() = getContext()
