package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProduct
import com.talronor.clm.mobileapp.core.presentation.CLMCoreDimensions
import com.talronor.clm.mobileapp.core.util.components.CLMButton

/** The list's content: the categories and the product cards, then an add button for each product. */
@Composable
fun LazyItemScope.contentProductListItem(
    state: ClickAndCollectContract.ClickAndCollectProductListViewState,
    presenter: ClickAndCollectContract.ClickAndCollectProductListPresenter,
    onAdd: (ClickAndCollectProduct) -> Unit
) {
    ClickAndCollectProductListItemContent(state, presenter)(this)
    state.products.forEach { product ->
        CLMButton(
            style = R.string.styles_button_borderless_secondary_small,
            text = stringResource(R.string.labels_cma_clickAndCollect_productsList_addButton, product.name.orEmpty()),
            onClick = { onAdd(product) }
        )
    }
}

/** What a product card shows on its image: the price. */
@Composable
fun productItemCardContent(product: ClickAndCollectProduct) = ProductItemPriceText(product)()

/** A small gap before the first category chip. */
@Composable
fun SmallSpacer() = Spacer(modifier = Modifier.width(CLMCoreDimensions.spacingSmall))
