/*
 * Declares the EkoScreen objects that eko navigation targets. Each object wraps a NavigationScreen
 * built by one of two helpers that fix the backstack and transition options. The tab objects also
 * pass true as EkoScreen's second argument, and all others leave it at its default. The two
 * payment-status dialogs are built directly because they use the DIALOG transition.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.auction.presentation.bid.EkoAuctionBidScreen
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageBoardScreen
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageDetailsScreen
import com.talronor.clm.mobile.eko.location.EkoLocationScreen
import com.talronor.clm.mobile.eko.location.details.EkoLocationDetailsScreen
import com.talronor.clm.mobile.eko.login.EkoLoginScreen
import com.talronor.clm.mobile.eko.lottery.coupon.EkoInputCouponScreen
import com.talronor.clm.mobile.eko.lottery.details.EkoLotteryDetailsScreen
import com.talronor.clm.mobile.eko.lottery.details.lost.EkoLotteryLostScreen
import com.talronor.clm.mobile.eko.lottery.details.won.EkoLotteryWonScreen
import com.talronor.clm.mobile.eko.member.presentation.changepassword.EkoChangePasswordScreen
import com.talronor.clm.mobile.eko.member.presentation.myaccount.EkoMyAccountScreen
import com.talronor.clm.mobile.eko.member.presentation.myaccount.preferences.EkoPreferencesScreen
import com.talronor.clm.mobile.eko.member.presentation.requestIdentifier.EkoRequestIdentifierScreen
import com.talronor.clm.mobile.eko.member.presentation.tier.EkoTierScreen
import com.talronor.clm.mobile.eko.mgm.EkoInviteFriendScreen
import com.talronor.clm.mobile.eko.more.EkoMenuMoreScreen
import com.talronor.clm.mobile.eko.offer.presentation.EkoMainOfferScreen
import com.talronor.clm.mobile.eko.offer.presentation.coupon.EkoCouponScreen
import com.talronor.clm.mobile.eko.offer.presentation.detail.EkoOfferDetailsScreen
import com.talronor.clm.mobile.eko.points.EkoPointsScreen
import com.talronor.clm.mobile.eko.points.transfer.EkoTransferPointsScreen
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketCheckoutScreen
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketConfirmationScreen
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketSummaryScreen
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardScreen
import com.talronor.clm.mobile.eko.redemption.reward.presentation.detail.EkoRewardDetailsScreen
import com.talronor.clm.mobile.eko.search.EkoSearchResultScreen
import com.talronor.clm.mobile.eko.search.EkoSearchScreen
import com.talronor.clm.mobile.eko.settings.EkoSettingsScreen
import com.talronor.clm.mobile.eko.srb.lottery.EkoSrbLotteriesScreen
import com.talronor.clm.mobile.eko.srb.points.donation.EkoSrbCharityDonationScreen
import com.talronor.clm.mobile.eko.survey.EkoSurveyListScreen
import com.talronor.clm.mobile.eko.survey.detail.EkoSurveyDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogScreen
import com.talronor.clm.mobileapp.core.presentation.otp.OtpScreen
import com.talronor.clm.mobileapp.login.presentation.ConfirmationResettingPasswordScreen
import com.talronor.clm.mobileapp.payments.presentation.addpaymentmethod.AddPaymentMethodListScreen
import com.talronor.clm.mobileapp.payments.presentation.choosepaymentmethod.ChoosePaymentMethodScreen
import com.talronor.clm.mobileapp.redemption.createpayment.CreatePaymentScreen
import com.talronor.clm.mobileapp.redemption.lottery.presentation.register.LotteryRegisterScreen

/*
 * The eko screens EkoRouter opens that have no screen object of their own file. A bottom-menu tab clears
 * the backstack and keeps the menu shown; any other screen is pushed over the current one, sliding in,
 * with the menu hidden.
 */
private fun tab(entry: NavigationPoint) = NavigationScreen(entry, BackstackOption.CLEAR, TransistionOption.NONE)
/**
 * Uses the same options that ABOUT_SCREEN and CONTACT_SCREEN spell out: WITH keeps the previous
 * screen on the backstack beneath the new one.
 */
private fun pushed(entry: NavigationPoint) = NavigationScreen(entry, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)

/**
 * CLEAR empties the backstack, so switching between these three tabs never stacks one tab over
 * another.
 */
object REWARD_SCREEN : EkoScreen(tab(EkoRewardScreen.ENTRY), true)
object LOCATION_SCREEN : EkoScreen(tab(EkoLocationScreen.ENTRY), true)
object MORE_MENU_SCREEN : EkoScreen(tab(EkoMenuMoreScreen.ENTRY), true)

/**
 * Login and credential screens, all pushed; the confirmation and OTP entries come from shared core
 * modules rather than eko's own packages.
 */
object REFRESH_LOGIN_SCREEN : EkoScreen(pushed(EkoLoginScreen.ENTRY))
object CONFIRMATION_RESET_PASSWORD_SCREEN : EkoScreen(pushed(ConfirmationResettingPasswordScreen.ENTRY))
object CHANGE_PASSWORD : EkoScreen(pushed(EkoChangePasswordScreen.ENTRY))
object OTP_SCREEN : EkoScreen(pushed(OtpScreen.ENTRY))

/**
 * Member account screens reached from the account and menu flows, each pushed over the current
 * screen.
 */
object CUSTOMER_DETAILS_SCREEN : EkoScreen(pushed(EkoMyAccountScreen.ENTRY))
object CUSTOMER_PREFERENCES_SCREEN : EkoScreen(pushed(EkoPreferencesScreen.ENTRY))
object REQUEST_IDENTIFIER_SCREEN : EkoScreen(pushed(EkoRequestIdentifierScreen.ENTRY))
object TIERS_SCREEN : EkoScreen(pushed(EkoTierScreen.ENTRY))
object SETTINGS_SCREEN : EkoScreen(pushed(EkoSettingsScreen.ENTRY))
object INVITE_FRIEND_SCREEN : EkoScreen(pushed(EkoInviteFriendScreen.ENTRY))

/**
 * The points history and transfer screens.
 */
object POINTS_SCREEN : EkoScreen(pushed(EkoPointsScreen.ENTRY))
object TRANSFER_POINTS_SCREEN : EkoScreen(pushed(EkoTransferPointsScreen.ENTRY))
/** The donation: the srb-named screen, its view state eko's (EkoPointsContract). */
object CHARITY_DONATION_SCREEN : EkoScreen(pushed(EkoSrbCharityDonationScreen.ENTRY))

/** The lottery list: the srb-named screen is built on eko's own lottery list (EkoLotteriesListViewModel). */
object LOTTERY_SCREEN : EkoScreen(pushed(EkoSrbLotteriesScreen.ENTRY))
/**
 * The lottery flow from details to the won or lost outcome; the register entry is the shared core
 * screen.
 */
object LOTTERY_DETAILS_SCREEN : EkoScreen(pushed(EkoLotteryDetailsScreen.ENTRY))
object LOTTERY_REGISTER_SCREEN : EkoScreen(pushed(LotteryRegisterScreen.ENTRY))
object LOTTERY_WON_SCREEN : EkoScreen(pushed(EkoLotteryWonScreen.ENTRY))
object LOTTERY_LOST_SCREEN : EkoScreen(pushed(EkoLotteryLostScreen.ENTRY))
object INPUT_COUPON_SCREEN : EkoScreen(pushed(EkoInputCouponScreen.ENTRY))

/**
 * The survey list and one survey's details.
 */
object SURVEY_LIST_SCREEN : EkoScreen(pushed(EkoSurveyListScreen.ENTRY))
object SURVEY_SCREEN : EkoScreen(pushed(EkoSurveyDetailsScreen.ENTRY))

/**
 * Offers, locations, messages and search, each pushed so back returns to the screen that opened
 * it.
 */
object OFFER_SCREEN : EkoScreen(pushed(EkoMainOfferScreen.ENTRY))
object OFFER_DETAILS_SCREEN : EkoScreen(pushed(EkoOfferDetailsScreen.ENTRY))
object COUPON_SCREEN : EkoScreen(pushed(EkoCouponScreen.ENTRY))
object LOCATION_DETAILS_SCREEN : EkoScreen(pushed(EkoLocationDetailsScreen.ENTRY))
object MESSAGE_BOARD_SCREEN : EkoScreen(pushed(EkoMessageBoardScreen.ENTRY))
object MESSAGE_DETAILS_SCREEN : EkoScreen(pushed(EkoMessageDetailsScreen.ENTRY))
object SEARCH_SCREEN : EkoScreen(pushed(EkoSearchScreen.ENTRY))
object SEARCH_RESULT_SCREEN : EkoScreen(pushed(EkoSearchResultScreen.ENTRY))

/**
 * The reward details and the basket's checkout, summary and confirmation steps, pushed in that
 * order along the flow.
 */
object REWARD_DETAILS : EkoScreen(pushed(EkoRewardDetailsScreen.ENTRY))
object BASKET_CHECKOUT_SCREEN : EkoScreen(pushed(EkoBasketCheckoutScreen.ENTRY))
object BASKET_SUMMARY_SCREEN : EkoScreen(pushed(EkoBasketSummaryScreen.ENTRY))
object BASKET_CONFIRMATION_SCREEN : EkoScreen(pushed(EkoBasketConfirmationScreen.ENTRY))
/** The bid on the auction tapped in the Rewards' Auctions tab (eko holds no auction details screen). */
object AUCTION_BID_SCREEN : EkoScreen(pushed(EkoAuctionBidScreen.ENTRY))

/** The payment of an order (the srb router's steps): the chooser (its decline variant is only another object), adding a method, the status dialogs. */
object CREATE_PAYMENT_SCREEN : EkoScreen(pushed(CreatePaymentScreen.ENTRY))
/**
 * This object and the next are equal in configuration and differ only in identity, so a router can
 * branch on which one was requested.
 */
object CHOOSE_PAYMENT_METHOD_SCREEN : EkoScreen(pushed(ChoosePaymentMethodScreen.ENTRY))
object CHOOSE_PAYMENT_METHOD_DECLINE_SCREEN : EkoScreen(pushed(ChoosePaymentMethodScreen.ENTRY))
object ADD_PAYMENT_METHOD_LIST_SCREEN : EkoScreen(pushed(AddPaymentMethodListScreen.ENTRY))
/**
 * Both this object and the next open StatusDialogScreen as a dialog over the current screen. The
 * caller's arguments give each one its own content.
 */
object PROCESSING_PAYMENT_SCREEN : EkoScreen(NavigationScreen(StatusDialogScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))
object STATUS_DIALOG_SCREEN : EkoScreen(NavigationScreen(StatusDialogScreen.ENTRY, BackstackOption.WITH, TransistionOption.DIALOG))
