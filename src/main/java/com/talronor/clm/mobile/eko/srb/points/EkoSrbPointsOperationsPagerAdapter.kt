/*
 * Builds the two pages of a points flow as a ViewPager adapter, with the layouts picked by the
 * tag. Both views are inflated once, when the adapter is created. instantiateItem attaches the
 * same View object each time and returns it as the page key, and destroyItem detaches it, so text
 * typed on a page survives paging. getViewById finds a child inside one page by its resource name.
 */
package com.talronor.clm.mobile.eko.srb.points

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.talronor.clm.mobile.eko.srb.R

class EkoSrbPointsOperationsPagerAdapter(val context: Context, val tag: String) :

    PagerAdapter() {

    // "T" = points transfer, "C" = charity donation; anything else falls back to transfer
    private var mItems: List<View> = if (this.tag == "T"){
        // Inflated with a null parent, so each layout root's layout_* attributes are not applied
        // until the pager adds the view.
        listOf(
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step1_srb, null),
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step2_srb, null)
        )
    }else if(this.tag == "C"){
        listOf(
            LayoutInflater.from(context).inflate(R.layout.charity_donation_step1_srb, null),
            LayoutInflater.from(context).inflate(R.layout.charity_donation_step2_srb, null)
        )
    }else{
        listOf(
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step1_srb, null),
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step2_srb, null)
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        LayoutInflater.from(context)
        // Position is 0 or 1, as getCount is two. The prebuilt view is reused, so it must have
        // been detached by destroyItem before it is added again; otherwise addView fails because
        // the child already has a parent.
        val view = mItems[position]
        // Marks the page with its position, for example "view1" for the second step.
        view.tag = "view$position"

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key from instantiateItem is the View itself, so a direct comparison matches a page
        // to its view.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return mItems.size
    }

    /**
     * getIdentifier turns the name into an id at runtime and returns 0 for an unknown name. The
     * search covers only the page at position.
     */
    fun getViewById(id: String, position: Int): View? {
        val resID = context.resources.getIdentifier(id, "id", context.packageName)
        return mItems[position].findViewById(resID)
    }
}
