/*
 * Builds the reward filter list for a filter screen and publishes it through one BehaviorSubject
 * that the screen observes. initFilters listens to the language preference, and on each language
 * value it cancels the running builders, empties the published list and starts three builders: a
 * price-plan range filter, a partner multi-choice filter and a category tree filter. Each builder
 * combines upstream observables and, on each emission, copies the subject's current list, adds or
 * replaces its own entry (found by packagePredicate) and emits the new list. The subject and the
 * disposables container are the shared state, and clearDisposable stops everything.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation

import android.app.Application
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.FilterContract.CreateFilterView
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.FilterDataExpandViewSingleItem
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.FilterDataViewInterface
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.FilterDataViewSingleItem
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.MultiChoiceExpandFilterDataView
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.MultiChoiceFilterDataView
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.RangeFilterDataView
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.SortDataView
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.SortFilterDataViewSingleItem
import com.talronor.clm.mobileapp.core.util.getLocalString
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.CustomerBalance
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.ListRewardCategory
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.PartnerReward
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.PricePlanMax
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardPaymentVariant
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardUseCase
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardCategoryImpl
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

/**
 * Receives the observables it combines (customer balances, partner rewards) and the use cases that
 * supply rewards, categories and dictionaries; predicateFactory builds the equality predicates
 * attached to each selectable item.
 */
class EkoRewardFilters(
        private val app: Application,
        private val parametersUseCase: ParametersContract.ParametersUseCase,
        private val rewardUseCase: RewardUseCase,
        val predicateFactory: PredicateFactory,
        private val customerBalanceObservable: Observable<List<CustomerBalance>>,
        private val partnerRewardObservable: Observable<List<PartnerReward>>,
): CreateFilterView {

    /**
     * Starts with an empty list so the value!! reads in the builders have a value before anything
     * is emitted; builders never mutate the held list, they copy it and emit a new one.
     */
    override var filter: BehaviorSubject<List<FilterDataViewInterface>> = BehaviorSubject.createDefault(emptyList<FilterDataViewInterface>())

    /**
     * Holds every builder subscription; it is cleared on each language change so builders started
     * for an earlier language stop emitting.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Kept outside disposables on purpose: the language onNext calls disposables.clear(), which
     * would otherwise cancel the language subscription itself.
     */
    private var languageDisposable: Disposable? = null

    /**
     * Stops both the language listener and all builders; initFilters can be called again
     * afterwards to restart them.
     */
    override fun clearDisposable() {
        languageDisposable?.dispose()
        disposables.clear()
    }

    override fun initFilters() : BehaviorSubject<List<FilterDataViewInterface>> {
        // Disposing the previous listener first keeps repeated initFilters calls from stacking
        // several language subscriptions.
        languageDisposable?.dispose()
        // Errors are ignored and end this subscription, so later language changes are then no
        // longer picked up.
        languageDisposable = parametersUseCase.getLocalPreferenceObservable("LANGUAGE_CODE")
                .subscribeBy(
                        onError = {},
                        onNext = {
                            disposables.clear()
                            val value: List<FilterDataViewInterface> = filter.value!!
                            if (value.isNotEmpty()) {
                                // Resetting to an empty list makes every builder add a fresh entry
                                // with labels in the new language; otherwise the category and
                                // price-plan builders would find their old entry and keep its
                                // old-language label.
                                filter.onNext(listOf())
                            }
                            behaviorSubject(it.value)
                        }
                )
        // Returns the same subject on every call, so callers may keep observing it across
        // restarts.
        return filter
    }

    /**
     * Positions 0, 1 and Int.MAX_VALUE put price plan first, partner second and category last; the
     * builders emit asynchronously, so the position field, not the list order, carries the display
     * order.
     */
    fun behaviorSubject(langCode: String?) {
        addPricePlanFilter(0, langCode)
        addPartnerFilter(1, langCode)
        addCategoryFilter(Int.MAX_VALUE, langCode)
    }


    /**
     * CATEGORY
     */
    private fun addCategoryFilter(
        position: Int,
        langCode: String?,
    ) {

        // number of active rewards per category code
        val hashMapSize = HashMap<String, Int>()

        // Both sources are observables; the block below runs again whenever either emits.
        val rewardCategories = rewardUseCase.getRewardsCategory()
        val rewards = rewardUseCase.getActiveRewards(null, "", null)

        val zipOnce = Observable.combineLatest(
            rewardCategories,
            rewards,
            { listCategory, listRewards ->

                for (category in listCategory) {
                    // Counts only rewards whose category equals this code directly; for categories
                    // A and B and rewards in A, A, B the map becomes A=2, B=1.
                    var size = 0L
                    for (reward in listRewards) {
                        if (category.code == reward.category) {
                            size++
                        }
                    }
                    // The map lives outside the lambda, so entries from earlier emissions stay,
                    // but lookups below only use codes from the current emission, all of which
                    // were just written.
                    hashMapSize[category.code] = size.toInt()
                }

                // Sorting by categoryIndex first makes every level of the tree built next keep
                // that order.
                val mainMainList = listCategory.sortedBy { it.categoryIndex }

                // Builds the tree starting from the root level; see addedSubList.
                val subMainList       = addedSubList(mainMainList)
                val itemList          = ArrayList<FilterDataExpandViewSingleItem>()
                subMainList.forEach { category ->
                    itemList.add(
                        addedOptions(
                            FilterDataExpandViewSingleItem(),
                            category,
                            hashMapSize
                        )
                    )
                }
                // size is the total number of active rewards, not the number of categories.
                val filterDataView    = MultiChoiceExpandFilterDataView<FilterDataExpandViewSingleItem>(
                    name = app.getLocalString(R.string.labels_filter_category, langCode),
                    nameField = Reward.CATEGORY,
                    position = position,
                    isActive = false,
                    packagePredicate = Reward.REWARD_CATEGORY,
                    itemList = itemList,
                    size = listRewards.size,
                )
                return@combineLatest filterDataView
            }
        )

        zipOnce.subscribeBy(
            onError = {},
            onComplete = {},
            onNext = { new ->
                val filterList = filter.value!!.toMutableList()
                val old = filter.value!!.find { it.packagePredicate == Reward.REWARD_CATEGORY && it is MultiChoiceExpandFilterDataView<*> } as MultiChoiceExpandFilterDataView<FilterDataExpandViewSingleItem>?

                if (new.itemList.isNotEmpty()) {
                    // With no category entry yet, the new one is added as long as it has at least
                    // one top-level item; an empty item list never adds or removes anything.
                    if (old == null) {
                        filterList.add(new)
                        filter.onNext(filterList)
                    } else {
                        // Replaces only when top-level item count grows, total reward count grows,
                        // or the count is equal but the sorted label lists differ; for example old
                        // 3 items and new 2 items keeps the old entry.
                        if (old.itemList.size < new.itemList.size || old.size < new.size
                            || (old.itemList.size == new.itemList.size && old.itemList.sortedBy { it.labelText }.map { it.labelText } != new.itemList.sortedBy { it.labelText }.map { it.labelText })
                        ) {
                            filterList.remove(old)
                            filterList.add(new)
                            filter.onNext(filterList)
                        }
                    }
                }
            }

        ).addTo(disposables)

    }


    private fun addSortFilter(position: Int, langCode: String?) {

        val filterList = filter.value!!.toMutableList()

        val sort = filter.value!!.find { it.position == position && it is SortDataView }

        if (sort == null) {
            filterList.add(generateSortView(langCode))
            filter.onNext(filterList)
        }

    }

    private fun generateSortView(langCode: String?): SortDataView {

        return SortDataView(
            "",
            Reward.NAME,
            listOf(
                SortFilterDataViewSingleItem(
                    isActive = true,
                    labelText = app.baseContext.getLocalString(R.string.labels_filter_sort_name_ascending, langCode),
                    fieldValue = Reward.NAME
                ),
                SortFilterDataViewSingleItem(
                    isActive = false,
                    labelText = app.baseContext.getLocalString(R.string.labels_filter_sort_name_descending, langCode),
                    fieldValue = Reward.NAME,
                    order = Order.DESCENDING
                )
            ),
            0,
            false,
        )

    }


    /**
     * Price plan
     */
    private fun addPricePlanFilter(position: Int, langCode: String?) {

        // Captured by the lambda below so each emission is compared with the previous one and an
        // equal Triple skips rebuilding.
        var oldResult:  Triple<List<CustomerBalance>,  List<Dictionary>, PricePlanMax>? = null

        val paymentVariants = parametersUseCase.getDictionary("PRICE_PLAN_PAYMENT_VARIANTS")
        val rewards = rewardUseCase.getActiveRewards(null, "", null)

        val zipOnce = Observable.combineLatest(
            customerBalanceObservable,
            paymentVariants,
            rewards,
            { customerBalance, variants, rewardsList ->

                val pricePlanList = arrayListOf<PricePlan>()
                // Flattens the price plans of all active rewards into one list before taking
                // maxima.
                rewardsList.forEach { reward -> pricePlanList.addAll(reward.pricePlans) }

                // A null variant makes the Long helper consider every plan; for plans with points
                // 100 and 250 the result is 250, and no plans gives 0.
                val pricePlanLong = getMaxFromPricePlanLong(pricePlanList, null) {
                    it.points
                } ?: 0L

                // The Double helper matches variants exactly, so only MONEY plans count here; for
                // money 9.99 and 4.50 the result is 9.99.
                val pricePlanDouble = getMaxFromPricePlanDouble(pricePlanList, RewardPaymentVariant.MONEY.code) {
                    it.money
                } ?: 0.0

                // Points and money maxima are also taken separately over POINTS_AND_MONEY plans
                // only, each defaulting to 0 when none exist.
                val pricePlanLongPolus = getMaxFromPricePlanLong(pricePlanList, RewardPaymentVariant.POINTS_AND_MONEY.code) {
                    it.points
                } ?: 0L

                val pricePlanDoublePolus = getMaxFromPricePlanDouble(pricePlanList, RewardPaymentVariant.POINTS_AND_MONEY.code) {
                    it.money
                } ?: 0.0

                val max = PricePlanMax(
                    pricePlanLong,
                    pricePlanDouble,
                    pricePlanLongPolus,
                    pricePlanDoublePolus
                )

                // Carries the balances and dictionary through with the maxima so the subscriber
                // has all three inputs at once.
                return@combineLatest  Triple(customerBalance, variants, max)
            }
        )


        zipOnce.subscribeBy(
            onError = {},
            onComplete = {},
            onNext = { result ->

                if (result != oldResult) {
                    oldResult = result

                    val filterList  = filter.value!!.toMutableList()
                    // Looks up the existing range entry by the REWARD_POINT_BALANCE predicate and
                    // range type.
                    val old         = filter.value!!.find { it.packagePredicate == Reward.REWARD_POINT_BALANCE && it is RangeFilterDataView<*> } as RangeFilterDataView<Any>?
                    if (old == null) {
                        // The default value is the first balance's points; first() throws on an
                        // empty balance list, so at least one balance is required.
                        filterList.add(
                            generatePricePlanFilter(
                                position                = position,
                                pricePlanMax            = result.third,
                                defaultNumberValue      = result.first.first().points.toInt(),
                                paymentVariants         = result.second,
                                langCode                = langCode
                            )

                        )

                    } else {
                        // Reviving rather than regenerating keeps the user's start, end and active
                        // state while updating the maximum and default.
                        filterList.remove(old)
                        filterList.add(revivePricePlanFilter(old, result.third, result.first.first().points.toInt()))
                    }
                    // Emitted in both branches, since either the list grew or the entry was
                    // swapped.
                    filter.onNext(filterList)
                }

            }
        ).addTo(disposables)

    }


    /**
     * A fresh range starts at 0 with no end value, a minimum of 0 and a maximum taken from the
     * points maximum in pricePlanMax.
     */
    private fun generatePricePlanFilter(
        position: Int,
        pricePlanMax: PricePlanMax,
        defaultNumberValue: Int,
        paymentVariants: List<Dictionary>,
        isActive        : Boolean     = false,
        langCode: String?
    ) = RangeFilterDataView(
        labelText           = app.baseContext.getLocalString(R.string.labels_filter_range_payment, langCode),
        nameField           = Reward.POINTS,
        position            = position,
        isActive            = isActive,
        packagePredicate    = Reward.REWARD_POINT_BALANCE,
        startNumberValue    = 0,
        endNumberValue      = null,
        maxNumberValue      = pricePlanMax.pointsPricePlanMax.toInt(),
        minNumberValue      = 0,
        defaultNumberValue  = defaultNumberValue,
        labelResourceId     = null,
        pointLabelText      = app.baseContext.getLocalString(R.string.labels_common_smile_points, langCode)
    )



    private fun revivePricePlanFilter(
        oldFilter: RangeFilterDataView<*>,
        pricePlanMax: PricePlanMax,
        defaultNumberValue: Int
    ): RangeFilterDataView<Any> {
        // Copies every field of the old filter except the maximum and default, which come from the
        // latest emission.
        val newFilter = RangeFilterDataView<Any>(
            labelText           = oldFilter.labelText,
            nameField           = oldFilter.nameField,
            position            = oldFilter.position,
            isActive            = oldFilter.isActive,
            packagePredicate    = oldFilter.packagePredicate,
            startNumberValue    = oldFilter.startNumberValue,
            endNumberValue      = oldFilter.endNumberValue,
            maxNumberValue      = pricePlanMax.pointsPricePlanMax.toInt(),
            minNumberValue      = oldFilter.minNumberValue,
            defaultNumberValue  = defaultNumberValue,
            labelResourceId     = oldFilter.labelResourceId,
            pointLabelText      = oldFilter.pointLabelText,
        )
        return newFilter
    }

    /**
     * Builds the category tree recursively; roots are categories whose parentCategory equals the
     * code of the default RewardCategoryImpl passed as category.
     */
    private fun addedSubList(
        categories: List<RewardCategory>,
        category: RewardCategory = RewardCategoryImpl()
    ): MutableList<ListRewardCategory> {

        val listCategory = mutableListOf<ListRewardCategory>()
        val usedCategory = mutableListOf<RewardCategory>()

        // subCategory is the pool still to search; the matches of this level are removed from it
        // before recursing, so deeper calls only see unmatched categories.
        val subCategory = categories.toMutableList()

        categories.forEach {
            if (it.parentCategory == category.code) {
                listCategory.add(ListRewardCategory(it))
                usedCategory.add(it)
            }
        }
        if(usedCategory.size > 0) {

            subCategory.removeAll(usedCategory)

            if (subCategory.size > 0) {
                // Example: A is a root, B has parent A, C has parent B; the root call matches A,
                // recursion for A finds B, recursion for B finds C, so C hangs under B and B under
                // A.
                usedCategory.forEach {
                    val markedList = addedSubList(subCategory, it)
                    if (markedList.isNotEmpty()) {
                        listCategory.forEach { category ->
                            if (markedList[0].category.parentCategory == category.category.code) {
                                category.categories.addAll(markedList)
                            }
                        }
                    }
                }
            }
        }
        return listCategory
    }

    /**
     * Fills one option from a tree node and recurses into its children, giving each child its own
     * option in subList.
     */
    private fun addedOptions(
        options: FilterDataExpandViewSingleItem,
        listRewardCategory: ListRewardCategory,
        hashMapSize: HashMap<String, Int>
    ): FilterDataExpandViewSingleItem {
        var intValue = hashMapSize[listRewardCategory.category.code] ?: 0

        options.labelText = listRewardCategory.category.name
        options.fieldValue = listRewardCategory.category.code

        listRewardCategory.categories.forEach {
            val optionNew = FilterDataExpandViewSingleItem()
            options.subList.add(optionNew)
            // Adds each direct child's own count, not the child's subtree total; with A own 1,
            // child B own 2 and grandchild C own 3, sizes come out C=3, B=5, A=3. The !! holds
            // because the map has every category of the same emission.
            intValue += hashMapSize[it.category.code]!!
            addedOptions(optionNew, it, hashMapSize)
        }

        options.size = intValue
        // Each node filters by its own code only; selecting a parent does not add its children's
        // codes to this predicate.
        options.predicate = predicateFactory.equal(Reward.CATEGORY, listRewardCategory.category.code)
        return options
    }


    /**
     * Null values count as 0 when choosing the plan, but the chosen plan's actual value is
     * returned, which may itself be null; an empty filtered list returns null.
     */
    private fun getMaxFromPricePlanDouble(pricePlans: List<PricePlan>, paymentVariant: String?, getCompare: (PricePlan) -> Double?): Double? {

        return pricePlans
            .filter { it.paymentVariant == paymentVariant }
            .maxByOrNull { getCompare(it) ?: 0.0 }
            ?.let { getCompare(it) }

    }

    /**
     * Same selection as the Double helper, except a null paymentVariant matches plans of any
     * variant instead of only plans whose variant is null.
     */
    private fun getMaxFromPricePlanLong(pricePlans: List<PricePlan>, paymentVariant: String?, getCompare: (PricePlan) -> Long?): Long? {

        return pricePlans
            .filter { paymentVariant == null || it.paymentVariant == paymentVariant }
            .maxByOrNull { getCompare(it) ?: 0L }
            ?.let { getCompare(it) }

    }


    /**
     * FIELD_PARTNER_CODE
     */
    private fun addPartnerFilter(
        position: Int,
        langCode: String?
    ) {

        // Captured by the lambda so a partner list equal to the previous one skips rebuilding.
        var oldResult: List<PartnerReward>? = null

        val rewards = rewardUseCase.getActiveRewards(null, "", null)

        // Keeps only partners that have at least one active reward, in the order
        // partnerRewardObservable gives them.
        val zipOnce = Observable.combineLatest(
            partnerRewardObservable,
            rewards,
            { listPartner, listRewards ->

                return@combineLatest listPartner.filter { partner ->
                    listRewards.find { it.partner == partner.partnerCode } != null
                }

            }
        )

        zipOnce.subscribeBy(
            onError = {},
            onNext = {

                if (it != oldResult) {
                    oldResult = it

                    // Removes any existing partner entry up front, so when no partners remain the
                    // entry disappears from the list.
                    val filterList: MutableList<FilterDataViewInterface> = filter.value!!.filterNot { it.packagePredicate == Reward.REWARD_PARTNER && it is MultiChoiceFilterDataView }.toMutableList()
                    val partners = setupPartnerListFilter(it)

                    if (partners.isNotEmpty()) {
                        filterList.add(
                            MultiChoiceFilterDataView(
                                labelText = app.baseContext.getLocalString(R.string.labels_filter_partner, langCode),
                                nameField = Reward.FIELD_PARTNER_CODE,
                                itemList = partners,
                                position = position,
                                packagePredicate = Reward.REWARD_PARTNER
                            )
                        )
                    }
                    // Emitted even when partners is empty, which publishes the removal.
                    filter.onNext(filterList)
                }

            }
        ).addTo(disposables)

    }

    /**
     * One item per partner, sorted by partnerName, each with an equality predicate on its partner
     * code.
     */
    private fun setupPartnerListFilter(it: List<PartnerReward>): ArrayList<FilterDataViewSingleItem> {

        val partners = arrayListOf<FilterDataViewSingleItem>()

        it.sortedBy { it.partnerName }
            .forEach { reward ->
                partners.add(FilterDataViewSingleItem(
                    false,
                    reward.partnerName,
                    predicateFactory.equal(Reward.FIELD_PARTNER_CODE, reward.partnerCode)
                ))
            }
        return partners
    }

}
