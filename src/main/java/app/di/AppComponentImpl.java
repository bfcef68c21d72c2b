/*
 * Wires the app's object graph by hand: the constructor turns inputs from a parent component, a
 * module component and an app module into a fixed chain of factory sources. Each source is built
 * once, in dependency order, and stored in a final field so that later factories and the public
 * accessors can pull from it. Most factories are wrapped in a caching source, and listener-style
 * sources are merged into set sources from one list of single providers and one list of set
 * providers. buildSessionComponent then reads several of these sources, plus values held on the
 * module and scope objects, to assemble a SessionComponent. The three accessor methods at the end
 * each hand out one finished graph node through its source.
 */
package app.di;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Holds every provider as a public final field, so nested components and callers can reach any
 * node directly. The constructor is the only place fields are assigned, and each field is read by
 * later lines of that constructor, so the assignment order is part of the contract.
 */
public final class AppComponentImpl extends BaseComponent {
  public final ParentComponent parentComponent;

  public final ModuleComponent moduleProvider;

  /**
   * Pool object created per component instance and handed to the request-task, cookie and parser
   * factories, so those three share one pool.
   */
  public final objectpool.ObjectPool objectPool;

  public final AppModule appModule;

  public final ScopeHolder scopeHolder;

  public final config.ConfigHolder configHolder;

  /**
   * Pool created per component and given only to the emitter binder.
   */
  public final listpool.ListPool listPool;

  public final ad.Tracker tracker;

  /**
   * Request-info source built straight from the app module without the caching wrapper; nearly
   * every factory below receives it, so any change to it reaches the whole graph.
   */
  public final Source<RequestInfo> contextHolder;

  /**
   * Declared as a raw Source, so the generic type of whatever it produces is not checked by the
   * compiler when it is passed on.
   */
  public final Source requestBuilderProvider;

  public final Source<Subscription<LoadListener>> requestTaskProvider;

  public final Source<SettingsStore> settingsStoreProvider;

  public final Source<JSONObject> jsonProvider;

  public final Source<Metadata> metadataProvider;

  public final Source<Loader> loaderProvider;

  public final Source<LoadState> loadStateProvider;

  public final Source<FileCache> fileCacheProvider;

  /**
   * Set source produced by a single factory rather than assembled by SetSource; it is fed into the
   * load-listener set as one of its set members.
   */
  public final Source<Set<Subscription<LoadListener>>> fileCacheSetProvider;

  /**
   * Merged set of load listeners. It combines one single provider with three set providers and is
   * the only input to the event bus factory.
   */
  public final Source<Set<Subscription<LoadListener>>> loadListenerSetProvider;

  public final Source<EventBus> eventBusProvider;

  public final Source<Dispatcher> dispatcherProvider;

  public final Source<Subscription<ImpressionListener>> taskProvider;

  public final Source<Clock> clockProvider;

  public final Source<Lifecycle> lifecycleProvider;

  public final Source<Router> routerProvider;

  public final Source<View> viewProvider;

  public final Source<NetworkRunner> networkProvider;

  public final Source<Subscription<ImpressionListener>> sessionTaskProvider;

  public final Source<Uploader> uploaderProvider;

  public final Source<Downloader> downloaderProvider;

  public final Source<Subscription<InterceptListener>> interceptorProvider;

  public final Source<Subscription<InterceptListener>> retryProvider;

  public final Source<Subscription<PipelineListener>> pipelineProvider;

  public final Source<Set<Subscription<PipelineListener>>> pipelineSetProvider;

  public final Source<Chain> chainProvider;

  public final Source<Subscription<InterceptListener>> authProvider;

  public final Source<Subscription<InterceptListener>> tokenProvider;

  public final Source<Set<Subscription<InterceptListener>>> tokenSetProvider;

  public final Source<Set<Subscription<InterceptListener>>> tokenListProvider;

  public final Source<Logger> loggerProvider;

  public final Source<Reporter> reporterProvider;

  public final Source<Set<Subscription<ImpressionListener>>> reporterSetProvider;

  public final Source<DataSource> dataSourceProvider;

  public final Source<View> containerViewProvider;

  public final Source<Model> modelProvider;

  public final Source<Subscription<ImpressionListener>> modelTaskProvider;

  public final Source<Set<Subscription<ImpressionListener>>> adapterSetProvider;

  public final Source<Adapter> adapterProvider;

  public final Source<Subscription<GatewayListener>> gatewayProvider;

  public final Source<Subscription<GatewayListener>> schedulerProvider;

  public final Source<Subscription<GatewayListener>> workerProvider;

  public final Source<Set<Subscription<GatewayListener>>> workerSetProvider;

  public final Source<Policy> policyProvider;

  public final Source<MessageHandler> handlerProvider;

  public final Source<Subscription<MessageHandler>> handlerTaskProvider;

  public final Source<Set<Subscription<MessageHandler>>> handlerSetProvider;

  public final Source<StateObserver> observerProvider;

  public final Source<Subscription<ObserverListener>> observerTaskProvider;

  public final Source<Set<Subscription<ObserverListener>>> observerSetProvider;

  public final Source<ObserverHolder> observerHolderProvider;

  public final Source<Subscription<SinkListener>> cookieProvider;

  public final Source<Subscription<SinkListener>> cookieTaskProvider;

  public final Source<SinkConfig> sinkHolder;

  public final Source<Sink> sinkProvider;

  public final Source<Subscription<SinkListener>> sinkTaskProvider;

  public final Source<Subscription<SinkListener>> sinkTaskSecondProvider;

  public final Source<Set<Subscription<SinkListener>>> sinkSetProvider;

  public final Source<Filter> filterProvider;

  public final Source<AdapterSummary> adapterSummaryProvider;

  public final Source<Subscription<events.EventHook>> parserProvider;

  public final Source<Subscription<events.EventHook>> parserTaskProvider;

  public final Source<Subscription<events.EventHook>> parserSourceProvider;

  public final Source<Set<Subscription<events.EventHook>>> parserSetProvider;

  public final Source<Mapper> mapperProvider;

  public final Source<Set<Subscription<callbacks.CallbackHost.Callback>>> mapperSetProvider;

  public final Source<Codec> codecProvider;

  public final Source<Subscription<CodecListener>> codecTaskProvider;

  public final Source<Set<Subscription<CodecListener>>> codecSourceProvider;

  public final Source<Set<Subscription<CodecListener>>> codecSetProvider;

  public final Source<CodecHolder> codecHolderProvider;

  public final Source<Subscription<ResolverListener>> resolverProvider;

  public final Source<Subscription<ResolverListener>> resolverTaskProvider;

  public final Source<Set<Subscription<ResolverListener>>> resolverSourceProvider;

  public final Source<Set<Subscription<ResolverListener>>> resolverSetProvider;

  public final Source<ResolverHolder> resolverHolder;

  public final Source<Subscription<ValidatorListener>> validatorProvider;

  public final Source<Set<Subscription<ValidatorListener>>> validatorSetProvider;

  public final Source<Formatter> formatterProvider;

  public final Source<Set<Subscription<ConverterListener>>> converterProvider;

  public final Source<Set<Subscription<ConverterListener>>> formatterSetProvider;

  public final Source<ExecutorHolder> executorHolderProvider;

  public final Source<Transformer> transformerProvider;

  public final Source<emit.Emitter> emitterProvider;

  public final Source<Subscription<EmitterListener>> emitterTaskProvider;

  public final Source<Set<Subscription<EmitterListener>>> emitterSetProvider;

  public final Source<Matcher> matcherProvider;

  public final Source<Bridge> bridgeProvider;

  public final Source<BridgeTask> bridgeTaskProvider;

  public final Source<Set<Subscription<BridgeTask>>> bridgeSetProvider;

  public final Source<Set<Subscription<BridgeTask>>> bridgeSourceProvider;

  public final Source<BridgeSource> bridgeProviderLast;

  public final Source<ResolverChain> resolverChainProvider;

  /**
   * Package-private, so only code in app.di can create the component; callers supply the parent,
   * module, app module, scope and config holders, and the constructor derives everything else from
   * them.
   */
  AppComponentImpl(ParentComponent parentComponent, ModuleComponent moduleProvider,
      AppModule appModule, ScopeHolder scopeHolder, config.ConfigHolder configHolder) {
    this.parentComponent = parentComponent;
    this.moduleProvider = moduleProvider;
    // The pool sizes passed here and on the next two lines are fixed at construction and are the
    // same for every component instance.
    this.objectPool = new objectpool.ObjectPool(8);
    this.appModule = appModule;
    this.scopeHolder = scopeHolder;
    this.configHolder = configHolder;
    this.listPool = new listpool.ListPool(6);
    tracker = new ad.Tracker(3);
    contextHolder = new RequestInfoFactory(appModule);
    Source<Context> appContext = moduleProvider.appContextProvider;
    Source<timing.Timer> timer = parentComponent.timerProvider;
    // The request builder combines the app context, the request info and the parent's timer; it
    // must exist before requestTaskProvider and cookieProvider, both of which take it as input.
    Source requestBuilder = new factories.TripleFactory(appContext, contextHolder, timer, 18);
    // Each factory is wrapped in a caching source unless it already is one.
    this.requestBuilderProvider =
        !(requestBuilder instanceof CachedSource) ? new CachedSource<>(requestBuilder) : requestBuilder;
    // Takes the shared pool and the already-wrapped request builder, so every request task draws
    // from the same cached builder rather than from a new factory.
    Source requestTask = new RequestTaskFactory(this.objectPool, this.requestBuilderProvider);
    requestTaskProvider =
        !(requestTask instanceof CachedSource) ? new CachedSource<>(requestTask) : requestTask;
    Source<Settings> settings = parentComponent.settingsProvider;
    UnaryFactory settingsStore = new UnaryFactory(settings, 11);
    // Widening to Object keeps this instanceof check legal whatever the static type's relation to
    // CachedSource. The double cast through raw Source is unchecked, so a mismatched generic type
    // would only surface where the value is used.
    settingsStoreProvider = (Object) settingsStore instanceof CachedSource
        ? (Source<SettingsStore>) (Source) settingsStore : new CachedSource<>(settingsStore);
    UnaryFactory json = new UnaryFactory(contextHolder, 12);
    this.jsonProvider = (Object) json instanceof CachedSource
        ? (Source<JSONObject>) (Source) json : new CachedSource<>(json);
    Source<Storage> storage = parentComponent.storageProvider;
    // Singleton source, reused below as the fourth input of the metadata factory.
    JsonDefaultsSource jsonDefaults = JsonDefaults.INSTANCE;
    Source<JSONObject> jsonSource;
    // The inline assignment also stores the JSON source in jsonSource, which is later copied into
    // jsonForSets and passed to the file-cache-set and token-set factories, so all three read the
    // same cached JSON provider.
    Source metadata =
        new QuadFactory(contextHolder, storage, jsonSource = this.jsonProvider, jsonDefaults, 0);
    metadataProvider = !(metadata instanceof CachedSource) ? new CachedSource<>(metadata) : metadata;
    Source<Context> context = moduleProvider.contextProvider;
    DualFactory loader = new DualFactory(context, metadataProvider, 1);
    this.loaderProvider = (Object) loader instanceof CachedSource
        ? (Source<Loader>) (Source) loader : new CachedSource<>(loader);
    StateDefaultsSource stateDefaults = StateDefaults.INSTANCE;
    // Load state depends on both metadata and settings store, so it must come after both; the file
    // cache below in turn needs load state.
    Source loadState =
        new factories.TripleFactory(metadataProvider, settingsStoreProvider, stateDefaults, 4);
    loadStateProvider =
        !(loadState instanceof CachedSource) ? new CachedSource<>(loadState) : loadState;
    Source<Executor> executor = parentComponent.executorProvider;
    Source<metrics.MetricsClient> metricsClient = parentComponent.metricsProvider;
    // File cache pulls together settings, loader, the parent's executor, load state and the
    // metrics client. This is the deepest point of the load chain, and its provider is reused for
    // the token set and the converter set.
    QuintFactory fileCache = new QuintFactory(settingsStoreProvider, this.loaderProvider, executor,
        loadStateProvider, metricsClient, 1);
    this.fileCacheProvider = (Object) fileCache instanceof CachedSource
        ? (Source<FileCache>) (Source) fileCache : new CachedSource<>(fileCache);
    // This single defaults instance is passed into many later factories (network, session task,
    // interceptors, reporter, model task, gateway and others), so changing it affects all of them.
    ExecutorDefaultsSource executorDefaults = ExecutorDefaults.INSTANCE;
    Source<JSONObject> jsonForSets;
    Source fileCacheSet = new factories.TripleFactory(this.fileCacheProvider, executorDefaults,
        jsonForSets = jsonSource, 6);
    fileCacheSetProvider =
        !(fileCacheSet instanceof CachedSource) ? new CachedSource<>(fileCacheSet) : fileCacheSet;
    // The two lists follow the SetSource shape: the first holds providers of single subscriptions,
    // the second holds providers of whole sets. Each list's initial capacity equals the number of
    // entries added below.
    ArrayList loadSingles = new ArrayList<>(1);
    ArrayList loadSets = new ArrayList<>(3);
    loadSets.add(moduleProvider.baseLoadListeners);
    loadSets.add(moduleProvider.extraLoadListeners);
    loadSingles.add(requestTaskProvider);
    loadSets.add(fileCacheSetProvider);
    // The order of add calls decides the order of the providers inside each list. Singles and sets
    // are kept in separate lists, so mixing them up would hand a set provider where a single
    // subscription is expected.
    loadListenerSetProvider = new SetSource<>(loadSingles, loadSets);
    Source eventBus = new UnaryFactory(loadListenerSetProvider, 19);
    eventBusProvider = !(eventBus instanceof CachedSource) ? new CachedSource<>(eventBus) : eventBus;
    // Singleton dispatcher factory; once wrapped, the same dispatcher provider feeds the task,
    // retry, pipeline, scheduler, observer, parser and resolver factories.
    Source dispatcher = DispatcherFactory.INSTANCE;
    this.dispatcherProvider =
        !(dispatcher instanceof CachedSource) ? new CachedSource<>(dispatcher) : dispatcher;
    Source<Executor> taskExecutor = parentComponent.executorProvider;
    PairedFactory task = new PairedFactory(this.dispatcherProvider, taskExecutor, 8);
    this.taskProvider = (Object) task instanceof CachedSource
        ? (Source<Subscription<ImpressionListener>>) (Source) task : new CachedSource<>(task);
    // Clock and lifecycle come directly from the app module and are used without the caching
    // wrapper.
    this.clockProvider = new ClockFactory(appModule);
    lifecycleProvider = new LifecycleFactory(appModule);
    Source<Analytics> analytics = parentComponent.analyticsProvider;
    Source<DeviceInfo> deviceInfo = parentComponent.deviceProvider;
    // Local aliases of fields captured here are used later when the set lists are filled, for
    // example taskSource and sessionTask in the impression singles.
    Source<Clock> clock = this.clockProvider;
    Source<Subscription<ImpressionListener>> taskSource = this.taskProvider;
    Source router = new QuadFactory(analytics, deviceInfo, contextHolder, lifecycleProvider, 28);
    routerProvider = !(router instanceof CachedSource) ? new CachedSource<>(router) : router;
    // The view source is derived from the scope holder and is not cached, so each get goes
    // straight to the factory.
    viewProvider = (Source<View>) (Source) new ViewSourceFactory(scopeHolder);
    Source<Context> networkContext = moduleProvider.contextProvider;
    Source<Executor> networkExecutor = parentComponent.executorProvider;
    Source<ScheduledExecutorService> scheduledExecutor = parentComponent.schedulerProvider;
    Source<AdUnit> adUnit = moduleProvider.adUnitProvider;
    Source<NetworkStack> networkStack = parentComponent.networkStackProvider;
    Source<FeatureFlags> featureFlags = moduleProvider.featureFlagsProvider;
    Source<VersionInfo> versionInfo = parentComponent.versionProvider;
    Source<FileCache> fileCacheSource = this.fileCacheProvider;
    // The network runner is the widest consumer of this block: context, executors, scheduler,
    // clock, request info, ad unit, router, view, network stack, feature flags and version info.
    // The router and view providers therefore have to be assigned before this line.
    Source network = new NetworkRunnerFactory(networkContext, executorDefaults, networkExecutor,
        scheduledExecutor, clock, contextHolder, adUnit, routerProvider, viewProvider, networkStack,
        featureFlags, versionInfo, 0);
    networkProvider = !(network instanceof CachedSource) ? new CachedSource<>(network) : network;
    // The session task wraps the network runner and is left uncached; its local alias sessionTask
    // is later added to the impression singles.
    sessionTaskProvider = (Source<Subscription<ImpressionListener>>) (Source)
        new DualFactory(networkProvider, executorDefaults, 4);
    Source<Context> uploaderContext = moduleProvider.contextProvider;
    Source<UploadQueue> uploadQueue = parentComponent.uploadQueueProvider;
    Source<ReportingService> reporting = parentComponent.reportingProvider;
    Source<Analytics> uploaderAnalytics = parentComponent.analyticsProvider;
    // The uploader and downloader each take the shared clock alias and the request info. They must
    // both be built before the interceptor, gateway, codec-task and validator factories, which all
    // take the same pair of providers.
    Source uploader = new UploaderFactory(uploaderContext, uploadQueue, reporting, clock,
        contextHolder, uploaderAnalytics, 1);
    uploaderProvider = !(uploader instanceof CachedSource) ? new CachedSource<>(uploader) : uploader;
    Source<Context> downloaderContext = moduleProvider.contextProvider;
    Source<UploadQueue> downloadQueue = parentComponent.uploadQueueProvider;
    Source<Analytics> downloaderAnalytics = parentComponent.analyticsProvider;
    Source<SessionInfo> sessionInfo = parentComponent.sessionProvider;
    Source<String> adUnitId = moduleProvider.adUnitIdProvider;
    Source<Subscription<ImpressionListener>> sessionTask = sessionTaskProvider;
    DownloaderFactory downloaderFactory;
    Source downloader = downloaderFactory = new DownloaderFactory(downloaderContext, downloadQueue,
        clock, contextHolder, downloaderAnalytics, sessionInfo, adUnitId, 2);
    downloaderProvider =
        !(downloader instanceof CachedSource) ? new CachedSource<>(downloader) : downloader;
    // The interceptor, gateway, codec-task and validator factories all receive uploader, defaults
    // and downloader in the same order and differ only in their trailing constant.
    Source interceptor =
        new factories.TripleFactory(uploaderProvider, executorDefaults, downloaderProvider, 16);
    interceptorProvider =
        !(interceptor instanceof CachedSource) ? new CachedSource<>(interceptor) : interceptor;
    Source<Executor> retryExecutor = parentComponent.executorProvider;
    Source retry = new PairedFactory(this.dispatcherProvider, retryExecutor, 9);
    retryProvider = !(retry instanceof CachedSource) ? new CachedSource<>(retry) : retry;
    Source<Executor> pipelineExecutor = parentComponent.executorProvider;
    Source pipeline = new PairedFactory(this.dispatcherProvider, pipelineExecutor, 11);
    pipelineProvider = !(pipeline instanceof CachedSource) ? new CachedSource<>(pipeline) : pipeline;
    ArrayList pipelineSingles = new ArrayList<>(1);
    ArrayList pipelineSets = new ArrayList<>(1);
    pipelineSets.add(moduleProvider.basePipelineListeners);
    pipelineSingles.add(pipelineProvider);
    // Pipeline set made of one module-supplied set plus the single pipeline provider; the chain
    // below depends on it, and the auth provider depends on the chain.
    pipelineSetProvider = new SetSource<>(pipelineSingles, pipelineSets);
    Source chain = new DualFactory(pipelineSetProvider, contextHolder, 10);
    chainProvider = !(chain instanceof CachedSource) ? new CachedSource<>(chain) : chain;
    authProvider = (Source<Subscription<InterceptListener>>) (Source)
        new DualFactory(chainProvider, executorDefaults, 2);
    Source<Dispatcher> dispatcherSource = this.dispatcherProvider;
    // The token provider wraps the network runner like the session task does, and it is also left
    // uncached.
    tokenProvider = (Source<Subscription<InterceptListener>>) (Source)
        new DualFactory(networkProvider, executorDefaults, 5);
    // Uses the earlier aliases fileCacheSource and jsonForSets, which point at the same providers
    // as the file-cache-set factory, so the token set and the load-side set draw from one cache
    // and one JSON source.
    Source tokenSet = new factories.TripleFactory(fileCacheSource, executorDefaults, jsonForSets, 5);
    tokenSetProvider = !(tokenSet instanceof CachedSource) ? new CachedSource<>(tokenSet) : tokenSet;
    // Intercept listeners: six single providers (two from the module, then interceptor, retry,
    // auth, token) and three set providers (two from the module, then the token set).
    ArrayList interceptSingles = new ArrayList<>(6);
    ArrayList interceptSets = new ArrayList<>(3);
    interceptSingles.add(moduleProvider.baseInterceptListener);
    interceptSingles.add(moduleProvider.extraInterceptListener);
    interceptSets.add(moduleProvider.baseInterceptListeners);
    interceptSets.add(moduleProvider.extraInterceptListeners);
    interceptSingles.add(interceptorProvider);
    interceptSingles.add(retryProvider);
    interceptSingles.add(authProvider);
    interceptSingles.add(tokenProvider);
    interceptSets.add(tokenSetProvider);
    tokenListProvider = new SetSource<>(interceptSingles, interceptSets);
    // The logger is built only from the merged intercept-listener set; the reporter takes it next,
    // so the logger must come first.
    UnaryFactory logger = new UnaryFactory(tokenListProvider, 18);
    loggerProvider = (Object) logger instanceof CachedSource
        ? (Source<Logger>) (Source) logger : new CachedSource<>(logger);
    Source<ScheduledExecutorService> reporterScheduler = parentComponent.schedulerProvider;
    Source reporter =
        new QuadFactory(loggerProvider, contextHolder, reporterScheduler, executorDefaults, 4);
    reporterProvider = !(reporter instanceof CachedSource) ? new CachedSource<>(reporter) : reporter;
    // Scoped over the reporter, this provides a whole set of impression subscriptions and is
    // therefore added to the impression sets list rather than to the singles.
    reporterSetProvider = (Source<Set<Subscription<ImpressionListener>>>) (Source)
        new ScopedFactory(scopeHolder, reporterProvider, 2);
    Source<Context> dataContext = this.moduleProvider.contextProvider;
    Source<ScreenInfo> screenInfo = this.moduleProvider.screenInfoProvider;
    // The data source and container view come from the scope holder and are not cached; both feed
    // the model factory.
    dataSourceProvider = new DataSourceFactory(scopeHolder, dataContext, screenInfo);
    containerViewProvider = new ContainerViewFactory(scopeHolder);
    Source<Context> modelContext = this.moduleProvider.contextProvider;
    Source<CacheStore> cacheStore = this.parentComponent.cacheProvider;
    ModelDefaultsSource modelDefaults = ModelDefaults.INSTANCE;
    Source model = new QuintFactory(dataSourceProvider, modelContext, cacheStore,
        containerViewProvider, modelDefaults, 4);
    modelProvider = !(model instanceof CachedSource) ? new CachedSource<>(model) : model;
    // The model task binds the scope holder, the model and the defaults and is not cached; it
    // becomes the last single in the impression set.
    modelTaskProvider = (Source<Subscription<ImpressionListener>>) (Source)
        new TripleBinder(scopeHolder, modelProvider, executorDefaults);
    // Impression listeners: singles are the module's base listener, the dispatcher task, the
    // session task and the model task; sets are two module sets plus the reporter set.
    ArrayList impressionSingles = new ArrayList<>(4);
    ArrayList impressionSets = new ArrayList<>(3);
    impressionSingles.add(this.moduleProvider.baseImpressionListener);
    impressionSets.add(this.moduleProvider.baseImpressionListeners);
    impressionSets.add(this.moduleProvider.extraImpressionListeners);
    impressionSingles.add(taskSource);
    impressionSingles.add(sessionTask);
    impressionSets.add(reporterSetProvider);
    impressionSingles.add(modelTaskProvider);
    adapterSetProvider = new SetSource<>(impressionSingles, impressionSets);
    // The adapter depends on the complete impression set, so every provider added above must exist
    // before this line; the adapter summary, the parser and the bridge all build on it.
    UnaryFactory adapter = new UnaryFactory(adapterSetProvider, 20);
    adapterProvider = (Object) adapter instanceof CachedSource
        ? (Source<Adapter>) (Source) adapter : new CachedSource<>(adapter);
    Source gateway =
        new factories.TripleFactory(uploaderProvider, executorDefaults, downloaderProvider, 15);
    gatewayProvider = !(gateway instanceof CachedSource) ? new CachedSource<>(gateway) : gateway;
    Source<Executor> schedulerExecutor = this.parentComponent.executorProvider;
    Source schedulerTask = new DualFactory(dispatcherSource, schedulerExecutor, 6);
    schedulerProvider =
        !(schedulerTask instanceof CachedSource) ? new CachedSource<>(schedulerTask) : schedulerTask;
    workerProvider = (Source<Subscription<GatewayListener>>) (Source)
        new PairedFactory(networkProvider, executorDefaults, 5);
    // Gateway listeners: five singles (two from the module, then gateway, scheduler and worker)
    // and two module sets. The policy consumes the merged set and is later passed to the bridge.
    ArrayList gatewaySingles = new ArrayList<>(5);
    ArrayList gatewaySets = new ArrayList<>(2);
    gatewaySingles.add(this.moduleProvider.baseGatewayListener);
    gatewaySingles.add(this.moduleProvider.extraGatewayListener);
    gatewaySets.add(this.moduleProvider.baseGatewayListeners);
    gatewaySets.add(this.moduleProvider.extraGatewayListeners);
    gatewaySingles.add(gatewayProvider);
    gatewaySingles.add(schedulerProvider);
    gatewaySingles.add(workerProvider);
    workerSetProvider = new SetSource<>(gatewaySingles, gatewaySets);
    Source policy = new UnaryFactory(workerSetProvider, 17);
    policyProvider = !(policy instanceof CachedSource) ? new CachedSource<>(policy) : policy;
    Source<DeviceInfo> handlerDevice = this.parentComponent.deviceProvider;
    // The handler uses the request info and the parent's device info; the observer set below wraps
    // the handler set through the WrapperFactory.
    Source handler = new PairedFactory(contextHolder, handlerDevice, 12);
    handlerProvider = !(handler instanceof CachedSource) ? new CachedSource<>(handler) : handler;
    handlerTaskProvider = (Source<Subscription<MessageHandler>>) (Source)
        new DualFactory(handlerProvider, executorDefaults, 3);
    ArrayList handlerSingles = new ArrayList<>(1);
    ArrayList handlerSets = new ArrayList<>(1);
    handlerSets.add(this.moduleProvider.baseHandlerListeners);
    handlerSingles.add(handlerTaskProvider);
    handlerSetProvider = new SetSource<>(handlerSingles, handlerSets);
    Source observer = new WrapperFactory(handlerSetProvider, 1);
    observerProvider = !(observer instanceof CachedSource) ? new CachedSource<>(observer) : observer;
    Source<Executor> observerExecutor = this.parentComponent.executorProvider;
    Source observerTask = new DualFactory(this.dispatcherProvider, observerExecutor, 9);
    observerTaskProvider =
        !(observerTask instanceof CachedSource) ? new CachedSource<>(observerTask) : observerTask;
    ArrayList observerSingles = new ArrayList<>(1);
    ArrayList observerSets = new ArrayList<>(1);
    observerSets.add(this.moduleProvider.baseObserverListeners);
    observerSingles.add(observerTaskProvider);
    observerSetProvider = new SetSource<>(observerSingles, observerSets);
    // The observer holder is the final product of the handler and observer chains and is one of
    // the bridge factory's inputs.
    Source observerHolder = new WrapperFactory(observerSetProvider, 0);
    observerHolderProvider =
        !(observerHolder instanceof CachedSource) ? new CachedSource<>(observerHolder) : observerHolder;
    // The cookie factory uses the same pool and request builder as the request task, so both share
    // one builder source.
    JoinFactory cookie = new JoinFactory(this.objectPool, this.requestBuilderProvider, 1);
    cookieProvider = (Object) cookie instanceof CachedSource
        ? (Source<Subscription<SinkListener>>) (Source) cookie : new CachedSource<>(cookie);
    this.cookieTaskProvider = (Source<Subscription<SinkListener>>) (Source)
        new PairedFactory(networkProvider, executorDefaults, 7);
    // The sink config comes from the scope holder without caching; the sink factory on the next
    // lines uses it with context, request info, storage and the model defaults instance.
    this.sinkHolder = new SinkConfigFactory(scopeHolder);
    Source<Context> sinkContext = this.moduleProvider.contextProvider;
    Source<Storage> sinkStorage = this.parentComponent.storageProvider;
    QuintFactory sink =
        new QuintFactory(sinkContext, this.sinkHolder, contextHolder, sinkStorage, modelDefaults, 3);
    sinkProvider = (Object) sink instanceof CachedSource
        ? (Source<Sink>) (Source) sink : new CachedSource<>(sink);
    this.sinkTaskProvider = (Source<Subscription<SinkListener>>) (Source)
        new ScopedTaskFactory(scopeHolder, sinkProvider, 1);
    Source<Context> sinkAppContext = this.moduleProvider.appContextProvider;
    Source<Storage> sinkTaskStorage = this.parentComponent.storageProvider;
    Source<ScreenInfo> sinkScreenInfo = this.moduleProvider.screenInfoProvider;
    Source<Subscription<SinkListener>> sinkTask = this.sinkTaskProvider;
    // Despite its field name, this is a ContextFactory over the scope holder, the app context,
    // storage, request info and screen info, not a second wrapper of the sink task.
    sinkTaskSecondProvider = new ContextFactory(scopeHolder, sinkAppContext, sinkTaskStorage,
        contextHolder, sinkScreenInfo);
    // Sink listeners: eight singles (four from the module, then cookie, cookie task, sink task,
    // and the context-based provider) and three module sets. The filter built from them is what
    // buildSessionComponent reads.
    ArrayList sinkSingles = new ArrayList<>(8);
    ArrayList sinkSets = new ArrayList<>(3);
    sinkSingles.add(this.moduleProvider.firstSinkListener);
    sinkSingles.add(this.moduleProvider.secondSinkListener);
    sinkSingles.add(this.moduleProvider.thirdSinkListener);
    sinkSets.add(this.moduleProvider.firstSinkListeners);
    sinkSets.add(this.moduleProvider.secondSinkListeners);
    sinkSets.add(this.moduleProvider.thirdSinkListeners);
    sinkSingles.add(this.moduleProvider.fourthSinkListener);
    sinkSingles.add(cookieProvider);
    sinkSingles.add(this.cookieTaskProvider);
    sinkSingles.add(sinkTask);
    sinkSingles.add(sinkTaskSecondProvider);
    sinkSetProvider = new SetSource<>(sinkSingles, sinkSets);
    Source filter = new UnaryFactory(sinkSetProvider, 21);
    this.filterProvider = !(filter instanceof CachedSource) ? new CachedSource<>(filter) : filter;
    Source adapterSummary = new UnaryFactory(adapterProvider, 15);
    this.adapterSummaryProvider =
        !(adapterSummary instanceof CachedSource) ? new CachedSource<>(adapterSummary) : adapterSummary;
    // The parser joins the shared pool with the adapter summary, so it can only be built after the
    // adapter chain, and it is stored uncached.
    this.parserProvider = new JoinFactory(this.objectPool, this.adapterSummaryProvider, 0);
    Source<Executor> parserExecutor = this.parentComponent.executorProvider;
    Source parserTask = new PairedFactory(this.dispatcherProvider, parserExecutor, 10);
    parserTaskProvider =
        !(parserTask instanceof CachedSource) ? new CachedSource<>(parserTask) : parserTask;
    // Scoped factory over the sink provider that supplies single event-hook subscriptions; it is
    // the third single in the hook set.
    parserSourceProvider = (Source<Subscription<events.EventHook>>) (Source)
        new ScopedFactory(scopeHolder, sinkProvider, 1);
    ArrayList hookSingles = new ArrayList<>(3);
    ArrayList hookSets = new ArrayList<>(1);
    hookSets.add(this.moduleProvider.baseEventHooks);
    hookSingles.add(this.parserProvider);
    hookSingles.add(parserTaskProvider);
    hookSingles.add(parserSourceProvider);
    parserSetProvider = new SetSource<>(hookSingles, hookSets);
    Source mapper = new UnaryFactory(parserSetProvider, 24);
    mapperProvider = !(mapper instanceof CachedSource) ? new CachedSource<>(mapper) : mapper;
    // The callback set has no single providers; Collections.emptyList() is immutable, so nothing
    // can be added to it later, and the codec is fed only by the module's callbacks.
    List callbackSingles = Collections.emptyList();
    ArrayList callbackSets = new ArrayList<>(1);
    callbackSets.add(this.moduleProvider.baseCallbacks);
    mapperSetProvider = new SetSource<>(callbackSingles, callbackSets);
    Source codec = new CodecFactory(mapperSetProvider);
    codecProvider = !(codec instanceof CachedSource) ? new CachedSource<>(codec) : codec;
    Source codecTask =
        new factories.TripleFactory(uploaderProvider, executorDefaults, downloaderProvider, 14);
    codecTaskProvider =
        !(codecTask instanceof CachedSource) ? new CachedSource<>(codecTask) : codecTask;
    // Scoped over the reporter, like reporterSetProvider but with a different constant. It is
    // stored uncached and used as the only set in the codec set.
    codecSourceProvider = new ScopedFactory(scopeHolder, reporterProvider, 0);
    ArrayList codecSingles = new ArrayList<>(1);
    ArrayList codecSets = new ArrayList<>(1);
    codecSingles.add(codecTaskProvider);
    codecSets.add(codecSourceProvider);
    codecSetProvider = new SetSource<>(codecSingles, codecSets);
    Source codecHolder = new UnaryFactory(codecSetProvider, 26);
    codecHolderProvider =
        !(codecHolder instanceof CachedSource) ? new CachedSource<>(codecHolder) : codecHolder;
    Source<Executor> resolverExecutor = this.parentComponent.executorProvider;
    Source resolver = new DualFactory(this.dispatcherProvider, resolverExecutor, 7);
    resolverProvider = !(resolver instanceof CachedSource) ? new CachedSource<>(resolver) : resolver;
    resolverTaskProvider = (Source<Subscription<ResolverListener>>) (Source)
        new PairedFactory(networkProvider, executorDefaults, 6);
    // Scoped task factory over the reporter; it provides a set and is therefore placed in
    // resolverSets. The resolver holder built from the merged set is not cached.
    resolverSourceProvider = new ScopedTaskFactory(scopeHolder, reporterProvider, 0);
    ArrayList resolverSingles = new ArrayList<>(2);
    ArrayList resolverSets = new ArrayList<>(2);
    resolverSets.add(this.moduleProvider.baseResolverListeners);
    resolverSingles.add(resolverProvider);
    resolverSingles.add(resolverTaskProvider);
    resolverSets.add(resolverSourceProvider);
    resolverSetProvider = new SetSource<>(resolverSingles, resolverSets);
    resolverHolder = new ResolverHolderFactory(resolverSetProvider);
    Source validator =
        new factories.TripleFactory(uploaderProvider, executorDefaults, downloaderProvider, 13);
    validatorProvider =
        !(validator instanceof CachedSource) ? new CachedSource<>(validator) : validator;
    ArrayList validatorSingles = new ArrayList<>(1);
    // The validator set has one single and no set providers, the mirror image of the callback and
    // converter sets.
    List validatorSets = Collections.emptyList();
    validatorSingles.add(validatorProvider);
    validatorSetProvider = new SetSource<>(validatorSingles, validatorSets);
    Source<ScheduledExecutorService> formatterScheduler = this.parentComponent.schedulerProvider;
    // The formatter needs the resolver holder and the validator set, so both chains must be
    // finished first; buildSessionComponent is the place where the formatter is pulled out.
    Source formatter = new QuadFactory(resolverHolder, validatorSetProvider, executorDefaults,
        formatterScheduler, 5);
    formatterProvider =
        !(formatter instanceof CachedSource) ? new CachedSource<>(formatter) : formatter;
    // Uses the same file cache and JSON providers as the file-cache and token sets, but through
    // the fields directly rather than through the local aliases.
    Source converter =
        new factories.TripleFactory(this.fileCacheProvider, executorDefaults, this.jsonProvider, 7);
    converterProvider =
        !(converter instanceof CachedSource) ? new CachedSource<>(converter) : converter;
    List converterSingles = Collections.emptyList();
    ArrayList converterSets = new ArrayList<>(2);
    converterSets.add(this.moduleProvider.baseConverterListeners);
    converterSets.add(converterProvider);
    // The field name does not match its content: this is the converter-listener set, made of the
    // module's converter listeners and the converter provider, with no singles.
    formatterSetProvider = new SetSource<>(converterSingles, converterSets);
    Source<Context> executorContext = this.moduleProvider.appContextProvider;
    factories.TripleFactory executorHolder =
        new factories.TripleFactory(executorContext, formatterSetProvider, contextHolder, 19);
    executorHolderProvider = (Object) executorHolder instanceof CachedSource
        ? (Source<ExecutorHolder>) (Source) executorHolder : new CachedSource<>(executorHolder);
    Source<Context> transformerContext = this.moduleProvider.appContextProvider;
    Source<Storage> transformerStorage = this.parentComponent.storageProvider;
    Source<VersionInfo> buildInfo = this.parentComponent.buildInfoProvider;
    // This ContextFactory takes the tracker created at the top of the constructor in place of a
    // scope holder, together with app context, storage, request info and build info.
    ContextFactory transformer = new ContextFactory(tracker, transformerContext, transformerStorage,
        contextHolder, buildInfo);
    transformerProvider = (Object) transformer instanceof CachedSource
        ? (Source<Transformer>) (Source) transformer : new CachedSource<>(transformer);
    Source<Context> emitterContext = this.moduleProvider.appContextProvider;
    // The emitter binds the shared list pool and the app context to the cached transformer, so the
    // transformer must be wrapped before this line.
    TripleBinder emitter = new TripleBinder(this.listPool, emitterContext, transformerProvider);
    emitterProvider = (Object) emitter instanceof CachedSource
        ? (Source<emit.Emitter>) (Source) emitter : new CachedSource<>(emitter);
    Source<Executor> emitterExecutor = this.parentComponent.executorProvider;
    emitterTaskProvider = (Source<Subscription<EmitterListener>>) (Source)
        new ScopedTaskFactory(scopeHolder, emitterExecutor, 3);
    ArrayList emitterSingles = new ArrayList<>(1);
    ArrayList emitterSets = new ArrayList<>(1);
    emitterSets.add(this.moduleProvider.baseEmitterListeners);
    emitterSingles.add(emitterTaskProvider);
    emitterSetProvider = new SetSource<>(emitterSingles, emitterSets);
    Source matcher = new UnaryFactory(emitterSetProvider, 25);
    matcherProvider = !(matcher instanceof CachedSource) ? new CachedSource<>(matcher) : matcher;
    Source<LayoutConfig> layoutConfig = this.moduleProvider.layoutConfigProvider;
    Source<BridgeInfo> bridgeInfo = this.moduleProvider.bridgeInfoProvider;
    Source<Executor> bridgeExecutor = this.parentComponent.executorProvider;
    Source<NetworkStack> bridgeNetworkStack = this.parentComponent.networkStackProvider;
    Source<Analytics> bridgeAnalytics = this.parentComponent.analyticsProvider;
    Source<DeviceInfo> bridgeDevice = this.parentComponent.deviceProvider;
    Source<ReportingService> bridgeReporting = this.parentComponent.reportingProvider;
    Source<SessionInfo> bridgeSession = this.parentComponent.sessionProvider;
    // The bridge is the widest node in the graph, with seventeen providers plus a constant. Every
    // one of policy, adapter, mapper, executor holder, file cache, emitter, transformer, matcher
    // and observer holder must already be assigned, which is why it comes near the end.
    Source bridge = new BridgeFactory(policyProvider, adapterProvider, layoutConfig, mapperProvider,
        bridgeInfo, bridgeExecutor, executorHolderProvider, this.fileCacheProvider, emitterProvider,
        transformerProvider, bridgeNetworkStack, matcherProvider, bridgeAnalytics, bridgeDevice,
        bridgeReporting, bridgeSession, observerHolderProvider, 1);
    bridgeProvider = !(bridge instanceof CachedSource) ? new CachedSource<>(bridge) : bridge;
    // The bridge task is derived from the event bus, and the next line wraps it once more into a
    // set source, which forms the only set in bridgeSourceProvider.
    Source bridgeTask = new WrapperFactory(eventBusProvider, 5);
    bridgeTaskProvider =
        !(bridgeTask instanceof CachedSource) ? new CachedSource<>(bridgeTask) : bridgeTask;
    bridgeSetProvider = (Source<Set<Subscription<BridgeTask>>>) (Source)
        new WrapperFactory(bridgeTaskProvider, 3);
    List bridgeSingles = Collections.emptyList();
    ArrayList bridgeSets = new ArrayList<>(1);
    bridgeSets.add(bridgeSetProvider);
    bridgeSourceProvider = new SetSource<>(bridgeSingles, bridgeSets);
    Source bridgeSource = new UnaryFactory(bridgeSourceProvider, 29);
    bridgeProviderLast =
        !(bridgeSource instanceof CachedSource) ? new CachedSource<>(bridgeSource) : bridgeSource;
    // The last node combines the mapper and the final bridge source; it is what provideAuthBridge
    // returns.
    Source resolverChain = new PairedFactory(mapperProvider, bridgeProviderLast, 13);
    resolverChainProvider =
        !(resolverChain instanceof CachedSource) ? new CachedSource<>(resolverChain) : resolverChain;
  }

  /** Builds a {@link SessionComponent} from the current providers. */
  @Override
  public final SessionComponent buildSessionComponent() {
    // Clock, request info, request id and the scope configs are read from the holder objects on
    // every call rather than from sources. requireNonNull throws a NullPointerException with the
    // given message if any of the checked values is null.
    Clock clock = (Clock) appModule.clock;
    Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
    RequestInfo requestInfo = (RequestInfo) appModule.requestInfo;
    Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
    // The event bus and filter come from the cached sources built in the constructor, so they
    // reflect the load-listener and sink-listener sets wired there.
    EventBus eventBus = eventBusProvider.get();
    Filter filter = filterProvider.get();
    AdOptions options = moduleProvider.core.options;
    // Request info is read and null-checked a second time for the descriptor, so the descriptor
    // and the session state each hold their own read of the same field.
    RequestInfo descriptorInfo = (RequestInfo) appModule.requestInfo;
    Objects.requireNonNull(descriptorInfo,
        "Cannot return null from a non-@Nullable @Provides method");
    String requestId = (String) appModule.requestId;
    MetricsCollector metricsCollector = moduleProvider.metricsCollectorProvider.get();
    Lifecycle lifecycle = appModule.lifecycle();
    RequestDescriptor descriptor =
        new RequestDescriptor(descriptorInfo, requestId, metricsCollector, lifecycle);
    Dispatcher dispatcher = this.dispatcherProvider.get();
    // The listener set combines the module core's listeners with one subscription for the request
    // listener paired with the default listener executor. The executor is null-checked before use,
    // and builder.build() freezes the result.
    FrozenSetBuilder builder = new FrozenSetBuilder<>(2);
    builder.addAll(moduleProvider.core.listeners);
    RequestListener requestListener = moduleProvider.requestListenerProvider.get();
    ListenerExecutor listenerExecutor = ListenerDefaults.INSTANCE;
    Objects.requireNonNull(listenerExecutor,
        "Cannot return null from a non-@Nullable @Provides method");
    builder.add(new Subscription<>(requestListener, listenerExecutor));
    FrozenSet listeners = builder.build();
    ListenerGroup listenerGroup = new ListenerGroup(listeners);
    SessionState state = new SessionState(clock, requestInfo, eventBus, filter, options, descriptor,
        dispatcher, listenerGroup);
    Context context = moduleProvider.appContextProvider.get();
    // The sink config is cast without a null check, while the scope config below is checked. The
    // config value is passed through as a plain int.
    SinkConfig sinkConfig = (SinkConfig) scopeHolder.sinkConfig;
    int value = configHolder.value;
    ReportingService reporting = parentComponent.reportingProvider.get();
    Clock reportClock = (Clock) appModule.clock;
    Objects.requireNonNull(reportClock, "Cannot return null from a non-@Nullable @Provides method");
    SessionInfo sessionInfo = parentComponent.sessionProvider.get();
    // The report context pairs the parent's reporting service and session info with another read
    // of the app module clock, which is null-checked separately.
    ReportContext reportContext = new ReportContext(reporting, reportClock, sessionInfo);
    ScopeConfig scopeConfig = (ScopeConfig) scopeHolder.scopeConfig;
    Objects.requireNonNull(scopeConfig, "Cannot return null from a non-@Nullable @Provides method");
    Formatter formatter = formatterProvider.get();
    // The state, app context, sink config, config value, report context, scope config and
    // formatter make up the whole input of the new session component.
    return new SessionComponent(state, context, sinkConfig, value, reportContext, scopeConfig,
        formatter);
  }

  @Override
  public final Logger provideRouter() {
    return loggerProvider.get();
  }

  @Override
  public final Bridge provideNetworkBridge() {
    // Returns the bridge from its caching provider, so the whole bridge dependency chain is built
    // on first use.
    return bridgeProvider.get();
  }

  @Override
  public final ResolverChain provideAuthBridge() {
    // Returns the node that combines the mapper with the final bridge source, whatever the method
    // name suggests.
    return resolverChainProvider.get();
  }
}
