package com.talronor.clm.mobileapp.core.presentation

/** Marks the views of the app that render a view state. */
interface BaseView
