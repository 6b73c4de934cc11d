/*
 * Builds the Jetpack Compose screen for a click-and-collect basket: a collapsing toolbar, then
 * location and date rows, then a scrolling list of product blocks followed by coupon and payment
 * sections. ClickAndCollectBasketMainView is the entry point and passes its view state down to the
 * location, date and product composables, while the coupon, payment and summary composables take
 * no state. Each product call emits a whole block of details row, notes row and divider.
 * SummaryTotalView is not called from the main view and takes its modifier from whoever calls it.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.basket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectBasketMainPresenter
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectBasketMainViewState
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.core.presentation.CLMCoreDimensions
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapseToolBarCompose
import com.talronor.clm.mobileapp.core.presentation.toolbar.CollapsingToolbarState
import com.talronor.clm.mobileapp.core.util.components.CLMDivider
import com.talronor.clm.mobileapp.core.util.components.ClmText
import com.talronor.clm.mobileapp.core.util.components.CLMIcon
import com.talronor.clm.mobileapp.core.util.components.compose.CLMColumnCompose
import com.talronor.clm.mobileapp.core.util.components.compose.CLMRowCompose

/**
 * The opt-in marker annotation on this function makes every caller opt in to the experimental
 * Compose UI API as well.
 */
@ExperimentalComposeUiApi
@Composable
fun ClickAndCollectBasketMainView(
    state: ClickAndCollectBasketMainViewState,
    presenter: ClickAndCollectBasketMainPresenter
) {
    val toolbarHeight = 40.dp
    val density = LocalDensity.current

    // The Box anchors a single Column at the top start; the Column stacks toolbar, header rows and
    // list in that order, so the list gets the space left below the headers.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title is read through stringResource, so it follows the current locale, and
            // onBackPressed is passed as null, so this screen supplies no back action to the
            // toolbar.
            CLMCollapseToolBarCompose(
                toolBar = CollapsingToolbarState(
                    title = stringResource(R.string.labels_cma_clickAndCollect_basketMain_titleLabel),
                ),
                onBackPressed = null,
                isCompose = true
            )
            LocationItemView(state)
            DateAndTimerItem(state)

            // The 120 dp bottom content padding adds blank space after the last entry, so the
            // final section can scroll that far above the bottom edge.
            LazyColumn(contentPadding = PaddingValues(bottom = 120.dp)) {

                // Everything sits in one item block, so the lazy list treats products, coupons and
                // payment as a single entry composed together rather than one row at a time.
                item {
                    // The range 1 until 5 excludes 5, so i takes 1, 2, 3 and 4 and four product
                    // blocks are drawn; i is not passed on, so every block gets the same state.
                    for (i in 1 until 5) {
                        BasketProductItem(state)
                    }
                    SeeAvailableCouponView()
                    PaymentMethodView()
                }
            }
        }
    }
}

@Composable
fun LocationItemView(state: ClickAndCollectBasketMainViewState) {

    // The row fills the width on the shadow colour and its content lambda is empty, so it renders
    // only its background.
    CLMRowCompose(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        backgroundColor = R.color.shadow_color,
    ) {

    }
}

@Composable
fun DateAndTimerItem(state: ClickAndCollectBasketMainViewState) {
}

/**
 * isStepModifier defaults to true, which shows the remove icon; passing false shows the quantity
 * label and two text lines instead.
 */
@Composable
fun BasketProductItem(
    state: ClickAndCollectBasketMainViewState,
    isStepModifier: Boolean = true
) {

    // Padding comes before fillMaxWidth, so the row fills the width left inside the padding, and
    // SpaceBetween pushes the image, details column and trailing column apart across it.
    CLMRowCompose(
        modifier = Modifier
            .padding(
                start = CLMCoreDimensions.spacingBasic(),
                top = CLMCoreDimensions.spacingIntermediate(),
                end = CLMCoreDimensions.spacingBasic()
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        val image = painterResource(id = R.drawable.ic_menu_location)
        Image(painter = image, contentDescription = "")

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ClmText(
                text = "100% Arabica Coffe Cup XL",
                style = R.string.styles_label_header2_onSurface_primary,
            )
            ClmText(
                text = "Almond milk",
                style = R.string.styles_label_header4_onSurface_variant,

                )
            ClmText(
                text = "Coconut powder + £1",
                style = R.string.styles_label_header4_onSurface_variant,

                )
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {

            if (isStepModifier) {

                // This image is local to the branch and shadows the row's earlier image value.
                val image = painterResource(id = R.drawable.ic_remove)
                CLMIcon(
                    image = image,
                    iconColor = R.color.secondary_color,
                    modifier = Modifier.align(Alignment.End)
                )
            } else {

                ClmText(
                    text = stringResource(R.string.labels_cma_clickAndCollect_basketSummary_quantityLabel),
                    style = R.string.styles_label_header2_onSurface_primary,
                )
                ClmText(
                    text = "Almond milk",
                    style = R.string.styles_label_header4_onSurface_variant,

                    )
                ClmText(
                    text = "Coconut powder + £1",
                    style = R.string.styles_label_header4_onSurface_variant,
                )
            }
        }
    }

    // Here fillMaxWidth comes before padding, so the row takes the full width and the padding
    // insets its content, with small spacing above and below.
    CLMRowCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CLMCoreDimensions.spacingBasic(),
                top = CLMCoreDimensions.spacingSmall(),
                end = CLMCoreDimensions.spacingBasic(),
                bottom = CLMCoreDimensions.spacingSmall()
            ),
        horizontalArrangement = Arrangement.Start

    ) {

        ClmText(
            text = "Notes",
            style = R.string.styles_label_header1_onSurface_secondary
        )
    }

    // The divider ends each product block, so the four repeated blocks are visually separated.
    CLMDivider()
}

@Composable
fun SeeAvailableCouponView() {
}

@Composable
fun PaymentMethodView() {

    // The payment error text is shown unconditionally beneath the icon row and divider.
    Column( verticalArrangement =Arrangement.Top , horizontalAlignment = Alignment.Start) {
        CLMRowCompose(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            backgroundColor = R.color.surface_color
        ) {
            val image = painterResource(id = R.drawable.ic_menu_location)
            CLMIcon(
                image = image
            )
        }

        CLMDivider()

        ClmText(
            text = stringResource(R.string.labels_cma_clickAndCollect_basketSummary_paymentMethodError),
            style = R.string.styles_label_textFieldLabel_onSurface_error
        )
    }
}

@Composable
fun SummaryTotalView(modifier: Modifier) {

    // The caller's modifier is applied first, so its size or position sits outside this padding,
    // and the top inset uses the very small spacing.
    CLMColumnCompose(
        modifier = modifier
            .padding(
                start = CLMCoreDimensions.spacingBasic(),
                top = CLMCoreDimensions.spacingVerySmall(),
                end = CLMCoreDimensions.spacingBasic()
            ),
        backgroundColor = R.color.background_color,
    ) {


    }
}
