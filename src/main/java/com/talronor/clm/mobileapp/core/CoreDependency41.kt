/*
 * Returns the activity held by the container's ActivityWrapper; the !! throws NullPointerException
 * if no activity is set when resolved.
 */
package com.talronor.clm.mobileapp.core

import androidx.appcompat.app.AppCompatActivity

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object CoreDependency41 : (NoArgBindingKodein) -> AppCompatActivity {
    override fun invoke(binding: NoArgBindingKodein): AppCompatActivity =
            binding.kodein.Instance(CoreDependency41Instance1(), null).activity!!
}
