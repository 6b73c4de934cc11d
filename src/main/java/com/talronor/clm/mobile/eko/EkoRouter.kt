/*
 * Turns each screen's result, each deep-link or shortcut action and each back press into the next
 * screen of the eko app, and keeps the bottom menu in step with it. nextScreen tries a fixed order
 * of checks: recreation, route actions, links, the splash, then the screen now shown. Anything
 * left goes to route, which maps a result type to a screen whatever screen sent it, while
 * previousScreen applies the app's own back rules before BaseRouter's. Every screen change goes
 * through the injected navigator, and nextScreen, previousScreen and open end with toggleMenu,
 * which shows or hides the menu views from the current EkoScreen's menuVisible. show never touches
 * the menu, so a caller that uses it must call toggleMenu afterwards.
 */
package com.talronor.clm.mobile.eko

import android.content.Intent
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.eko.dashboard.header.EkoHeaderDashboardComponentController.Companion.MESSAGE_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.dashboard.header.EkoHeaderDashboardComponentController.Companion.POINTS_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.dashboard.header.EkoHeaderDashboardComponentController.Companion.PROFILE_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.enrollment.EKO_SCANNER_ROUTE
import com.talronor.clm.mobile.eko.location.EkoLocationContract.EkoLocationRoute
import com.talronor.clm.mobile.eko.lottery.EkoLotteryContract
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController.Companion.LOTTERIES_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController.Companion.LOTTERY_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.more.EkoMenuContract
import com.talronor.clm.mobile.eko.offer.dashboard.EkoCouponsDashboardComponentController.Companion.COUPONS_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.offer.dashboard.EkoOffersDashboardComponentController.Companion.OFFERS_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.offer.dashboard.EkoOffersDashboardComponentController.Companion.OFFER_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardsDashboardComponentController.Companion.REWARDS_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardsDashboardComponentController.Companion.REWARD_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.redemption.reward.EkoRewardContract
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.transaction.dashboard.EkoTransactionDashboardComponentController.Companion.TRANSACTIONS_DASHBOARD_ROUTE
import com.talronor.clm.mobile.eko.transaction.dashboard.EkoTransactionDashboardComponentController.Companion.TRANSACTION_DETAILS_DASHBOARD_ROUTE
import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.URI_FORGOT_PASSWORD_ROUTE
import com.talronor.clm.mobileapp.core.UriRoutes
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.enrollment.LOGIN_ROUTE
import com.talronor.clm.mobileapp.household.HouseholdContract.FamilyRoute
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.login.LoginContract
import com.talronor.clm.mobileapp.member.MemberContract.MyAccountRoute
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.TIERS_ROUTE
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.payments.PaymentContract
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.talronor.clm.mobileapp.redemption.basket.BasketContract.BasketRoute
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract.LotteryRoute
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughRoute
import java.io.Serializable


/**
 * INIT Screens
 */
val INIT_SCREENS: Array<EkoScreen> = arrayOf(
    EMPTY_SCREEN,
    WALKTHROUGH_SCREEN,
    LOGIN_SCREEN,
    ENROLL_SCREEN,
    RESET_PASSWORD_SCREEN
)

/**
 * The eko program's router: the first screen after the splash, where each screen's result leads, the
 * back rules, the bottom menu and the More screen's links, deep-link and shortcut actions and reset
 * links. After each step the bottom menu follows the screen now shown (EkoScreen.menuVisible).
 */
open class EkoRouter(private val kodein: Kodein) : BaseRouter(kodein) {

    // Resolved once, when the router is built, through a Kodein TypeReference. Every show, back
    // step, backstack count and restart in this class goes through this one navigator, and
    // subclasses can reach it because it is protected.
    protected val navigator: Architecture.Navigator<EkoScreen> = kodein.Instance(EkoRouterSpecialNavigator())
    // Consulted wherever the session matters: route actions and other links need a logged-in user,
    // a reset-password link logs the user out first, and the splash chooses between dashboard and
    // walkthrough.
    private val userUseCase = kodein.Instance(EkoRouterSpecialUserUseCase())
    // The first callback feeds BasketHomeRoute back into nextScreen, where route sends it to
    // navigateDashboard unless an earlier branch matches the current screen. The second opens the
    // decline payment-method screen with whatever value it is handed.
    private val payments = EkoPaymentDialogs(kodein, { nextScreen(BasketRoute.BasketHomeRoute) }, { show(CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN, it) })

    /**
     * A reset-password link and any other link or route action are handled whatever screen shows; any
     * other result by the screen that sends it (null after a login, a reset, the splash) or by its type.
     */
    override fun nextScreen(data: Serializable?) {
        // A missing current screen counts as EMPTY_SCREEN, so the first result after launch
        // reaches navigateAfterSplash unless it is a route action or a link.
        val current = navigator.currentScreen() ?: EMPTY_SCREEN
        // Branches are tried from top to bottom and the first true one wins. The action and link
        // checks therefore come before any check on the current screen and apply from every
        // screen; moving a screen check above them would stop links from working on that screen.
        when {
            // When screenRecreated() is true nothing is navigated, but toggleMenu below still
            // runs.
            screenRecreated() -> {}
            // A logged-out user is sent to login, and the action itself is not kept here, so it is
            // not replayed after signing in.
            data is BaseRouter.RouteAction -> if (userUseCase.isLoggedIn()) handleRouteAction(data) else show(LOGIN_SCREEN)
            data is URI_FORGOT_PASSWORD_ROUTE -> {
                // onErrorComplete turns a failed logout into completion, so a logout error is
                // ignored and the change-password screen still opens.
                if (userUseCase.isLoggedIn()) userUseCase.logout().onErrorComplete().subscribe()
                // The token carried by the link becomes the change-password screen's data.
                show(CHANGE_PASSWORD, data.token)
            }
            // For any other link a logged-in user stays on the current screen; only a logged-out
            // user is sent to login.
            data is UriRoutes -> if (!userUseCase.isLoggedIn()) show(LOGIN_SCREEN)
            current == EMPTY_SCREEN -> navigateAfterSplash()
            // Checked before the screen branches, so the reset route opens the reset screen
            // whichever screen sends it.
            data is LoginContract.LoginRoutes.RESET_PASSWORD_ROUTE -> show(RESET_PASSWORD_SCREEN)
            // After success, a refresh login that sits over other screens returns to the screen
            // below it. super.previousScreen is used because this class's own previousScreen would
            // restart the navigator and show the walkthrough for REFRESH_LOGIN_SCREEN.
            current == REFRESH_LOGIN_SCREEN && navigator.backstackEntries() > 1 -> super.previousScreen()
            // A normal login, or a refresh login that is the only backstack entry, continues to
            // the dashboard.
            current == LOGIN_SCREEN || current == REFRESH_LOGIN_SCREEN -> navigateDashboard()
            // Reset-password flow: the reset screen's result shows the confirmation, and the
            // confirmation's result returns to the walkthrough.
            current == RESET_PASSWORD_SCREEN -> show(CONFIRMATION_RESET_PASSWORD_SCREEN)
            current == CONFIRMATION_RESET_PASSWORD_SCREEN -> show(WALKTHROUGH_SCREEN)
            // Any result from the lottery-won screen leads to the coupon list.
            current == LOTTERY_WON_SCREEN -> show(COUPON_SCREEN)
            // The survey list's result is passed unchanged as the survey screen's data.
            current == SURVEY_LIST_SCREEN -> show(SURVEY_SCREEN, data)
            // a dynamic attribute's code, from My account or the preferences
            current == CUSTOMER_PREFERENCES_SCREEN || data is String -> show(EDIT_CUSTOMER_SCREEN, data)
            else -> route(data)
        }
        // Runs after every branch, including the recreated and do-nothing ones, so the menu
        // follows the screen that is current now.
        toggleMenu()
    }

    /** The results that lead to the same screen whichever screen sends them. */
    private fun route(data: Serializable?) {
        // There is no else branch, so a null or unmatched result shows nothing. Object routes
        // match by equality and class routes by is. The first match wins, so a broad is check must
        // stay below the specific cases it would otherwise catch.
        when (data) {
            // Walkthrough results: log in, register with the input the route carries, or continue
            // to the dashboard.
            WalkthroughRoute.LOGIN_ROUTE -> show(LOGIN_SCREEN)
            is WalkthroughRoute.REGISTER_ROUTE -> show(ENROLL_SCREEN, data.registrationInput)
            // Four different results all end on the dashboard, which navigateDashboard opens with
            // the menu shown.
            WalkthroughRoute.GUEST_ROUTE, WalkthroughRoute.HOME_ROUTE, LOGIN_ROUTE, BasketRoute.BasketHomeRoute -> navigateDashboard()
            is EKO_SCANNER_ROUTE -> show(SCANNER_SCREEN, data.type)
            TIERS_ROUTE -> show(TIERS_SCREEN)
            MyAccountRoute.CHANGE_PASSWORD_ROUTE -> show(CHANGE_PASSWORD)
            // The route object itself is the request-identifier screen's data.
            MyAccountRoute.REQUEST_IDENTIFIER_ROUTE -> show(REQUEST_IDENTIFIER_SCREEN, data)
            // These MyAccountRoute objects match before the general is MyAccountRoute branch
            // below, which sends every other MyAccountRoute to the field-edit screen. A new
            // specific MyAccountRoute must be placed above that branch.
            MyAccountRoute.SETTINGS_ROUTE -> show(SETTINGS_SCREEN)
            // logout, and a new language: the app starts again (walkthrough, or the dashboard in the new language)
            MyAccountRoute.LOGOUT_ROUTE, is SettingsContract.SettingsRoutes -> restart()
            is MyAccountRoute -> show(EDIT_CUSTOMER_SCREEN, data) // the field edits
            EkoMemberContract.EkoMemberRoute.MyAccountToPreferencesMemberRoute -> show(CUSTOMER_PREFERENCES_SCREEN)
            // Transfer and donation each open their own points-operation screen.
            PointsOperationsContract.PointsOperationsRoute.TransferPointsRoute -> show(TRANSFER_POINTS_SCREEN)
            PointsOperationsContract.PointsOperationsRoute.DonatePointsRoute -> show(CHARITY_DONATION_SCREEN)
            is FamilyRoute.AccountDetailRoute -> show(FAMILY_MEMBER_DETAILS_SCREEN, data.id)
            is FamilyRoute.LeaveRoute -> show(FAMILY_LEAVE_MEMBER_SCREEN, data.id)
            FamilyRoute.MemberRoute -> show(FAMILY_INVITE_MEMBER_SCREEN)
            is FamilyRoute.ReceivedInvitationDetailsRoute -> show(FAMILY_RECEIVED_INVITATION_DETAILS_SCREEN, data.id)
            is FamilyRoute.SentInvitationDetailsRoute -> show(FAMILY_SENT_INVITATION_DETAILS_SCREEN, data.id)
            is FamilyRoute.TransactionRoute -> show(TRANSACTION_SCREEN_HOUSEHOLD, data.id)
            // Transaction results: the list from the dashboard, details by id from the dashboard
            // or the transaction contract, order details, and coupon transactions, which open the
            // offer details with the route's id.
            TRANSACTIONS_DASHBOARD_ROUTE -> show(TRANSACTION_SCREEN)
            is TRANSACTION_DETAILS_DASHBOARD_ROUTE -> show(TRANSACTION_DETAILS_SCREEN, data.id)
            is TransactionContract.TransactionDetailsRoute -> show(TRANSACTION_DETAILS_SCREEN, data.id)
            is TransactionContract.TransactionOrderRoute -> show(TRANSACTION_DETAILS_ORDER_SCREEN, data.id)
            is EkoTransactionContract.EkoTransactionsRoute.COUPON_TRANSACTION_ROUTE -> show(OFFER_DETAILS_SCREEN, data.id)
            is SearchContract.SearchRoute -> show(SEARCH_SCREEN, data.searchArgs)
            is SearchContract.SearchResultRoute -> show(SEARCH_RESULT_SCREEN, data.searchQuery)
            is FilterContract.FilterRoute -> show(FILTER_SCREEN, data.filterOptions)
            // OFFER_DETAILS_SCREEN, opened from the lines below, takes different data per sender:
            // an id, an offerCouponId, a location's offer, or a Pair whose second slot holds a
            // coupon id.
            OFFERS_DASHBOARD_ROUTE, EkoLocationRoute.MoreOffersRoute -> show(OFFER_SCREEN)
            is OFFER_DASHBOARD_ROUTE -> show(OFFER_DETAILS_SCREEN, data.id)
            is OfferContract.OfferDetailsRoute -> show(OFFER_DETAILS_SCREEN, data.offerCouponId)
            is EkoLocationRoute.OfferRoute -> show(OFFER_DETAILS_SCREEN, data.offer)
            is OfferContract.CouponDetailsRoute -> show(OFFER_DETAILS_SCREEN, Pair<String?, Long?>("", data.couponId))
            is BasketRoute.BasketCouponRoute -> show(OFFER_DETAILS_SCREEN, Pair<String?, Long?>(null, data.couponId))
            // Both the dashboard's coupons entry and the basket's coupons link open the coupon
            // list.
            COUPONS_DASHBOARD_ROUTE, BasketRoute.BasketCoupons -> show(COUPON_SCREEN)
            is LocationContract.LocationRoute.LocationDetailsRoute -> show(LOCATION_DETAILS_SCREEN, data.id)
            is LocationContract.LocationRoute.NavigateRoute -> show(LOCATION_DETAILS_SCREEN, data.id) // srb's LOCATION_NAVIGATE: the details
            // Dashboard header shortcuts: points, the customer details and the message board.
            POINTS_DASHBOARD_ROUTE -> show(POINTS_SCREEN)
            PROFILE_DASHBOARD_ROUTE -> show(CUSTOMER_DETAILS_SCREEN)
            MESSAGE_DASHBOARD_ROUTE -> show(MESSAGE_BOARD_SCREEN)
            is MessageBoardContract.MessageBoardRoute.MessageDetailsRoute -> show(MESSAGE_DETAILS_SCREEN, data.id)
            // Reward results: the list, the details from several routes, and auctions. An accepted
            // bid calls this class's previousScreen, so the back rules and the menu update apply
            // to it.
            REWARDS_DASHBOARD_ROUTE, BasketRoute.BasketRewardsRoute -> show(REWARD_SCREEN)
            is REWARD_DASHBOARD_ROUTE -> show(REWARD_DETAILS, data.rewardDetailsArgs)
            is RewardContract.RewardDetailsArgs -> show(REWARD_DETAILS, data)
            is AuctionContract.AuctionRouteFromRewards -> show(AUCTION_BID_SCREEN, data.id)
            is AuctionContract.Auction -> previousScreen() // a bid accepted: back to the auctions, at its new price
            is RewardContract.RewardDetailsRoute.RewardMoreDetailsRoute -> show(REWARD_DETAILS, data.rewardDetailsArgs)
            is LotteryRoute.LotteryRewardRoute -> show(REWARD_DETAILS, data.rewardDetailsArgs)
            // Both reward routes lead to basket checkout, which is followed by the summary,
            // confirmation and payment screens below.
            RewardContract.RewardDetailsRoute.RewardToBasketCheckoutRoute, EkoRewardContract.EkoRewardRoute.MainRewardToBasketRoute -> show(BASKET_CHECKOUT_SCREEN)
            // The processing and declined states below are shown with data built by the payments
            // helper. A redirect URL goes to payments.open instead of a screen.
            BasketRoute.BasketSummaryRoute -> show(BASKET_SUMMARY_SCREEN)
            is BasketRoute.BasketConfirmationRoute -> show(BASKET_CONFIRMATION_SCREEN, data.confirmationArgs)
            is BasketRoute.PaymentConfirmationRoute -> show(CREATE_PAYMENT_SCREEN, data.confirmationArgs)
            // Changing the basket's payment method builds ChoosePaymentData from fixed zero, empty
            // and false values with PaymentNextScreen.BASKET. The transaction route on the next
            // line fills the same fields from its own data with PaymentNextScreen.TRANSACTION.
            BasketRoute.BasketChangePaymentRoute -> show(CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN, PaymentContract.ChoosePaymentData(0L, "", 0L, false, PaymentContract.PaymentNextScreen.BASKET))
            is TransactionContract.TransactionPaymentRoute -> show(CHOOSE_PAYMENT_METHOD_SCREEN, PaymentContract.ChoosePaymentData(data.transactionId, data.paymentId, data.amount.toLong(), data.isCreatePayment, PaymentContract.PaymentNextScreen.TRANSACTION))
            is BasketRoute.PaymentProcessingRoute -> show(PROCESSING_PAYMENT_SCREEN, payments.processing(data.confirmationArgs))
            is PaymentContract.PaymentRoute.PaymentMethodRoute -> show(ADD_PAYMENT_METHOD_LIST_SCREEN, data.tagProvider)
            is PaymentContract.PaymentRoute.WaitingProgressRoute -> show(PROCESSING_PAYMENT_SCREEN, payments.processing(data.paymentArgs))
            is BasketRoute.PaymentDeclinedRoute -> show(STATUS_DIALOG_SCREEN, payments.declined(data.confirmationArgs))
            is BasketRoute.PaymentRedirectUrlRoute -> payments.open(data.url)
            // Lottery results: the list, details from a LotteryDetailsInput built from the
            // dashboard id or from the route's lottery, the won, lost and register screens, and
            // the code input.
            LOTTERIES_DASHBOARD_ROUTE -> show(LOTTERY_SCREEN)
            is LOTTERY_DASHBOARD_ROUTE -> show(LOTTERY_DETAILS_SCREEN, LotteryContract.LotteryDetailsInput(data.id))
            is LotteryRoute.LotteryDetailsRoute -> show(LOTTERY_DETAILS_SCREEN, data.lottery)
            is LotteryRoute.LotteryWonRoute -> show(LOTTERY_WON_SCREEN, data.lotterySuccessData)
            is LotteryRoute.LotteryLostRoute -> show(LOTTERY_LOST_SCREEN, data.lotteryCode)
            is LotteryRoute.LotteryRegisterRoute -> show(LOTTERY_REGISTER_SCREEN, data.lotteryCode)
            EkoLotteryContract.EkoLotteryRoute.LotteryInputCodeRoute -> show(INPUT_COUPON_SCREEN)
        }
    }

    /**
     * A route action opens its section, or the item its argument (used only when a String) names;
     * an argument that is not a number opens the list where the item needs a numeric id.
     */
    private fun handleRouteAction(routeAction: BaseRouter.RouteAction) {
        // Only a String argument is used; any other type counts as no argument.
        val arg = routeAction.args as? String
        // Non-null only for a whole-number string: "42" gives 42, "abc" gives null.
        val id = arg?.toLongOrNull()
        // Actions not listed here navigate nowhere, and nextScreen still updates the menu.
        when (routeAction.action) {
            // Any string argument opens the offer details, passed as the Pair's String with a null
            // Long id. Without an argument the offer list opens.
            ActionModel.ACTION_OFFERS -> if (arg == null) show(OFFER_SCREEN) else show(OFFER_DETAILS_SCREEN, Pair<String?, Long?>(arg, null))
            ActionModel.ACTION_REWARDS -> if (arg == null) show(REWARD_SCREEN) else show(REWARD_DETAILS, RewardContract.RewardDetailsArgs(arg))
            // Locations need a numeric id. "42" opens the details of location 42, while "abc" or
            // no argument opens the list and marks the Locations slot active, which is index 3 in
            // getBottomMenu's array.
            ActionModel.ACTION_LOCATIONS -> if (id != null) show(LOCATION_DETAILS_SCREEN, id) else {
                // slot 3 of the bottom menu is Locations
                kodein.Instance(EkoRouterHandleRouteActionLambda5MenuView()).setActive(3)
                show(LOCATION_SCREEN)
            }
            ActionModel.ACTION_COUPONS -> show(COUPON_SCREEN)
            ActionModel.ACTION_BASKET -> show(BASKET_CHECKOUT_SCREEN)
            // A survey argument is passed as it stands, numeric or not.
            ActionModel.ACTION_SURVEY -> if (arg == null) show(SURVEY_LIST_SCREEN) else show(SURVEY_SCREEN, arg)
            ActionModel.ACTION_SATISFACTION_SURVEYS -> show(SURVEY_LIST_SCREEN)
            // Message details need a numeric id; any other argument falls back to the message
            // board.
            ActionModel.MESSAGE_DETAILS_ACTION -> if (id != null) show(MESSAGE_DETAILS_SCREEN, id) else show(MESSAGE_BOARD_SCREEN)
        }
    }

    /**
     * Back from the refresh login starts again at the walkthrough. Back from the last screen shows the
     * dashboard, and from the dashboard itself sends the app to the background; back from leaving a
     * family also skips the screen below.
     */
    override fun previousScreen() {
        // May be null. Null is neither REFRESH_LOGIN_SCREEN nor in INIT_SCREENS, so it reaches the
        // second or third branch.
        val current = navigator.currentScreen()
        when {
            // The navigator and the launch intent are reset before the walkthrough is shown.
            current == REFRESH_LOGIN_SCREEN -> {
                restartNavigator()
                navigator.navigate(WALKTHROUGH_SCREEN)
            }
            // This branch covers the last backstack entry when it is not one of INIT_SCREENS. A
            // deep link that opened offer details alone goes back to the dashboard, and back on
            // the dashboard moves the task to the background. A lone INIT_SCREENS entry falls
            // through to BaseRouter's rule.
            navigator.backstackEntries() == 1 && current !in INIT_SCREENS ->
                if (current == DASHBOARD_SCREEN) navigator.moveTaskToBack() else navigateDashboard()
            else -> {
                // Popping one extra entry first makes back from the leave-family screen skip the
                // screen beneath it as well.
                if (current == FAMILY_LEAVE_MEMBER_SCREEN) navigator.popBackstack()
                super.previousScreen()
            }
        }
        // The menu follows whichever screen ends up current.
        toggleMenu()
    }

    /** Home, Rewards, the card button's place (its tap is the button's), Locations, More. */
    override fun getBottomMenu(): MenuContract.ClmMenu {
        // Bottom-bar taps are logged under this analytics item.
        val menu = ClmAnalyticsItemId.BottomMenu
        // The first array is the bottom bar in order, with Locations at index 3, which is why the
        // Locations tap and handleRouteAction call setActive(3). Position 2 has the EMPTY tag and
        // an action that does nothing. The second array holds the More screen's links.
        return MenuContract.ClmMenu(arrayOf(
            MenuContract.MenuPosition(R.string.labels_menu_home, { log(menu, "home"); navigateDashboard() }, R.drawable.ic_menu_home_eko),
            MenuContract.MenuPosition(R.string.labels_menu_rewards, { log(menu, "rewards"); navigator.navigate(REWARD_SCREEN) }, R.drawable.ic_menu_rewards_eko),
            MenuContract.MenuPosition(-1, EkoRouterGetBottomMenuBottomMenu3, -1, null, "EMPTY"),
            MenuContract.MenuPosition(R.string.labels_menu_locations, {
                // Unlike the More links, the bottom-bar actions navigate without calling
                // toggleMenu. Home goes through navigateDashboard, which shows the menu itself.
                log(menu, "locations")
                // Marks the Locations slot active, as handleRouteAction's list case does.
                kodein.Instance(EkoRouterGetBottomMenuBottomMenu4MenuView()).setActive(3)
                navigator.navigate(LOCATION_SCREEN)
            }, R.drawable.ic_menu_locations_eko),
            MenuContract.MenuPosition(R.string.labels_menu_more, { log(menu, "more"); navigator.navigate(MORE_MENU_SCREEN) }, R.drawable.ic_menu_more_eko)
        ), arrayOf(
            more(R.string.labels_menu_more_my_account, R.drawable.ic_more_my_account, "myAccount", CUSTOMER_DETAILS_SCREEN),
            more(R.string.labels_menu_more_settings, R.drawable.ic_more_settings, "settings", SETTINGS_SCREEN,
                R.animator.rotation_animation, EkoMenuContract.MENU_MORE_SETTINGS_TAG),
            more(R.string.labels_menu_more_transactions, R.drawable.ic_more_transactions, "transactions", TRANSACTION_SCREEN),
            more(R.string.labels_menu_more_points, R.drawable.ic_more_points, "points", POINTS_SCREEN),
            more(R.string.labels_menu_more_lotteries, R.drawable.ic_more_lotteries, "lotteries", LOTTERY_SCREEN),
            more(R.string.labels_menu_more_family, R.drawable.ic_more_family, "family", FAMILY_LIST_SCREEN),
            more(R.string.labels_menu_more_invite_member, R.drawable.ic_more_invite_member, "inviteMember", INVITE_FRIEND_SCREEN),
            more(R.string.labels_menu_more_surveys, R.drawable.ic_more_survey, "survey", SURVEY_LIST_SCREEN),
            more(R.string.labels_menu_more_about, R.drawable.ic_more_about, "about", ABOUT_SCREEN, tag = EkoMenuContract.MENU_MORE_ABOUT_TAG),
            more(R.string.labels_menu_more_faq, R.drawable.ic_more_faq, "faq", FAQ_SCREEN, tag = EkoMenuContract.MENU_MORE_FAQ_TAG),
            more(R.string.labels_menu_more_contact, R.drawable.ic_more_contact, "contact", CONTACT_SCREEN, tag = EkoMenuContract.MENU_MORE_CONTACT_TAG)
        ))
    }

    /** A link of the More screen: it logs MoreScreen.<name>Button, opens its screen and sets the menu for it. */
    private fun more(text: Int, image: Int, name: String, screen: EkoScreen, animator: Int? = null, tag: String = "") =
        MenuContract.MenuPosition(text, { log(ClmAnalyticsItemId.MoreScreen, name); navigator.navigate(screen); toggleMenu() }, image, animator, tag)

    // The event name joins the item's simple class name, a dot, the name and "Button".
    // ClmAnalytics is fetched from Kodein on each call rather than held.
    private fun log(item: ClmAnalyticsItemId, name: String) =
        kodein.instance<ClmAnalytics>().logButtonClickEvent("${item::class.simpleName}.${name}Button")

    // Open and protected so a subclass can change how the menu follows the screen. With no current
    // screen it leaves the menu as it is.
    protected open fun toggleMenu() {
        val screen = navigator.currentScreen() ?: return
        if (screen.menuVisible) showMenu() else hideMenu()
    }

    // The menu view and the bottom-bar image view are shown and hidden together.
    private fun showMenu() {
        kodein.Instance(EkoRouterShowMenuMenuView()).show()
        kodein.Instance(EkoRouterShowMenuBottomMenuImageView()).show()
    }

    private fun hideMenu() {
        kodein.Instance(EkoRouterHideMenuMenuView()).hide()
        kodein.Instance(EkoRouterHideMenuBottomMenuImageView()).hide()
    }

    // Reads only the menu view, not the bottom image view.
    override fun isMenuVisible() = kodein.Instance(EkoRouterIsMenuVisibleMenuView()).isShow()

    // Going home repeats the splash decision, so a logged-out user gets the walkthrough.
    override fun routeToHomeScreen() = navigateAfterSplash()

    // These entry points use open, which updates the menu right after navigating, as nextScreen
    // does at its end.
    override fun routeToRefreshLoginScreen() = open(REFRESH_LOGIN_SCREEN)

    override fun routeToOtp(otpInputOptions: OtpPresenterContract.OTP_INPUT_OPTIONS) = open(OTP_SCREEN, otpInputOptions)

    override fun routeToLoginScreen() = open(LOGIN_SCREEN)

    override fun routeToRegisterScreen() = open(ENROLL_SCREEN)

    private fun open(screen: EkoScreen, data: Serializable? = null) {
        show(screen, data)
        toggleMenu()
    }

    // Navigates only and leaves the menu to the caller, which is why nextScreen and previousScreen
    // end with toggleMenu.
    private fun show(screen: EkoScreen, data: Serializable? = null) = navigator.navigate(screen, data)

    /** A member goes to the dashboard, anyone else to the walkthrough. */
    private fun navigateAfterSplash() {
        if (userUseCase.isLoggedIn()) navigateDashboard()
        else navigator.navigate(WALKTHROUGH_SCREEN)
    }

    // The menu is shown before navigating, so it is visible on the dashboard even where no
    // toggleMenu follows, as with the Home tap.
    private fun navigateDashboard() {
        showMenu()
        navigator.navigate(DASHBOARD_SCREEN)
    }

    /** The app starts again from an empty backstack, with a bare launch intent, at its first screen. */
    private fun restart() {
        // The navigator and launch intent are reset and uiDestroyed(false) is called before the
        // first screen is chosen. After logout that screen is the walkthrough; after a settings
        // route it is a logged-in user's dashboard.
        restartNavigator()
        uiDestroyed(false)
        navigateAfterSplash()
    }

    private fun restartNavigator() {
        // With no activity, only the navigator restarts. Otherwise the activity's intent is
        // replaced by a bare one for its own class, dropping the old intent's data and extras, so
        // later reads of activity.intent no longer see the link or action it carried.
        kodein.Instance(EkoRouterRestartNavigatorActivityWrapper()).activity?.let { it.intent = Intent(it, it::class.java) }
        navigator.restart()
    }
}
