/*
 * Builds the object graph for one ad component. The constructor creates one provider per
 * dependency, and later factories receive the provider fields assigned before them, so the
 * construction order follows the dependency order. Most providers are wrapped in CachingProvider,
 * while a few, such as dataSource, request, response, view and bridge, are stored bare. Listener
 * groups are collected into SetProvider objects from single-listener providers and set providers,
 * many of them supplied by contextComponent, and each group feeds an aggregate such as adList,
 * adTask, event, allPrefs, trackings or tokens. The loader closes a dependency cycle through a
 * DelegatingProvider that is filled in at the end of the constructor, and getLoader reads through
 * it.
 */
package ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import core.ContextModule;
import event.EventRegistry;
import factory.TripleFactory;
import track.TrackingEvent;

/**
 * Exposes every provider as a public final field so other code can read the providers directly.
 * Every field is assigned exactly once, inside the constructor.
 */
public final class AdComponentImpl extends AdComponent {
    public final AppComponent appComponent;
    public final ContextComponent contextComponent;
    /**
     * Created in the constructor with the argument 8 rather than passed in. The interceptor, prefs
     * and tracking factories all receive this same module instance.
     */
    public final ContextModule contextModule;
    public final ViewModule viewModule;
    public final ServiceModule serviceModule;
    public final InstanceProvider<Session> session;
    public final InstanceProvider<DataSource> dataSource;
    public final InstanceProvider<JSONObject> request;
    public final InstanceProvider<CacheResponse> cacheResponse;
    public final InstanceProvider<Response> response;
    public final InstanceProvider<JSONObject> json;
    public final InstanceProvider<Settings> settings;
    public final InstanceProvider<Storage> storage;
    public final InstanceProvider<Client> client;
    public final InstanceProvider<HttpClient> http;
    public final InstanceProvider<Set<ExecutorListener<Interceptor>>> interceptors;
    /**
     * A raw-typed provider. It feeds both the interceptor factory and the prefs factory, each
     * together with contextModule.
     */
    public final InstanceProvider header;
    public final InstanceProvider<ExecutorListener<Interceptor>> interceptor;
    /**
     * The provider of the full interceptor set, from which chain is built.
     */
    public final InstanceProvider<Set<ExecutorListener<Interceptor>>> interceptorSet;
    public final InstanceProvider<InterceptorChain> chain;
    public final InstanceProvider<TaskExecutor> executor;
    public final InstanceProvider<ExecutorListener<AdCallListener>> liveAdCall;
    public final InstanceProvider<EventValue> eventValue;
    public final InstanceProvider<EventSource> eventSource;
    public final InstanceProvider<AdListener> adListener;
    public final InstanceProvider<View> view;
    public final InstanceProvider<Ad> ad;
    public final InstanceProvider<ExecutorListener<AdCallListener>> adCall;
    public final InstanceProvider<Set<ExecutorListener<AdCallListener>>> adCallSet;
    public final InstanceProvider<AdList> adList;
    public final InstanceProvider<PrimaryLoader> loaderA;
    public final InstanceProvider<SecondaryLoader> loaderB;
    public final InstanceProvider<ExecutorListener<AdTaskListener>> loadAds;
    public final InstanceProvider<ExecutorListener<AdTaskListener>> destroyAds;
    public final InstanceProvider<ExecutorListener<AdTaskListener>> cleanAds;
    public final InstanceProvider<Set<ExecutorListener<AdTaskListener>>> adTaskSet;
    public final InstanceProvider<AdTask> adTask;
    public final InstanceProvider<Set<ExecutorListener<AdEventListener>>> setOfITimer;
    public final InstanceProvider<ExecutorListener<AdEventListener>> iRetry;
    public final InstanceProvider<ExecutorListener<AdEventListener>> timer;
    public final InstanceProvider<ExecutorListener<ScheduleListener>> task;
    public final InstanceProvider<Scheduler> scheduler;
    public final InstanceProvider<ExecutorListener<ScheduleListener>> schedulerTask;
    public final InstanceProvider<Set<ExecutorListener<ScheduleListener>>> setOfIScheduler;
    public final InstanceProvider<ScheduleTasks> scheduleTasks;
    public final InstanceProvider<ExecutorListener<AdEventListener>> route;
    public final InstanceProvider<ExecutorListener<AdEventListener>> routeA;
    public final InstanceProvider<Bridge> bridge;
    public final InstanceProvider<AppStatistic> appStatistic;
    public final InstanceProvider<ExecutorListener<AdEventListener>> bridgeTask;
    public final InstanceProvider<Set<ExecutorListener<AdEventListener>>> setOfIEvent;
    public final InstanceProvider<EventDispatcher> event;
    public final InstanceProvider<LogEntry> log;
    public final InstanceProvider<ExecutorListener<LogEntry>> logTask;
    public final InstanceProvider<Set<ExecutorListener<LogEntry>>> setOfLog;
    public final InstanceProvider<LogCollection> logs;
    public final InstanceProvider<ExecutorListener<MetricListener>> metric;
    public final InstanceProvider<Set<ExecutorListener<MetricListener>>> setOfMetric;
    public final InstanceProvider<Metrics> metrics;
    public final InstanceProvider<ExecutorListener<PrefsListener>> prefs;
    public final InstanceProvider<ExecutorListener<PrefsListener>> prefsTask;
    public final InstanceProvider<Set<ExecutorListener<PrefsListener>>> setOfIPrefs;
    public final InstanceProvider<Preferences> allPrefs;
    public final InstanceProvider<AdData> data;
    public final InstanceProvider<ExecutorListener<TrackingEvent>> tracking;
    public final InstanceProvider<ExecutorListener<TrackingEvent>> trackingTask;
    public final InstanceProvider<Set<ExecutorListener<TrackingEvent>>> setOfITracking;
    public final InstanceProvider<Trackings> trackings;
    /**
     * No element providers are added to this set. Its only input is
     * contextComponent.eventRegistryListeners, and it is consumed by TokenFactory.
     */
    public final InstanceProvider<Set<ExecutorListener<EventRegistry.Listener>>> emptySetOfITracking;
    public final InstanceProvider<Token> token;
    public final InstanceProvider<ExecutorListener<TokenListener>> tokenTask;
    public final InstanceProvider<Set<ExecutorListener<TokenListener>>> setOfIToken;
    public final InstanceProvider<Tokens> tokens;
    public final InstanceProvider<ExecutorListener<UploadListener>> upload;
    public final InstanceProvider<ExecutorListener<UploadListener>> cancelDownload;
    public final InstanceProvider<Set<ExecutorListener<UploadListener>>> uploadTaskSet;
    public final InstanceProvider<UploadTask> uploadTask;
    public final InstanceProvider<ExecutorListener<DownloadListener>> download;
    public final InstanceProvider<Set<ExecutorListener<DownloadListener>>> downloadTaskSet;
    public final InstanceProvider<DownloadTask> downloadTask;
    public final InstanceProvider<String> applicationKey;
    public final InstanceProvider<Auth> auth;
    public final InstanceProvider<Set<ExecutorListener<AuthListener>>> setOfIAuth;
    public final InstanceProvider<AuthTask> authTask;
    /**
     * A SessionState provider assembled from eight providers, among them chain, allPrefs, auth and
     * authTask. It is stored bare and is the first input of LoaderFactory.
     */
    public final InstanceProvider<SessionState> session2;
    public final InstanceProvider<NativeService> native_;
    public final InstanceProvider<NetworkType> networkType;
    public final InstanceProvider<Set<ExecutorListener<AppInfoListener>>> setOfIAppInfo;
    public final InstanceProvider<Set<ExecutorListener<AppInfoListener>>> setOfIAppInfo2;
    public final InstanceProvider<AppInfoSource> appInfo3;
    public final InstanceProvider<AppInfo> appInfo;
    public final InstanceProvider<AppInfoWrapper> appInfo2;
    /**
     * A second Settings provider, separate from settings. It is built from environment and
     * settingsDefaults only, with no dataSource or json, and its only consumer is currentLocation.
     */
    public final InstanceProvider<Settings> appInfo4;
    public final InstanceProvider<CurrentLocation> currentLocation;
    public final InstanceProvider<LocationInfo> location;
    public final InstanceProvider<DeviceTiming> deviceTiming;
    public final InstanceProvider<AdPool> adPool;
    public final InstanceProvider<NetworkInfoSource> networkInfoSource;
    public final InstanceProvider<Dispatcher> dispatcher;
    /**
     * Holds a DelegatingProvider until the end of the constructor, when the delegate is set to the
     * LoaderFactory provider.
     */
    public final InstanceProvider<Loader> loader;
    public final InstanceProvider<KeyedListener> keyedListener;
    public final InstanceProvider<KeyedCallback> keyedCallback;
    public final InstanceProvider<KeyedObserver> keyedObserver;
    public final InstanceProvider<BridgeListener> bridgeListener;
    public final InstanceProvider<ContextListener> contextListener;
    public final InstanceProvider<ViewContext> viewContext;
    public final InstanceProvider<AdTaskTracker> adTaskTracker;
    public final InstanceProvider<AppInfoSource> contextAppInfoSource;
    public final InstanceProvider<LocationRequest> locationRequest;
    public final InstanceProvider<AdTaskMetrics> adTaskMetrics;

    // Factories that are not already caching are wrapped in a CachingProvider so each instance is created once.
    public AdComponentImpl(AppComponent appComponent, ContextComponent contextComponent, RequestModule requestModule, ViewModule viewModule, ServiceModule serviceModule) {
        // Fields are assigned in dependency order. If a line is moved above one of its inputs, it
        // either fails to compile (for a blank final read by simple name) or passes null (for a
        // this.field read).
        this.appComponent = appComponent;
        this.contextComponent = contextComponent;
        this.contextModule = new ContextModule(8);
        this.viewModule = viewModule;
        this.serviceModule = serviceModule;
        SingleFactory sessionFactory = new SingleFactory(appComponent.sessionConfig, 11);
        // The cast to Object lets the instanceof test compile even if SingleFactory's static type
        // cannot be converted to CachingProvider. The double cast through the raw InstanceProvider
        // then retypes the provider without a generic check.
        session = (Object) sessionFactory instanceof CachingProvider ? (InstanceProvider<Session>) (InstanceProvider) sessionFactory : new CachingProvider<>(sessionFactory);
        // dataSource and request are kept bare, with no CachingProvider around them. cacheResponse
        // then combines the two under a single wrapped provider.
        dataSource = new DataSourceFactory(requestModule);
        request = new RequestFactory(serviceModule);
        InstanceProvider cacheResponseFactory = new PairFactory(dataSource, request, 15);
        cacheResponse = !(cacheResponseFactory instanceof CachingProvider) ? new CachingProvider<>(cacheResponseFactory) : cacheResponseFactory;
        // response itself stays bare, but it is built on the wrapped cacheResponse. The next two
        // lines wrap a CompositeFactory over response to produce json.
        this.response = new ResponseFactory(serviceModule, cacheResponse);
        CompositeFactory jsonFactory = new CompositeFactory(serviceModule, this.response);
        this.json = (Object) jsonFactory instanceof CachingProvider ? (InstanceProvider<JSONObject>) (InstanceProvider) jsonFactory : new CachingProvider<>(jsonFactory);
        // A single shared instance. It is reused as an input to appInfo4 near the end of the
        // constructor.
        SettingsDefaults settingsDefaults = SettingsDefaultsFactory.INSTANCE;
        // settings depends on dataSource, appComponent.environment, json and the defaults, so all
        // four must already exist at this point.
        QuadFactory settingsFactory = new QuadFactory(dataSource, appComponent.environment, this.json, settingsDefaults, 0);
        settings = (Object) settingsFactory instanceof CachingProvider ? settingsFactory : new CachingProvider<>(settingsFactory);
        InstanceProvider storageFactory = new BinaryFactory(contextComponent.context, settings, 1);
        storage = !(storageFactory instanceof CachingProvider) ? new CachingProvider<>(storageFactory) : storageFactory;
        ClientDefaults clientDefaults = ClientDefaultsFactory.INSTANCE;
        // client needs both settings and session. http then takes session, storage, client and two
        // appComponent services, so storage and client must be built first.
        InstanceProvider clientFactory = new TripleFactory(settings, session, clientDefaults, 4);
        client = !(clientFactory instanceof CachingProvider) ? new CachingProvider<>(clientFactory) : clientFactory;
        InstanceProvider httpFactory = new QuintFactory(session, storage, appComponent.executor, client, appComponent.clock, 1);
        this.http = !(httpFactory instanceof CachingProvider) ? new CachingProvider<>(httpFactory) : httpFactory;
        HttpDefaults httpDefaults = HttpDefaultsFactory.INSTANCE;
        // The same three inputs, with trailing values 5 and 7, also produce setOfITimer and
        // setOfIAppInfo. Each call creates a separate factory object and gets its own wrapper.
        InstanceProvider interceptorsFactory = new TripleFactory(this.http, httpDefaults, this.json, 6);
        interceptors = !(interceptorsFactory instanceof CachingProvider) ? new CachingProvider<>(interceptorsFactory) : interceptorsFactory;
        // header is built from the application context, dataSource and appComponent.deviceInfo. It
        // is shared by the interceptor and prefs factories.
        InstanceProvider headerFactory = new TripleFactory(contextComponent.appContext, dataSource, appComponent.deviceInfo, 18);
        this.header = !(headerFactory instanceof CachingProvider) ? new CachingProvider<>(headerFactory) : headerFactory;
        InstanceProvider interceptorFactory = new CompositeFactory(this.contextModule, this.header);
        interceptor = !(interceptorFactory instanceof CachingProvider) ? new CachingProvider<>(interceptorFactory) : interceptorFactory;
        // The list capacities match the adds that follow: 1 element provider (interceptor) and 3
        // set providers (coreInterceptors, extraInterceptors and interceptors).
        ArrayList interceptorProviders = new ArrayList<>(1);
        ArrayList interceptorSetProviders = new ArrayList<>(3);
        interceptorSetProviders.add(contextComponent.coreInterceptors);
        interceptorSetProviders.add(contextComponent.extraInterceptors);
        interceptorSetProviders.add(interceptors);
        interceptorProviders.add(interceptor);
        this.interceptorSet = new SetProvider<>(interceptorProviders, interceptorSetProviders);
        // chain depends only on interceptorSet. It is later passed into session2, so every
        // interceptor provider has to exist before session2 is created.
        InstanceProvider chainFactory = new SingleFactory(this.interceptorSet, 19);
        chain = !(chainFactory instanceof CachingProvider) ? new CachingProvider<>(chainFactory) : chainFactory;
        // executor is this component's TaskExecutor, distinct from appComponent.executor. Several
        // listeners below receive both executors.
        InstanceProvider executorFactory = TaskExecutorFactory.INSTANCE;
        executor = !(executorFactory instanceof CachingProvider) ? new CachingProvider<>(executorFactory) : executorFactory;
        // This is the first of seven factories fed the pair (executor, appComponent.executor).
        // PairFactory with 8, 9, 10 and 11 yields liveAdCall, timer, trackingTask and task;
        // BinaryFactory with 6, 7 and 9 yields destroyAds, upload and metric.
        PairFactory liveAdCallFactory = new PairFactory(executor, appComponent.executor, 8);
        liveAdCall = (Object) liveAdCallFactory instanceof CachingProvider ? (InstanceProvider<ExecutorListener<AdCallListener>>) (InstanceProvider) liveAdCallFactory : new CachingProvider<>(liveAdCallFactory);
        // eventValue and eventSource come straight from requestModule and are left bare. They are
        // used by ad, the two loaders, adListener, auth and adTaskTracker.
        this.eventValue = new EventValueFactory(requestModule);
        this.eventSource = new EventSourceFactory(requestModule);
        InstanceProvider adListenerFactory = new QuadFactory(appComponent.analytics, appComponent.telemetry, dataSource, this.eventSource, 28);
        adListener = !(adListenerFactory instanceof CachingProvider) ? new CachingProvider<>(adListenerFactory) : adListenerFactory;
        // view is left bare and typed as View through a raw cast. It is consumed only by AdFactory
        // on the next line.
        view = (InstanceProvider<View>) (InstanceProvider) new ViewFactory(viewModule);
        // ad takes twelve providers or services plus a trailing 0. ad is also the shared input of
        // adCall and routeA (BinaryFactory 4 and 5) and of cleanAds, cancelDownload and prefsTask
        // (PairFactory 5, 6 and 7).
        InstanceProvider adFactory = new AdFactory(contextComponent.context, httpDefaults, appComponent.executor, appComponent.scheduledExecutor, this.eventValue, dataSource, contextComponent.requestTimeouts, adListener, view, appComponent.logWriter, contextComponent.slotConfig, appComponent.mediationConfig, 0);
        ad = !(adFactory instanceof CachingProvider) ? new CachingProvider<>(adFactory) : adFactory;
        adCall = (InstanceProvider<ExecutorListener<AdCallListener>>) (InstanceProvider) new BinaryFactory(ad, httpDefaults, 4);
        // There are 3 element providers (adCallListener, liveAdCall and adCall) and 2 set
        // providers, both from contextComponent. The context's own listener is added to the
        // element list first, ahead of the two built here.
        ArrayList adCallProviders = new ArrayList<>(3);
        ArrayList adCallSetProviders = new ArrayList<>(2);
        adCallProviders.add(contextComponent.adCallListener);
        adCallSetProviders.add(contextComponent.adCallListeners);
        adCallSetProviders.add(contextComponent.extraAdCallListeners);
        adCallProviders.add(liveAdCall);
        adCallProviders.add(adCall);
        adCallSet = new SetProvider<>(adCallProviders, adCallSetProviders);
        // adCallSet has no other consumer besides this factory. adList in turn feeds data,
        // adTaskTracker and adTaskMetrics.
        InstanceProvider adListFactory = new SingleFactory(adCallSet, 20);
        adList = !(adListFactory instanceof CachingProvider) ? new CachingProvider<>(adListFactory) : adListFactory;
        // loaderA and loaderB are both built from the context, loaderConfig, eventValue,
        // dataSource and analytics. Only loaderA takes placementStore, and only loaderB takes
        // platformInfo and adUnitId.
        InstanceProvider loaderAFactory = new SixArgFactory(contextComponent.context, this.appComponent.loaderConfig, this.appComponent.placementStore, this.eventValue, dataSource, this.appComponent.analytics, 1);
        loaderA = !(loaderAFactory instanceof CachingProvider) ? new CachingProvider<>(loaderAFactory) : loaderAFactory;
        InstanceProvider loaderBFactory = new SevenArgFactory(this.contextComponent.context, this.appComponent.loaderConfig, this.eventValue, dataSource, this.appComponent.analytics, this.appComponent.platformInfo, this.contextComponent.adUnitId, 2);
        loaderB = !(loaderBFactory instanceof CachingProvider) ? new CachingProvider<>(loaderBFactory) : loaderBFactory;
        // Every use of the two loaders pairs them with httpDefaults between them: loadAds (15),
        // iRetry (16), tokenTask (14) and download (13).
        InstanceProvider loadAdsFactory = new TripleFactory(loaderA, httpDefaults, loaderB, 15);
        loadAds = !(loadAdsFactory instanceof CachingProvider) ? new CachingProvider<>(loadAdsFactory) : loadAdsFactory;
        InstanceProvider destroyAdsFactory = new BinaryFactory(executor, this.appComponent.executor, 6);
        destroyAds = !(destroyAdsFactory instanceof CachingProvider) ? new CachingProvider<>(destroyAdsFactory) : destroyAdsFactory;
        // cleanAds is stored bare. It is the third locally built element of the ad task set.
        cleanAds = (InstanceProvider<ExecutorListener<AdTaskListener>>) (InstanceProvider) new PairFactory(ad, httpDefaults, 5);
        // There are 5 element providers: loadTaskListener and destroyTaskListener from the
        // context, plus loadAds, destroyAds and cleanAds. There are 2 set providers, both from the
        // context.
        ArrayList adTaskProviders = new ArrayList<>(5);
        ArrayList adTaskSetProviders = new ArrayList<>(2);
        adTaskProviders.add(this.contextComponent.loadTaskListener);
        adTaskProviders.add(this.contextComponent.destroyTaskListener);
        adTaskSetProviders.add(this.contextComponent.adTaskListeners);
        adTaskSetProviders.add(this.contextComponent.extraAdTaskListeners);
        adTaskProviders.add(loadAds);
        adTaskProviders.add(destroyAds);
        adTaskProviders.add(cleanAds);
        adTaskSet = new SetProvider<>(adTaskProviders, adTaskSetProviders);
        // adTask is later an input of appInfo, adTaskTracker and adTaskMetrics, so those must come
        // after this line.
        InstanceProvider adTaskFactory = new SingleFactory(adTaskSet, 17);
        adTask = !(adTaskFactory instanceof CachingProvider) ? new CachingProvider<>(adTaskFactory) : adTaskFactory;
        InstanceProvider setOfITimerFactory = new TripleFactory(this.http, httpDefaults, this.json, 5);
        setOfITimer = !(setOfITimerFactory instanceof CachingProvider) ? new CachingProvider<>(setOfITimerFactory) : setOfITimerFactory;
        InstanceProvider iRetryFactory = new TripleFactory(loaderA, httpDefaults, loaderB, 16);
        iRetry = !(iRetryFactory instanceof CachingProvider) ? new CachingProvider<>(iRetryFactory) : iRetryFactory;
        InstanceProvider timerFactory = new PairFactory(executor, this.appComponent.executor, 9);
        timer = !(timerFactory instanceof CachingProvider) ? new CachingProvider<>(timerFactory) : timerFactory;
        InstanceProvider taskFactory = new PairFactory(executor, this.appComponent.executor, 11);
        task = !(taskFactory instanceof CachingProvider) ? new CachingProvider<>(taskFactory) : taskFactory;
        // scheduler is also handed to LoaderFactory. schedulerTask is built on it with
        // httpDefaults and the value 16, and is left bare.
        InstanceProvider schedulerFactory = SchedulerFactory.INSTANCE;
        scheduler = !(schedulerFactory instanceof CachingProvider) ? new CachingProvider<>(schedulerFactory) : schedulerFactory;
        schedulerTask = (InstanceProvider<ExecutorListener<ScheduleListener>>) (InstanceProvider) new PairFactory(scheduler, httpDefaults, 16);
        // There are 2 element providers (task and schedulerTask) and 1 set provider
        // (contextComponent.scheduleListeners).
        ArrayList scheduleProviders = new ArrayList<>(2);
        ArrayList scheduleSetProviders = new ArrayList<>(1);
        scheduleSetProviders.add(this.contextComponent.scheduleListeners);
        scheduleProviders.add(task);
        scheduleProviders.add(schedulerTask);
        setOfIScheduler = new SetProvider<>(scheduleProviders, scheduleSetProviders);
        // scheduleTasks binds the schedule set together with dataSource. route on the following
        // line depends on it, so the schedule group must be complete before route.
        InstanceProvider scheduleTasksFactory = new BinaryFactory(setOfIScheduler, dataSource, 10);
        scheduleTasks = !(scheduleTasksFactory instanceof CachingProvider) ? new CachingProvider<>(scheduleTasksFactory) : scheduleTasksFactory;
        route = (InstanceProvider<ExecutorListener<AdEventListener>>) (InstanceProvider) new BinaryFactory(scheduleTasks, httpDefaults, 2);
        routeA = (InstanceProvider<ExecutorListener<AdEventListener>>) (InstanceProvider) new BinaryFactory(ad, httpDefaults, 5);
        // bridge is stored bare. It feeds appStatistic, appInfo, adPool, dispatcher, the keyed
        // factories, bridgeListener, contextListener and LoaderFactory.
        bridge = new BridgeFactory(viewModule);
        InstanceProvider appStatisticFactory = new PairFactory(bridge, this.response, 17);
        appStatistic = !(appStatisticFactory instanceof CachingProvider) ? new CachingProvider<>(appStatisticFactory) : appStatisticFactory;
        // bridgeTask is the end of the chain from bridge and response through appStatistic. It is
        // the last element of the event group.
        bridgeTask = (InstanceProvider<ExecutorListener<AdEventListener>>) (InstanceProvider) new ServiceFactory(serviceModule, appStatistic);
        // There are 7 element providers (2 from the context plus iRetry, timer, route, routeA and
        // bridgeTask) and 3 set providers. setOfITimer is typed as a set, so it goes into the set
        // list rather than the element list.
        ArrayList eventProviders = new ArrayList<>(7);
        ArrayList eventSetProviders = new ArrayList<>(3);
        eventProviders.add(this.contextComponent.eventListener);
        eventProviders.add(this.contextComponent.extraEventListener);
        eventSetProviders.add(this.contextComponent.eventListeners);
        eventSetProviders.add(this.contextComponent.extraEventListeners);
        eventSetProviders.add(setOfITimer);
        eventProviders.add(iRetry);
        eventProviders.add(timer);
        eventProviders.add(route);
        eventProviders.add(routeA);
        eventProviders.add(bridgeTask);
        setOfIEvent = new SetProvider<>(eventProviders, eventSetProviders);
        // event is one of the inputs of appInfo, so the whole event group must be built before
        // appInfo.
        InstanceProvider eventFactory = new SingleFactory(setOfIEvent, 18);
        event = !(eventFactory instanceof CachingProvider) ? new CachingProvider<>(eventFactory) : eventFactory;
        // log combines dataSource and appComponent.telemetry. logTask wraps it with httpDefaults
        // and is stored bare.
        InstanceProvider logFactory = new PairFactory(dataSource, this.appComponent.telemetry, 12);
        log = !(logFactory instanceof CachingProvider) ? new CachingProvider<>(logFactory) : logFactory;
        logTask = (InstanceProvider<ExecutorListener<LogEntry>>) (InstanceProvider) new BinaryFactory(log, httpDefaults, 3);
        // There is 1 element provider (logTask) and 1 set provider
        // (contextComponent.logListeners).
        ArrayList logProviders = new ArrayList<>(1);
        ArrayList logSetProviders = new ArrayList<>(1);
        logSetProviders.add(this.contextComponent.logListeners);
        logProviders.add(logTask);
        setOfLog = new SetProvider<>(logProviders, logSetProviders);
        // logs and, further down, metrics are built with SetBackedFactory over their set
        // providers, using trailing values 1 and 0.
        InstanceProvider logsFactory = new SetBackedFactory(setOfLog, 1);
        this.logs = !(logsFactory instanceof CachingProvider) ? new CachingProvider<>(logsFactory) : logsFactory;
        InstanceProvider metricFactory = new BinaryFactory(executor, this.appComponent.executor, 9);
        metric = !(metricFactory instanceof CachingProvider) ? new CachingProvider<>(metricFactory) : metricFactory;
        // There is 1 element provider (metric) and 1 set provider
        // (contextComponent.metricListeners). The resulting metrics provider is an input of
        // appInfo and adTaskMetrics.
        ArrayList metricProviders = new ArrayList<>(1);
        ArrayList metricSetProviders = new ArrayList<>(1);
        metricSetProviders.add(this.contextComponent.metricListeners);
        metricProviders.add(metric);
        setOfMetric = new SetProvider<>(metricProviders, metricSetProviders);
        InstanceProvider metricsFactory = new SetBackedFactory(setOfMetric, 0);
        metrics = !(metricsFactory instanceof CachingProvider) ? new CachingProvider<>(metricsFactory) : metricsFactory;
        // prefs uses the same two inputs as interceptor, contextModule and header, but through
        // ModuleBoundFactory with the value 1.
        InstanceProvider prefsFactory = new ModuleBoundFactory(this.contextModule, this.header, 1);
        prefs = !(prefsFactory instanceof CachingProvider) ? new CachingProvider<>(prefsFactory) : prefsFactory;
        prefsTask = (InstanceProvider<ExecutorListener<PrefsListener>>) (InstanceProvider) new PairFactory(ad, httpDefaults, 7);
        // There are 6 element providers: prefsRead, prefsWrite, prefsClear and prefsSync from the
        // context, plus prefs and prefsTask. There are 3 set providers, all from the context.
        ArrayList prefsProviders = new ArrayList<>(6);
        ArrayList prefsSetProviders = new ArrayList<>(3);
        prefsProviders.add(this.contextComponent.prefsReadListener);
        prefsProviders.add(this.contextComponent.prefsWriteListener);
        prefsProviders.add(this.contextComponent.prefsClearListener);
        prefsSetProviders.add(this.contextComponent.prefsListeners);
        prefsSetProviders.add(this.contextComponent.extraPrefsListeners);
        prefsSetProviders.add(this.contextComponent.latePrefsListeners);
        prefsProviders.add(this.contextComponent.prefsSyncListener);
        prefsProviders.add(prefs);
        prefsProviders.add(prefsTask);
        this.setOfIPrefs = new SetProvider<>(prefsProviders, prefsSetProviders);
        // allPrefs collapses the prefs set into one Preferences provider. It is later passed into
        // session2.
        SingleFactory allPrefsFactory = new SingleFactory(this.setOfIPrefs, 21);
        this.allPrefs = (Object) allPrefsFactory instanceof CachingProvider ? (InstanceProvider<Preferences>) (InstanceProvider) allPrefsFactory : new CachingProvider<>(allPrefsFactory);
        // data derives from adList. tracking on the next line binds data to contextModule through
        // ModuleBoundFactory with 0 and is left bare.
        InstanceProvider dataFactory = new SingleFactory(adList, 15);
        data = !(dataFactory instanceof CachingProvider) ? new CachingProvider<>(dataFactory) : dataFactory;
        tracking = new ModuleBoundFactory(this.contextModule, data, 0);
        InstanceProvider trackingTaskFactory = new PairFactory(executor, this.appComponent.executor, 10);
        trackingTask = !(trackingTaskFactory instanceof CachingProvider) ? new CachingProvider<>(trackingTaskFactory) : trackingTaskFactory;
        // There are 2 element providers (tracking and trackingTask) and 1 set provider
        // (contextComponent.trackingListeners).
        ArrayList trackingProviders = new ArrayList<>(2);
        ArrayList trackingSetProviders = new ArrayList<>(1);
        trackingSetProviders.add(this.contextComponent.trackingListeners);
        trackingProviders.add(tracking);
        trackingProviders.add(trackingTask);
        setOfITracking = new SetProvider<>(trackingProviders, trackingSetProviders);
        InstanceProvider trackingsFactory = new SingleFactory(setOfITracking, 24);
        this.trackings = !(trackingsFactory instanceof CachingProvider) ? new CachingProvider<>(trackingsFactory) : trackingsFactory;
        // Collections.emptyList supplies an immutable empty element list. This set therefore has
        // exactly one input, the registry listener set provider.
        List noRegistryProviders = Collections.emptyList();
        ArrayList registrySetProviders = new ArrayList<>(1);
        registrySetProviders.add(this.contextComponent.eventRegistryListeners);
        this.emptySetOfITracking = new SetProvider<>(noRegistryProviders, registrySetProviders);
        // token is built solely from the registry listener set.
        InstanceProvider tokenFactory = new TokenFactory(this.emptySetOfITracking);
        token = !(tokenFactory instanceof CachingProvider) ? new CachingProvider<>(tokenFactory) : tokenFactory;
        InstanceProvider tokenTaskFactory = new TripleFactory(loaderA, httpDefaults, loaderB, 14);
        tokenTask = !(tokenTaskFactory instanceof CachingProvider) ? new CachingProvider<>(tokenTaskFactory) : tokenTaskFactory;
        // The token group is the reverse of the registry group: 1 element provider (tokenTask) and
        // an empty list of set providers.
        ArrayList tokenProviders = new ArrayList<>(1);
        List noTokenSetProviders = Collections.emptyList();
        tokenProviders.add(tokenTask);
        setOfIToken = new SetProvider<>(tokenProviders, noTokenSetProviders);
        InstanceProvider tokensFactory = new SingleFactory(setOfIToken, 26);
        tokens = !(tokensFactory instanceof CachingProvider) ? new CachingProvider<>(tokensFactory) : tokensFactory;
        // There are 2 element providers (upload and cancelDownload) and 1 set provider
        // (contextComponent.uploadListeners). uploadTask is then built on them and left bare.
        InstanceProvider uploadFactory = new BinaryFactory(executor, this.appComponent.executor, 7);
        upload = !(uploadFactory instanceof CachingProvider) ? new CachingProvider<>(uploadFactory) : uploadFactory;
        this.cancelDownload = (InstanceProvider<ExecutorListener<UploadListener>>) (InstanceProvider) new PairFactory(ad, httpDefaults, 6);
        ArrayList uploadProviders = new ArrayList<>(2);
        ArrayList uploadSetProviders = new ArrayList<>(1);
        uploadSetProviders.add(this.contextComponent.uploadListeners);
        uploadProviders.add(upload);
        uploadProviders.add(this.cancelDownload);
        uploadTaskSet = new SetProvider<>(uploadProviders, uploadSetProviders);
        uploadTask = new UploadTaskFactory(uploadTaskSet);
        InstanceProvider downloadFactory = new TripleFactory(loaderA, httpDefaults, loaderB, 13);
        download = !(downloadFactory instanceof CachingProvider) ? new CachingProvider<>(downloadFactory) : downloadFactory;
        // The download group has 1 element provider (download) and no set providers.
        ArrayList downloadProviders = new ArrayList<>(1);
        List noDownloadSetProviders = Collections.emptyList();
        downloadProviders.add(download);
        downloadTaskSet = new SetProvider<>(downloadProviders, noDownloadSetProviders);
        // downloadTask combines uploadTask, downloadTaskSet, httpDefaults and
        // appComponent.scheduledExecutor, so both the upload group and the download group must
        // exist first.
        InstanceProvider downloadTaskFactory = new QuadFactory(uploadTask, downloadTaskSet, httpDefaults, this.appComponent.scheduledExecutor, 5);
        downloadTask = !(downloadTaskFactory instanceof CachingProvider) ? new CachingProvider<>(downloadTaskFactory) : downloadTaskFactory;
        // applicationKey is left bare. It is shared by auth and by the three keyed factories
        // below.
        applicationKey = new ApplicationKeyFactory(requestModule);
        // auth is stored bare and combines dataSource, applicationKey,
        // contextComponent.consentState and eventSource.
        auth = new AuthFactory(dataSource, applicationKey, this.contextComponent.consentState, this.eventSource);
        // There is 1 element provider (authListener) and 1 set provider (authListeners), both
        // taken from contextComponent.
        ArrayList authProviders = new ArrayList<>(1);
        ArrayList authSetProviders = new ArrayList<>(1);
        authSetProviders.add(this.contextComponent.authListeners);
        authProviders.add(this.contextComponent.authListener);
        setOfIAuth = new SetProvider<>(authProviders, authSetProviders);
        authTask = new AuthTaskFactory(setOfIAuth);
        // session2 gathers eight earlier providers: eventValue, dataSource, chain, allPrefs,
        // sessionCache, auth, executor and authTask. It must therefore follow every one of them.
        session2 = new SessionStateFactory(this.eventValue, dataSource, chain, this.allPrefs, this.contextComponent.sessionCache, auth, executor, authTask);
        // native_ is left bare. It feeds networkType, appInfo, location and deviceTiming.
        native_ = new NativeServiceFactory(serviceModule);
        // networkType pairs native_ with appComponent.clock, and the result is wrapped. It is one
        // of the inputs of appInfo.
        BinaryFactory networkTypeFactory = new BinaryFactory(native_, this.appComponent.clock, 12);
        networkType = (Object) networkTypeFactory instanceof CachingProvider ? (InstanceProvider<NetworkType>) (InstanceProvider) networkTypeFactory : new CachingProvider<>(networkTypeFactory);
        InstanceProvider setOfIAppInfoFactory = new TripleFactory(this.http, httpDefaults, this.json, 7);
        setOfIAppInfo = !(setOfIAppInfoFactory instanceof CachingProvider) ? new CachingProvider<>(setOfIAppInfoFactory) : setOfIAppInfoFactory;
        // There are no element providers and 2 set providers: contextComponent.appInfoListeners
        // and setOfIAppInfo, which was built just above.
        List noAppInfoProviders = Collections.emptyList();
        ArrayList appInfoSetProviders = new ArrayList<>(2);
        appInfoSetProviders.add(this.contextComponent.appInfoListeners);
        appInfoSetProviders.add(setOfIAppInfo);
        setOfIAppInfo2 = new SetProvider<>(noAppInfoProviders, appInfoSetProviders);
        // appInfo3 takes the appInfo listener set, while contextAppInfoSource (near the end) is a
        // separate AppInfoSource built from appContext and dataSource only.
        InstanceProvider appInfo3Factory = new TripleFactory(this.contextComponent.appContext, setOfIAppInfo2, dataSource, 19);
        appInfo3 = !(appInfo3Factory instanceof CachingProvider) ? new CachingProvider<>(appInfo3Factory) : appInfo3Factory;
        // This factory takes seventeen providers plus a trailing 0. Because it needs event,
        // adTask, metrics and appInfo3, it has to come after all of those groups.
        InstanceProvider appInfoFactory = new AppInfoFactory(this.contextComponent.appContext, this.contextComponent.visibilityTracker, request, native_, bridge, this.appComponent.logWriter, event, adTask, metrics, dataSource, this.appComponent.environment, this.contextComponent.formatInfo, this.http, networkType, this.appComponent.clock, appInfo3, this.appComponent.telemetry, 0);
        appInfo = !(appInfoFactory instanceof CachingProvider) ? new CachingProvider<>(appInfoFactory) : appInfoFactory;
        // appInfo2 wraps appInfo with serviceModule and is left bare. It feeds location and
        // LoaderFactory.
        appInfo2 = new AppInfoWrapperFactory(serviceModule, appInfo);
        PairFactory appInfo4Factory = new PairFactory(this.appComponent.environment, settingsDefaults, 14);
        appInfo4 = (Object) appInfo4Factory instanceof CachingProvider ? (InstanceProvider<Settings>) (InstanceProvider) appInfo4Factory : new CachingProvider<>(appInfo4Factory);
        // currentLocation uses the second Settings provider, appInfo4, and is shared by location
        // and locationRequest.
        InstanceProvider currentLocationFactory = new QuadFactory(appInfo4, this.appComponent.executor, this.contextComponent.appContext, this.appComponent.clock, 7);
        currentLocation = !(currentLocationFactory instanceof CachingProvider) ? new CachingProvider<>(currentLocationFactory) : currentLocationFactory;
        // location and deviceTiming are both left bare, and both draw on
        // contextComponent.windowObserver and native_. Only location also takes currentLocation
        // and appInfo2.
        location = (InstanceProvider<LocationInfo>) (InstanceProvider) new QuadFactory(this.contextComponent.windowObserver, native_, currentLocation, appInfo2, 8);
        deviceTiming = (InstanceProvider<DeviceTiming>) (InstanceProvider) new BinaryFactory(this.contextComponent.windowObserver, native_, 13);
        // adPool is built from bridge alone. networkInfoSource then wraps it through
        // SetBackedFactory with the value 7.
        adPool = new AdPoolFactory(bridge);
        InstanceProvider networkInfoSourceFactory = new SetBackedFactory(adPool, 7);
        networkInfoSource = !(networkInfoSourceFactory instanceof CachingProvider) ? new CachingProvider<>(networkInfoSourceFactory) : networkInfoSourceFactory;
        // dispatcher is left bare. httpDefaults is passed here through a raw InstanceProvider
        // cast, in the position of a provider argument.
        dispatcher = new DispatcherFactory(this.contextComponent.runtimeConfig, this.contextComponent.formatInfo, this.response, bridge, location, deviceTiming, this.appComponent.executor, (InstanceProvider) httpDefaults, networkInfoSource);
        // The loader depends on providers that themselves need the loader, so it is bound through a delegate.
        loader = new DelegatingProvider<>();
        // The next five factories receive the loader delegate object, not a built Loader, which
        // lets them be created before LoaderFactory exists. The keyed three share applicationKey,
        // loader and bridge, with values 23, 22 and 24.
        TripleFactory keyedListenerFactory = new TripleFactory(applicationKey, loader, bridge, 23);
        keyedListener = (Object) keyedListenerFactory instanceof CachingProvider ? (InstanceProvider<KeyedListener>) (InstanceProvider) keyedListenerFactory : new CachingProvider<>(keyedListenerFactory);
        TripleFactory keyedCallbackFactory = new TripleFactory(applicationKey, loader, bridge, 22);
        keyedCallback = (Object) keyedCallbackFactory instanceof CachingProvider ? (InstanceProvider<KeyedCallback>) (InstanceProvider) keyedCallbackFactory : new CachingProvider<>(keyedCallbackFactory);
        InstanceProvider keyedObserverFactory = new TripleFactory(applicationKey, loader, bridge, 24);
        keyedObserver = !(keyedObserverFactory instanceof CachingProvider) ? new CachingProvider<>(keyedObserverFactory) : keyedObserverFactory;
        BinaryFactory bridgeListenerFactory = new BinaryFactory(loader, bridge, 14);
        bridgeListener = (Object) bridgeListenerFactory instanceof CachingProvider ? (InstanceProvider<BridgeListener>) (InstanceProvider) bridgeListenerFactory : new CachingProvider<>(bridgeListenerFactory);
        // contextListener needs dispatcher as well as the loader delegate, so it must follow the
        // dispatcher line.
        InstanceProvider contextListenerFactory = new QuadFactory(this.contextComponent.context, bridge, dispatcher, loader, 9);
        this.contextListener = !(contextListenerFactory instanceof CachingProvider) ? new CachingProvider<>(contextListenerFactory) : contextListenerFactory;
        ViewContextFactory viewContextFactory;
        // viewContext and the local variable are assigned in one statement, so LoaderFactory
        // receives the same ViewContextFactory object that is stored in the field.
        this.viewContext = viewContextFactory = new ViewContextFactory(viewModule, this.contextComponent.context, this.contextComponent.formatInfo);
        // LoaderFactory takes nineteen inputs, including the five providers that themselves hold
        // the loader delegate.
        InstanceProvider loaderFactory = new LoaderFactory(session2, this.appComponent.executor, bridge, appInfo2, dispatcher, this.response, this.contextComponent.visibilityTracker, keyedListener, keyedCallback, keyedObserver, bridgeListener, this.contextListener, viewContextFactory, this.appComponent.logWriter, this.appComponent.environment, this.contextComponent.context, networkInfoSource, scheduler, this.appComponent.resourceManager);
        // setDelegate is static and takes the delegate holder first. From this line on, the loader
        // field is backed by the LoaderFactory provider, wrapped in a CachingProvider unless it
        // already is one.
        DelegatingProvider.setDelegate(loader, !(loaderFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFactory) : loaderFactory);
        // adTaskTracker and adTaskMetrics share their first five inputs: adTask, adList,
        // lifecycleGroup, trackings and bidInfo. The tracker adds dataSource and eventSource, and
        // the metrics provider adds metrics.
        InstanceProvider adTaskTrackerFactory = new SevenArgFactory(adTask, adList, this.contextComponent.lifecycleGroup, this.trackings, this.contextComponent.bidInfo, dataSource, this.eventSource, 0);
        this.adTaskTracker = !(adTaskTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(adTaskTrackerFactory) : adTaskTrackerFactory;
        InstanceProvider contextAppInfoSourceFactory = new BinaryFactory(this.contextComponent.appContext, dataSource, 11);
        this.contextAppInfoSource = !(contextAppInfoSourceFactory instanceof CachingProvider) ? new CachingProvider<>(contextAppInfoSourceFactory) : contextAppInfoSourceFactory;
        // locationRequest combines appComponent.executor, currentLocation and
        // contextAppInfoSource, so it comes after both of the last two.
        InstanceProvider locationRequestFactory = new TripleFactory(this.appComponent.executor, currentLocation, this.contextAppInfoSource, 21);
        this.locationRequest = !(locationRequestFactory instanceof CachingProvider) ? new CachingProvider<>(locationRequestFactory) : locationRequestFactory;
        InstanceProvider adTaskMetricsFactory = new SixArgFactory(adTask, adList, this.contextComponent.lifecycleGroup, this.trackings, this.contextComponent.bidInfo, metrics, 0);
        adTaskMetrics = !(adTaskMetricsFactory instanceof CachingProvider) ? new CachingProvider<>(adTaskMetricsFactory) : adTaskMetricsFactory;
    }

    @Override
    public final InterceptorChain getAdInfo() {
        throw null;
    }

    @Override
    public final Renderer getRenderer() {
        throw null;
    }

    @Override
    public final CacheStore getCacheStore() {
        throw null;
    }

    @Override
    public final Loader getLoader() {
        // The call goes through the delegate set at the end of the constructor, so a Loader is
        // only obtained from an instance that has finished construction.
        return loader.get();
    }
}
