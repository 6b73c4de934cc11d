/*
 * Builds and maintains a list of location filters, made of a distance range and fuel and service
 * choice groups, and publishes it through one BehaviorSubject. initFilters must be called first.
 * It subscribes to the language code, and for each code it drops the attribute subscription,
 * empties the list and rebuilds the entries with labels in that language. The distance entry is
 * added at once. The attribute groups appear only after partner attributes and the location list
 * have both emitted, and they hold only attributes that are enabled at some location.
 * clearDisposable stops the language and attribute subscriptions.
 */
package com.talronor.clm.mobile.eko.location

import android.content.Context
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.getLocalString
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class EkoLocationFilters(val context: Context,
                         val predicateFactory: PredicateFactory,
                         val useCase: LocationContract.LocationUseCase)
    : FilterContract.CreateFilterView {

    /**
     * Passes the positions 0, 1 and 2 to the distance, fuel and service entries. The distance
     * entry is emitted synchronously here, while the attribute groups arrive later from the
     * combined stream.
     */
    private fun behaviorSubject(langCode: String?) {
        addDistanceRangeFilter(0, langCode)
        addFuelAndServiceAttributesFilter(1, 2, langCode)
    }

    /**
     * Holds the language-code subscription. filterDisposables holds only the attribute
     * subscription, so it can be reset on each language change without ending the language stream.
     */
    override val disposables = CompositeDisposable()
    private val filterDisposables = CompositeDisposable()
    override fun initFilters(): BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> {
        useCase.getLanguageCode()
            .subscribeBy(onError = {}, onNext = {
                filterDisposables.clear()
                if(filter.value!!.isNotEmpty()) {
                    // Emptying the list makes the existence checks in both add methods fail, so
                    // every entry is rebuilt with labels in the new language.
                    filter.onNext(emptyList())
                }
                behaviorSubject(it.value?.value)
            }).addTo(disposables)
        return filter
    }

    /**
     * Starts with an empty list, which is why the value!! reads elsewhere find a non-null value.
     */
    override var filter: BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> = BehaviorSubject.createDefault(emptyList())

    private fun addDistanceRangeFilter(position: Int, langCode: String?) {
        // Works on a copy of the current list, so subscribers see the change only through the
        // onNext below.
        val newFilter = filter.value!!.toMutableList()
        val savedFilter = filter.value!!.firstOrNull { it.packagePredicate == EkoLocationContract.LOCATION_DISTANCE_RANGE_FILTER  } as CLMFilterPredicate.RangeFilterDataView<*>?
            if (savedFilter == null) {
                val distanceRangeFilter = generateDistanceRangeFilter(position, langCode)
                newFilter.add(distanceRangeFilter)
                filter.onNext(newFilter)
            }
    }

    private fun generateDistanceRangeFilter(position: Int, langCode: String?): CLMFilterPredicate.RangeFilterDataView<*> {
        // Title and unit are resolved for the given language code.
        val rangeTitle = getLocalString(context, R.string.labels_filter_range_distance, langCode)
        val rangeUnit = getLocalString(context, R.string.labels_filter_range_distance_unit, langCode)

        return CLMFilterPredicate.RangeFilterDataView(rangeTitle,
            "",
            position,
            false,
            EkoLocationContract.LOCATION_DISTANCE_RANGE_FILTER,
            0.0,
            null,
            EkoLocationContract.FILTER_LOCATION_DISTANCE_MAX_RANGE,
            0.0,
            null,
            null,
            false,
            rangeUnit,
            null,
            false)
    }

    private fun addFuelAndServiceAttributesFilter(positionFuel: Int, positionService: Int, langCode: String?) {
        // combineLatest emits nothing until both sources have emitted. After that, every new
        // attribute or location list runs the function again.
        Observable.combineLatest(useCase.getPartnerAttributes(), useCase.getLocationObservableList(),
            BiFunction<List<AttributeHeader>, List<Location>, Pair<List<AttributeHeader>, List<AttributeHeader>>> { t1, t2 ->

                val fuelFilterExist = filter.value!!.firstOrNull { it.packagePredicate == EkoLocationContract.LOCATION_ATTRIBUTES_FUEL_FILTER && it is CLMFilterPredicate.MultiChoiceFilterAndDataView} as? CLMFilterPredicate.MultiChoiceFilterAndDataView
                val serviceFilterExist = filter.value!!.firstOrNull { it.packagePredicate == EkoLocationContract.LOCATION_ATTRIBUTES_SERVICE_FILTER && it is CLMFilterPredicate.MultiChoiceFilterAndDataView} as? CLMFilterPredicate.MultiChoiceFilterAndDataView

                // When either attribute filter already exists, an empty pair makes onNext emit
                // nothing and keeps their state.
                if(fuelFilterExist != null || serviceFilterExist != null) {
                    Pair(listOf(), listOf())

                } else {

                    // Keep only attributes enabled at any location, then split them into fuel and service groups
                    val result = t1.filter { header ->
                        t2.any { location ->
                            location.attributes.any { it.code == header.code && (it.value == "1" || it.value =="true") }
                        }
                    }

                    // Splits by code prefix, so headers that match neither prefix are dropped. In
                    // the example above, parking disappears, giving fuel [fuelDiesel] and service
                    // [].
                    Pair(result.filter { it.code.startsWith("fuel") }, result.filter { it.code.startsWith("service") } )
                }
            }
        ).subscribeBy(
            onError = { ClmLogger.log("addFuelAndServiceAttributesFilter: ${it.message}") },
            onNext = {
                if(it.first.isNotEmpty() || it.second.isNotEmpty()) {

                    // Removes only the multi-choice entries keyed as fuel or service. Entries of
                    // other types stay, even if they have those keys.
                    val newFilter =
                        filter.value!!.filter { predicate ->
                            (predicate.packagePredicate != EkoLocationContract.LOCATION_ATTRIBUTES_FUEL_FILTER && predicate.packagePredicate != EkoLocationContract.LOCATION_ATTRIBUTES_SERVICE_FILTER) || predicate !is CLMFilterPredicate.MultiChoiceFilterAndDataView
                        } .toMutableList()


                    val fuelFilterList = setupAttributeListFilter(it.first)
                    // Adds a group only if it has items. With the example split, only the fuel
                    // group is added, at positionFuel.
                    if (fuelFilterList.isNotEmpty()) {
                        newFilter.add(
                            CLMFilterPredicate.MultiChoiceFilterAndDataView(
                                getLocalString(context, R.string.labels_filter_fuel_types, langCode),
                                Location.ATTRIBUTE_FILTER,
                                fuelFilterList,
                                false,
                                positionFuel,
                                EkoLocationContract.LOCATION_ATTRIBUTES_FUEL_FILTER
                            )
                        )
                    }

                    val serviceFilterList = setupAttributeListFilter(it.second)
                    if (serviceFilterList.isNotEmpty()) {
                        newFilter.add(
                            CLMFilterPredicate.MultiChoiceFilterAndDataView(
                                getLocalString(context, R.string.labels_filter_services, langCode),
                                Location.ATTRIBUTE_FILTER,
                                serviceFilterList,
                                false,
                                positionService,
                                EkoLocationContract.LOCATION_ATTRIBUTES_SERVICE_FILTER
                            )
                        )
                    }

                    // Publishes the rebuilt list only when at least one group was non-empty.
                    filter.onNext(newFilter)
                }
            }).addTo(filterDisposables)

    }

    /**
     * Turns each header into one unselected item. The label is the header's name, or its code if
     * the name is null. The item's predicate compares Location.ATTRIBUTE_FILTER with the code plus
     * "1", so a code of fuelDiesel gives fuelDiesel1.
     */
    private fun setupAttributeListFilter(attributeHeaders: List<AttributeHeader>) : ArrayList<CLMFilterPredicate.FilterDataViewSingleItem>{

        val filterList : ArrayList<CLMFilterPredicate.FilterDataViewSingleItem> = arrayListOf()

        attributeHeaders.forEach { attributeHeader ->

            val item = CLMFilterPredicate.FilterDataViewSingleItem(
                false,
                attributeHeader.name ?: attributeHeader.code,
                predicateFactory.equal(Location.ATTRIBUTE_FILTER, attributeHeader.code + "1")
            )

            filterList.add(item)
        }

        return filterList
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves both containers
     * usable, so initFilters can be called again later.
     */
    override fun clearDisposable() {
        filterDisposables.clear()
        disposables.clear()
    }
}
