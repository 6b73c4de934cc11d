/*
 * Returns the AppCompatActivity bound directly in the container, rather than unwrapping it from an
 * ActivityWrapper as CoreDependency41 does.
 */
package com.talronor.clm.mobileapp.core

import androidx.appcompat.app.AppCompatActivity

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object CoreDependency42 : (NoArgBindingKodein) -> AppCompatActivity {
    override fun invoke(binding: NoArgBindingKodein): AppCompatActivity =
            binding.kodein.Instance(CoreDependency42Instance1(), null)
}
