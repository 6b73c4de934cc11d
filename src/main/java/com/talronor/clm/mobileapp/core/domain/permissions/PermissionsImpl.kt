package com.talronor.clm.mobileapp.core.domain.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance

/** Asks the system with the application's Context, taken from the container. */
class PermissionsImpl(private val kodein: Kodein) : Permissions {

    override fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(kodein.instance<Context>(), permission) == PackageManager.PERMISSION_GRANTED
}
