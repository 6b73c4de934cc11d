package com.talronor.clm.mobileapp.core.presentation.toolbar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talronor.clm.mobileapp.core.util.components.CLMIcon
import com.talronor.clm.mobileapp.core.util.components.ClmText

/**
 * A Compose top bar that collapses from [expandedHeight] to the bar's height while [scrollState]'s
 * list is scrolled away from its top (at once, or animated when [animateChanges]). The title sits
 * at the bottom of the expanded bar; [background] is drawn behind it instead of the style's
 * colour.
 */
@Composable
fun CLMCollapseToolBarCompose(
    initialToolbarState: CollapsingToolbarState,
    scrollState: LazyListState? = null,
    modifier: Modifier = Modifier,
    background: (@Composable BoxScope.() -> Unit)? = null,
    expandedHeight: Dp = EXPANDED_HEIGHT,
    appBarExpendedHeight: Dp = expandedHeight,
    animateChanges: Boolean = false
) {
    val state = initialToolbarState
    val scrolled = scrollState != null && (scrollState.firstVisibleItemIndex > 0 || scrollState.firstVisibleItemScrollOffset > 0)
    val target = if (state.extended && !scrolled) maxOf(expandedHeight, appBarExpendedHeight) else BAR_HEIGHT
    val height = if (animateChanges) animateDpAsState(target, label = "toolbarHeight").value else target
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(colorResource(id = state.style.backgroundColor))
    ) {
        background?.invoke(this)
        state.icon?.let { icon ->
            CLMIcon(
                image = painterResource(id = icon),
                iconColor = state.iconColor ?: state.style.iconColor,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .size(24.dp)
                    .clickable(enabled = state.enabled) { state.onPressed?.invoke() }
            )
        }
        ClmText(
            text = state.title,
            style = state.style.titleStyle,
            maxLines = if (height > BAR_HEIGHT) 3 else 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .align(if (height > BAR_HEIGHT) Alignment.BottomStart else Alignment.Center)
                .padding(horizontal = 56.dp, vertical = 16.dp)
        )
    }
}

/** A bar that does not collapse, titled from [toolBar]; [onBackPressed] (if any) is its icon's tap. [isCompose]: drawn in Compose (always so here). */
@Composable
fun CLMCollapseToolBarCompose(toolBar: CollapsingToolbarState, onBackPressed: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") isCompose: Boolean) =
    CLMCollapseToolBarCompose(initialToolbarState = toolBar.copy(extended = false, onPressed = onBackPressed ?: toolBar.onPressed))

private val BAR_HEIGHT = 56.dp
private val EXPANDED_HEIGHT = 120.dp
