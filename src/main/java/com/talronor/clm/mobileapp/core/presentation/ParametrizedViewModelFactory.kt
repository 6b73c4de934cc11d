package com.talronor.clm.mobileapp.core.presentation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a view model through its (Application, params) constructor, or through its (Application)
 * one when there are no params.
 */
class ParametrizedViewModelFactory(
    private val application: Application,
    private val params: Any?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructors = modelClass.constructors
        if (params == null) {
            constructors.firstOrNull { it.parameterTypes.size == 1 }?.let { return modelClass.cast(it.newInstance(application))!! }
        }
        val constructor = constructors.first {
            it.parameterTypes.size == 2 &&
                (params == null || it.parameterTypes[1].kotlin.javaObjectType.isInstance(params))
        }
        return modelClass.cast(constructor.newInstance(application, params))!!
    }
}
