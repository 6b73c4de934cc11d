/*
 * Routes every persistence request for eight model classes to the matching proxy class's static
 * methods: schema description, column info, table names, instance creation, copy, insert, JSON
 * import and detached copies. Each dispatching method first settles on a model class, either from
 * the argument or, for a proxy instance, from the instance's superclass. It then walks the same
 * eight-way comparison chain and throws the base class's missing-proxy exception when nothing
 * matches. The model set, the schema map and the name tables all list the same eight classes, so a
 * new model has to be added to every chain. The one piece of state used outside the arguments is
 * the object context held by BaseRealm, which newInstance fills before constructing a proxy and
 * clears afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.talronor.clm.mobile.eko.core.EkoPermissionsImpl;
import com.talronor.clm.mobile.eko.dedicated.data.model.realm.EkoHeroImageImpl;
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryImpl;
import com.talronor.clm.mobile.eko.lottery.data.model.LotteryTypeImpl;
import com.talronor.clm.mobile.eko.member.data.model.realm.EkoCustomerDetailsImpl;
import com.talronor.clm.mobile.eko.offer.data.EkoOfferImpl;
import com.talronor.clm.mobile.eko.offer.data.OfferProgressTicksImpl;
import com.talronor.clm.mobile.eko.offer.data.OfferProgressTrackerImpl;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation marks this as a Realm module. The superclass RealmProxyMediator supplies
 * checkClass, checkClassName and the exception helpers used below, while this class supplies the
 * per-model switching. Every public method here overrides the base class; none adds its own API.
 */
@RealmModule
class EkoRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed registry of the eight model classes. getModelClasses hands out this one instance on
     * every call. Because it is wrapped as unmodifiable, a caller that tries to add or remove a
     * class gets UnsupportedOperationException rather than changing the set for everyone.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 8 is only a sizing hint. With HashSet's default 0.75 load factor the
        // table still grows once while the eight classes go in, which does not change the
        // contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(8);
        modelClasses.add(OfferProgressTrackerImpl.class);
        modelClasses.add(OfferProgressTicksImpl.class);
        modelClasses.add(EkoOfferImpl.class);
        modelClasses.add(EkoCustomerDetailsImpl.class);
        modelClasses.add(LotteryTypeImpl.class);
        modelClasses.add(EkoLotteryImpl.class);
        modelClasses.add(EkoHeroImageImpl.class);
        modelClasses.add(EkoPermissionsImpl.class);
        // The wrapper is made only after all eight adds, so the published view is never
        // half-filled. The local set is referenced nowhere else, so nothing can mutate it behind
        // the wrapper.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, so a caller can change the result without affecting later
     * calls. Each key is a model class and each value is the schema its proxy expects the stored
     * table to have. The keys are the same eight classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(8);
        // Each value comes from a static method on the proxy, so building the map needs no open
        // realm and no schema instance.
        infoMap.put(OfferProgressTrackerImpl.class, com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OfferProgressTicksImpl.class, com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EkoOfferImpl.class, com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EkoCustomerDetailsImpl.class, com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LotteryTypeImpl.class, com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EkoLotteryImpl.class, com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EkoHeroImageImpl.class, com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EkoPermissionsImpl.class, com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the proxy-specific column table for one model class, built from the schema info the
     * caller passes in. Dispatch uses exact equals, not isAssignableFrom, so passing a proxy class
     * instead of the model class falls through to the missing-proxy exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any comparison, so problems it detects are reported by
        // the base class rather than as a missing proxy.
        checkClass(clazz);

        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the eight, such as a RealmModel class that belongs to
            // another module. The helper only builds the exception and this line throws it, so no
            // null ColumnInfo is ever returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Gives the name key for each model: the plain simple class name with no package. These
     * strings are exactly the ones getClazzImpl accepts, so
     * getClazzImpl(getSimpleClassNameImpl(EkoOfferImpl.class)) yields EkoOfferImpl.class again.
     * Renaming an entry on one side breaks that round trip unless the other side changes with it.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return "OfferProgressTrackerImpl";
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return "OfferProgressTicksImpl";
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return "EkoOfferImpl";
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return "EkoCustomerDetailsImpl";
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return "LotteryTypeImpl";
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return "EkoLotteryImpl";
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return "EkoHeroImageImpl";
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return "EkoPermissionsImpl";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse lookup from a simple name to its model class. Matching uses exact, case-sensitive
     * String.equals, so "EkoOfferImpl" resolves. "ekoOfferImpl" or a package-qualified name falls
     * through to the exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name goes through the base-class check before the chain.
        checkClassName(className);

        if (className.equals("OfferProgressTrackerImpl")) {
            return OfferProgressTrackerImpl.class;
        } else if (className.equals("OfferProgressTicksImpl")) {
            return OfferProgressTicksImpl.class;
        } else if (className.equals("EkoOfferImpl")) {
            return EkoOfferImpl.class;
        } else if (className.equals("EkoCustomerDetailsImpl")) {
            return EkoCustomerDetailsImpl.class;
        } else if (className.equals("LotteryTypeImpl")) {
            return LotteryTypeImpl.class;
        } else if (className.equals("EkoLotteryImpl")) {
            return EkoLotteryImpl.class;
        } else if (className.equals("EkoHeroImageImpl")) {
            return EkoHeroImageImpl.class;
        } else if (className.equals("EkoPermissionsImpl")) {
            return EkoPermissionsImpl.class;
        } else {
            // Unlike the other fallbacks, this one passes the name string, because an unrecognised
            // name has no Class object to report.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns true for six of the eight models. OfferProgressTicksImpl and LotteryTypeImpl are not
     * listed, so they report false. Because isAssignableFrom is used rather than equals, a proxy
     * subclass of a listed model also gets true. There is no checkClass here, so any class outside
     * the list, registered or not, quietly gets false instead of an exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> original) {
        // Class.isAssignableFrom throws NullPointerException for a null argument, so a null
        // original fails on the first test rather than returning false.
        return (OfferProgressTrackerImpl.class.isAssignableFrom(original)
                || EkoOfferImpl.class.isAssignableFrom(original)
                || EkoCustomerDetailsImpl.class.isAssignableFrom(original)
                || EkoLotteryImpl.class.isAssignableFrom(original)
                || EkoHeroImageImpl.class.isAssignableFrom(original)
                || EkoPermissionsImpl.class.isAssignableFrom(original));
    }

    /**
     * Creates the proxy object that will stand for an existing row. The realm, row, column info,
     * default-value flag and excluded fields are not passed to the proxy constructor. They are
     * handed over only through the object context, which is filled before the constructor runs and
     * cleared once it returns or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm's objectContext holder rather than being created here.
        // Anything written into it outlives this call unless it is cleared, which the finally
        // block ensures.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as a plain Object and is cast to BaseRealm here. A non-BaseRealm
            // argument throws ClassCastException inside the try, and the finally block still
            // clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check comes after set, so even a rejected class briefly leaves the context
            // populated until the finally block empties it.
            checkClass(clazz);

            if (clazz.equals(OfferProgressTrackerImpl.class)) {
                // clazz.cast converts the new proxy to the requested type E without an unchecked
                // cast. Each branch constructs only the proxy paired with the class it just
                // matched.
                return clazz.cast(new com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy());
            } else if (clazz.equals(OfferProgressTicksImpl.class)) {
                return clazz.cast(new com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy());
            } else if (clazz.equals(EkoOfferImpl.class)) {
                return clazz.cast(new com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy());
            } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
                return clazz.cast(new com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy());
            } else if (clazz.equals(LotteryTypeImpl.class)) {
                return clazz.cast(new com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy());
            } else if (clazz.equals(EkoLotteryImpl.class)) {
                return clazz.cast(new com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy());
            } else if (clazz.equals(EkoHeroImageImpl.class)) {
                return clazz.cast(new com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy());
            } else if (clazz.equals(EkoPermissionsImpl.class)) {
                return clazz.cast(new com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so this call's row and realm references
            // do not linger in the context for the next construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so every call gets the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm through its proxy and returns the proxy's result, cast to E.
     * The update flag, the cache map and the import flags are passed through unchanged, so their
     * effect is decided by the proxy. A null obj fails with NullPointerException at getClass,
     * because instanceof is false for null.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<E>) obj.getClass().getSuperclass()
                : (Class<E>) obj.getClass();

        // For a proxy instance the runtime class is the proxy type, which matches none of these
        // branches; that is why the superclass was taken above. Each branch looks up the model's
        // column info from realm.getSchema() on every call and narrows it to the proxy's nested
        // column-info type, which the proxy's copyOrUpdate signature requires.
        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.OfferProgressTrackerImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTrackerImpl.class), (OfferProgressTrackerImpl) obj, update, cache, flags));
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.OfferProgressTicksImplColumnInfo) realm.getSchema().getColumnInfo(OfferProgressTicksImpl.class), (OfferProgressTicksImpl) obj, update, cache, flags));
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.EkoOfferImplColumnInfo) realm.getSchema().getColumnInfo(EkoOfferImpl.class), (EkoOfferImpl) obj, update, cache, flags));
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.EkoCustomerDetailsImplColumnInfo) realm.getSchema().getColumnInfo(EkoCustomerDetailsImpl.class), (EkoCustomerDetailsImpl) obj, update, cache, flags));
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.LotteryTypeImplColumnInfo) realm.getSchema().getColumnInfo(LotteryTypeImpl.class), (LotteryTypeImpl) obj, update, cache, flags));
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.EkoLotteryImplColumnInfo) realm.getSchema().getColumnInfo(EkoLotteryImpl.class), (EkoLotteryImpl) obj, update, cache, flags));
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.EkoHeroImageImplColumnInfo) realm.getSchema().getColumnInfo(EkoHeroImageImpl.class), (EkoHeroImageImpl) obj, update, cache, flags));
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.copyOrUpdate(realm, (com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.EkoPermissionsImplColumnInfo) realm.getSchema().getColumnInfo(EkoPermissionsImpl.class), (EkoPermissionsImpl) obj, update, cache, flags));
        } else {
            // Reached when the resolved class is not one of the eight. For example, a proxy of
            // some unrelated model resolves to that model's class and ends up here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long produced by the proxy's insert. The cache that maps
     * objects to long values is supplied by the caller, so one map can be reused across several
     * calls. The class is resolved the same way as in copyOrUpdate: the superclass for a proxy
     * instance, the instance's own class otherwise.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.insert(realm, (OfferProgressTrackerImpl) object, cache);
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insert(realm, (OfferProgressTicksImpl) object, cache);
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.insert(realm, (EkoOfferImpl) object, cache);
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.insert(realm, (EkoCustomerDetailsImpl) object, cache);
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.insert(realm, (LotteryTypeImpl) object, cache);
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.insert(realm, (EkoLotteryImpl) object, cache);
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.insert(realm, (EkoHeroImageImpl) object, cache);
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.insert(realm, (EkoPermissionsImpl) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with a single cache that is created here and shared by the first
     * insert and the remaining batch. An empty collection skips everything and inserts nothing. A
     * null collection throws NullPointerException at iterator().
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity equals objects.size(), for example 100 for a 100-element list. It is only a
        // sizing hint for the map.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides the proxy used for the rest of the collection
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // The first element is inserted on its own through the proxy's single-object insert.
            // The class resolved from this element also picks the proxy that handles every later
            // element.
            if (clazz.equals(OfferProgressTrackerImpl.class)) {
                com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.insert(realm, (OfferProgressTrackerImpl) object, cache);
            } else if (clazz.equals(OfferProgressTicksImpl.class)) {
                com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insert(realm, (OfferProgressTicksImpl) object, cache);
            } else if (clazz.equals(EkoOfferImpl.class)) {
                com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.insert(realm, (EkoOfferImpl) object, cache);
            } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
                com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.insert(realm, (EkoCustomerDetailsImpl) object, cache);
            } else if (clazz.equals(LotteryTypeImpl.class)) {
                com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.insert(realm, (LotteryTypeImpl) object, cache);
            } else if (clazz.equals(EkoLotteryImpl.class)) {
                com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.insert(realm, (EkoLotteryImpl) object, cache);
            } else if (clazz.equals(EkoHeroImageImpl.class)) {
                com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.insert(realm, (EkoHeroImageImpl) object, cache);
            } else if (clazz.equals(EkoPermissionsImpl.class)) {
                com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.insert(realm, (EkoPermissionsImpl) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the batch call starts at
            // the second one and the first is not inserted twice. For [a, b, c], a goes through
            // the single insert above. The iterator, now positioned at b, is then given to the
            // proxy, which consumes b and c. A one-element collection stops here.
            if (iterator.hasNext()) {
                if (clazz.equals(OfferProgressTrackerImpl.class)) {
                    // The live iterator is handed over, not a list, so the proxy drains whatever
                    // remains. Later elements are never dispatched by their own class here; all of
                    // them go to the proxy chosen by the first element.
                    com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfferProgressTicksImpl.class)) {
                    com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EkoOfferImpl.class)) {
                    com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
                    com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LotteryTypeImpl.class)) {
                    com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EkoLotteryImpl.class)) {
                    com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EkoHeroImageImpl.class)) {
                    com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EkoPermissionsImpl.class)) {
                    com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of insert that calls each proxy's insertOrUpdate instead and
     * returns its long result. Class resolution and the caller-owned cache work exactly as in
     * insert.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<RealmModel>) obj.getClass().getSuperclass()
                : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.insertOrUpdate(realm, (OfferProgressTrackerImpl) obj, cache);
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insertOrUpdate(realm, (OfferProgressTicksImpl) obj, cache);
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.insertOrUpdate(realm, (EkoOfferImpl) obj, cache);
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.insertOrUpdate(realm, (EkoCustomerDetailsImpl) obj, cache);
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.insertOrUpdate(realm, (LotteryTypeImpl) obj, cache);
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.insertOrUpdate(realm, (EkoLotteryImpl) obj, cache);
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.insertOrUpdate(realm, (EkoHeroImageImpl) obj, cache);
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.insertOrUpdate(realm, (EkoPermissionsImpl) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert step for step, with insertOrUpdate calls for both the first
     * element and the rest. Behaviour on empty or null input is the same. A new cache is built per
     * call, so nothing carries over between two calls.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides the proxy used for the rest of the collection
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // The first element is handled individually, and its resolved class fixes which proxy
            // will receive the remaining elements.
            if (clazz.equals(OfferProgressTrackerImpl.class)) {
                com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.insertOrUpdate(realm, (OfferProgressTrackerImpl) object, cache);
            } else if (clazz.equals(OfferProgressTicksImpl.class)) {
                com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insertOrUpdate(realm, (OfferProgressTicksImpl) object, cache);
            } else if (clazz.equals(EkoOfferImpl.class)) {
                com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.insertOrUpdate(realm, (EkoOfferImpl) object, cache);
            } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
                com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.insertOrUpdate(realm, (EkoCustomerDetailsImpl) object, cache);
            } else if (clazz.equals(LotteryTypeImpl.class)) {
                com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.insertOrUpdate(realm, (LotteryTypeImpl) object, cache);
            } else if (clazz.equals(EkoLotteryImpl.class)) {
                com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.insertOrUpdate(realm, (EkoLotteryImpl) object, cache);
            } else if (clazz.equals(EkoHeroImageImpl.class)) {
                com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.insertOrUpdate(realm, (EkoHeroImageImpl) object, cache);
            } else if (clazz.equals(EkoPermissionsImpl.class)) {
                com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.insertOrUpdate(realm, (EkoPermissionsImpl) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator already stands at the second element, so for [a, b] only b reaches the
            // batch call below. Every element after the first goes to the first element's proxy,
            // whatever its own class.
            if (iterator.hasNext()) {
                if (clazz.equals(OfferProgressTrackerImpl.class)) {
                    com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfferProgressTicksImpl.class)) {
                    com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EkoOfferImpl.class)) {
                    com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
                    com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LotteryTypeImpl.class)) {
                    com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EkoLotteryImpl.class)) {
                    com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EkoHeroImageImpl.class)) {
                    com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EkoPermissionsImpl.class)) {
                    com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object from a JSONObject. Field parsing happens inside the proxy, and
     * any JSONException it raises propagates unchanged. Unlike copyOrUpdate, the caller names the
     * class explicitly, so no superclass lookup is needed.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // Exact equals again: the caller must pass the model class itself, because a proxy class
        // would fall through to the missing-proxy exception.
        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object from an android.util.JsonReader stream. There is no update flag, and
     * IOException raised while reading propagates to the caller. The class comes from the
     * argument, checked first by the base class.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the proxy's detached copy of a managed object, cast back to E. The class is taken
     * from the superclass alone, with no instanceof check, so the argument must be a managed
     * proxy. Any other object reaches the exception unless its superclass happens to be one of the
     * eight models. A null realmObject throws NullPointerException at getClass.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            // Each branch passes 0 as the starting depth next to maxDepth, so depth counting
            // restarts at the top object on every call. The caller's cache map is passed through
            // unchanged.
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTrackerImplRealmProxy.createDetachedCopy((OfferProgressTrackerImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_OfferProgressTicksImplRealmProxy.createDetachedCopy((OfferProgressTicksImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_offer_data_EkoOfferImplRealmProxy.createDetachedCopy((EkoOfferImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_member_data_model_realm_EkoCustomerDetailsImplRealmProxy.createDetachedCopy((EkoCustomerDetailsImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_LotteryTypeImplRealmProxy.createDetachedCopy((LotteryTypeImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_lottery_data_model_EkoLotteryImplRealmProxy.createDetachedCopy((EkoLotteryImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_dedicated_data_model_realm_EkoHeroImageImplRealmProxy.createDetachedCopy((EkoHeroImageImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return clazz.cast(com_talronor_clm_mobile_eko_core_EkoPermissionsImplRealmProxy.createDetachedCopy((EkoPermissionsImpl) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers false for all eight models, so none of them is treated as embedded. Unlike
     * hasPrimaryKeyImpl, an unknown class throws rather than defaulting to false, even though
     * there is no checkClass here either.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns the same false. Keeping one branch per model is what sends unknown
        // classes to the exception at the end.
        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            return false;
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            return false;
        } else if (clazz.equals(EkoOfferImpl.class)) {
            return false;
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            return false;
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            return false;
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            return false;
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            return false;
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * isEmbedded is false for every model, so each known branch throws the not-embedded exception
     * and this method never completes normally for any input. The class is taken from
     * managedTarget's superclass, which assumes managedTarget is a managed proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedTarget is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        if (clazz.equals(OfferProgressTrackerImpl.class)) {
            // The string given is the fully qualified class name, not the simple name used as a
            // key elsewhere, so the exception message identifies the package as well.
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.offer.data.OfferProgressTrackerImpl");
        } else if (clazz.equals(OfferProgressTicksImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.offer.data.OfferProgressTicksImpl");
        } else if (clazz.equals(EkoOfferImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.offer.data.EkoOfferImpl");
        } else if (clazz.equals(EkoCustomerDetailsImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.member.data.model.realm.EkoCustomerDetailsImpl");
        } else if (clazz.equals(LotteryTypeImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.lottery.data.model.LotteryTypeImpl");
        } else if (clazz.equals(EkoLotteryImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryImpl");
        } else if (clazz.equals(EkoHeroImageImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.dedicated.data.model.realm.EkoHeroImageImpl");
        } else if (clazz.equals(EkoPermissionsImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.core.EkoPermissionsImpl");
        } else {
            // Only a class outside the eight reaches the missing-proxy exception; every known
            // class has already thrown above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true. It takes no input and reads no state, so the answer is the same on
     * every call and for every instance.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
