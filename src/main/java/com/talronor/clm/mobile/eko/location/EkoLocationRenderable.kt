/*
 * Binds the rows of the stations list from the data passed to setData. size follows the locations
 * list, so setData must run before the list redraws. Each row shows the name, the non-empty
 * address parts joined by spaces, the distance only for LocationPojo items whose distance is above
 * zero, and the logo of the first partner whose code matches the station's.
 */
package com.talronor.clm.mobile.eko.location

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.location.data.model.pojo.LocationPojo

/** A row of the stations list: the partner's logo, name, address and, with a known position, distance. */
class EkoLocationRenderable(private val imageRenderer: ImageRenderer) : Architecture.CLMListView.Renderable {

    /**
     * The list starts empty, so size is 0 until setData runs.
     */
    private var data = EkoLocationContract.EkoLocationRenderableData(listOf(), listOf())

    fun setData(data: EkoLocationContract.EkoLocationRenderableData) {
        this.data = data
    }

    override val size: Int
        get() = data.locations.size

    override fun bindView(view: View, position: Int) {
        val location = data.locations[position]
        view.findViewById<TextView>(R.id.itemLocationName).text = location.name
        view.findViewById<TextView>(R.id.itemLocationAddress).text =
            listOf(location.address?.street, location.address?.postAddress, location.address?.city).filter { !it.isNullOrEmpty() }.joinToString(" ")
        val distance = view.findViewById<TextView>(R.id.itemLocationDistance)
        if (location is LocationPojo && location.distance > 0f) {
            distance.visibility = View.VISIBLE
            distance.text = ClmTextUtils.getNumberFormattedString(number = location.distance,
                suffix = view.context.getString(R.string.labels_cma_core_common_unit_distance), withSpace = true)
        } else distance.visibility = View.GONE
        // When no partner matches, the logo view is left unchanged.
        data.partners.firstOrNull { it.partnerCode == location.partnerCode }?.let {
            imageRenderer.render(view.findViewById<ImageView>(R.id.itemLocationLogo), it.imageCode, R.drawable.placeholder_eko)
        }
    }
}
