/*
 * Routes navigation for the Eko SRB app. It decides which screen follows the current one, handles
 * back presses, builds the bottom menu and the "more" links, and keeps the menu's visibility in
 * step with the screen on top. Presenters call nextScreen with a route object. A few guard cases
 * come first (recreation, an empty backstack, deep-link actions, URI routes, the survey dialog);
 * otherwise the current screen picks a navigateFrom helper, which maps the route type to a target
 * screen and its arguments. Nearly every path ends in toggleMenu, which must run after navigating
 * because it reads the new current screen. All state lives in the injected navigator and in the
 * shared screen objects.
 */
package com.talronor.clm.mobile.eko.srb

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.canhub.cropper.CropImageView
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.auction.presentation.AuctionsDashboardComponentController
import com.talronor.clm.mobile.eko.auction.EkoAuctionContract
import com.talronor.clm.mobile.eko.enrollment.EKO_SCANNER_ROUTE
import com.talronor.clm.mobile.eko.location.EkoLocationContract
import com.talronor.clm.mobile.eko.lottery.EkoLotteryContract
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.offer.dashboard.EkoCouponsDashboardComponentController
import com.talronor.clm.mobile.eko.offer.dashboard.EkoOffersDashboardComponentController
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardsDashboardComponentController
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.transaction.dashboard.EkoTransactionDashboardComponentController
import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImageView
import com.talronor.clm.mobile.enterprise.dashboard.AdDashboardComponentController
import com.talronor.clm.mobile.enterprise.dashboard.NotificationDashboardComponentController
import com.talronor.clm.mobile.enterprise.dashboard.SettingsDashboardComponentController
import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DashboardContract
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.URI_FORGOT_PASSWORD_ROUTE
import com.talronor.clm.mobileapp.core.UriRoutes
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogContract
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.enrollment.EnrollRoute
import com.talronor.clm.mobileapp.enrollment.LOGIN_ROUTE
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.gamification.presentation.GamificationContract
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.login.LoginContract
import com.talronor.clm.mobileapp.media.MediaContract
import com.talronor.clm.mobileapp.media.MediaController
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.CUSTOMER_DETAILS_ROUTE
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.TIERS_ROUTE
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.VIRTUAL_ROUTE
import com.talronor.clm.mobileapp.ocr.OcrContract
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.dashboard.OffersDashboardComponentController
import com.talronor.clm.mobileapp.payments.PaymentContract
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughRoute
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance

import java.io.Serializable
import java.util.EmptyStackException

/**
 * Open so subclasses can override toggleMenu, navigateFromWalkthrough and navigateFromEnroll. The
 * three properties below resolve from the Kodein injector when the router is constructed, so
 * bindings for the navigator, the user use case and the AppCompatActivity must already exist by
 * then.
 */
open class EkoSrbRouter (private val injector: Kodein) : BaseRouter(injector) {

    /**
     * The single source of truth for routing decisions: every branch in this class reads
     * currentScreen or backstackEntries from it before choosing a target. Subclasses can also
     * reach it.
     */
    protected val navigator: Architecture.Navigator<EkoSrbScreen> = injector.instance()
    /**
     * Consulted on each routing decision rather than cached, so a login or logout that happens
     * between calls is picked up on the next call.
     */
    private val userUseCase: UserContract.UserUseCase = injector.instance()
    /**
     * Used only to resolve string resources for the payment status dialogs and to launch the
     * payment redirect Custom Tab.
     */
    private val context: AppCompatActivity = injector.instance()

    /**
     * The order of checks matters: the refresh-login and satisfaction cases return before the
     * single-entry rule, so they apply even when only one entry is on the backstack. All other
     * cases fall through to the base previousScreen and then resync the menu.
     */
    override fun previousScreen() {
        // Backing out of a forced re-login goes to the walkthrough rather than to the screen that
        // needed the refresh, and the navigator is then restarted.
        if (navigator.currentScreen() is REFRESH_LOGIN_SCREEN) {
            navigator.navigate(WALKTHROUGH_SCREEN)
            restartNavigator()
            return
        }
        // A transaction opened from the satisfaction survey dialog is popped, and the survey list
        // is opened in its place. The base back step is skipped here, so the user lands on the
        // survey list rather than on whatever was underneath.
        if (navigator.currentScreen() is SATISFACTION_TRANSACTION_DETAILS_SCREEN) {
            navigator.popBackstack()
            navigator.navigate(SURVEY_LIST_SCREEN)
            toggleMenu()
            return
        }
        // When one entry is left and it is not one of INIT_SCREENS, back never empties the stack.
        // On the dashboard the task moves to the background; anywhere else it goes to the
        // dashboard. For example, a coupons screen opened through a shortcut with a single entry
        // leads back to the dashboard.
        if (navigator.backstackEntries() == 1 && navigator.currentScreen() !in INIT_SCREENS) {
            if (navigator.currentScreen() == DASHBOARD_SCREEN) navigator.moveTaskToBack()
            else navigateDashboard()
            return
        }
        // The leave-member screen pops one extra entry before the common back step, so back moves
        // two entries.
        if (navigator.currentScreen() is FAMILY_LEAVE_MEMBER_SCREEN) {
            navigator.popBackstack()
        } else if (navigator.currentScreen() is CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN) {
            // The declined-payment method picker unwinds through backToManyScreen(4), and the base
            // back step still runs afterwards.
            backToManyScreen(4)
        }
        super.previousScreen()
        // The menu is resynced after landing, because the new top screen may have a different
        // menuVisible flag.
        toggleMenu()
    }

    /**
     * Builds five bottom slots whose array order fixes their indices: home 0, rewards 1, empty 2,
     * locations 3, more 4. Each click logs an analytics event named from the simple class name
     * plus a suffix, so the home tap logs "BottomMenu.homeButton".
     */
    override fun getBottomMenu(): MenuContract.ClmMenu {
        val home = MenuContract.MenuPosition(R.string.labels_menu_home, {
            injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.BottomMenu::class.simpleName}.homeButton")
            // Goes through navigateDashboard, so the menu is shown before the dashboard is opened.
            navigateDashboard()
        }, R.drawable.ic_menu_home_eko)

        val rewards = MenuContract.MenuPosition(R.string.labels_menu_rewards, {
            injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.BottomMenu::class.simpleName}.rewardsButton")
            // Navigates without calling toggleMenu, so the menu keeps whatever visibility it had.
            navigator.navigate(REWARD_SCREEN)
        }, R.drawable.ic_menu_rewards_eko)

        // placeholder slot in the middle of the bottom menu
        val emptyMenu = MenuContract.MenuPosition(-1, {}, -1, null, "EMPTY")

        // Marks slot 3 active before navigating. The index must match the position of locations in
        // the array at the end of this method.
        val locations = MenuContract.MenuPosition(R.string.labels_menu_locations, {
            injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.BottomMenu::class.simpleName}.locationsButton")
            injector.instance<MenuContract.View>().setActive(3)
            navigator.navigate(LOCATION_SCREEN)
        }, R.drawable.ic_menu_locations_eko)

        val more = MenuContract.MenuPosition(R.string.labels_menu_more, {
            injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.BottomMenu::class.simpleName}.moreButton")
            // The more slot opens the more-menu screen; the links below are handed to the ClmMenu
            // separately.
            navigator.navigate(MORE_MENU_SCREEN)
        }, R.drawable.ic_menu_more_eko)

        // Every more link follows the same pattern: log under the MoreScreen prefix, navigate,
        // then toggleMenu, so the menu follows the target screen's menuVisible flag.
        val moreMenuLinks = mutableListOf<MenuContract.MenuPosition>().apply{
            add(MenuContract.MenuPosition(R.string.labels_menu_more_my_account, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.myAccountButton")
                navigator.navigate(CUSTOMER_DETAILS_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_my_account))

            // Settings is the only link with an animator. About, FAQ and contact pass a null
            // animator but, like settings, carry a tag string.
            add(MenuContract.MenuPosition(R.string.labels_menu_more_settings, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.settingsButton")
                navigator.navigate(SETTINGS_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_settings, R.animator.rotation_animation, "MENU_MORE_SETTINGS_TAG"))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_transactions, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.transactionsButton")
                navigator.navigate(TRANSACTION_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_transactions))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_points, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.pointsButton")
                navigator.navigate(POINTS_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_points))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_lotteries, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.lotteriesButton")
                navigator.navigate(LOTTERY_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_lotteries))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_family, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.familyButton")
                navigator.navigate(FAMILY_LIST_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_family))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_invite_member, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.inviteMemberButton")
                navigator.navigate(INVITE_FRIEND_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_invite_member))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_surveys, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.surveyButton")
                navigator.navigate(SURVEY_LIST_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_survey))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_about, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.aboutButton")
                navigator.navigate(ABOUT_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_about, null, "MENU_MORE_ABOUT_TAG"))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_faq, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.faqButton")
                navigator.navigate(FAQ_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_faq, null, "MENU_MORE_FAQ_TAG"))

            add(MenuContract.MenuPosition(R.string.labels_menu_more_contact, {
                injector.instance<ClmAnalytics>().logButtonClickEvent("${ClmAnalyticsItemId.MoreScreen::class.simpleName}.contactButton")
                navigator.navigate(CONTACT_SCREEN)
                toggleMenu()
            }, R.drawable.ic_more_contact, null, "MENU_MORE_CONTACT_TAG"))

        }.toTypedArray()

        // Reordering this array shifts the slot indices that setActive calls in this class depend
        // on.
        return MenuContract.ClmMenu(arrayOf(home, rewards, emptyMenu, locations, more), moreMenuLinks)
    }

    /**
     * The branches are tested top to bottom and the first match wins. Deep-link actions, URI
     * routes and the survey dialog are handled before the per-screen dispatch, so they work from
     * any current screen.
     */
    override fun nextScreen(data: Serializable?) {
        when {
            // On recreation nothing navigates; only the menu visibility is restored for the screen
            // already shown.
            screenRecreated() -> toggleMenu()

            // An empty backstack re-shows the current screen. EMPTY_SCREEN is excluded so the
            // splash can fall through to navigateAfterSplash, and AR_SCREEN is excluded so it
            // reaches its own branch below.
            navigator.backstackEntries() == 0 &&
                    navigator.currentScreen() != EMPTY_SCREEN &&
                    navigator.currentScreen() != AR_SCREEN -> {
                navigator.navigateToCurrentScreen()
                toggleMenu()
            }

            data is BaseRouter.RouteAction -> {
                // Guests are sent to login whatever the action, so handleRouteAction only ever
                // runs for a logged-in user.
                if (userUseCase.isLoggedIn()) handleRouteAction(data) else navigator.navigate(LOGIN_SCREEN)
                toggleMenu()
            }

            // No toggleMenu here, because navigateAfterUri calls it itself.
            data is UriRoutes -> navigateAfterUri(data)

            data is EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute -> {
                navigateFromSurveySatisfactionDialog(data)
                toggleMenu()
            }
            else -> {
                // Dispatch on the screen the data came from. Screens without a branch navigate
                // nowhere but still get toggleMenu. Several screens share one helper; for example,
                // every basket and payment step screen goes to navigateFromBasket.
                when (navigator.currentScreen()) {
                    WALKTHROUGH_SCREEN -> navigateFromWalkthrough(data)
                    EMPTY_SCREEN -> navigateAfterSplash()
                    RESET_PASSWORD_SCREEN -> navigateAfterPasswordReset()
                    LOGIN_SCREEN -> navigateAfterLogin(data)
                    REFRESH_LOGIN_SCREEN -> navigateAfterRefreshLogin(data)
                    OFFER_SCREEN -> navigateFromOffers(data)
                    OFFER_DETAILS_SCREEN -> navigateFromOfferDetails(data)
                    COUPON_SCREEN -> navigateFromCoupons(data)
                    LOTTERY_SCREEN -> navigateFromLotteries(data)
                    LOTTERY_DETAILS_SCREEN -> navigateFromLotteryDetails(data)
                    // A won lottery always leads to the coupon list, and the data is ignored.
                    LOTTERY_WON_SCREEN -> navigator.navigate(COUPON_SCREEN)
                    INPUT_COUPON_SCREEN -> navigateFromInputCoupon(data)
                    TRANSACTION_SCREEN, TRANSACTION_SCREEN_HOUSEHOLD -> navigateFromTransaction(data)
                    TRANSACTION_DETAILS_SCREEN -> navigateFromTransactionDetails(data)
                    TRANSACTION_DETAILS_ORDER_SCREEN -> navigateFromTransactionDetails(data)
                    ENROLL_SCREEN -> navigateFromEnroll(data)
                    BASKET_CHECKOUT_SCREEN -> navigateFromBasket(data)
                    BASKET_SUMMARY_SCREEN -> navigateFromBasket(data)
                    BASKET_CONFIRMATION_SCREEN -> navigateFromBasket(data)
                    BASKET_LOTTERY_REGISTER_SCREEN -> navigateFromBasket(data)
                    CREATE_PAYMENT_SCREEN -> navigateFromBasket(data)
                    CUSTOMER_DETAILS_SCREEN -> navigateFromCustomerDetails(data)
                    REQUEST_IDENTIFIER_SCREEN -> navigateFromRequestIdentifier(data)
                    CUSTOMER_PREFERENCES_SCREEN -> navigateFromCustomerPreferences(data)
                    REWARD_SCREEN -> navigateFromRewards(data)
                    AUCTION_DETAILS_SCREEN -> navigateFromAuctionDetails(data)
                    // These screens pass the data through unchanged as the next screen's argument.
                    AUCTION_BID_SCREEN -> navigator.navigate(AUCTION_CONFIRMATION_SCREEN, data)
                    AUCTION_CONFIRMATION_SCREEN -> navigator.navigate(AUCTION_BID_SUCCESS_SCREEN, data)
                    REWARD_LIST_SCREEN -> navigator.navigate(REWARD_DETAILS, data)
                    WISHLIST_SCREEN -> navigator.navigate(REWARD_DETAILS, data)
                    REWARD_DETAILS -> navigateFromRewardDetails(data)
                    SURVEY_LIST_SCREEN -> navigateFromSurveys(data)
                    AUCTION_LIST_SCREEN -> navigator.navigate(AUCTION_DETAILS_SCREEN, data)
                    MORE_MENU_SCREEN -> navigateFromMoreMenu(data)
                    PARTNER_SCREEN -> navigator.navigate(OFFER_SCREEN)
                    CONFIRMATION_RESET_PASSWORD_SCREEN -> navigator.navigate(WALKTHROUGH_SCREEN)
                    ADDRESS_SELECT_SCREEN -> navigateFromAddressSelect(data)
                    LOCATION_DETAILS_SCREEN -> navigateFromLocationDetails(data)
                    LOCATION_SCREEN -> navigateFromLocations(data)
                    LOCATION_SCREEN_MENU -> navigateFromLocationsMenu(data)
                    DASHBOARD_SCREEN -> navigateFromDashboard(data)
                    SEARCH_SCREEN, SEARCH_RESULT_SCREEN -> navigateFromSearch(data)
                    VIRTUAL_CARD_SCREEN -> navigateFromVirtualCards(data)
                    MESSAGE_BOARD_SCREEN -> navigateFromMessageBoard(data)
                    CHOOSE_PAYMENT_METHOD_SCREEN -> navigateFromChoosePaymentMethod(data)
                    CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN -> navigateFromChoosePaymentMethod(data)
                    FAMILY_LIST_SCREEN, FAMILY_MEMBER_DETAILS_SCREEN -> navigateFromFamily(data)
                    STATUS_DIALOG_SCREEN -> navigateFromStatusDialog(data)
                    // The AR screen reuses the location mapping and returns before the toggleMenu
                    // below runs.
                    AR_SCREEN -> {
                        // the menu is not toggled after the AR screen
                        navigateFromLocations(data)
                        return
                    }
                    PAYMENT_LIST_SCREEN -> navigateFromPaymentList(data)
                    // The guest placeholder reuses the more-menu mapping, which covers the login
                    // and register routes it raises.
                    PLACEHOLDER_GUEST_SCREEN -> navigateFromMoreMenu(data)
                    PROCESSING_PAYMENT_SCREEN -> navigateFromBasket(data)
                    GAMIFICATION_MENU_SCREEN -> navigateFromGamificationMenu(data)
                    SETTINGS_SCREEN -> navigateFromSettings(data)
                    POINTS_SCREEN -> navigateFromPoints(data)
                }

                // Runs after the dispatch so that toggleMenu reads the screen just opened.
                toggleMenu()
            }
        }
    }

    /**
     * The first currentScreen call is only a probe. An EmptyStackException means no screen exists,
     * so the menu is shown, the dashboard opened and slot 0 (home) marked active. Anything that is
     * not an EkoSrbScreen, null included, fails the is check and leaves the menu as it is.
     */
    protected open fun toggleMenu() {
        try {
            navigator.currentScreen()
        } catch (e: EmptyStackException) {
            showMenu()
            navigateDashboard()
            injector.instance<MenuContract.View>().setActive(0)
            return
        }
        val screen = navigator.currentScreen()
        if (screen is EkoSrbScreen) {
            if (screen.menuVisible) showMenu()
            else hideMenu()
        }
    }

    /**
     * The menu view and the bottom menu image view are always shown together so they never
     * disagree. Both are looked up from the injector on each call.
     */
    protected fun showMenu() {
        injector.instance<MenuContract.View>().show()
        injector.instance<EkoBottomMenuImageView>().show()
    }

    /**
     * Mirror of showMenu; both views are hidden together.
     */
    protected fun hideMenu() {
        injector.instance<MenuContract.View>().hide()
        injector.instance<EkoBottomMenuImageView>().hide()
    }

    /**
     * Reports the menu view's own state rather than a flag kept here.
     */
    override fun isMenuVisible() = injector.instance<MenuContract.View>().isShow()

    /**
     * Unlike the other routeTo methods this one does not call toggleMenu. The logged-in path still
     * shows the menu through navigateDashboard, while the walkthrough path leaves the menu
     * unchanged.
     */
    override fun routeToHomeScreen() {
        if (userUseCase.isLoggedIn()) navigateDashboard()
        else navigator.navigate(WALKTHROUGH_SCREEN)
    }

    /**
     * Calls toggleMenu right after navigating so the menu matches the refresh-login screen's flag.
     */
    override fun routeToRefreshLoginScreen() {
        navigator.navigate(REFRESH_LOGIN_SCREEN)
        toggleMenu()
    }

    /**
     * The OTP input options are passed straight to the OTP screen as its argument.
     */
    override fun routeToOtp(otpInputOptions: OtpPresenterContract.OTP_INPUT_OPTIONS) {
        navigator.navigate(OTP_SCREEN, otpInputOptions)
        toggleMenu()
    }

    override fun routeToLoginScreen() {
        navigator.navigate(LOGIN_SCREEN)
        toggleMenu()
    }

    override fun routeToRegisterScreen() {
        navigator.navigate(ENROLL_SCREEN)
        toggleMenu()
    }

    /**
     * The args are only used when they are a String. Any other type or null falls back to the list
     * screen for that action. An unmatched action navigates nowhere, though nextScreen still
     * resyncs the menu.
     */
    private fun handleRouteAction(routeAction: BaseRouter.RouteAction) {
        when {
            // A String id opens offer details with the pair (id, null); otherwise the offer list
            // is opened.
            routeAction.action == ActionModel.ACTION_OFFERS -> {
                (routeAction.args as? String)?.let {
                    navigator.navigate(OFFER_DETAILS_SCREEN, Pair<String?, Long?>(it, null))
                } ?: run {
                    navigator.navigate(OFFER_SCREEN)
                }
            }

            routeAction.action == ActionModel.ACTION_REWARDS -> {
                (routeAction.args as? String)?.let {
                    // The id is wrapped in RewardDetailsArgs before it is passed.
                    navigator.navigate(REWARD_DETAILS, RewardContract.RewardDetailsArgs(it))
                } ?: run {
                    navigator.navigate(REWARD_SCREEN)
                }
            }

            // The args must parse as a Long: "42" opens location details for 42L, while "abc" or a
            // non-String opens the location list with slot 3 marked active.
            routeAction.action == ActionModel.ACTION_LOCATIONS -> {
                (routeAction.args as? String)?.toLongOrNull()?.let {
                    navigator.navigate(LOCATION_DETAILS_SCREEN, it)
                } ?: run {
                    injector.instance<MenuContract.View>().setActive(3)
                    navigator.navigate(LOCATION_SCREEN)
                }
            }

            // Coupons and basket take no arguments, so any args are ignored.
            routeAction.action == ActionModel.ACTION_COUPONS -> {
                navigator.navigate(COUPON_SCREEN)
            }

            routeAction.action == ActionModel.ACTION_BASKET -> {
                navigator.navigate(BASKET_CHECKOUT_SCREEN)
            }

            routeAction.action == ActionModel.ACTION_SURVEY -> {
                (routeAction.args as? String)?.let {
                    // A String id opens that survey; otherwise the survey list opens.
                    navigator.navigate(SURVEY_SCREEN, it)
                } ?: run {
                    navigator.navigate(SURVEY_LIST_SCREEN)
                }
            }
            // Satisfaction surveys always open the list, whatever the args.
            routeAction.action == ActionModel.ACTION_SATISFACTION_SURVEYS -> navigator.navigate(SURVEY_LIST_SCREEN)

            // Without a numeric id the message board opens. nextScreen still resyncs the menu afterwards.
            routeAction.action == ActionModel.MESSAGE_DETAILS_ACTION -> {
                (routeAction.args as? String)?.toLongOrNull()?.let { id ->
                    navigator.navigate(MESSAGE_DETAILS_SCREEN, id)
                } ?: navigator.navigate(MESSAGE_BOARD_SCREEN)
            }

            // The three shortcut actions switch the shared screen object's backstackOption to
            // WITHOUT just for this one navigate call and then set it back to WITH. Other
            // navigations to these screens see WITH only because of that reset after the call.
            routeAction.action == "SHORTCUT_COUPONS" -> {
                COUPON_SCREEN.backstackOption = Architecture.Navigator.BackstackOption.WITHOUT
                navigator.navigate(COUPON_SCREEN)
                COUPON_SCREEN.backstackOption = Architecture.Navigator.BackstackOption.WITH
            }

            routeAction.action == "SHORTCUT_TRANSACTIONS" -> {
                TRANSACTION_SCREEN.backstackOption = Architecture.Navigator.BackstackOption.WITHOUT
                navigator.navigate(TRANSACTION_SCREEN)
                TRANSACTION_SCREEN.backstackOption = Architecture.Navigator.BackstackOption.WITH
            }

            routeAction.action == "SHORTCUT_VIRTUAL_CARD" -> {
                VIRTUAL_CARD_SCREEN.backstackOption = Architecture.Navigator.BackstackOption.WITHOUT
                navigator.navigate(VIRTUAL_CARD_SCREEN)
                VIRTUAL_CARD_SCREEN.backstackOption = Architecture.Navigator.BackstackOption.WITH
            }
        }
    }

    /**
     * A forgot-password URI logs out a signed-in user first, then opens the change-password screen
     * with the token from the route. Any other URI only sends guests to login; for a signed-in
     * user nothing navigates and just the menu is resynced.
     */
    private fun navigateAfterUri(data: Serializable?) {
        when {
            data is URI_FORGOT_PASSWORD_ROUTE -> {
                if (userUseCase.isLoggedIn()) logout()
                navigator.navigate(CHANGE_PASSWORD, data.token)
            }
            !userUseCase.isLoggedIn() -> navigator.navigate(LOGIN_SCREEN)
        }
        toggleMenu()
    }

    /**
     * Reached from the splash (EMPTY_SCREEN) when the backstack guard in nextScreen did not apply.
     */
    private fun navigateAfterSplash() {
        if (userUseCase.isLoggedIn()) {
            navigateDashboard()
        } else {
            navigator.navigate(WALKTHROUGH_SCREEN)
        }
    }

    /**
     * Data that is not a WalkthroughRoute is ignored. The guest and home routes both lead to the
     * dashboard; only register carries an argument, the registration input.
     */
    protected open fun navigateFromWalkthrough(data: Serializable?) {
        when(data){
            is WalkthroughRoute -> {
                when(data){
                    WalkthroughRoute.LOGIN_ROUTE -> navigator.navigate(LOGIN_SCREEN)
                    is WalkthroughRoute.REGISTER_ROUTE -> navigator.navigate(ENROLL_SCREEN, data.registrationInput)
                    WalkthroughRoute.GUEST_ROUTE -> navigateDashboard()
                    WalkthroughRoute.HOME_ROUTE -> navigateDashboard()
                }
            }
        }
    }

    /**
     * Add and edit both open address details with false as the first field. Add passes -1L as the
     * address id where edit passes the route's id, and delete opens its own screen with that id.
     */
    private fun navigateFromAddressSelect(data: Serializable?) {
        when(data){
            is AddressContract.AddressRoute -> {
                when(data){
                    is AddressContract.AddressRoute.AddRoute -> navigator.navigate(ADDRESS_DETAILS_SCREEN, AddressContract.AddressInfo(false, addressId = -1L))
                    is AddressContract.AddressRoute.EditRoute -> navigator.navigate(ADDRESS_DETAILS_SCREEN, AddressContract.AddressInfo(false, addressId = data.id))
                    is AddressContract.AddressRoute.DeleteRoute -> navigator.navigate(ADDRESS_DELETE_SCREEN, data.id)
                }
            }
        }
    }

    /**
     * Also serves the AR screen. Offer routes carry the offer itself as the argument; more-offers
     * opens the list without one.
     */
    private fun navigateFromLocations(data: Serializable?) {
        when(data){
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is LocationContract.LocationRoute.NavigateRoute -> navigator.navigate(LOCATION_NAVIGATE, data.id)
            is EkoLocationContract.EkoLocationRoute.OfferRoute -> navigator.navigate(OFFER_DETAILS_SCREEN, data.offer)
            is EkoLocationContract.EkoLocationRoute.MoreOffersRoute -> navigator.navigate(OFFER_SCREEN)
            is LocationContract.LocationRoute.LocationDetailsRoute -> navigator.navigate(LOCATION_DETAILS_SCREEN, data.id)
            is FilterContract.FilterRoute -> navigator.navigate(FILTER_SCREEN, data.filterOptions)
        }
    }

    /**
     * The menu-opened locations screen handles only search, navigate and filter. Offer and details
     * routes raised there are dropped.
     */
    private fun navigateFromLocationsMenu(data: Serializable?) {
        when(data){
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is LocationContract.LocationRoute.NavigateRoute -> navigator.navigate(LOCATION_NAVIGATE, data.id)
            is FilterContract.FilterRoute -> navigator.navigate(FILTER_SCREEN, data.filterOptions)
        }
    }

    /**
     * Location details handles offer, more-offers and navigate routes; search and filter raised
     * here are dropped.
     */
    private fun navigateFromLocationDetails(data: Serializable?) {
        when(data){
            is EkoLocationContract.EkoLocationRoute.OfferRoute -> navigator.navigate(OFFER_DETAILS_SCREEN, data.offer)
            is EkoLocationContract.EkoLocationRoute.MoreOffersRoute -> navigator.navigate(OFFER_SCREEN)
            is LocationContract.LocationRoute.NavigateRoute -> navigator.navigate(LOCATION_NAVIGATE, data.id)
        }
    }

    /**
     * Any data not matched above, null included, is forwarded unchanged as the reward details
     * argument.
     */
    private fun navigateFromRewards(data: Serializable?) {
        when(data){
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is FilterContract.FilterRoute -> navigator.navigate(FILTER_SCREEN, data.filterOptions)
            is AuctionContract.AuctionRouteFromRewards -> navigator.navigate(AUCTION_DETAILS_SCREEN, data.id)
            is EkoRewardContract.EkoRewardRoute.MainRewardToBasketRoute -> navigator.navigate(BASKET_CHECKOUT_SCREEN)
            else -> navigator.navigate(REWARD_DETAILS, data)
        }
    }

    /**
     * Only the two RewardDetailsRoute subtypes navigate; other data is dropped.
     */
    private fun navigateFromRewardDetails(data: Serializable?) {
        when(data){
            is RewardContract.RewardDetailsRoute -> {
                when(data) {
                    is RewardContract.RewardDetailsRoute.RewardToBasketCheckoutRoute -> navigator.navigate(BASKET_CHECKOUT_SCREEN)
                    is RewardContract.RewardDetailsRoute.RewardMoreDetailsRoute -> navigator.navigate(REWARD_DETAILS, data.rewardDetailsArgs)
                }
            }
        }
    }

    /**
     * Data that is not a satisfaction route, null included, is passed straight to the survey
     * screen as its argument.
     */
    private fun navigateFromSurveys(data: Serializable?) {
        when(data){
            is EkoSrbSurveySatisfactionContract.EkoSurveySatisfactionRoute -> {
                when (data){
                    is EkoSrbSurveySatisfactionContract.EkoSurveySatisfactionRoute.SurveySatisfactionTransactionDetailsRoute -> navigator.navigate(TRANSACTION_DETAILS_SCREEN, data.id)
                    is EkoSrbSurveySatisfactionContract.EkoSurveySatisfactionRoute.SurveySatisfactionSurveyRoute -> navigator.navigate(SURVEY_SATISFACTION_SCREEN)
                    is EkoSrbSurveySatisfactionContract.EkoSurveySatisfactionRoute.DashboardRoute -> navigateDashboard()
                }
            }
            else -> navigator.navigate(SURVEY_SCREEN, data)
        }
    }

    /**
     * Handles both the shared auction detail routes and the Eko auction-to-auction route. The
     * latter reopens the details screen with a new code.
     */
    private fun navigateFromAuctionDetails(data: Serializable?) {
        when(data){
            is AuctionContract.AuctionDetailsRoute -> {
                when(data) {
                    is AuctionContract.AuctionDetailsRoute.BidAuctionDetailsRoute -> navigator.navigate(AUCTION_BID_SCREEN, data.code)
                    is AuctionContract.AuctionDetailsRoute.CommentAuctionDetailsRoute -> navigator.navigate(AUCTION_COMMENT, data.code)
                }
            }
            is EkoAuctionContract.EkoAuctionRoute -> {
                when(data) {
                    is EkoAuctionContract.EkoAuctionRoute.AuctionToAuctionRoute -> navigator.navigate(AUCTION_DETAILS_SCREEN, data.code)
                }
            }
        }
    }

    /**
     * Covers every step of the basket and payment flow, and the status dialog also delegates here.
     * The dialog button actions call nextScreen(BasketHomeRoute) when clicked, so the home jump
     * only happens if the screen on top at that moment dispatches to navigateFromBasket, as
     * PROCESSING_PAYMENT_SCREEN and STATUS_DIALOG_SCREEN do.
     */
    private fun navigateFromBasket(data: Serializable?) {
        when(data){
            is BasketContract.BasketRoute -> {
                when(data){
                    is BasketContract.BasketRoute.BasketPromoCodeRoute -> navigator.navigate(BASKET_PROMO_CODE_SCREEN, data.oldCode)
                    is BasketContract.BasketRoute.BasketCommentRoute -> navigator.navigate(BASKET_COMMENT_SCREEN, data.oldComment)
                    is BasketContract.BasketRoute.BasketSummaryRoute -> navigator.navigate(BASKET_SUMMARY_SCREEN)

                    is BasketContract.BasketRoute.BasketChangeAddressRoute -> navigator.navigate(ADDRESS_SELECT_SCREEN, AddressContract.AddressInfo(
                        data.basketChangeAddress.isDelivery,
                        true,
                        data.basketChangeAddress.addressId))

                    is BasketContract.BasketRoute.BasketHomeRoute -> navigateDashboard()
                    is BasketContract.BasketRoute.BasketRewardsRoute -> navigator.navigate(REWARD_SCREEN)
                    is BasketContract.BasketRoute.BasketRewardDetailsRoute -> navigator.navigate(REWARD_DETAILS, data.rewardDetailsArgs)

                    is BasketContract.BasketRoute.BasketChangePaymentRoute -> navigator.navigate(CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN, PaymentContract.ChoosePaymentData(0L, "",0L, false, PaymentContract.PaymentNextScreen.BASKET))
                    is BasketContract.BasketRoute.PaymentConfirmationRoute -> navigator.navigate(CREATE_PAYMENT_SCREEN, data.confirmationArgs)
                    is BasketContract.BasketRoute.PaymentProcessingRoute -> navigator.navigate(PROCESSING_PAYMENT_SCREEN,
                        StatusDialogContract.StatusDialogViewState(
                            title = context.getString(R.string.labels_cma_payments_waiting_payment),
                            description = context.getString(R.string.labels_cma_payments_waiting_payment_description),
                            drawable = R.drawable.processing_waiting,
                            negativeButton = R.string.labels_cma_core_action_close,
                            paymentArgs = data.confirmationArgs,
                            negativeButtonAction = { nextScreen(BasketContract.BasketRoute.BasketHomeRoute) })
                    )

                    is BasketContract.BasketRoute.PaymentDeclinedRoute -> navigator
                        .navigate(STATUS_DIALOG_SCREEN, StatusDialogContract.StatusDialogViewState(
                            title = context.getString(R.string.labels_cma_payments_error),
                            subTitle = context.getString(R.string.labels_cma_payments_error_transaction),
                            description = context.getString(R.string.labels_cma_payments_error_cardDeclined),
                            status = StatusDialogContract.DialogStatus.ERROR,
                            drawable = R.drawable.placeholder_payment_error,
                            negativeButton = R.string.labels_cma_core_action_close,
                            positiveButton = R.string.labels_cma_core_action_try_again,
                            paymentArgs = data.confirmationArgs,
                            positiveButtonAction = { navigator.navigate(CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN, PaymentContract.ChoosePaymentData(data.confirmationArgs.transactionId, data.confirmationArgs.paymentId, data.confirmationArgs.amount, data.confirmationArgs.isPaymentMustCreate, PaymentContract.PaymentNextScreen.BASKET)) },
                            negativeButtonAction = { nextScreen(BasketContract.BasketRoute.BasketHomeRoute) },
                            closeAction = { nextScreen(BasketContract.BasketRoute.BasketHomeRoute) })
                        )

                    is BasketContract.BasketRoute.PaymentUseSdkRoute -> {
                    }
                    is BasketContract.BasketRoute.PaymentRedirectUrlRoute -> {
                        // Opens the payment URL in a Custom Tab on top of the activity; the
                        // navigator is not touched, though nextScreen still resyncs the menu.
                        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(data.url))
                    }
                    is BasketContract.BasketRoute.BasketRewardsRoute -> navigator.navigate(REWARD_SCREEN)
                    is BasketContract.BasketRoute.BasketConfirmationRoute -> navigator.navigate(BASKET_CONFIRMATION_SCREEN, data.confirmationArgs)
                    is BasketContract.BasketRoute.BasketLotteryRegisterRoute -> navigator.navigate(BASKET_LOTTERY_REGISTER_SCREEN, data.confirmationArgs)
                    is BasketContract.BasketRoute.LotteriesRoute -> navigator.navigate(LOTTERY_SCREEN)
                    is BasketContract.BasketRoute.BasketCouponRoute -> navigator.navigate(OFFER_DETAILS_SCREEN, Pair(null, data.couponId))
                    is BasketContract.BasketRoute.BasketCoupons -> navigator.navigate(COUPON_SCREEN)
                    is BasketContract.BasketRoute.TransactionPaymentDetailsRoute -> {
                        // Two pops in a row step back two entries; nothing new is opened.
                        navigator.popBackstack()
                        navigator.popBackstack()
                    }
                }
            }
        }
    }

    /**
     * Only basket routes are acted on; other data from a status dialog is dropped.
     */
    private fun navigateFromStatusDialog(data: Serializable?) {
        when(data){
            is BasketContract.BasketRoute -> navigateFromBasket(data)
        }
    }

    /**
     * Account routes are matched by equality, and most of them open the edit screen with the route
     * itself as the argument. The picture route opens no screen. It starts the media presenter
     * with an empty anonymous CropperListener, which compiles only because every listener member
     * has a default.
     */
    private fun navigateFromCustomerDetails(data: Serializable?) {
        when(data){
            is MemberContract.MyAccountRoute -> {
                when(data){
                    MemberContract.MyAccountRoute.ADD_ADDRESS_ROUTE -> navigator.navigate(ADDRESS_SELECT_SCREEN)
                    MemberContract.MyAccountRoute.CHANGE_PASSWORD_ROUTE -> navigator.navigate(CHANGE_PASSWORD)
                    MemberContract.MyAccountRoute.GENDER_ROUTE -> navigator.navigate(EDIT_CUSTOMER_SCREEN, MemberContract.MyAccountRoute.GENDER_ROUTE)
                    MemberContract.MyAccountRoute.BIRTHDAY_ROUTE -> navigator.navigate(EDIT_CUSTOMER_SCREEN, MemberContract.MyAccountRoute.BIRTHDAY_ROUTE)
                    MemberContract.MyAccountRoute.USERNAME_ROUTE -> navigator.navigate(EDIT_CUSTOMER_SCREEN, MemberContract.MyAccountRoute.USERNAME_ROUTE)
                    MemberContract.MyAccountRoute.FULLNAME_ROUTE -> navigator.navigate(EDIT_CUSTOMER_SCREEN, MemberContract.MyAccountRoute.FULLNAME_ROUTE)
                    MemberContract.MyAccountRoute.CHANGE_EMAIL_ROUTE -> navigator.navigate(EDIT_CUSTOMER_SCREEN, MemberContract.MyAccountRoute.CHANGE_EMAIL_ROUTE)
                    MemberContract.MyAccountRoute.PHONE_NUMBER_ROUTE -> navigator.navigate(EDIT_CUSTOMER_SCREEN, MemberContract.MyAccountRoute.PHONE_NUMBER_ROUTE)
                    MemberContract.MyAccountRoute.SALUTION_TYPE_ROUTE -> navigator.navigate(EDIT_CUSTOMER_SCREEN, MemberContract.MyAccountRoute.SALUTION_TYPE_ROUTE)
                    MemberContract.MyAccountRoute.REQUEST_IDENTIFIER_ROUTE -> navigator.navigate(REQUEST_IDENTIFIER_SCREEN, data)
                    MemberContract.MyAccountRoute.CHOOSE_PICTURE_ROUTE -> injector.instance<MediaContract.MediaPresenter>()
                        .chooseOrTakePhoto(object : MediaController.CropperListener {})
                    MemberContract.MyAccountRoute.SETTINGS_ROUTE -> navigator.navigate(SETTINGS_SCREEN)
                    MemberContract.MyAccountRoute.LOGOUT_ROUTE -> {
                        // Logout restarts through restart(), which resets the navigator and
                        // reports uiDestroyed(false).
                        restart()
                    }
                }
            }

            is EkoMemberContract.EkoMemberRoute -> {
                when (data) {
                    // The Eko member route opens the preferences screen with no argument.
                    EkoMemberContract.EkoMemberRoute.MyAccountToPreferencesMemberRoute -> navigator.navigate(CUSTOMER_PREFERENCES_SCREEN)
                }
            }
        }
    }

    /**
     * Only the scanner route is acted on, and its type becomes the scanner screen's argument.
     */
    private fun navigateFromRequestIdentifier(data: Serializable?) {
        when(data){
            is EKO_SCANNER_ROUTE -> navigateToScanner(data.type)
        }
    }

    /**
     * Any data, null included, is passed as the edit screen's argument with no type check.
     */
    private fun navigateFromCustomerPreferences(data: Serializable?) {
        navigator.navigate(EDIT_CUSTOMER_SCREEN, data)
    }

    /**
     * A language change restarts and then opens the dashboard. Settings logout only restarts.
     */
    private fun navigateFromSettings(data: Serializable?) {
        when(data){
            is SettingsContract.SettingsRoutes -> {
                when(data){
                    is SettingsContract.SettingsRoutes.ChangeLanguageRoute -> {
                        restart()
                        navigateToHome()
                    }
                    is SettingsContract.SettingsRoutes.SETTINGS_LOGOUT_ROUTE -> restart()
                }
            }
        }
    }

    /**
     * Always opens the confirmation screen, and its next step (in nextScreen) returns to the
     * walkthrough.
     */
    private fun navigateAfterPasswordReset() {
        navigator.navigate(CONFIRMATION_RESET_PASSWORD_SCREEN)
    }

    /**
     * Mixes equality matches (virtual card, customer details, login) with type checks (register,
     * tiers). Offers, coupons and the guest placeholder use this as their fallback, so data they
     * do not recognise ends up here and is otherwise dropped.
     */
    private fun navigateFromMoreMenu(data: Serializable?) {
        when(data){
            VIRTUAL_ROUTE -> navigator.navigate(VIRTUAL_CARD_SCREEN)
            CUSTOMER_DETAILS_ROUTE -> navigator.navigate(CUSTOMER_DETAILS_SCREEN)
            DashboardContract.Companion.LOGIN_ROUTE -> navigator.navigate(LOGIN_SCREEN)
            is DashboardContract.Companion.REGISTER_ROUTE -> navigator.navigate(ENROLL_SCREEN)
            is TIERS_ROUTE -> navigator.navigate(TIERS_SCREEN)
        }
    }

    /**
     * Only the request-identifier route navigates, and it opens that screen without an argument.
     */
    private fun navigateFromVirtualCards(data: Serializable?) {
        when(data){
            is FulfillmentContract.VirtualCardRoute -> {
                when(data){
                    is FulfillmentContract.VirtualCardRoute.RequestIdentifierRoute -> navigator.navigate(REQUEST_IDENTIFIER_SCREEN)
                }
            }
        }
    }

    /**
     * Shared by the member and household transaction screens. Adding a receipt opens no screen; it
     * starts the photo picker with a rectangular crop.
     */
    private fun navigateFromTransaction(data: Serializable?) {
        when(data){
            is TransactionContract.TransactionDetailsRoute -> navigator.navigate(TRANSACTION_DETAILS_SCREEN, data.id)
            is TransactionContract.TransactionOrderRoute -> navigator.navigate(TRANSACTION_DETAILS_ORDER_SCREEN, data.id)
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is FilterContract.FilterRoute -> navigator.navigate(FILTER_SCREEN, data.filterOptions)

            is OcrContract.ReceiptDetailsRoute -> navigator.navigate(RECEIPT_DETAILS_SCREEN, data.id)

            is OcrContract.ReceiptAddRoute -> injector.instance<MediaContract.MediaPresenter>()
                .chooseOrTakePhoto(object : MediaController.CropperListener {}, CropImageView.CropShape.RECTANGLE)
        }
    }

    /**
     * The payment route is turned into ChoosePaymentData with the amount converted by toLong() and
     * TRANSACTION as the next step. Data not matched above is forwarded as the order screen's
     * argument.
     */
    private fun navigateFromTransactionDetails(data: Serializable?) {
        when(data){
            is EkoTransactionContract.EkoTransactionsRoute.COUPON_TRANSACTION_ROUTE -> navigator.navigate(OFFER_DETAILS_SCREEN, data.id)
            is TransactionContract.TransactionDetailsRoute -> navigator.navigate(TRANSACTION_DETAILS_SCREEN, data.id)
            is TransactionContract.TransactionOrderRoute -> navigator.navigate(TRANSACTION_DETAILS_ORDER_SCREEN, data.id)

            is TransactionContract.TransactionPaymentRoute -> navigator.navigate(CHOOSE_PAYMENT_METHOD_SCREEN, PaymentContract.ChoosePaymentData(data.transactionId, data.paymentId, data.amount.toLong(), data.isCreatePayment, PaymentContract.PaymentNextScreen.TRANSACTION))
            else -> navigator.navigate(TRANSACTION_DETAILS_ORDER_SCREEN, data)
        }
    }

    /**
     * Null data is explicitly a no-op. The enroll login route goes to the dashboard rather than
     * the login screen, and the scanner route passes its type on.
     */
    protected open fun navigateFromEnroll(data: Serializable?) {
        when(data){
            null -> { }
            is EnrollRoute -> when(data){
                LOGIN_ROUTE -> { navigateToHome() }
            }
            is EKO_SCANNER_ROUTE -> { navigateToScanner(data.type) }
        }
    }

    /**
     * Kept as a separate step so the enroll and language-change paths share one entry into the
     * dashboard.
     */
    private fun navigateToHome() {
        navigateDashboard()
    }

    /**
     * The scanner type is the only argument the scanner screen receives.
     */
    private fun navigateToScanner(data: Serializable) {
        navigator.navigate(SCANNER_SCREEN, data)
    }

    /**
     * Only the reset-password route leaves the login flow; everything else, null included, goes to
     * the dashboard.
     */
    private fun navigateAfterLogin(data: Serializable?) {
        if(data != null && data is LoginContract.LoginRoutes.RESET_PASSWORD_ROUTE) navigator.navigate(RESET_PASSWORD_SCREEN)
        else navigateDashboard()
    }

    /**
     * After a refresh login, a single entry means there is nothing to return to, so the dashboard
     * opens. Otherwise the base back step runs. toggleMenu runs here and then again in nextScreen.
     */
    private fun navigateAfterRefreshLogin(data: Serializable?) {
        if(data != null && data is LoginContract.LoginRoutes.RESET_PASSWORD_ROUTE) navigator.navigate(RESET_PASSWORD_SCREEN)
        else {
            if(navigator.backstackEntries() == 1) navigateDashboard()
            else super.previousScreen()
            toggleMenu()
        }
    }

    /**
     * The menu is shown before navigating, so it is visible even on paths such as previousScreen's
     * single-entry case that do not call toggleMenu afterwards.
     */
    private fun navigateDashboard() {
        showMenu()
        navigator.navigate(DASHBOARD_SCREEN)
    }

    /**
     * Reached from nextScreen's early branch regardless of the current screen. The transaction
     * route opens the satisfaction variant of transaction details, which previousScreen treats
     * specially.
     */
    private fun navigateFromSurveySatisfactionDialog(data: Serializable?) {
        if (data != null && data is EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute) {
            when (data) {
                is EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute.TransactionDetailsRoute -> navigator.navigate(SATISFACTION_TRANSACTION_DETAILS_SCREEN, data.id)
                is EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute.SurveyRoute -> navigator.navigate(SURVEY_SATISFACTION_SCREEN)
                is EkoSrbSurveySatisfactionContract.SurveySatisfactionDialogRoute.DashboardRoute -> navigateDashboard()
            }
        }
    }

    /**
     * Several dashboard components lead to the same targets; for example, the Eko and notification
     * rewards routes both open the reward list. The guest account case calls toggleMenu itself,
     * and nextScreen calls it again afterwards. Ad routes reach offer details as the pair (id,
     * null).
     */
    private fun navigateFromDashboard(data: Serializable?) {
        if (data != null && data is DashboardComponentContract.DashboardRoute) {
            when (data) {
                is SettingsDashboardComponentController.Companion.SETTINGS_DASHBOARD_ROUTE -> navigator.navigate(CUSTOMER_DETAILS_SCREEN)
                is SettingsDashboardComponentController.Companion.GUEST_MY_ACCOUNT -> {
                    navigator.navigate(PLACEHOLDER_GUEST_SCREEN,
                        PlaceHolderGuestContract.PlaceHolderGuestViewState(
                            R.string.labels_cma_member_title,
                            null,
                            R.string.labels_cma_member_register_guest,
                            R.drawable.my_profile
                        )
                    )
                    toggleMenu()
                }
                is EkoSrbHeaderDashboardComponentController.Companion.MESSAGE_DASHBOARD_ROUTE -> navigator.navigate(MESSAGE_BOARD_SCREEN)
                is EkoSrbHeaderDashboardComponentController.Companion.PROFILE_DASHBOARD_ROUTE -> navigator.navigate(CUSTOMER_DETAILS_SCREEN)
                is EkoSrbHeaderDashboardComponentController.Companion.POINTS_DASHBOARD_ROUTE -> navigator.navigate(POINTS_SCREEN)
                is EkoOffersDashboardComponentController.Companion.OFFER_DASHBOARD_ROUTE -> navigator.navigate(OFFER_DETAILS_SCREEN, data.id)
                is EkoOffersDashboardComponentController.Companion.OFFERS_DASHBOARD_ROUTE -> navigator.navigate(OFFER_SCREEN)
                is EkoCouponsDashboardComponentController.Companion.COUPONS_DASHBOARD_ROUTE -> navigator.navigate(COUPON_SCREEN)
                is EkoTransactionDashboardComponentController.Companion.TRANSACTIONS_DASHBOARD_ROUTE -> navigator.navigate(TRANSACTION_SCREEN)
                is EkoTransactionDashboardComponentController.Companion.TRANSACTION_DETAILS_DASHBOARD_ROUTE -> navigator.navigate(TRANSACTION_DETAILS_SCREEN, data.id)
                is EkoRewardsDashboardComponentController.Companion.REWARDS_DASHBOARD_ROUTE -> navigator.navigate(REWARD_SCREEN)
                is EkoRewardsDashboardComponentController.Companion.REWARD_DASHBOARD_ROUTE -> navigator.navigate(REWARD_DETAILS, data.rewardDetailsArgs)
                is NotificationDashboardComponentController.Companion.REWARDS_DASHBOARD_ROUTE -> navigator.navigate(REWARD_SCREEN)
                is EkoLotteryDashboardComponentController.Companion.LOTTERIES_DASHBOARD_ROUTE -> navigator.navigate(LOTTERY_SCREEN)
                is EkoLotteryDashboardComponentController.Companion.LOTTERY_DASHBOARD_ROUTE -> navigator.navigate(LOTTERY_DETAILS_SCREEN, LotteryContract.LotteryDetailsInput(data.id, LotteryContract.LotteryDetailsInputType.STANDARD))
                is AuctionsDashboardComponentController.Companion.AUCTIONS_DASHBOARD_ROUTE -> navigator.navigate(AUCTION_LIST_SCREEN)
                is AuctionsDashboardComponentController.Companion.AUCTION_DASHBOARD_ROUTE -> navigator.navigate(AUCTION_DETAILS_SCREEN, data.id)
                is AdDashboardComponentController.Companion.AD_DASHBOARD_ROUTE -> navigator.navigate(OFFER_DETAILS_SCREEN, Pair<String?, Long?>(data.id, null))
                is NotificationDashboardComponentController.Companion.BASKET_DASHBOARD_ROUTE -> navigator.navigate(BASKET_CHECKOUT_SCREEN)
                is DashboardContract.Companion.LOGIN_ROUTE -> navigator.navigate(LOGIN_SCREEN)
                is DashboardContract.Companion.REGISTER_ROUTE -> navigator.navigate(ENROLL_SCREEN)
                is GamificationContract.GAMIFICATION_DASHBOARD_ROUTE -> navigator.navigate(BADGES_NAVIGATION_SCREEN)
            }
        }

    }

    /**
     * Data that is not an offer, search or filter route falls back to the more-menu mapping.
     */
    private fun navigateFromOffers(data: Serializable?) {
        when(data){
            is OfferContract.OfferDetailsRoute -> navigator.navigate(OFFER_DETAILS_SCREEN, data.offerCouponId)
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is FilterContract.FilterRoute -> navigator.navigate(FILTER_SCREEN, data.filterOptions)
            else -> navigateFromMoreMenu(data)
        }
    }

    /**
     * Only the shared offers dashboard route reopens offer details with its id; everything else is
     * dropped.
     */
    private fun navigateFromOfferDetails(data: Serializable?) {
        when(data){
            is OffersDashboardComponentController.Companion.OFFER_DASHBOARD_ROUTE -> navigator.navigate(OFFER_DETAILS_SCREEN, data.id)
        }
    }

    /**
     * A coupon opens offer details with an empty string as the first element and the coupon id as
     * the second. Unmatched data falls back to the more-menu mapping.
     */
    private fun navigateFromCoupons(data: Serializable?) {
        when(data){
            is OfferContract.CouponDetailsRoute -> navigator.navigate(OFFER_DETAILS_SCREEN, Pair<String?, Long?>("", data.couponId))
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is FilterContract.FilterRoute -> navigator.navigate(FILTER_SCREEN, data.filterOptions)
            else -> navigateFromMoreMenu(data)
        }
    }

    /**
     * List-level routes only. Lottery details receive the whole lottery object rather than an id.
     */
    private fun navigateFromLotteries(data: Serializable?) {
        when(data){
            is LotteryContract.LotteryRoute.LotteryDetailsRoute -> navigator.navigate(LOTTERY_DETAILS_SCREEN, data.lottery)
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is FilterContract.FilterRoute -> navigator.navigate(FILTER_SCREEN, data.filterOptions)
        }
    }

    /**
     * Each outcome route opens its own screen. The won route passes the success data, the reward
     * route opens reward details, and the Eko input-code route opens coupon input with no
     * argument.
     */
    private fun navigateFromLotteryDetails(data: Serializable?) {
        when(data){
            is LotteryContract.LotteryRoute.LotteryPrizesRoute -> navigator.navigate(LOTTERY_PRIZES_SCREEN, data.lotteryCode)
            is LotteryContract.LotteryRoute.LotteryWonRoute -> navigator.navigate(LOTTERY_WON_SCREEN, data.lotterySuccessData)
            is LotteryContract.LotteryRoute.LotteryLostRoute -> navigator.navigate(LOTTERY_LOST_SCREEN, data.lotteryCode)
            is LotteryContract.LotteryRoute.LotteryRegisterRoute -> navigator.navigate(LOTTERY_REGISTER_SCREEN, data.lotteryCode)
            is LotteryContract.LotteryRoute.LotteryRewardRoute -> navigator.navigate(REWARD_DETAILS, data.rewardDetailsArgs)
            is EkoLotteryContract.EkoLotteryRoute.LotteryInputCodeRoute -> navigator.navigate(INPUT_COUPON_SCREEN)
        }
    }

    /**
     * Coupon input only leads on to the scanner, with the route's type as the argument.
     */
    private fun navigateFromInputCoupon(data: Serializable?) {
        when(data){
            is EKO_SCANNER_ROUTE -> navigateToScanner(data.type)
        }
    }

    /**
     * Search results can point at many kinds of item, so this maps each detail route to its
     * screen. Searching again from results reopens the search screen with new arguments.
     */
    private fun navigateFromSearch(data: Serializable?) {
        when(data){
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is SearchContract.SearchResultRoute -> navigator.navigate(SEARCH_RESULT_SCREEN, data.searchQuery)

            is RewardContract.RewardDetailsRoute.RewardMoreDetailsRoute -> navigator.navigate(REWARD_DETAILS, data.rewardDetailsArgs)

            is TransactionContract.TransactionDetailsRoute -> navigator.navigate(TRANSACTION_DETAILS_SCREEN, data.id)
            is TransactionContract.TransactionOrderRoute -> navigator.navigate(TRANSACTION_DETAILS_ORDER_SCREEN, data.id)

            is OfferContract.OfferDetailsRoute -> navigator.navigate(OFFER_DETAILS_SCREEN, data.offerCouponId)
            is MessageBoardContract.MessageBoardRoute.MessageDetailsRoute -> navigator.navigate(MESSAGE_DETAILS_SCREEN, data.id)

            is LocationContract.LocationRoute.LocationDetailsRoute -> navigator.navigate(LOCATION_DETAILS_SCREEN, data.id)
            is OcrContract.ReceiptDetailsRoute -> navigator.navigate(RECEIPT_DETAILS_SCREEN, data.id)
            is LotteryContract.LotteryRoute.LotteryDetailsRoute -> navigator.navigate(LOTTERY_DETAILS_SCREEN, data.lottery)
        }
    }

    /**
     * Search and message detail routes are the only ones acted on from the message board.
     */
    private fun navigateFromMessageBoard(data: Serializable?) {
        when(data){
            is SearchContract.SearchRoute -> navigator.navigate(SEARCH_SCREEN, data.searchArgs)
            is MessageBoardContract.MessageBoardRoute.MessageDetailsRoute -> navigator.navigate(MESSAGE_DETAILS_SCREEN, data.id)
        }
    }

    /**
     * A card opens its details by id; a method route opens the add-method list with the provider
     * tag.
     */
    private fun navigateFromPaymentList(data: Serializable?) {
        when(data){
            is PaymentContract.PaymentRoute.CardRoute -> navigator.navigate(PAYMENT_CARD_DETAILS_SCREEN, data.id)
            is PaymentContract.PaymentRoute.PaymentMethodRoute -> navigator.navigate(ADD_PAYMENT_METHOD_LIST_SCREEN, data.tagProvider)
        }
    }

    /**
     * The waiting route builds its own PaymentConfirmationArgs from the route's payment args.
     * Closing the dialog calls nextScreen(BasketHomeRoute), which reaches the dashboard through
     * the processing screen's basket mapping.
     */
    private fun navigateFromChoosePaymentMethod(data: Serializable?) {
        when(data){
            is PaymentContract.PaymentRoute.PaymentMethodRoute -> navigator.navigate(ADD_PAYMENT_METHOD_LIST_SCREEN, data.tagProvider)
            is PaymentContract.PaymentRoute.WaitingProgressRoute -> navigator.navigate(PROCESSING_PAYMENT_SCREEN,
                StatusDialogContract.StatusDialogViewState(
                    title = context.getString(R.string.labels_cma_payments_waiting_payment),
                    description = context.getString(R.string.labels_cma_payments_waiting_payment_description),
                    drawable = R.drawable.processing_waiting,
                    negativeButton = R.string.labels_cma_core_action_close,
                    negativeButtonAction = { nextScreen(BasketContract.BasketRoute.BasketHomeRoute) },
                    paymentArgs = BasketContract.PaymentConfirmationArgs(
                        null,
                        data.paymentArgs.transactionId,
                        data.paymentArgs.amount,
                        data.paymentArgs.isPaymentMustCreate,
                        data.paymentArgs.paymentId,
                        true
                    )
                )
            )
        }
    }

    /**
     * The gamification dashboard route and the leaderboard route each open their own screen with
     * no argument.
     */
    private fun navigateFromGamificationMenu(data: Serializable?) {
        when(data) {
            is GamificationContract.GAMIFICATION_DASHBOARD_ROUTE -> navigator.navigate(BADGES_NAVIGATION_SCREEN)
            is GamificationContract.LEADERBOARD_ROUTE -> navigator.navigate(LEADERBOARD_SCREEN)
        }
    }

    /**
     * Maps location details and the payment methods list. No screen in nextScreen's dispatch calls
     * this helper.
     */
    private fun navigateFromClickAndCollect(data: Serializable?) {
        when(data) {
            is LocationContract.LocationRoute.LocationDetailsRoute -> navigator.navigate(LOCATION_DETAILS_SCREEN, data.id)
            is PaymentContract.PaymentRoute.PaymentMethodsRoute -> navigator.navigate(PAYMENT_LIST_SCREEN)
        }
    }

    /**
     * Matches the points operations routes by equality, so only those exact instances navigate.
     */
    private fun navigateFromPoints(data: Serializable?){
        when(data) {
            PointsOperationsContract.PointsOperationsRoute.TransferPointsRoute -> navigator.navigate(TRANSFER_POINTS_SCREEN)
            PointsOperationsContract.PointsOperationsRoute.DonatePointsRoute -> navigator.navigate(CHARITY_DONATION_SCREEN)
        }
    }

    /**
     * A household transaction route opens TRANSACTION_SCREEN_HOUSEHOLD with the id. nextScreen
     * then sends that screen's routes to navigateFromTransaction.
     */
    private fun navigateFromFamily(data: Serializable?){
        when(data) {
            is HouseholdContract.FamilyRoute.AccountDetailRoute -> navigator.navigate(FAMILY_MEMBER_DETAILS_SCREEN, data.id)
            is HouseholdContract.FamilyRoute.LeaveRoute -> navigator.navigate(FAMILY_LEAVE_MEMBER_SCREEN, data.id)
            is HouseholdContract.FamilyRoute.MemberRoute -> navigator.navigate(FAMILY_INVITE_MEMBER_SCREEN)
            is HouseholdContract.FamilyRoute.ReceivedInvitationDetailsRoute -> navigator.navigate(FAMILY_RECEIVED_INVITATION_DETAILS_SCREEN, data.id)
            is HouseholdContract.FamilyRoute.SentInvitationDetailsRoute -> navigator.navigate(FAMILY_SENT_INVITATION_DETAILS_SCREEN, data.id)
            is HouseholdContract.FamilyRoute.TransactionRoute -> navigator.navigate(TRANSACTION_SCREEN_HOUSEHOLD, data.id)
        }
    }

    /**
     * The navigator must be reset before uiDestroyed(false) is reported to the base router.
     */
    private fun restart() {
        restartNavigator()
        uiDestroyed(false)
    }

    /**
     * Replaces the activity's intent with a bare intent for the same class, so later reads of
     * activity.intent find none of the launch's extras or data. If no activity is available, only
     * the navigator is restarted.
     */
    private fun restartNavigator() {
        injector.instance<ActivityWrapper>().getActivity()?.let {
            val intent = Intent(it, it::class.java)
            it.intent = intent
        }

        navigator.restart()
    }
}
