/*
 * Builds the click-and-collect product details screen in Jetpack Compose. It draws a scrolling
 * list with the description, size cards, extras, an ingredient choice, a quantity stepper and an
 * add-to-order button, and overlays a collapsing toolbar on top. One LazyListState is created in
 * the entry composable and handed to both the list and the toolbar. The list's top content padding
 * comes from a height value that the toolbar's position callback overwrites. The presenter's
 * addToOrder is the only call made out of this file; the ingredient selection stays in remembered
 * local state.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.core.presentation.CLMCoreDimensions
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapseToolBarCompose
import com.talronor.clm.mobileapp.core.presentation.toolbar.CollapsingToolbarState
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMDivider
import com.talronor.clm.mobileapp.core.util.components.ClmText
import com.talronor.clm.mobileapp.core.util.components.CLMRadioButton
import com.talronor.clm.mobileapp.core.util.components.compose.CLMStepperCompose
import com.talronor.clm.mobileapp.core.util.components.compose.StepperOption
import com.talronor.clm.mobileapp.core.util.components.styles.CLMToolbarStyles

/**
 * Composes the list first and the toolbar second inside one Box, so the toolbar paints over the
 * list's top region while both start at the top-left corner.
 */
@ExperimentalComposeUiApi
@Composable
fun clickAndCollectProductDetails(
    presenter: ClickAndCollectContract.ClickAndCollectProductDetailsPresenter,
    state: ClickAndCollectContract.ClickAndCollectProductDetailsViewState
) {

    // Remembered so the scroll position survives recomposition; the list and the toolbar read the
    // same instance.
    val scrollState = rememberLazyListState()

    // Read here because the positioning callback below is not a composable context and cannot read
    // CompositionLocals itself.
    val density = LocalDensity.current
    // Plain local, updated from the toolbar's measured height
    var appBarExpendedHeight = 200.dp

    

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Receives the height value held at the moment of this call, which is 200.dp on first
        // composition, and uses it as the list's top padding so the first content starts below the
        // expanded toolbar.
        AccountInfo(scrollState, presenter, appBarExpendedHeight)
        // The toolbar's expandedHeight matches the initial local, and the callback converts the
        // measured pixel height to dp after layout; for example, 525 px at density 2.625 gives
        // 200.dp.
        CLMCollapseToolBarCompose(
            initialToolbarState = CollapsingToolbarState(
                title = "dfsk .jl sdffdslk jdlkf jdkfljkfd ljkljkfsdjlk ljkdfksdljdjk lsdljk sdjflkdljk sdfljk sdfjlk sdfjsdfljkfd ssdfljksdfljk , gfjk gfddhjkfg hkjfdhj hjdf gm ",
                style = CLMToolbarStyles.SECONDARY_STYLE
            ),
            scrollState = scrollState,
            background = {
                Box(modifier = Modifier
                    .background(Color.White)
                    .matchParentSize())
            },
            expandedHeight = 200.dp,
            modifier = Modifier.onGloballyPositioned { cords ->
                appBarExpendedHeight = with(density) { cords.size.height.toDp() }
            }
        )
    }
}

/**
 * Renders the whole product detail body as one LazyColumn item, with horizontal padding of
 * spacingBasic and a top padding of appBarExpendedHeight.
 */
@Composable
fun AccountInfo(
    scrollState: LazyListState,
    presenter: ClickAndCollectContract.ClickAndCollectProductDetailsPresenter,
    appBarExpendedHeight: Dp
) {

    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        state = scrollState,
        contentPadding = PaddingValues(
            start = CLMCoreDimensions.spacingBasic,
            top = appBarExpendedHeight,
            end = CLMCoreDimensions.spacingBasic
        )
    ) {
        // Because the entire body is a single item, it scrolls as one unit, and the scroll offset
        // the toolbar sees reflects this one item.
        item {
            ClmText(
                text = "A one-to-one combination of fresh-brewed coffee and steamed milk add up to one distinctly delicious coffee drink remarkably mixed.",
                modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic),
                style = R.string.styles_label_body1_onSurface
            )
            CLMDivider()
            Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))

            ClmText(
                text = "Select size",
                modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic),
                style = R.string.styles_label_header2_onSurface_variant
            )
            // A horizontal lazy row nested inside the vertical list, which is allowed since the
            // scroll directions differ; the two items blocks add 7 + 7 = 14 cards, first the
            // "Smallest" ones and then the "Small" ones.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(CLMCoreDimensions.spacingSmall)
            ) {
                items(count = 7) { card ->
                    ClickAndCollectCartCard(
                        isPopularFlag = false,
                        showPrice = false,
                        productName = "Smallest",
                        btnText = "W/m",
                        onSelect = { }
                    )
                }
                items(count = 7) { card ->
                    ClickAndCollectCartCard(
                        isPopularFlag = false,
                        showPrice = false,
                        productName = "Small",
                        btnText = "9.7/6 Kcal",
                        onSelect = { }
                    )
                }
            }
            // A Spacer with only a padding modifier takes its size from that padding, giving a
            // vertical gap of spacingBasic; the other Spacers in this file work the same way.
            Spacer(
                modifier = Modifier.padding(
                    top = CLMCoreDimensions.spacingBasic,
                )
            )
            CLMDivider()
            Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
            // These three sections emit their children straight into this item in this order, with
            // no wrapping container of their own.
            Extras()
            Ingredients()
            Quantity()
            Spacer(
                modifier = Modifier.padding(top = CLMCoreDimensions.spacingLarge)
            )
            // The label is the localized string followed by fixed price text, and a click forwards
            // to presenter.addToOrder.
            CLMButton(
                style = R.string.styles_button_secondary,

                text = stringResource(id = R.string.labels_cma_clickAndCollect_productDetails_addToOrderButton) +
                        "- $6.98",
                onClick = {
                    presenter.addToOrder()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal =
                        CLMCoreDimensions.spacingBasic,
                    )
            )

            Spacer(
                modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic)
            )
        }
    }
}

/**
 * A section header, then three steppers, of which only the first gets an explicit maxValue of 3,
 * ending with a divider that separates it from Ingredients.
 */
@Composable
fun Extras() {
    ClmText(
        text = "Extras",
        style = R.string.styles_label_header2_onSurface
    )
    Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    CLMStepperCompose(stepInitData = StepperOption(maxValue = 3))
    Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    CLMStepperCompose()
    Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    CLMStepperCompose()
    Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    CLMDivider()

}

/**
 * A single-choice radio group over a fixed list of option labels, each shown with a price on the
 * right.
 */
@Composable
fun Ingredients() {
    Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    ClmText(
        text = "Ingredients",
        style = R.string.styles_label_header2_onSurface
    )
    Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    val mLanguages = listOf("DSA", "Java", "C++")
    // remember keeps the choice across recompositions, and destructuring yields the current value
    // plus its setter; the initial choice is index 2. Nothing passes it to the presenter, so it
    // resets whenever this composable leaves composition.
    val (selectedOption, onOptionSelected) = remember {
        mutableStateOf(mLanguages[2])
    }
    // Both the row's selectable modifier and the radio button set the same selection, so tapping
    // either picks that option. Selection is decided by string equality, so two equal labels would
    // both appear selected.
    mLanguages.forEach { text ->
        Row(
            Modifier
                .fillMaxWidth()
                .selectable(
                    selected = (text == selectedOption),
                    onClick = {
                        onOptionSelected(text)
                    }
                )
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween keeps the radio and its label at the start and pushes the price text to
            // the end of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CLMRadioButton(
                        selected = (text == selectedOption),
                        onClick = {
                            onOptionSelected(text)
                        }
                    )
                    ClmText(
                        text = text,
                        style = R.string.styles_label_body2_onSurface_variant,
                        modifier = Modifier.padding(start = 16.dp),
                    )
                }
                // The price text is fixed and does not change with the selection.
                ClmText(
                    text = "+  $0.00",
                    style = R.string.styles_label_header3_onSurface_primary,
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
        Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    }
}

/**
 * A localized label followed by a stepper whose StepperOption starts currentValue at 1.
 */
@Composable
fun Quantity() {
    Spacer(modifier = Modifier.padding(top = CLMCoreDimensions.spacingBasic))
    ClmText(
        text = stringResource(R.string.labels_cma_clickAndCollect_productDetails_quantityLabel),
        style = R.string.styles_label_header3_onSurface
    )
    CLMStepperCompose(
        stepInitData = StepperOption(currentValue = 1)
    )
}
