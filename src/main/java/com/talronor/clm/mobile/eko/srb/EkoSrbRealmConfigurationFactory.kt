/*
 * Builds the encrypted Realm configuration. It reads a 64-byte key from secure shared preferences,
 * or creates and saves a random one on first use. It then sets the schema version, the first-run
 * data, the model modules of each feature and the migration. The key is settled before the builder
 * runs because later launches must open the file with the same bytes. Kodein invokes the factory
 * with its binding context and an Android Context that is used for the preferences.
 */
package com.talronor.clm.mobile.eko.srb

import android.content.Context
import android.util.Base64
import com.talronor.clm.mobile.auction.data.AuctionRealmModule
import com.talronor.clm.mobile.eko.core.EkoRealmModule
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbRealmModule
import com.talronor.clm.mobile.eko.srb.util.EkoSrbRealmMigration
import com.talronor.clm.mobileapp.cms.data.model.realm.CmsRealmModule
import com.talronor.clm.mobileapp.cms_faq.data.model.realm.CmsFaqRealmModule
import com.talronor.clm.mobileapp.cms_navigation.data.model.realm.CmsNavigationRealmModule
import com.talronor.clm.mobileapp.cms_pages.data.model.realm.CmsPagesRealmModule
import com.talronor.clm.mobileapp.communication.data.CommunicationRealmModule
import com.talronor.clm.mobileapp.communication.data.model.realm.ContactRealmModule
import com.talronor.clm.mobileapp.content.survey.data.model.realm.ContentRealmModule
import com.talronor.clm.mobileapp.core.util.ClmSecureSharedPreferences
import com.talronor.clm.mobileapp.fulfillment.data.model.realm.FulfillmentRealmModule
import com.talronor.clm.mobileapp.household.data.model.realm.module.HouseholdRealmModule
import com.talronor.clm.mobileapp.location.data.model.realm.LocationRealmModule
import com.talronor.clm.mobileapp.member.data.model.realm.MemberRealmModule
import com.talronor.clm.mobileapp.ocr.data.OcrRealmModule
import com.talronor.clm.mobileapp.offer.data.model.realm.OfferRealmModule
import com.talronor.clm.mobileapp.partner.data.PartnerRealmModule
import com.talronor.clm.mobileapp.payments.data.model.realm.PaymentRealmModule
import com.talronor.clm.mobileapp.points.balance.data.model.realm.BalanceRealmModule
import com.talronor.clm.mobileapp.redemption.data.model.realm.RedemptionRealmModule
import com.talronor.clm.mobileapp.redemption.lottery.data.model.realm.LotteryRealmModule
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardRealmModule
import com.talronor.clm.mobileapp.transaction.data.model.realm.TransactionRealmModule
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import io.realm.Realm
import io.realm.RealmConfiguration
import java.security.SecureRandom

internal object EkoSrbRealmConfigurationFactory : (BindingKodein, Context) -> RealmConfiguration {
    /**
     * The preferences entry is read on each call, so repeated calls build configurations with the
     * same key.
     */
    override fun invoke(kodein: BindingKodein, context: Context): RealmConfiguration {
        // Realm encryption keys must be exactly 64 bytes, and the builder rejects any other
        // length. The buffer is kept only when no stored key exists.
        var normValue = ByteArray(64)
        // If this name changes, the stored key is no longer found, a new random key is made, and
        // it cannot open a file encrypted with the old one.
        val keyName = "core_realm_key"
        // Reuse the stored encryption key, or generate and store a new one
        ClmSecureSharedPreferences.get(context, keyName).let {
            if (it == null) {
                // Random bytes are drawn only when nothing is stored.
                SecureRandom().nextBytes(normValue)
                // The key is saved before the configuration is built. Encoding and decoding both
                // use NO_WRAP, so the text is one unbroken line.
                ClmSecureSharedPreferences.set(context, keyName, Base64.encodeToString(normValue, Base64.NO_WRAP))
            } else {
                // For example, a stored key of 88 Base64 characters decodes back to the original
                // 64 bytes, which replace the empty buffer.
                normValue = Base64.decode(it, Base64.NO_WRAP)
            }
        }
        return RealmConfiguration.Builder()
                .encryptionKey(normValue)
                .schemaVersion(1)
                .initialData(InitialRealmTransaction(kodein.instance<Context>()))
                .modules(
                        Realm.getDefaultModule(),
                        MemberRealmModule(),
                        OfferRealmModule(),
                        TransactionRealmModule(),
                        BalanceRealmModule(),
                        PartnerRealmModule(),
                        LotteryRealmModule(),
                        ContactRealmModule(),
                        CmsRealmModule(),
                        CmsFaqRealmModule(),
                        CmsNavigationRealmModule(),
                        CmsPagesRealmModule(),
                        FulfillmentRealmModule(),
                        RedemptionRealmModule(),
                        RewardRealmModule(),
                        CommunicationRealmModule(),
                        LocationRealmModule(),
                        ContentRealmModule(),
                        AuctionRealmModule(),
                        PaymentRealmModule(),
                        HouseholdRealmModule(),
                        OcrRealmModule(),
                        EkoRealmModule(),
                        EkoSrbRealmModule()
                )
                .migration(EkoSrbRealmMigration())
                .build()
    }
}
