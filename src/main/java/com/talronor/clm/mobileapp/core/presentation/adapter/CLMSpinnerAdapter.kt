package com.talronor.clm.mobileapp.core.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.talronor.clm.mobileapp.core.data.model.Dictionary

/**
 * A spinner of dictionary entries; each row (resource, a TextView) shows the entry's value, or its
 * code when it has none.
 */
class CLMSpinnerAdapter(
    context: Context,
    private val resource: Int,
    objects: List<Dictionary>
) : ArrayAdapter<Dictionary>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(super.getDropDownView(position, convertView, parent), position)

    private fun bind(view: View, position: Int): View {
        val entry = getItem(position)
        (view as? TextView)?.text = entry?.value ?: entry?.code
        return view
    }
}
