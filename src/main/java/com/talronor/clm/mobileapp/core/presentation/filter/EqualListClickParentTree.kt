/*
 * Adapts a CLMNonScrollExpandableListView to the ClickParentTree contract by forwarding collapse
 * and expand calls to the list, while both child-selection callbacks do nothing.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.presentation.CLMNonScrollExpandableListView
import com.talronor.clm.mobileapp.core.presentation.adapter.ClickParentTree

internal class EqualListClickParentTree(private val expandList: CLMNonScrollExpandableListView, private val positions: ArrayList<Int>) : ClickParentTree {
    override var isInit: Boolean = false

    override fun collapseGroup(position: Int) {
        expandList.collapseGroup(position)
    }

    override fun expandGroup(position: Int) {
        positions.forEach {
            // A group is expanded only when it is collapsed and its position is not -1, so an
            // already open group is left untouched.
            if (!expandList.isGroupExpanded(position) && position != -1) {
                expandList.expandGroup(position)
            }
        }
    }

    override fun selectedAllInChildren(code: String, isChecked: Boolean) {
    }

    override fun selectedChildren() {
    }
}
