/*
 * Routes Realm persistence calls for four survey model classes to the matching per-class proxy
 * types. Each routed method first settles on one model class. That class comes from an explicit
 * Class argument, or from an object's own class, or from its superclass when the object is a
 * RealmObjectProxy. A fixed if/else chain then calls the static method of that class's proxy. Any
 * class outside the chain ends in getMissingProxyClassException, except in hasPrimaryKeyImpl,
 * which answers false. The only shared state is the immutable MODEL_CLASSES set; newInstance also
 * fills and clears the BaseRealm object context around proxy construction.
 */
package io.realm;

import android.util.JsonReader;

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
 * Groups the four model classes into one Realm module. Every chain below tests them in the same
 * order: Transaction, Question, Satisfaction, AnswerChoice. A model added to the module needs a
 * branch in each chain plus entries in MODEL_CLASSES and the schema map, or calls for it reach the
 * missing-proxy exception.
 */
@RealmModule
class EkoSrbRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the four supported model classes, built once when the class loads and shared by every
     * getModelClasses call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 4 matches the model count. HashSet keeps no insertion order, so
        // iterating the finished set need not follow the order of the add calls below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class);
        modelClasses.add(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class);
        modelClasses.add(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class);
        modelClasses.add(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class);
        // Wrapping the set in Collections.unmodifiableSet makes add or remove through
        // getModelClasses throw UnsupportedOperationException, so the set cannot drift from the
        // four dispatch chains.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the schema each model expects, keyed by model class, by asking each proxy for its
     * expected object schema info.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, so a caller may change its copy without touching later
        // results; its four keys are the same classes held in MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        infoMap.put(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class, io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class, io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class, io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class, io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Builds the column-info object for one model by passing schemaInfo unchanged to that model's
     * proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before the chain, so rejected classes never reach
        // a proxy call.
        checkClass(clazz);

        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for a class that passed checkClass but matches none of the four models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its simple name string.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // These strings are the exact inverse of those matched in getClazzImpl. For example,
        // SurveySatisfactionImpl.class gives "SurveySatisfactionImpl", and
        // getClazzImpl("SurveySatisfactionImpl") gives back SurveySatisfactionImpl.class. Changing
        // one side alone breaks the round trip.
        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return "SurveySatisfactionTransactionImpl";
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return "SurveySatisfactionQuestionImpl";
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return "SurveySatisfactionImpl";
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return "SurveySatisfactionAnswerChoiceImpl";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a simple name back into its model class; the reverse of getSimpleClassNameImpl.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // Matching uses String.equals, so case and spelling must agree exactly.
        // "surveysatisfactionimpl" matches nothing and ends in the exception below, as does a
        // fully qualified name.
        if (className.equals("SurveySatisfactionTransactionImpl")) {
            return com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class;
        } else if (className.equals("SurveySatisfactionQuestionImpl")) {
            return com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class;
        } else if (className.equals("SurveySatisfactionImpl")) {
            return com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class;
        } else if (className.equals("SurveySatisfactionAnswerChoiceImpl")) {
            return com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Tells whether a model class has a primary key, without calling checkClass first.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom answers true for Transaction and Satisfaction and for any subclass of
        // them, proxies included. Question and AnswerChoice answer false. An unrelated class also
        // answers false here rather than throwing, unlike the other per-class methods.
        if (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class.isAssignableFrom(clazz) || com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates a proxy object for clazz after loading the object context with baseRealm, row,
     * columnInfo and the field settings.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before any proxy is built. The proxy constructors below take no
        // arguments, so realm, row, column info, acceptDefaultValue and excludeFields are not
        // handed to them directly.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after set but inside the try, so a rejected class still passes
            // through the finally and clears the context.
            checkClass(clazz);

            if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
                // clazz.cast returns the proxy typed as E. Elsewhere in this class a proxy's
                // superclass is read as its model class, and on that basis the cast matches the
                // chosen branch.
                return clazz.cast(new io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy());
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
                return clazz.cast(new io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy());
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
                return clazz.cast(new io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy());
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
                return clazz.cast(new io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The finally runs on both return and exception, so values set for this call are not
            // left in the context for a later newInstance.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands realmObject, the update flag, cache and import flags to the matching proxy's
     * copyOrUpdate and returns the result cast to E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // A managed proxy resolves to its superclass and a plain object to its own class, so a
        // proxied and an unmanaged SurveySatisfactionImpl land in the same branch. Each branch
        // fetches that class's column info from realm's schema and casts it to the proxy's own
        // column-info type. It then forwards update, cache and flags unchanged.
        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.copyOrUpdate(realm, (io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.SurveySatisfactionTransactionImplColumnInfo) realm.getSchema().getColumnInfo(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class), (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl) realmObject, update, cache, flags));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.copyOrUpdate(realm, (io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.SurveySatisfactionQuestionImplColumnInfo) realm.getSchema().getColumnInfo(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class), (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl) realmObject, update, cache, flags));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.copyOrUpdate(realm, (io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.SurveySatisfactionImplColumnInfo) realm.getSchema().getColumnInfo(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class), (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl) realmObject, update, cache, flags));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.copyOrUpdate(realm, (io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.SurveySatisfactionAnswerChoiceImplColumnInfo) realm.getSchema().getColumnInfo(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class), (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl) realmObject, update, cache, flags));
        } else {
            // An object whose resolved class is none of the four lands here; this method does no
            // checkClass beforehand.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's insert and returns the long that the proxy returns.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class resolution is the same as in copyOrUpdate. cache is the caller's map and goes to
        // the proxy unchanged, so several calls with one map share its entries.
        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl) object, cache);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl) object, cache);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl) object, cache);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection, choosing the proxy from the first element only.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache sized to the collection serves both the first-element call and the iterator
        // call below, so both work on the same map.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything, so no insert happens and no exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written on its own through the single-object insert. After this
            // the iterator is positioned just past it, ready to be handed on below.
            if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl) object, cache);
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl) object, cache);
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl) object, cache);
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.insert(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With one element, hasNext is false and the work ends after the first insert. With
            // three, the first goes through the single-object insert and the remaining two through
            // the iterator overload of the same proxy.
            if (iterator.hasNext()) {
                // The chain reuses the first element's clazz, so every remaining element goes to
                // that proxy; this method does not examine their classes.
                if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insertOrUpdate; returns the proxy's long result.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Mirrors insert(Realm, RealmModel, Map) but calls each proxy's insertOrUpdate. Class
        // resolution and the unknown-class exception are the same.
        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl) obj, cache);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl) obj, cache);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl) obj, cache);
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, routed by the first element's class as in the collection
     * insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // As in the collection insert, one cache sized to the collection is shared by both proxy
        // calls.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns without doing anything.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element alone goes through the single-object insertOrUpdate, leaving the
            // iterator just past it.
            if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl) object, cache);
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl) object, cache);
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl) object, cache);
            } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
                io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.insertOrUpdate(realm, (com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Any remaining elements go through the iterator overload of the proxy chosen from the
            // first element's class.
            if (iterator.hasNext()) {
                if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
                    io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject through that class's proxy.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here the class comes from the caller rather than from an object, so checkClass runs
        // first. json and update pass to the proxy unchanged, and a JSONException from it
        // propagates.
        checkClass(clazz);

        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object of clazz from a JsonReader through that class's proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass guards the chain. The reader passes through unchanged, and an IOException
        // from the proxy call propagates to the caller.
        checkClass(clazz);

        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a managed object through its proxy, limited by maxDepth and sharing
     * cache across the call.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The root is passed with current depth 0 alongside maxDepth, so with maxDepth 0 the proxy
        // gets 0 and 0. The class comes from the superclass with no instanceof test, so an object
        // whose superclass is none of the four ends in the exception.
        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionTransactionImplRealmProxy.createDetachedCopy((com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionQuestionImplRealmProxy.createDetachedCopy((com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionImplRealmProxy.createDetachedCopy((com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return clazz.cast(io.realm.com_talronor_clm_mobile_eko_srb_survey_satisfaction_data_SurveySatisfactionAnswerChoiceImplRealmProxy.createDetachedCopy((com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Tells whether a model class is embedded.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // All four models answer false. An unknown class throws here rather than answering false,
        // unlike hasPrimaryKeyImpl.
        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            return false;
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            return false;
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            return false;
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reserved for embedded models; with none in this module, every call throws.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E managedDest, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDest.getClass().getSuperclass();

        // clazz comes from managedDest's superclass. The four models get a not-embedded exception,
        // in line with isEmbedded, and any other class gets the missing-proxy exception.
        if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransactionImpl");
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl");
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl");
        } else if (clazz.equals(com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl.class)) {
            throw getNotEmbeddedClassException("com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionAnswerChoiceImpl");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a constant true; no method in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
