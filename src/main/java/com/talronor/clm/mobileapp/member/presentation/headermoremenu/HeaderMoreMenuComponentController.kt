package com.talronor.clm.mobileapp.member.presentation.headermoremenu

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import java.io.Serializable

/** What the More menu header hands the router to open the member's statuses (tiers). */
object TIERS_ROUTE : DashboardComponentContract.DashboardRoute, Serializable

/**
 * The More menu's header: the member's card (name, points, status, next status) or, for a guest,
 * login and register. A program supplies the layouts (layoutRes) and the renderer (initBuilder).
 */
abstract class HeaderMoreMenuComponentController(
    override val componentModel: HeaderMoreMenuComponentModel,
    open val userUseCase: UserContract.UserUseCase
) : BaseDashboardComponentController<HeaderMoreMenuModel>()
