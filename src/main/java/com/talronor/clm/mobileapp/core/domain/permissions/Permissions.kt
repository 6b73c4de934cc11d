package com.talronor.clm.mobileapp.core.domain.permissions

/** Which Android permissions the app holds. */
interface Permissions {
    /** permission is a Manifest.permission name, e.g. ACCESS_FINE_LOCATION. */
    fun isPermissionGranted(permission: String): Boolean
}
