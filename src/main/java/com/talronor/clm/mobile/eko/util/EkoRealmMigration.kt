/*
 * Sets up the local Realm database schema so that a store from an older version can be opened at
 * version 3, the value DB_VERSION holds. migrate runs its version steps in ascending order, each
 * guarded by `oldVersion <= n`, so an old store passes through every later step in turn. Each step
 * first checks whether the class or field already exists before adding it. This means a schema
 * that already has an item is left alone instead of failing on a duplicate. All work goes through
 * the DynamicRealm schema passed in by Realm.
 */
package com.talronor.clm.mobile.eko.util

import com.talronor.clm.mobileapp.core.util.ClmLogger
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class EkoRealmMigration: RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        ClmLogger.log("Realm migrate, old version: $oldVersion, new version: $newVersion")

        // The checks are independent ifs, not else-ifs, so they add up. With oldVersion 1 all
        // three steps run. With 2, steps 2 and 3 run. With 3, only the step 3 method runs.
        if(oldVersion <= 1){ updateFromVersion1(realm) }
        if(oldVersion <= 2){ updateFromVersion2(realm) }
        if(oldVersion <= 3){ updateFromVersion3(realm) }
    }

    /**
     * Every instance equals every other, and hashCode returns one fixed class-based value to
     * match. Two Realm configurations built with separate instances of this migration therefore
     * compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is EkoRealmMigration)
    }

    override fun hashCode(): Int {
        return EkoRealmMigration::class.java.hashCode()
    }


    private fun updateFromVersion1(realm: DynamicRealm){
        with(realm.schema) {
            /*
                CouponImpl
             */
            get("CouponImpl")?.takeIf { !it.hasField("largeImageId") }?.apply {
                addField("largeImageId", String::class.java)
            }

            /*
                Currency
             */
            if (!contains("CurrencyImpl")) {
                // code is both primary key and required. setRequired is chained after each
                // addField because the String field is added without attributes.
                create("CurrencyImpl")
                    .addField("code", String::class.java).addPrimaryKey("code").setRequired("code", true)
                    .addField("name", String::class.java).setRequired("name", true)
                    .addField("symbol", String::class.java).setRequired("symbol", true)
            }

            /*
                RewardImpl
             */
            get("RewardImpl")?.takeIf { !it.hasField("categoryIndex") }?.apply {
                // The field is made required right after it is added. The hasField guard keeps a
                // second run from adding it twice.
                addField("categoryIndex", String::class.java)
                setRequired("categoryIndex", true)
            }
            /*
                RewardCategory
             */
            get("RewardCategoryImpl")?.takeIf { !it.hasField("categoryIndex") }?.apply {
                addField("categoryIndex", String::class.java)
                setRequired("categoryIndex", true)
            }
        }
    }

    private fun updateFromVersion2(realm: DynamicRealm){
        with(realm.schema) {
            /*
                OfferProgressTicks schema
             */
            if (!contains("OfferProgressTicksImpl")) {
                // Created first because OfferProgressTrackerImpl below links to it by a list.
                // Reordering would pass a missing schema to addRealmListField.
                create("OfferProgressTicksImpl")
                    .addField("text", String::class.java, FieldAttribute.REQUIRED)
                    .addField("value", Long::class.java, FieldAttribute.REQUIRED)
            }

            /*
                OfferProgressTracker schema
             */
            if (!contains("OfferProgressTrackerImpl")) {
                // _ticks is a list of the ticks class created just above.
                create("OfferProgressTrackerImpl")
                    .addField("code", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("currentValue", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("currentValueText", String::class.java)
                    .addField("maxValue", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java)
                    .addRealmListField("_ticks", get("OfferProgressTicksImpl"))

            }
            /*
                EkoOffer schema
             */
            if (!contains("EkoOfferImpl")) {
                // This class links to OfferProgressTrackerImpl, created earlier in this step. It
                // also links to AttributeValueImpl, which must already exist in the schema.
                create("EkoOfferImpl")
                    .addField("code", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("description", String::class.java)
                    .addField("startDate", Date::class.java)
                    .addField("endDate", Date::class.java)
                    .addField("largeImageId", String::class.java)
                    .addField("smallImageId", String::class.java)
                    .addField("status", String::class.java, FieldAttribute.REQUIRED)
                    .addField("statusName", String::class.java)
                    .addField("partner", String::class.java)
                    .addField("category", String::class.java, FieldAttribute.REQUIRED)
                    .addField("categoryName", String::class.java)
                    .addField("advertProbability", Long::class.java).setRequired("advertProbability", false)
                    .addField("interactive", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("personal", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("type", String::class.java, FieldAttribute.REQUIRED)
                    .addField("acceptedByUser", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("optedInDate", Date::class.java)
                    .addField("completeDate", Date::class.java)
                    .addField("timeToComplete", String::class.java)
                    .addField("partnerName", String::class.java)
                    .addField("partnerImageId", String::class.java)
                    .addRealmListField("_attributes", get("AttributeValueImpl"))
                    .addRealmListField("_progressTrackers", get("OfferProgressTrackerImpl"))
            }

            /*
                Offer schema
             */
            get("OfferImpl")?.apply {
                // Existing OfferImpl description values are kept, and the field now also accepts
                // null.
                setNullable("description", true)
            }
        }
    }

    private fun updateFromVersion3(realm: DynamicRealm){

    }

    companion object{
        /**
         * Current schema version. The highest step handled in migrate is 3.
         */
        const val DB_VERSION: Long = 3
    }
}
