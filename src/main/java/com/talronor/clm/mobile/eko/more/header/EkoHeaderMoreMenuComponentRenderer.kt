/*
 * Fills the member header of the more menu from a HeaderMoreMenuModel: the full name, the
 * formatted point balance, and the current and next tier badges. render finds the headerMember
 * LinearLayout, binds its first child with ViewHeaderMoreEkoBinding and passes that binding to the
 * name, points and tier methods, in that order. A null state, or one holding NO_CUSTOMER, draws
 * nothing. The nested builder creates a renderer for a given view, and it is the builder that the
 * Eko controller installs.
 */
package com.talronor.clm.mobile.eko.more.header

import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewHeaderMoreEkoBinding
import com.talronor.clm.mobile.eko.util.extension.setGradientGold
import com.talronor.clm.mobile.eko.util.extension.setGradientGrey
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.HeaderMoreMenuModel

open class EkoHeaderMoreMenuComponentRenderer(val view: View) : DashboardComponentContract.DashboardComponentRenderer<HeaderMoreMenuModel> {

    override fun render(state: HeaderMoreMenuModel?, loadingState: Architecture.CLMLoadingState) {
        state?.let {
            // A NO_CUSTOMER state leaves every view untouched, so the header keeps whatever it
            // showed before.
            if (it.customer != MemberContract.NO_CUSTOMER) {
                with(view.findViewById<View>(R.id.headerMember)) {
                    // The cast requires headerMember to be a LinearLayout whose first child is the
                    // root of the view_header_more_eko layout; otherwise the cast or bind fails.
                    with((this as LinearLayout).getChildAt(0)) {
                        with(ViewHeaderMoreEkoBinding.bind(this)) {
                            renderFirstLastName(this, it)
                            renderMainPointBalance(this, it)
                            renderTier(this, it)
                        }
                    }
                }
            }
        }
    }

    open fun renderFirstLastName(itemView: ViewHeaderMoreEkoBinding, state: HeaderMoreMenuModel) {
        itemView.headerMoreName.text = view.resources.getString(R.string.labels_cma_core_utils_format_name, state.customer.firstName, state.customer.lastName)
    }

    open fun renderMainPointBalance(itemView: ViewHeaderMoreEkoBinding, state: HeaderMoreMenuModel) {
        itemView.headerMorePoints.text = ClmTextUtils.getNumberFormattedString(number = state.points.value.toLong())
    }

    fun renderTier(itemView: ViewHeaderMoreEkoBinding, state: HeaderMoreMenuModel) {
        // Only PREMIUM and STANDARD get an underline image. A null tier or any other code hides it
        // with INVISIBLE, which still reserves its space in the layout.
        when(state.customtier?.code) {
            "PREMIUM" -> {
                itemView.underlineImage.setImageResource(R.drawable.ic_bg_premium_tier_card)
                itemView.underlineImage.visibility = View.VISIBLE
            }
            "STANDARD" -> {
                itemView.underlineImage.setImageResource(R.drawable.ic_bg_standard_tier_card)
                itemView.underlineImage.visibility = View.VISIBLE
            }
            else -> {
                itemView.underlineImage.visibility = View.INVISIBLE
            }
        }

        if(state.customtier != null) {
            itemView.headerMoreStatusRoot.visibility = View.VISIBLE
            itemView.headerMoreStatus.text = (state.customtier)?.name ?: ""
            // For any other code the name is still shown, but no gradient is applied.
            when((state.customtier)?.code) {
                "PREMIUM" -> itemView.headerMoreStatus.setGradientGold()
                "STANDARD" -> itemView.headerMoreStatus.setGradientGrey()
            }
        }
        else
            itemView.headerMoreStatusRoot.visibility = View.INVISIBLE

        if(state.nextTier != null) {
            itemView.headerMoreNextStatusRoot.visibility = View.VISIBLE
            itemView.headerMoreNextStatus.text = (state.nextTier)?.name ?: ""
            when((state.nextTier)?.code) {
                "PREMIUM" -> itemView.headerMoreNextStatus.setGradientGold()
                "STANDARD" -> itemView.headerMoreNextStatus.setGradientGrey()
            }
            // With a next tier shown, the action button is pushed to the end of its constraints
            // (bias 1). Without one, it is centred (bias 0.5). Assigning layoutParams back applies
            // the change.
            val actionButtonLayoutParams = itemView.headerMoreActionButton.layoutParams as ConstraintLayout.LayoutParams
            actionButtonLayoutParams.horizontalBias = 1f
            itemView.headerMoreActionButton.layoutParams = actionButtonLayoutParams
        }
        else {
            // GONE, unlike the INVISIBLE used for the current status, takes the next-status block
            // out of the layout completely.
            itemView.headerMoreNextStatusRoot.visibility = View.GONE
            val actionButtonLayoutParams = itemView.headerMoreActionButton.layoutParams as ConstraintLayout.LayoutParams
            actionButtonLayoutParams.horizontalBias = 0.5f
            itemView.headerMoreActionButton.layoutParams = actionButtonLayoutParams
        }
    }

    class EkoHeaderMoreMenuComponentRendererBuilder : DashboardComponentContract.DashboardComponentRenderer.Builder<HeaderMoreMenuModel>, DashboardComponentContract.UsesRouter {

        override var router: Architecture.Router? = null

        /**
         * Each call returns a new renderer bound to the given view.
         */
        override fun build(view: View): DashboardComponentContract.DashboardComponentRenderer<HeaderMoreMenuModel> {
            return EkoHeaderMoreMenuComponentRenderer(view)
        }
    }
}
