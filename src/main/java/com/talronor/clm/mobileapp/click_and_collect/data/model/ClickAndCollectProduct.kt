package com.talronor.clm.mobileapp.click_and_collect.data.model

/** A product that can be ordered for pickup. */
data class ClickAndCollectProduct(
    val id: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val imageUrl: String? = null,
    val categoryId: String? = null
)

/** A category of the products, shown as a chip above them. */
data class ClickAndCollectProductCategory(val id: String = "", val name: String = "")

/** An order the server took: its id, the products and their total. */
data class ClickAndCollectOrder(val id: String = "", val productIds: List<String> = emptyList(), val total: Double = 0.0, val status: String = "")

/** The body of an order: the ids of the products, one per piece. */
data class ClickAndCollectOrderBody(val productIds: List<String>)
