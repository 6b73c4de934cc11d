/*
 * Adapts one level of a ListItemData tree to an expandable list of CheckBox rows: the groups are
 * data's subList and the children are their subLists. A row shows as checked when all its leaves
 * are. Ticking a row writes the flag down its whole subtree. Each tick then recomputes the
 * filter's active flag over the whole tree from root, redraws the rows, and asks the presenter to
 * refresh its count.
 */
package com.talronor.clm.mobileapp.core.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.data.model.ListItemData
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMNonScrollExpandableListView

/**
 * The rows of an expandable choice list: the groups are the rows of data, the children the rows
 * under each group (level is the depth of the groups, parent the row above data, root the top
 * row). Checking a row checks (or unchecks) everything under it; a group shows checked when all its
 * children are. Every change refreshes the filter's count.
 */
class ListAdapter(
    private val context: Context,
    private val data: ListItemData,
    private val level: Int,
    parent: ListItemData?,
    private val root: ListItemData,
    private val filterDataView: CLMFilterPredicate.MultiChoiceExpandFilterDataView<*>,
    private val presenter: FilterContract.FilterPresenter,
    private val listView: CLMNonScrollExpandableListView
) : BaseExpandableListAdapter() {

    private var clickParentTree: ClickParentTree? = null

    /** Group taps go to clickParentTree; the checked groups are opened once the list is shown. */
    fun setOnClickParentTree(clickParentTree: ClickParentTree) {
        this.clickParentTree = clickParentTree
        // Returning true consumes the tap, so the list does not open or close the group itself;
        // clickParentTree decides.
        listView.setOnGroupClickListener { _, _, groupPosition, _ ->
            if (listView.isGroupExpanded(groupPosition)) clickParentTree.collapseGroup(groupPosition)
            else clickParentTree.expandGroup(groupPosition)
            true
        }
        // Posting runs this after the list is attached. Groups holding any checked row at any
        // depth are opened, and only then is isInit set.
        listView.post {
            data.subList.forEachIndexed { index, group ->
                if (anyChecked(group)) clickParentTree.expandGroup(index)
            }
            clickParentTree.isInit = true
        }
    }

    override fun getGroupCount(): Int = data.subList.size

    override fun getChildrenCount(groupPosition: Int): Int = data.subList[groupPosition].subList.size

    override fun getGroup(groupPosition: Int): ListItemData = data.subList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): ListItemData =
        data.subList[groupPosition].subList[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Packs both positions into one id, e.g. group 1, child 3 gives 2147483647 + 3 = 2147483650,
     * distinct for any child position below Int.MAX_VALUE.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        groupPosition.toLong() * Int.MAX_VALUE + childPosition

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val group = getGroup(groupPosition)
        return row(convertView, group.subListLabel, allChecked(group), level) { checked ->
            setChecked(group, checked)
            // A group without an item reports an empty code.
            clickParentTree?.selectedAllInChildren(group.item?.fieldValue ?: "", checked)
        }
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val child = getChild(groupPosition, childPosition)
        return row(convertView, child.subListLabel, allChecked(child), level + 1) { checked ->
            setChecked(child, checked)
            clickParentTree?.selectedChildren()
        }
    }

    private fun row(convertView: View?, label: String, checked: Boolean, depth: Int, onChecked: (Boolean) -> Unit): View {
        val box = convertView as? CheckBox ?: CheckBox(context)
        // A reused box keeps its old listener; clearing it first stops the isChecked assignment
        // below from firing that listener for another row.
        box.setOnCheckedChangeListener(null)
        box.text = label
        box.isChecked = checked
        // Sixteen dp per step, so a level 0 group is indented 16dp and its children 32dp.
        val indent = (context.resources.displayMetrics.density * 16).toInt()
        box.setPadding(indent * (depth + 1), box.paddingTop, box.paddingRight, box.paddingBottom)
        box.setOnCheckedChangeListener { _, isChecked ->
            onChecked(isChecked)
            // Active whenever anything in the whole tree is checked, not only under this adapter's
            // rows.
            filterDataView.isActive = root.subList.any { anyChecked(it) }
            // Groups derive their shown state from their children, so every row is redrawn.
            notifyDataSetChanged()
            presenter.refreshAmountButton()
        }
        return box
    }

    private fun setChecked(row: ListItemData, checked: Boolean) {
        row.isChecked = checked
        row.subList.forEach { setChecked(it, checked) }
    }

    private fun allChecked(row: ListItemData): Boolean =
        if (row.subList.isEmpty()) row.isChecked else row.subList.all { allChecked(it) }

    private fun anyChecked(row: ListItemData): Boolean = row.isChecked || row.subList.any { anyChecked(it) }
}
