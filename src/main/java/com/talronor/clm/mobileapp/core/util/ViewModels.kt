@file:JvmName("ViewModels")

package com.talronor.clm.mobileapp.core.util

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory

/**
 * The owner's view model of the given class, built with params on first use (see
 * ParametrizedViewModelFactory) and kept for as long as the owner lives.
 */
fun <T : ViewModel> viewModelOf(owner: ViewModelStoreOwner, modelClass: Class<T>, params: Any? = null): T {
    val application = when (owner) {
        is Fragment -> owner.requireActivity().application
        is ComponentActivity -> owner.application
        else -> throw IllegalArgumentException("${owner.javaClass.name} has no application")
    }
    return ViewModelProvider(owner, ParametrizedViewModelFactory(application, params))[modelClass]
}

@JvmName("viewModelOfOwner")
fun <T : ViewModel> ViewModelStoreOwner.viewModelOf(modelClass: Class<T>, params: Any? = null): T =
    viewModelOf(this, modelClass, params)
