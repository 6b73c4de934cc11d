/*
 * Shows one location's details in a modal bottom sheet: partner logo, name, address, distance,
 * photos, service and fuel attributes, grouped opening hours and related offers, with a buttons
 * bar pinned to the bottom. A host builds the panel through getInstance with a config and a
 * listener. onCreateView takes the image renderer and date formatter from the injector, init sets
 * up the sheet behaviour and the lists, and render fills them from the config. The config is the
 * shared state: setPosition and refreshLocation change it later and redraw parts of the sheet.
 * User actions and the teardown of the sheet's view are reported back only through the listener.
 */
package com.talronor.clm.mobile.eko.location

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetLocationBinding
import com.talronor.clm.mobile.eko.databinding.BottomSheetLocationButtonsEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemAttributeLocationBinding
import com.talronor.clm.mobile.eko.databinding.ViewLocationOpeningHoursListItemBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.LocationUtils
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.location.data.model.LocationRelatedItem
import com.talronor.clm.mobileapp.location.data.model.OpeningHour
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * Bottom sheet fragment that holds one location's config and draws it; it needs config set through
 * getInstance before its view is created, and its public update methods need the view to exist
 * because they write to binding.
 */
class EkoLocationBottomPanel : BottomSheetDialogFragment() {

    /**
     * Only getInstance sets config and listener, and neither is saved to a Bundle. A panel without
     * config (one the system recreates) closes itself as its view is created.
     */
    private lateinit var config: EkoLocationBottomPanelConfig

    /**
     * Share of the screen width that each offer card gets when there are several offers, so the
     * next card shows at the edge; for example 1080 px gives 918 px.
     */
    private val itemWidthPercentage = 0.85
    /**
     * Cached offer card widths, computed on first use and kept for the fragment's life, so later
     * calls return the first value even if the screen width changes.
     */
    private var singleItemWidth: Int? = null
    private var multiItemWidth: Int? = null

    private lateinit var imageRenderer: ImageRenderer
    private lateinit var dateFormatter: ClmDateFormatter

    private var listener: EkoLocationBottomPanelListener? = null
    /**
     * Behaviour of the dialog's sheet, taken in init; it sets the collapsed peek height.
     */
    private lateinit var mBehavior: BottomSheetBehavior<FrameLayout>

    private lateinit var binding: BottomSheetLocationBinding

    override fun getTheme(): Int {
        return R.style.ModalBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before the config check, so even a panel that closes itself at
        // once still returns a valid root view.
        binding = BottomSheetLocationBinding.inflate(inflater, container, false)
        if (!::config.isInitialized) {
            dismissAllowingStateLoss()
            return binding.root
        }
        // The injected services are fetched only after the config check, so a panel that closes
        // itself does no injection and no rendering.
        imageRenderer = requireContext().injector().with { context }.instance()
        dateFormatter = requireContext().injector().instance()
        // init must run before render, because the lists get their item layouts, grid managers and
        // snap helper in init and render then only feeds them data.
        init()
        render()
        return binding.root
    }

    private fun init() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val dialog = dialog as BottomSheetDialog
        mBehavior = dialog.behavior
        // The collapsed sheet shows 170 dp of content; CLMResourcesResolver turns that into pixels
        // for the current device.
        mBehavior.peekHeight = CLMResourcesResolver.convertDpToPx(
            170,
            requireContext()
        )
        initButtons()
        initServiceOptionsList()
        initFuelTypesList()
        initOpeningHoursList()
        initOffersList()
    }

    private fun render() {
        // Each render step reads from the same config; the offers step is the only one that loads
        // data, asking the injector for items tied to the location's partner code.
        config.run {
            renderHeader(location)
            setDistance(position)
            renderImages(location)
            renderServiceOptionsList(location)
            renderFuelTypesList(location)
            renderOpeningHours(location)
            renderOfferList(getLocationRelatedItems(location.partnerCode))
        }
    }

    private fun renderHeader(location: Location) {
        // The logo is drawn only when a partner location has the same partner code, and then the
        // first match's image code is used; with no match the logo view is left as it is.
        if (config.partnerLocations.any { it.partnerCode == location.partnerCode }) {
            imageRenderer.render(
                binding.locationDetailsContent.viewStationContentPartnerLogo,
                config.partnerLocations.first { it.partnerCode == location.partnerCode }.imageCode,
                com.talronor.clm.mobile.eko.R.drawable.placeholder_eko
            )
        }

        binding.locationDetailsContent.viewStationContentLocationName.text = location.name

        val city = location.address?.city
        val street = location.address?.street
        val postAddress = location.address?.postAddress

        // Picks the address text. With city "Oslo", street "Main 1" and post address "0150" it
        // shows "Oslo, Main 1 0150". When the city is empty and a street is present it shows "Main
        // 1 0150". When both street and post address are empty it shows nothing.
        if ((city != "") && (street != "" || postAddress != "")) {
            binding.locationDetailsContent.viewStationContentLocationAddress.text =
                "${city}, ${street} ${postAddress}"
        } else if (street == "" && postAddress == "") {
            binding.locationDetailsContent.viewStationContentLocationAddress.text = ""
        } else {
            binding.locationDetailsContent.viewStationContentLocationAddress.text =
                "${street} ${postAddress}"
        }
    }

    /**
     * The bottom buttons bar is built only when the dialog is shown, because it is added into the
     * dialog's own container frame, which the dialog builds. The cancel button belongs to the
     * sheet content and is wired straight away.
     */
    private fun initButtons() {
        (dialog as BottomSheetDialog).setOnShowListener { dialogInterface: DialogInterface ->
            val dialogInner = dialogInterface as BottomSheetDialog
            val coordinatorLayout = dialogInner.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator)
            val frameLayoutContainer = dialogInner.findViewById<FrameLayout>(com.google.android.material.R.id.container)
            // Inside this listener, binding means the buttons bar's binding and hides the
            // fragment's field of the same name.
            val binding = BottomSheetLocationButtonsEkoBinding.inflate((dialog as BottomSheetDialog).layoutInflater)
            binding.root.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            // The bar is added to the container above the coordinator with bottom gravity, so it
            // stays pinned while the sheet is dragged.
            frameLayoutContainer!!.addView(binding.root)
            // Keeps the sheet content above the pinned buttons bar
            binding.root.post {
                val layoutParams = coordinatorLayout!!.layoutParams as ViewGroup.MarginLayoutParams
                // The bar is measured with unspecified sizes to get its natural height. That
                // height then becomes the coordinator's bottom margin.
                binding.root.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // For example, a bar measured at 180 px gives the coordinator a 180 px bottom
                // margin.
                layoutParams.bottomMargin = binding.root.measuredHeight
                frameLayoutContainer.requestLayout()
            }

            binding.navigateButton.setOnDebouncedClickListener {
                listener?.locationBottomPanelNavigateClicked()
            }

            val handsetText: String =
                resources.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_call)
            val spannableString = SpannableString(handsetText)
            val image = ImageSpan(requireContext(), R.drawable.ic_handset)
            // The span covers only the first character of the label, so that character is drawn as
            // the handset icon and the rest of the string shows as text.
            spannableString.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.callButton.text = spannableString
            binding.callButton.setOnDebouncedClickListener {
                listener?.locationBottomPanelCallClicked()
            }
        }

        // Cancel only dismisses the sheet; the listener then hears about it through onDestroyView.
        binding.locationDetailCancelButton.setOnDebouncedClickListener {
            closeDialog()
        }
    }


    /**
     * Opening hour rows use their own row layout; the grouped days are filled in later by
     * renderOpeningHours.
     */
    private fun initOpeningHoursList() {
        with(binding.locationDetailsContent.viewStationContentLocationOpeningHoursList) {
            (this as Architecture.CLMListView).setLayout(
                com.talronor.clm.mobile.eko.R.layout.view_location_opening_hours_list_item
            )
            setNestedScrollingEnabled(false)
        }
    }

    private fun initOffersList() {
        with(binding.locationDetailsContent.viewStationContentOffersList) {
            (this as Architecture.CLMListView).setLayout(R.layout.item_offer_location)
            toggleOrientantionMode()
            offNestedScrollingOnRecycler()
        }

        // The snap helper stops a horizontal fling with one offer card centred.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.locationDetailsContent.viewStationContentOffersList.recyclerView)

        // The sheet is dismissed first and then the host is asked to show all offers.
        binding.locationDetailsContent.viewStationContentOffersSeeMore.setOnDebouncedClickListener {
            closeDialog()
            listener?.locationBottomPanelSeeAllOffersClicked()
        }
    }

    /**
     * Service options and fuel types share the same attribute item layout and a two-column grid,
     * so names fill the grid row by row.
     */
    private fun initServiceOptionsList() {
        with(binding.locationDetailsContent.viewStationContentServiceOptionsList) {
            setViewTypes(
                listOf(
                    Architecture.CLMListView.ViewType(
                        Architecture.CLMListView.ViewType.ITEM_TYPE,
                        0,
                        R.layout.item_attribute_location
                    )
                )
            )
            setNestedScrollingEnabled(false)
            recyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
            }
        }
    }

    private fun initFuelTypesList() {
        with(binding.locationDetailsContent.viewStationContentFuelTypesList) {
            setViewTypes(
                listOf(
                    Architecture.CLMListView.ViewType(
                        Architecture.CLMListView.ViewType.ITEM_TYPE,
                        0,
                        R.layout.item_attribute_location
                    )
                )
            )
            setNestedScrollingEnabled(false)
            recyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
            }
        }
    }

    /**
     * The whole images block is hidden when both image ids are null or empty. Otherwise each of
     * the two cards is shown or hidden on its own, so one photo alone leaves the other card gone.
     */
    private fun renderImages(location: Location) {
        if (location.locationImageId.isNullOrEmpty() && location.navigationImageId.isNullOrEmpty()) {
            binding.locationDetailsContent.viewStationContentImages.visibility = View.GONE
        } else {
            binding.locationDetailsContent.viewStationContentImages.visibility = View.VISIBLE

            if (!location.locationImageId.isNullOrEmpty()) {
                binding.locationDetailsContent.viewStationContentImage1Card.visibility =
                    View.VISIBLE
                imageRenderer.render(
                    binding.locationDetailsContent.viewStationContentImage1,
                    location.locationImageId,
                    com.talronor.clm.mobile.eko.R.drawable.placeholder_eko
                )
            } else binding.locationDetailsContent.viewStationContentImage1Card.visibility =
                View.GONE


            if (!location.navigationImageId.isNullOrEmpty()) {
                binding.locationDetailsContent.viewStationContentImage2Card.visibility =
                    View.VISIBLE
                imageRenderer.render(
                    binding.locationDetailsContent.viewStationContentImage2,
                    location.navigationImageId,
                    com.talronor.clm.mobile.eko.R.drawable.placeholder_eko
                )
            } else binding.locationDetailsContent.viewStationContentImage2Card.visibility =
                View.GONE
        }
    }

    private fun renderServiceOptionsList(location: Location) {
        // The section is shown when at least one attribute matches the service option predicate;
        // the list below is built from the same matches.
        if (location.attributes
                .any(EkoLocationContract.predicateServiceOptionsAttribute)
        )
            binding.locationDetailsContent.viewStationContentServiceOptions.visibility = View.VISIBLE
        else binding.locationDetailsContent.viewStationContentServiceOptions.visibility = View.GONE
        // Each matching attribute's display name comes from the first partner attribute with the
        // same code and local code, falling back to the raw code. The names are then sorted in
        // natural string order, which puts upper case before lower case.
        val attributeNames = location.attributes
            .filter(EkoLocationContract.predicateServiceOptionsAttribute)
            .map {
                config.partnerAttributes.firstOrNull { partAttr ->
                    partAttr.code == it.code && partAttr.localCode == it.localCode
                }?.name
                    ?: run { it.code }
            }.sorted()

        with(binding.locationDetailsContent.viewStationContentServiceOptionsList) {
            (this as Architecture.CLMListView).render(object :
                Architecture.CLMListView.Renderable {
                override val size: Int
                    get() {
                        return attributeNames.size
                    }

                override fun bindView(view: View, position: Int) {
                    // The list keeps only the sorted names, so a position maps directly to one
                    // label.
                    renderServiceOptionsItem(ItemAttributeLocationBinding.bind(view), attributeNames[position])
                }
            })
        }
    }

    /**
     * Works the same way as the service options list, but with the fuel type predicate and its own
     * section and list.
     */
    private fun renderFuelTypesList(location: Location) {
        if (location.attributes
                .any(EkoLocationContract.predicateFuelTypesAttribute)
        )
            binding.locationDetailsContent.viewStationContentFuelTypes.visibility = View.VISIBLE
        else binding.locationDetailsContent.viewStationContentFuelTypes.visibility = View.GONE
        val attributeNames = location.attributes
            .filter(EkoLocationContract.predicateFuelTypesAttribute)
            .map {
                config.partnerAttributes.firstOrNull { partAttr ->
                    partAttr.code == it.code && partAttr.localCode == it.localCode
                }?.name
                    ?: run { it.code }
            }.sorted()

        with(binding.locationDetailsContent.viewStationContentFuelTypesList) {
            (this as Architecture.CLMListView).render(object :
                Architecture.CLMListView.Renderable {
                override val size: Int
                    get() {
                        return attributeNames.size
                    }

                override fun bindView(view: View, position: Int) {
                    // Fuel type rows reuse the service option binder, since both lists only show a
                    // name.
                    renderServiceOptionsItem(ItemAttributeLocationBinding.bind(view), attributeNames[position])
                }
            })
        }
    }

    /**
     * Writes only the name; the row has no other bound data.
     */
    fun renderServiceOptionsItem(view: ItemAttributeLocationBinding, attribute: String) {
        view.locationAttributeName.text = attribute
    }

    private fun renderOpeningHours(location: Location) {
        // The section visibility depends on the raw opening hours, while the row count comes from
        // the grouped ranges.
        if (location.openingHours.isNotEmpty())
            binding.locationDetailsContent.viewStationContentOpeningHours.visibility = View.VISIBLE
        else binding.locationDetailsContent.viewStationContentOpeningHours.visibility = View.GONE
        with(binding.locationDetailsContent.viewStationContentLocationOpeningHoursList) {
            (this as Architecture.CLMListView).render(object :
                Architecture.CLMListView.Renderable {
                override val size: Int
                    get() {
                        // The grouping is recomputed from location on every size read and again
                        // for every bound row, so the today marker follows the current clock each
                        // time the list asks.
                        return groupOpeningHours(location).size
                    }

                override fun bindView(view: View, position: Int) {
                    val binding = ViewLocationOpeningHoursListItemBinding.bind(view)
                    renderOpeningHourItem(binding, groupOpeningHours(location)[position])
                }
            })
        }
    }

    private fun renderOpeningHourItem(
        view: ViewLocationOpeningHoursListItemBinding,
        openHour: EkoLocationContract.EkoOpeningHour
    ) {
        // INVISIBLE rather than GONE keeps the marker's space, so day labels line up in every row.
        if (openHour.isToday) view.locationOpeningHoursImage.visibility =
            View.VISIBLE else view.locationOpeningHoursImage.visibility = View.INVISIBLE
        view.locationOpeningHoursDay.text = dayOfWeekString(openHour)
        view.locationOpeningHoursHours.text = openHour.timeString
    }

    private fun renderOfferList(locationRelatedItems: List<LocationRelatedItem>) {
        // An empty offer list only hides the section; the list is not re-rendered.
        if (locationRelatedItems.isEmpty()) binding.locationDetailsContent.viewStationContentOffers.visibility =
            View.GONE
        else {
            binding.locationDetailsContent.viewStationContentOffers.visibility = View.VISIBLE
            with(binding.locationDetailsContent.viewStationContentOffersList) {
                (this as Architecture.CLMListView).render(object :
                    Architecture.CLMListView.Renderable {
                    override val size: Int
                        get() {
                            return locationRelatedItems.size
                        }

                    // bindView sets only each card's width; nothing else in the offer item is
                    // bound here.
                    override fun bindView(view: View, position: Int) {
                        // A single offer fills the row, several offers leave the next one peeking in
                        view.layoutParams.width =
                            if (locationRelatedItems.size == 1) getSingleItemWidth() else getMultiItemWidth()
                    }

                    override fun onItemClick(view: View, position: Int) {
                        // The tapped offer's code is passed to the host, which decides what to
                        // open.
                        listener?.locationBottomPanelOfferClicked(locationRelatedItems[position].code)
                    }
                })
            }
        }
    }

    /**
     * Full screen width minus 16 dp on each side. For example, 1080 px with 16 dp equal to 48 px
     * gives 1080 - 96 = 984 px.
     */
    internal fun getSingleItemWidth(): Int {
        return singleItemWidth ?: run {
            (binding.root.context.resources.displayMetrics.widthPixels -
                    (CLMResourcesResolver.convertDpToPx(
                        16,
                        binding.root.context
                    )) * 2).also {
                singleItemWidth = it
            }
        }
    }

    /**
     * Screen width times itemWidthPercentage, truncated to an integer, so each card leaves room
     * for the next card to show.
     */
    internal fun getMultiItemWidth(): Int {
        return multiItemWidth ?: run {
            ((binding.root.context.resources.displayMetrics.widthPixels) * itemWidthPercentage).toInt()
                .also {
                    multiItemWidth = it
                }
        }
    }

    /**
     * Plain dismiss, so the fragment goes through onDestroyView and the listener is told the panel
     * closed.
     */
    internal fun closeDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        // The listener is told before the view is torn down. A panel built without getInstance has
        // no listener, so the call does nothing.
        listener?.locationBottomPanelClosed() ?: Unit
        super.onDestroyView()
    }

    // Merges consecutive days with the same hours into one day range
    private fun groupOpeningHours(location: Location): List<EkoLocationContract.EkoOpeningHour> {
        // Running state of the open group: first day code, last day code (null while the group has
        // one day), the shared hours text, and whether today falls in it.
        val openingHours = mutableListOf<EkoLocationContract.EkoOpeningHour>()
        var currentStartDay: String? = null
        var currentEndDay: String? = null
        var currentTimeString: String? = null
        var hasToday = false
        // Calendar counts Sunday as 1 and Saturday as 7, so this gives 0 on Sunday, 1 on Monday
        // and 6 on Saturday; a group is marked when an entry's index equals it.
        val todayDayOfWeek = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) % 7
        // Entries are walked in index order and merged only with the entry right before them. For
        // example, MON, TUE and WED at 08:00 - 20:00 followed by SAT at 09:00 - 14:00 give
        // "MON-WED 08:00 - 20:00" and "SAT 09:00 - 14:00".
        location.openingHours.sortedBy { it.index }.forEach { openingHour ->
            val openingHourTimeString = openingHourTimeString(openingHour)
            if (currentTimeString == openingHourTimeString) {
                currentEndDay = openingHour.dayCode
            } else {
                // A change of hours closes the previous group, if there is one, before a new group
                // starts with this day. On the first entry there is nothing to close yet.
                if (currentStartDay != null && currentTimeString != null) openingHours.add(
                    EkoLocationContract.EkoOpeningHour(
                        currentStartDay!!, currentEndDay, currentTimeString!!, hasToday
                    )
                )
                currentTimeString = openingHourTimeString
                currentStartDay = openingHour.dayCode
                currentEndDay = null
                hasToday = false
            }
            // The today check runs after any reset, so the day that opens a new group marks that
            // new group and not the one just closed.
            if (openingHour.index == todayDayOfWeek) hasToday = true
        }
        // The last open group is never closed inside the loop, so it is added here; with no
        // opening hours the result is empty.
        if (currentStartDay != null && currentTimeString != null) openingHours.add(
            EkoLocationContract.EkoOpeningHour(
                currentStartDay!!, currentEndDay, currentTimeString!!, hasToday
            )
        )
        return openingHours
    }

    private fun openingHourTimeString(openingHour: OpeningHour): String {
        // Each part is padded to two digits, so start 8:0 and end 20:5 give "08:00 - 20:05";
        // values with more digits are left as they are.
        return "${openingHour.startHour.toString().padStart(2, '0')}:${
            openingHour.startMinute.toString().padStart(2, '0')
        } - ${openingHour.endHour.toString().padStart(2, '0')}:${
            openingHour.endMinute.toString().padStart(2, '0')
        }"
    }

    private fun dayOfWeekString(openHour: EkoLocationContract.EkoOpeningHour): String {
        // A single day gets its full localized name. A range gets short names joined by " - ", so
        // MON to WED shows the short Monday and Wednesday labels. An unknown day code gives an
        // empty string.
        if (openHour.dayEnd.isNullOrEmpty()) return when (openHour.dayStart) {
            "MON" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_monday)
                ?: ""
            "TUE" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_tuesday)
                ?: ""
            "WED" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_wednesday)
                ?: ""
            "THU" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_thursday)
                ?: ""
            "FRI" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_friday)
                ?: ""
            "SAT" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_saturday)
                ?: ""
            "SUN" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_sunday)
                ?: ""
            else -> ""
        } else return "${
            when (openHour.dayStart) {
                "MON" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_monday_short)
                    ?: ""
                "TUE" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_tuesday_short)
                    ?: ""
                "WED" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_wednesday_short)
                    ?: ""
                "THU" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_thursday_short)
                    ?: ""
                "FRI" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_friday_short)
                    ?: ""
                "SAT" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_saturday_short)
                    ?: ""
                "SUN" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_sunday_short)
                    ?: ""
                else -> ""
            }
        } - ${
            when (openHour.dayEnd) {
                "MON" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_monday_short)
                    ?: ""
                "TUE" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_tuesday_short)
                    ?: ""
                "WED" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_wednesday_short)
                    ?: ""
                "THU" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_thursday_short)
                    ?: ""
                "FRI" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_friday_short)
                    ?: ""
                "SAT" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_saturday_short)
                    ?: ""
                "SUN" -> binding.root.context?.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_opening_hours_sunday_short)
                    ?: ""
                else -> ""
            }
        }"
    }

    private fun getLocationRelatedItems(partnerId: String): List<LocationRelatedItem> {
        // The offers are resolved by the injector with the partner id as the argument, so the same
        // lookup serves any partner.
        return requireContext().injector().with(partnerId).instance()
    }

    /**
     * Stores the new position in the config even when it is null, but a null position leaves the
     * distance text as it was.
     */
    fun setPosition(position: LatLng?) {
        config.position = position
        position?.let {
            setDistance(it)
        }
    }

    fun refreshLocation(location: Location?) {
        // Updates only when the incoming location has the same code as the shown one. Images,
        // attributes and opening hours are redrawn, while the header, distance and offers keep
        // their earlier content.
        if (config.location.code == location?.code && location != null) {
            config.location = location
            renderImages(location)
            renderServiceOptionsList(location)
            renderFuelTypesList(location)
            renderOpeningHours(location)
        }
    }

    private fun setDistance(position: LatLng?) {
        // No user position shows the unknown-location label instead of a number.
        if (position == null) {
            binding.locationDetailsContent.viewStationContentLocationDistance.text =
                resources.getString(com.talronor.clm.mobile.eko.R.string.labels_location_details_location_unknown)
        } else {
            // The station point is built only when LocationUtils says the address has coordinates;
            // otherwise it stays null.
            val locStation: LatLng? = if (LocationUtils.isHaveCoordinates(
                    config.location.address?.latitude,
                    config.location.address?.longitude
                )
            ) LatLng(
                config.location.address?.latitude!!.toDouble(),
                config.location.address?.longitude!!.toDouble()
            ) else null

            // A station without coordinates makes the distance 0.0, which is still formatted and
            // shown.
            val distance = locStation?.let {
                LocationUtils().calculateDistance(position, it)
            } ?: 0.0f

            // The number is formatted by ClmTextUtils and followed by the distance unit string,
            // with a space between them.
            binding.locationDetailsContent.viewStationContentLocationDistance.text =
                ClmTextUtils.getNumberFormattedString(
                    number = distance,
                    suffix = resources.getString(com.talronor.clm.mobile.eko.R.string.labels_cma_core_common_unit_distance),
                    withSpace = true
                )
        }
    }

    companion object {
        /**
         * Only this factory sets the listener and the config, so a panel must be created here to
         * render anything.
         */
        fun getInstance(
            listener: EkoLocationBottomPanelListener,
            config: EkoLocationBottomPanelConfig
        ): EkoLocationBottomPanel {
            return EkoLocationBottomPanel().also {
                it.listener = listener
                it.config = config
            }
        }
    }

    /**
     * Callbacks to the host for the panel's actions and for its close, reported from
     * onDestroyView.
     */
    interface EkoLocationBottomPanelListener {
        fun locationBottomPanelCallClicked()
        fun locationBottomPanelNavigateClicked()
        fun locationBottomPanelOfferClicked(code: String)
        fun locationBottomPanelSeeAllOffersClicked()
        fun locationBottomPanelClosed()
    }

    /**
     * Input for one panel. Location and position are var because refreshLocation and setPosition
     * replace them. Empty partner lists mean no logo is drawn and attributes show their raw codes.
     */
    data class EkoLocationBottomPanelConfig(
        var location: Location,
        val partnerLocations: List<LocationContract.PartnerLocation> = listOf(),
        val partnerAttributes: List<AttributeHeader> = listOf(),
        var position: LatLng? = null,
    )
}
