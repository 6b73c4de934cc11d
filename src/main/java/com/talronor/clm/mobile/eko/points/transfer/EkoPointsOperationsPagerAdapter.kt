/*
 * Supplies a ViewPager with the two step pages of the points transfer flow. Both pages are
 * inflated once, when the adapter is created, and kept in mItems. instantiateItem reattaches those
 * same View objects and destroyItem only detaches them. isViewFromObject can compare by identity
 * because each page's key is the view itself.
 */
package com.talronor.clm.mobile.eko.points.transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.talronor.clm.mobile.eko.R

class EkoPointsOperationsPagerAdapter(val context: Context, val tag: String) : PagerAdapter() {

    /**
     * Both tag values produce the same list, step 1 then step 2, so the count is two either way.
     */
    private var mItems: List<View> = if (tag == "T") {
        listOf(
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step1_eko, null),
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step2_eko, null)
        )
    } else {
        listOf(
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step1_eko, null),
            LayoutInflater.from(context).inflate(R.layout.transfer_points_step2_eko, null)
        )
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int = mItems.size


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        LayoutInflater.from(context)

        val view: View = mItems[position]
        // The tag records the position, so page 1 is tagged view1.
        view.tag = "view$position"
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * Resolves the id name through Resources.getIdentifier; an unknown name gives 0, and
     * findViewById then returns null. The position must be 0 or 1, or the indexing throws.
     */
    fun getViewById(id: String, position: Int): View? {
        val identifier = context.resources.getIdentifier(id, "id", context.packageName)
        return mItems[position].findViewById(identifier)
    }
}
