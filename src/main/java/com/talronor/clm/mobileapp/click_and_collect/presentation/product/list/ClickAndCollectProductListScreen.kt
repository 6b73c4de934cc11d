/*
 * Builds the Compose screen that lists click-and-collect products, with an order button pinned to
 * the bottom and a collapsing toolbar on top. The screen function creates one lazy-list scroll
 * state and passes it to both the product list and the toolbar, so the toolbar reads the same
 * scroll position the list writes. It also uses one height value as both the list's top padding
 * and the toolbar's expanded height, so the list starts below the fully expanded bar. User actions
 * go back to the presenter: back presses from the toolbar, and the order button's action. Product
 * selection goes through the list's callback, which records a product before `onPressedProduct` is
 * called.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation.product.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract
import com.talronor.clm.mobileapp.click_and_collect.R
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProduct
import com.talronor.clm.mobileapp.core.presentation.CLMCoreDimensions.Companion.spacingBasic
import com.talronor.clm.mobileapp.core.presentation.CLMCoreDimensions.Companion.spacingSmall
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapseToolBarCompose
import com.talronor.clm.mobileapp.core.presentation.toolbar.CollapsingToolbarState
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.ClmText
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.talronor.clm.mobileapp.core.util.components.styles.CLMToolbarStyles
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.skydoves.landscapist.CircularReveal
import com.skydoves.landscapist.glide.GlideImage

/**
 * The view state goes only to the product list; the presenter is shared by the toolbar, the footer
 * button and the list callbacks.
 */
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Composable
fun ClickAndCollectProductListScreen(
    presenter: ClickAndCollectContract.ClickAndCollectProductListPresenter,
    state: ClickAndCollectContract.ClickAndCollectProductListViewState
) {
    val formatter: ClmDateFormatter = injector(LocalContext.current).instance()
    // One state object serves both the LazyColumn and the toolbar, which is why it is hoisted here
    // rather than created inside the list.
    val scrollState = rememberLazyListState()
    // This value does double duty: it is the toolbar's expanded height and the list's top content
    // padding. Changing it in one place keeps the first row from starting under the expanded bar.
    var appBarExpendedHeight = 128.dp

    val density = LocalDensity.current

    Scaffold(
        backgroundColor = colorResource(id = R.color.background_color)
    ) {
        // Children are drawn in order, so the toolbar added last overlays the list, and the footer
        // button is raised above the list.
        Box {
            // Footer with button
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().zIndex(1f)) {
                // The button is aligned to the bottom centre of a full-size box, inset by
                // spacingBasic on the sides and bottom. Zero content padding with a 32 dp minimum
                // height lets the label set the button's size. The click handler is whatever
                // `OrderButtonAction(presenter)` returns.
                CLMButton(
                    style = R.string.styles_button_secondary,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = spacingBasic,
                            end = spacingBasic,
                            bottom = spacingBasic
                        )
                        .defaultMinSize(minHeight = 32.dp),
                    onClick = OrderButtonAction(presenter),
                    enabled = true,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The label reads from a string resource and uses the on-primary body style.
                    ClmText(text = stringResource(R.string.labels_cma_clickAndCollect_productsList_orderButton), style = R.string.styles_label_body2_onPrimary)
                }
            }

            // Product list
            contentProductList(
                scrollState,
                appBarExpendedHeight,
                presenter,
                state
            )

            // App bar
            CLMCollapseToolBarCompose(
                CollapsingToolbarState(
                    enabled = true,
                    extended = true,
                    title = stringResource(id = R.string.labels_cma_clickAndCollect_productsList_title),
                    icon = R.drawable.icon_recipe,
                    style = CLMToolbarStyles.SECONDARY_STYLE,
                    onPressed = {
                        presenter.onBackPressed()
                    },
                    iconColor = R.color.secondary_color
                ),
                scrollState,
                appBarExpendedHeight = appBarExpendedHeight,
                animateChanges = true
            )
        }
    }
}

@ExperimentalFoundationApi
@Composable
private fun contentProductList(
    scrollState: LazyListState,
    topPadding: Dp,
    presenter: ClickAndCollectContract.ClickAndCollectProductListPresenter,
    state : ClickAndCollectContract.ClickAndCollectProductListViewState
) {
    // Only start, end and top padding are set, with no bottom padding.
    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        contentPadding = PaddingValues(
            start = spacingBasic,
            end = spacingBasic,
            top = topPadding
        ),
        state = scrollState
    ) {
        // The list holds exactly one lazy item, and all product content is composed inside it by
        // contentProductListItem.
        item {
            // A selected product is acted on only when its id is non-null and not blank. Products
            // without a usable id are ignored, so no presenter call is made for them.
            contentProductListItem(state = state,presenter = presenter){ product ->
                if (!product.id.isNullOrBlank()){
                    // The id is added to the presenter's list before `onPressedProduct` runs, so
                    // that handler already sees the selected product.
                    presenter.addProductToList(product.id)
                    presenter.onPressedProduct()
                }
            }
        }
    }
}

/**
 * Unlike the list callback, pressing this card calls `onPressedProduct` without adding the
 * product's id to any list.
 */
@Composable
fun ProductItem(
    presenter: ClickAndCollectContract.ClickAndCollectProductListPresenter,
    modifier: Modifier,
    clickAndCollectProduct: ClickAndCollectProduct
){
    val resolver: CLMResourcesResolver = injector(LocalContext.current).instance()

    // `clickable` comes before `padding` in the chain, so the spacingBasic margin around the
    // card's background is part of the touch area.
    Card(modifier = modifier.clickable { presenter.onPressedProduct() }
             .padding(start = spacingBasic, top = spacingBasic, end = spacingBasic, bottom = spacingBasic) ,
        shape = RoundedCornerShape(spacingSmall),
        backgroundColor = colorResource(id = R.color.background_color)
        ){
     Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
         Box(contentAlignment = Alignment.TopCenter, modifier = Modifier.fillMaxWidth() ){
             // A null image URL becomes an empty string before it reaches Glide.
             val imageUrlLink = clickAndCollectProduct.imageUrl.orEmpty()
             // The image is fixed at 160 dp high and cropped to fill. It shows the placeholder
             // bitmap while loading and fades in with a 250 ms circular reveal.
             GlideImage(imageUrlLink, modifier = Modifier.height(160.dp),
                 contentScale = ContentScale.Crop,
                 circularReveal= CircularReveal(duration = 250),
                 placeHolder = ImageBitmap.imageResource(R.drawable.placeholder))

         }
         // This badge sits at the top-end under the image, on a fully opaque blue card sized to
         // its content.
         Box(contentAlignment = Alignment.TopEnd, modifier = Modifier.fillMaxWidth()){
             Card(shape = RoundedCornerShape(spacingSmall),
                 backgroundColor = Color.Blue.copy(alpha = 1f),
                 modifier = Modifier.wrapContentSize().padding(start = spacingBasic, top = spacingBasic, end = spacingBasic)) {
                 productItemCardContent(clickAndCollectProduct)
             }
         }
         // A null name is shown as empty text rather than skipped, so the card layout keeps the
         // same shape either way.
         ClmText(
             text = clickAndCollectProduct.name.orEmpty(),

             style = R.string.styles_label_body1_onSurface_primary,
             modifier = Modifier.padding(
                 start = spacingBasic,
                 top = spacingSmall,
                 end = spacingBasic,
                 bottom = spacingBasic
             )
         ) }
}
}
