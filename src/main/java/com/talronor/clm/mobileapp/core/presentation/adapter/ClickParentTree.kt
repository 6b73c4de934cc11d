package com.talronor.clm.mobileapp.core.presentation.adapter

/**
 * What a tap on a group row of an expandable choice list does: open or close the group, and check
 * or uncheck its children.
 */
interface ClickParentTree {
    /** False until the list has applied the initial expanded groups. */
    var isInit: Boolean

    fun collapseGroup(position: Int)

    fun expandGroup(position: Int)

    /** The group with code was checked or unchecked with all its children. */
    fun selectedAllInChildren(code: String, isChecked: Boolean)

    /** A child was checked or unchecked. */
    fun selectedChildren()
}
