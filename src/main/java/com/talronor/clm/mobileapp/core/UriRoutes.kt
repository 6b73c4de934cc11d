package com.talronor.clm.mobileapp.core

import java.io.Serializable

/**
 * Where a deep link the app received leads; CLMUriHandler hands it to the router's nextScreen.
 */
sealed class UriRoutes : Serializable

/**
 * The link of a password-reset e-mail (`…/forgot-password?token=…`): the new password is set with
 * the token.
 */
class URI_FORGOT_PASSWORD_ROUTE(val token: String) : UriRoutes()
