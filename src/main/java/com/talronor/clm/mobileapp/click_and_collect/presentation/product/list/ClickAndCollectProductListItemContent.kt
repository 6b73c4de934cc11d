/*
 * Renders the body of one click-and-collect product list item: a header row with a label and a
 * change button, a horizontal lazy row whose content comes from the view state, then the state's
 * products arranged in pairs. The class holds the view state and presenter given at construction.
 * Invoke reads the state on each composition and hands the presenter to every ProductItem it
 * emits.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.ClmText

/**
 * Binds one view state and presenter so invoke can be called as a composable without passing them
 * again; both stay fixed for the life of the instance.
 */
class ClickAndCollectProductListItemContent (
    private val state : ClickAndCollectContract.ClickAndCollectProductListViewState,
    private val presenter: ClickAndCollectContract.ClickAndCollectProductListPresenter
)
{
    /**
     * The header row, the lazy row and the product columns are emitted as siblings, so how they
     * stack depends on the layout that encloses the call.
     */
    @Composable
    operator fun invoke(item : LazyItemScope){

            // SpaceBetween pushes the label to the start and the button to the end across the full
            // width.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.shadow_color))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                // The label takes at most 70% of the row width and two lines, with an ellipsis
                // beyond that, which leaves the rest of the width for the button.
                ClmText(
                    text = "fsdfdskj ",
                    style = R.string.styles_label_body2_onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 8.dp)
                        .fillMaxWidth(0.7f)
                )

                CLMButton(
                    style = R.string.styles_button_borderless_secondary_small,
                    text = stringResource(id = R.string.labels_cma_core_action_change),
                    onAction = { }
                )
            }

            // The row's items come from state.lazyRowContent(), spaced 8dp apart and placed 24dp
            // below the header.
            LazyRow(
                modifier = Modifier.padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = state.lazyRowContent()
            )

            if (state.products.size % 2 != 0) { }

            // products are laid out two per row
            if (state.products.isNotEmpty()) {
                // Each pass i covers products 2*i and 2*i+1. With 5 products, passes 0, 1 and 2
                // show indices 0–1, 2–3 and 4 alone, and the size checks below keep 2*i+1 from
                // going out of bounds.
                for (i in 0..(state.products.size / 2)) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each item gets weight 1f, so two items split the row's width equally.
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.Top,
                            content = {
                                if (state.products.size > 2 * i)
                                    ProductItem(
                                        presenter = presenter,
                                        modifier = Modifier
                                            .weight(1f),
                                        clickAndCollectProduct = state.products[2 * i]
                                    )

                                if (state.products.size > (2 * i) + 1)
                                    ProductItem(
                                        presenter = presenter,
                                        modifier = Modifier
                                            .weight(1f),
                                        clickAndCollectProduct = state.products[2 * i + 1]
                                    )
                            })
                    }
                }
            }
    }
}
