/*
 * Builds a dependency graph of providers in one constructor pass and serves values from it through
 * the overridden methods. Each provider is made from the parent component, the module, the bridge,
 * the platform host, or providers assigned earlier in the same pass. Many factories are wrapped in
 * CachedProvider unless they already are one. SetFactory merges groups of single-entry providers
 * with providers of whole sets, and several merged groups feed registries built by
 * SingleSourceFactory. The snapshot methods, createBundle and the getters all read fields the
 * constructor assigns, so they only work on a fully built component.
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

import ad.EventSink;
import extras.ExtraHost;
import loading.FileLoader;
import paging.PageSourceFactory;
import plugins.ExtraPlugin;
import providers.DeviceMarker;
import providers.TripleFactory;
import reporting.SignalReporter;
import signals.SignalStore;
import tracking.TaskTracker;
import work.WorkQueue;

/**
 * Holds every provider as a public final field, declared in the same order the constructor assigns
 * them. Each field is set once, and the overridden methods and any holder of the component can
 * read it later.
 */
public final class AppComponent extends BaseComponent {

    /**
     * Supplies shared inputs such as executor, scheduler, logger, appStore, appLifecycle,
     * jsonSourceHolder and the config loaders. It is stored because createBundle later reads its
     * cleanupTask provider.
     */
    public final ParentComponent parentComponent;
    /**
     * Supplies context, clock and label providers, plus the single entries and entry sets merged
     * into each SetFactory group. Both snapshot methods and createBundle read module.bindingIndex
     * directly instead of a field of this class.
     */
    public final AppModule module;
    /**
     * One queue shared by the page, image and scope-source factories, so all three are built from
     * the same instance.
     */
    public final WorkQueue workQueue;
    public final Bridge bridge;
    public final PlatformHost platformHost;
    public final SignalStore signalStore;
    public final EventSink eventSink;
    /**
     * Built directly from the bridge. It is an input to many factories below, so it must be
     * assigned before any of them.
     */
    public final Provider<DataSource> dataSource;
    /**
     * Raw Provider, so the value type is unchecked. pageProvider and imageProvider are both built
     * from it.
     */
    public final Provider cacheLayer;
    public final Provider<Tagged<PageModel>> pageProvider;
    public final Provider<SettingsStore> settings;
    public final Provider<JSONObject> jsonSource;
    public final Provider<DeviceData> deviceInfo;
    public final Provider<UploadQueue> uploadQueue;
    public final Provider<ReportQueue> reportQueue;
    public final Provider<MetricsSource> metricsSource;
    /**
     * Typed as a provider of a set but assigned a single TripleFactory product. It is added to
     * multiCache's set-source list, not its single-entry list.
     */
    public final Provider<Set<Tagged<PageModel>>> sessionSource;
    public final Provider<SessionSource> hostIdentity;
    public final Provider<LifecycleDelegate> latencyGate;
    public final Provider<Tagged<PageModel>> secondaryCache;
    /**
     * Merges pageProvider and secondaryCache with the module's two page-model sets and
     * sessionSource. enricher is the only provider built on it.
     */
    public final Provider<Set<Tagged<PageModel>>> multiCache;
    public final Provider<Enricher> enricher;
    /**
     * Comes from ThreadModule.INSTANCE. It is shared by providerSet, stateSource, stateObserver,
     * lifecycleProvider, timeline, scopeEntries and sharedProvider, and createBundle reads it for
     * AppServices.
     */
    public final Provider<ThreadScheduler> mainThread;
    public final Provider<Tagged<ProviderEntry>> providerSet;
    public final Provider<AnrDetector> anrDetector;
    public final Provider<LifecycleTracker> lifecycleTracker;
    public final Provider<DispatcherSet> dispatcherSet;
    public final Provider<View> rootView;
    public final Provider<DialogFactory> dialogFactory;
    public final Provider<Tagged<ProviderEntry>> actionProvider;
    public final Provider<BannerSource> bannerProvider;
    public final Provider<TabSource> tabProvider;
    public final Provider<Tagged<Action>> notificationProvider;
    public final Provider<Tagged<Action>> stateSource;
    public final Provider<Tagged<StateChange>> stateObserver;
    public final Provider<Set<Tagged<StateChange>>> observers;
    public final Provider<ObserverMerger> observerMerge;
    public final Provider<Tagged<Action>> promptProvider;
    public final Provider<Tagged<Action>> permissionProvider;
    public final Provider<Set<Tagged<Action>>> exitProvider;
    public final Provider<Set<Tagged<Action>>> allProviders;
    public final Provider<Resolver> resolver;
    /**
     * Feeds eventSet, fileSet and sharedSet, and createBundle passes its value to
     * platformHost.eventsFor.
     */
    public final Provider<RootResolver> rootResolver;
    public final Provider<Set<Tagged<ProviderEntry>>> eventSet;
    public final Provider<LinkSource> linkSource;
    public final Provider<View> linkFactory;
    public final Provider<Attribution> attribution;
    public final Provider<Tagged<ProviderEntry>> dispatchProvider;
    public final Provider<Set<Tagged<ProviderEntry>>> listProvider;
    public final Provider<FeatureRegistry> featureRegistry;
    public final Provider<Tagged<ContextEntry>> contextProvider;
    public final Provider<Tagged<ContextEntry>> lifecycleProvider;
    public final Provider<Tagged<ContextEntry>> sessionProvider;
    public final Provider<Set<Tagged<ContextEntry>>> oneShotProviders;
    public final Provider<Config> configProvider;
    public final Provider<Network> networkProvider;
    public final Provider<Tagged<Network>> networkSource;
    public final Provider<Set<Tagged<Network>>> networkSet;
    public final Provider<Pipeline> pipeline;
    public final Provider<Tagged<TimelineEntry>> timeline;
    public final Provider<Set<Tagged<TimelineEntry>>> timelineSet;
    public final Provider<Storage> storageProvider;
    public final Provider<Tagged<Image>> imageProvider;
    public final Provider<Tagged<Image>> textProvider;
    public final Provider<SdkConfig> sdkConfig;
    public final Provider<Tagged<Image>> sdkProvider;
    public final Provider<Tagged<Image>> tokenProvider;
    public final Provider<Set<Tagged<Image>>> tokenSet;
    public final Provider<ImageRegistry> tokenSource;
    public final Provider<ScopeState> scopeProvider;
    public final Provider<Tagged<ExtraPlugin>> scopeSource;
    public final Provider<Tagged<ExtraPlugin>> scopeEntries;
    public final Provider<Set<Tagged<ExtraPlugin>>> scopeFallback;
    public final Provider<Tagged<ExtraPlugin>> scopeAdapter;
    public final Provider<Set<Tagged<ExtraPlugin>>> scopeSet;
    public final Provider<ScopeCache> scopeCache;
    public final Provider<Set<Tagged<ExtraHost.ExtraEntry>>> extraSet;
    public final Provider<ExtraSource> extraProvider;
    public final Provider<Tagged<FileEntry>> fileProvider;
    public final Provider<Set<Tagged<FileEntry>>> fileSet;
    public final Provider<Set<Tagged<FileEntry>>> fileSetAll;
    public final Provider<FileIndex> fileIndex;
    public final Provider<Tagged<SharedEntry>> sharedProvider;
    public final Provider<Tagged<SharedEntry>> sharedSource;
    public final Provider<Set<Tagged<SharedEntry>>> sharedSet;
    public final Provider<Set<Tagged<SharedEntry>>> sharedSetAll;
    public final Provider<SharedIndex> sharedIndex;
    public final Provider<Tagged<Health>> healthProvider;
    public final Provider<Set<Tagged<Health>>> healthSet;
    public final Provider<HealthRegistry> healthRegistry;
    public final Provider<CrashSource> crashSource;
    public final Provider<Set<Tagged<CrashSource>>> crashSet;
    public final Provider<Set<Tagged<CrashSource>>> crashSetAll;
    public final Provider<CrashPipeline> crashPipeline;
    public final Provider<CrashHandler> crashHandler;
    public final Provider<Set<Tagged<Analytics>>> analyticsSet;
    public final Provider<Set<Tagged<Analytics>>> analyticsSource;
    public final Provider<AnalyticsBuilder> analyticsBuilder;
    public final Provider<AnalyticsRegistry> analyticsRegistry;
    public final Provider<SignalReporter> signalReporter;
    public final Provider<Tagged<AdEntry>> adProvider;
    public final Provider<Set<Tagged<AdEntry>>> adSet;
    public final Provider<AdRegistry> adRegistry;
    /**
     * Assigned last because its factory takes nearly every registry built before it.
     */
    public final Provider<SessionRegistry> sessionRegistry;

    /**
     * Only creates and links provider objects; no get is called here. Statement order is the
     * dependency order: each factory receives provider references assigned above it. Moving a
     * statement above the ones that build its inputs would hand it an unassigned local or final
     * field, which the compiler rejects.
     */
    public AppComponent(ParentComponent parent,
                        AppModule module,
                        Bridge bridge,
                        PlatformHost platformHost) {
        parentComponent = parent;
        this.module = module;
        this.workQueue = new WorkQueue(8);
        // Local only, used later by secondaryCache.
        PageSourceFactory pageFactory = new PageSourceFactory(3);
        this.bridge = bridge;
        this.platformHost = platformHost;
        this.signalStore = new SignalStore(6);
        eventSink = new EventSink(3);
        dataSource = new DataSourceProvider(bridge);
        Provider<Context> context = module.applicationContext;
        Provider<FileLoader> fileLoader = parent.fileLoader;
        // Raw Provider built from the application context, dataSource and the parent's file
        // loader. It becomes cacheLayer.
        Provider contextStorage = new TripleFactory(context, dataSource, fileLoader, 18);
        // Wraps the factory in CachedProvider only when it is not one already, so no provider ends
        // up wrapped twice. Every wrapped field below uses the same test.
        this.cacheLayer = !(contextStorage instanceof CachedProvider) ? new CachedProvider<>(contextStorage) : contextStorage;
        PageProviderFactory pageProviderFactory = new PageProviderFactory(this.workQueue, this.cacheLayer);
        // The upcast to Object lets instanceof compile even when PageProviderFactory and
        // CachedProvider are unrelated classes. The cast through raw Provider converts the factory
        // to the field's generic type as an unchecked conversion.
        this.pageProvider = (Object) pageProviderFactory instanceof CachedProvider ? (Provider<Tagged<PageModel>>) (Provider) pageProviderFactory : new CachedProvider<>(pageProviderFactory);
        Provider<SettingsSource> settingsSource = parent.settingsSource;
        SingleSourceFactory settingsFactory = new SingleSourceFactory(settingsSource, 11);
        settings = (Object) settingsFactory instanceof CachedProvider ? (Provider<SettingsStore>) (Provider) settingsFactory : new CachedProvider<>(settingsFactory);
        SingleSourceFactory jsonFactory = new SingleSourceFactory(dataSource, 12);
        this.jsonSource = (Object) jsonFactory instanceof CachedProvider ? (Provider<JSONObject>) (Provider) jsonFactory : new CachedProvider<>(jsonFactory);
        Provider<JsonSourceHolder> json = parent.jsonSourceHolder;
        // A singleton passed as a plain value, not a provider. The same pattern applies to mapper,
        // metricsMapper and attributionKey below.
        DeviceMarker deviceMarker = DeviceMarkerHolder.INSTANCE;
        // Alias of settings, used by reportFactory and metricsFactory.
        Provider<SettingsStore> settingsRef = settings;
        Provider<JSONObject> jsonRef;
        Provider deviceFactory = new QuadFactory(dataSource, json, jsonRef = this.jsonSource, deviceMarker, 0);
        deviceInfo = !(deviceFactory instanceof CachedProvider) ? new CachedProvider<>(deviceFactory) : deviceFactory;
        Provider<Context> appContext = module.context;
        DualFactory uploadFactory = new DualFactory(appContext, deviceInfo, 1);
        uploadQueue = (Object) uploadFactory instanceof CachedProvider ? (Provider<UploadQueue>) (Provider) uploadFactory : new CachedProvider<>(uploadFactory);
        UploadMapper mapper = UploadMapperHolder.INSTANCE;
        Provider reportFactory = new TripleFactory(deviceInfo, settingsRef, mapper, 4);
        this.reportQueue = !(reportFactory instanceof CachedProvider) ? new CachedProvider<>(reportFactory) : reportFactory;
        Provider<Executor> executor = parent.executor;
        Provider<TaskTracker> taskTracker = parent.taskTracker;
        // metricsSource combines settings, uploadQueue, the parent executor, reportQueue and the
        // task tracker. Many providers below depend on it, including sessionSource, exitProvider,
        // scopeFallback, analyticsSet and sessionRegistry.
        QuintFactory metricsFactory = new QuintFactory(settingsRef, uploadQueue, executor, this.reportQueue, taskTracker, 1);
        metricsSource = (Object) metricsFactory instanceof CachedProvider ? (Provider<MetricsSource>) (Provider) metricsFactory : new CachedProvider<>(metricsFactory);
        // One metricsMapper instance is reused as a plain argument by more than a dozen factories
        // below.
        MetricsMapper metricsMapper = MetricsMapperHolder.INSTANCE;
        Provider<JSONObject> jsonRef2;
        Provider metricsSet = new TripleFactory(metricsSource, metricsMapper, jsonRef2 = jsonRef, 6);
        this.sessionSource = !(metricsSet instanceof CachedProvider) ? new CachedProvider<>(metricsSet) : metricsSet;
        // Host identity comes from platformHost and drives latencyGate, which secondaryCache
        // combines with the local pageFactory. sdkConfig also reads hostIdentity.
        hostIdentity = new HostIdentity(platformHost);
        this.latencyGate = new LatencyGate(hostIdentity);
        secondaryCache = (Provider<Tagged<PageModel>>) (Provider) new PageProviderFactory(pageFactory, this.latencyGate);
        // SetFactory takes two lists. The first holds providers of single Tagged entries, the
        // second holds providers of whole sets, matching the field types added to each. Here
        // pageProvider and secondaryCache go first; the two module sets and sessionSource go
        // second.
        ArrayList setList = new ArrayList<>(2);
        ArrayList setExtras = new ArrayList<>(3);
        setExtras.add(module.pageModelSet);
        setExtras.add(module.extraPageModelSet);
        setList.add(this.pageProvider);
        setExtras.add(this.sessionSource);
        setList.add(secondaryCache);
        multiCache = new SetFactory<>(setList, setExtras);
        Provider enricherFactory = new SingleSourceFactory(multiCache, 19);
        this.enricher = !(enricherFactory instanceof CachedProvider) ? new CachedProvider<>(enricherFactory) : enricherFactory;
        Provider threadSource = ThreadModule.INSTANCE;
        this.mainThread = !(threadSource instanceof CachedProvider) ? new CachedProvider<>(threadSource) : threadSource;
        Provider<Executor> executor1 = parent.executor;
        // providerSet pairs the main thread with the parent executor. It is kept in the
        // providerEntry alias and later added to listProvider's single-entry list.
        PairFactory providerSetFactory = new PairFactory(this.mainThread, executor1, 8);
        this.providerSet = (Object) providerSetFactory instanceof CachedProvider ? (Provider<Tagged<ProviderEntry>>) (Provider) providerSetFactory : new CachedProvider<>(providerSetFactory);
        this.anrDetector = new AnrDetectorFactory(bridge);
        lifecycleTracker = new LifecycleTrackerFactory(bridge);
        Provider<AppStore> appStore = parent.appStore;
        Provider<AppLifecycle> lifecycle = parent.appLifecycle;
        // Aliases captured here for later use. providerEntry goes into listList, and detectorRef
        // goes to the dialog, banner and tab factories.
        Provider<Tagged<ProviderEntry>> providerEntry = this.providerSet;
        Provider<AnrDetector> detectorRef = this.anrDetector;
        // dispatcherSet needs lifecycleTracker, so lifecycleTracker is assigned just above it.
        // DialogFactoryImpl later takes dispatcherSet.
        Provider dispatchFactory = new QuadFactory(appStore, lifecycle, dataSource, lifecycleTracker, 28);
        dispatcherSet = !(dispatchFactory instanceof CachedProvider) ? new CachedProvider<>(dispatchFactory) : dispatchFactory;
        rootView = (Provider<View>) (Provider) new ViewFactory(platformHost);
        Provider<Context> appContext1 = module.context;
        Provider<Executor> executor2 = parent.executor;
        Provider<ScheduledExecutorService> scheduler = parent.scheduler;
        Provider<ClockSource> clock = module.clock;
        Provider<Logger> logger = parent.logger;
        Provider<ReportPolicy> reportPolicy = module.reportPolicy;
        // metricsRef and mainThreadRef are declared here but used later, by exitFactory and
        // stateFactory.
        Provider<MetricsSource> metricsRef = metricsSource;
        Provider<ConfigLoader> configLoader = parent.configLoader;
        Provider<ThreadScheduler> mainThreadRef = this.mainThread;
        // Takes twelve inputs plus an int, including dispatcherSet and rootView, so both must be
        // built first. Its wrapped result feeds actionProvider, permissionProvider,
        // sessionProvider, textProvider and sharedSource.
        Provider dialogFactoryRaw = new DialogFactoryImpl(appContext1, metricsMapper, executor2, scheduler, detectorRef, dataSource, clock, dispatcherSet, rootView, logger, reportPolicy, configLoader, 0);
        dialogFactory = !(dialogFactoryRaw instanceof CachedProvider) ? new CachedProvider<>(dialogFactoryRaw) : dialogFactoryRaw;
        actionProvider = (Provider<Tagged<ProviderEntry>>) (Provider) new DualFactory(dialogFactory, metricsMapper, 4);
        Provider<Context> appContext2 = module.context;
        Provider<ProcessSource> processSource = parent.processSource;
        Provider<QueryStore> queryStore = parent.queryStore;
        Provider<AppStore> appStore1 = parent.appStore;
        Provider bannerFactory = new BannerFactory(appContext2, processSource, queryStore, detectorRef, dataSource, appStore1, 1);
        bannerProvider = !(bannerFactory instanceof CachedProvider) ? new CachedProvider<>(bannerFactory) : bannerFactory;
        Provider<Context> appContext3 = module.context;
        Provider<ProcessSource> processSource1 = parent.processSource;
        Provider<AppStore> appStore2 = parent.appStore;
        Provider<Notifier> notifier = parent.notifier;
        Provider<String> label = module.label;
        // Alias of actionProvider, added to listList when listProvider is assembled.
        Provider<Tagged<ProviderEntry>> actionRef = actionProvider;
        Provider tabFactory;
        tabFactory = new TabFactory(appContext3, processSource1, detectorRef, dataSource, appStore2, notifier, label, 2);
        tabProvider = !(tabFactory instanceof CachedProvider) ? new CachedProvider<>(tabFactory) : tabFactory;
        // The same three inputs, bannerProvider, metricsMapper and tabProvider, also build
        // contextProvider, fileProvider and healthProvider with different ints. Each call yields a
        // separate provider object.
        Provider notificationFactory = new TripleFactory(bannerProvider, metricsMapper, tabProvider, 16);
        notificationProvider = !(notificationFactory instanceof CachedProvider) ? new CachedProvider<>(notificationFactory) : notificationFactory;
        Provider<Executor> executor3 = parent.executor;
        Provider<ThreadScheduler> mainThreadSet;
        // mainThreadSet is assigned inside this argument list and read again by stateObs and
        // lifecycleFactory. Those statements cannot move above this one.
        Provider stateFactory = new PairFactory(mainThreadSet = mainThreadRef, executor3, 9);
        stateSource = !(stateFactory instanceof CachedProvider) ? new CachedProvider<>(stateFactory) : stateFactory;
        Provider<Executor> executor4 = parent.executor;
        Provider stateObs = new PairFactory(mainThreadSet, executor4, 11);
        stateObserver = !(stateObs instanceof CachedProvider) ? new CachedProvider<>(stateObs) : stateObs;
        // One single source (stateObserver) and one set source (module.stateChangeSet).
        // observerMerge combines the merged set with dataSource.
        ArrayList observerList = new ArrayList<>(1);
        ArrayList observerExtras = new ArrayList<>(1);
        observerExtras.add(module.stateChangeSet);
        observerList.add(stateObserver);
        observers = new SetFactory<>(observerList, observerExtras);
        Provider mergeFactory = new DualFactory(observers, dataSource, 10);
        observerMerge = !(mergeFactory instanceof CachedProvider) ? new CachedProvider<>(mergeFactory) : mergeFactory;
        promptProvider = (Provider<Tagged<Action>>) (Provider) new DualFactory(observerMerge, metricsMapper, 2);
        permissionProvider = (Provider<Tagged<Action>>) (Provider) new DualFactory(dialogFactory, metricsMapper, 5);
        // exitFactory is built from metricsRef, metricsMapper and jsonRef2, the same inputs
        // scopeFallback and analyticsSet use with other ints.
        Provider exitFactory = new TripleFactory(metricsRef, metricsMapper, jsonRef2, 5);
        exitProvider = !(exitFactory instanceof CachedProvider) ? new CachedProvider<>(exitFactory) : exitFactory;
        // Six single-entry providers and three set providers are merged here. The capacities 6 and
        // 3 equal the adds. resolver is built on the result, and rootResolver on resolver.
        ArrayList allList = new ArrayList<>(6);
        ArrayList allExtras = new ArrayList<>(3);
        allList.add(this.module.primaryAction);
        allList.add(this.module.secondaryAction);
        allExtras.add(this.module.actionSet);
        allExtras.add(this.module.extraActionSet);
        allList.add(notificationProvider);
        allList.add(stateSource);
        allList.add(promptProvider);
        allList.add(permissionProvider);
        allExtras.add(exitProvider);
        allProviders = new SetFactory<>(allList, allExtras);
        SingleSourceFactory resolverFactory = new SingleSourceFactory(allProviders, 18);
        resolver = (Object) resolverFactory instanceof CachedProvider ? (Provider<Resolver>) (Provider) resolverFactory : new CachedProvider<>(resolverFactory);
        Provider<ScheduledExecutorService> scheduler1 = parentComponent.scheduler;
        Provider rootFactory = new QuadFactory(resolver, dataSource, scheduler1, metricsMapper, 4);
        rootResolver = !(rootFactory instanceof CachedProvider) ? new CachedProvider<>(rootFactory) : rootFactory;
        // Built from the host and rootResolver. It is used as a set source in listProvider, unlike
        // fileSet, which is built from the same class with int 0.
        eventSet = (Provider<Set<Tagged<ProviderEntry>>>) (Provider) new HostBoundFactory(platformHost, rootResolver, 2);
        Provider<Context> appContext4 = this.module.context;
        Provider<Feature> feature = this.module.feature;
        // linkSource and linkFactory come straight from platformHost without wrapping. Both feed
        // attribution, which dispatchProvider and createBundle use.
        linkSource = new LinkSourceFactory(platformHost, appContext4, feature);
        linkFactory = new LinkFactory(platformHost);
        Provider<Context> appContext5 = this.module.context;
        Provider<FeatureAdapter> featureAdapter = parentComponent.featureAdapter;
        AttributionKey attributionKey = AttributionKeyHolder.INSTANCE;
        QuintFactory attributionFactory = new QuintFactory(linkSource, appContext5, featureAdapter, linkFactory, attributionKey, 4);
        attribution = (Object) attributionFactory instanceof CachedProvider ? (Provider<Attribution>) (Provider) attributionFactory : new CachedProvider<>(attributionFactory);
        dispatchProvider = (Provider<Tagged<ProviderEntry>>) (Provider) new DispatchFactory(platformHost, attribution, metricsMapper);
        // Five single and three set sources. featureRegistry is built on the merged set, and
        // scopeProvider is later built on featureRegistry, so the scope chain depends on this
        // group.
        ArrayList listList = new ArrayList<>(5);
        ArrayList listExtras = new ArrayList<>(3);
        listList.add(this.module.primaryEntry);
        listExtras.add(this.module.entrySet);
        listExtras.add(this.module.extraEntrySet);
        listList.add(this.module.secondaryEntry);
        listList.add(providerEntry);
        listList.add(actionRef);
        listExtras.add(eventSet);
        listList.add(dispatchProvider);
        listProvider = new SetFactory<>(listList, listExtras);
        SingleSourceFactory featureFactory = new SingleSourceFactory(listProvider, 20);
        featureRegistry = (Object) featureFactory instanceof CachedProvider ? (Provider<FeatureRegistry>) (Provider) featureFactory : new CachedProvider<>(featureFactory);
        Provider contextFactory = new TripleFactory(bannerProvider, metricsMapper, tabProvider, 15);
        contextProvider = !(contextFactory instanceof CachedProvider) ? new CachedProvider<>(contextFactory) : contextFactory;
        Provider<Executor> executor5 = parentComponent.executor;
        Provider lifecycleFactory = new DualFactory(mainThreadSet, executor5, 6);
        lifecycleProvider = !(lifecycleFactory instanceof CachedProvider) ? new CachedProvider<>(lifecycleFactory) : lifecycleFactory;
        sessionProvider = (Provider<Tagged<ContextEntry>>) (Provider) new PairFactory(dialogFactory, metricsMapper, 5);
        // Five single and two set sources. configProvider is built on this merged set, and
        // getConfig, both snapshots and sessionRegistry read configProvider.
        ArrayList lifecycleList = new ArrayList<>(5);
        ArrayList lifecycleExtras = new ArrayList<>(2);
        lifecycleList.add(this.module.primaryContextEntry);
        lifecycleList.add(this.module.secondaryContextEntry);
        lifecycleExtras.add(this.module.contextEntrySet);
        lifecycleExtras.add(this.module.extraContextEntrySet);
        lifecycleList.add(contextProvider);
        lifecycleList.add(lifecycleProvider);
        lifecycleList.add(sessionProvider);
        oneShotProviders = new SetFactory<>(lifecycleList, lifecycleExtras);
        Provider configFactory = new SingleSourceFactory(oneShotProviders, 17);
        configProvider = !(configFactory instanceof CachedProvider) ? new CachedProvider<>(configFactory) : configFactory;
        // Network chain: networkProvider combines dataSource with the parent lifecycle, and
        // networkSource adds metricsMapper. The result is merged with module.networkSet, and
        // pipeline is built on it; getPipeline returns that pipeline.
        Provider<AppLifecycle> lifecycle1 = parentComponent.appLifecycle;
        Provider networkFactory = new PairFactory(dataSource, lifecycle1, 12);
        networkProvider = !(networkFactory instanceof CachedProvider) ? new CachedProvider<>(networkFactory) : networkFactory;
        networkSource = (Provider<Tagged<Network>>) (Provider) new DualFactory(networkProvider, metricsMapper, 3);
        ArrayList networkList = new ArrayList<>(1);
        ArrayList networkExtras = new ArrayList<>(1);
        networkExtras.add(this.module.networkSet);
        networkList.add(networkSource);
        networkSet = new SetFactory<>(networkList, networkExtras);
        Provider pipelineFactory = new UnaryProviderFactory(networkSet, 1);
        pipeline = !(pipelineFactory instanceof CachedProvider) ? new CachedProvider<>(pipelineFactory) : pipelineFactory;
        // Timeline chain: the main thread and executor give timeline, which is merged with
        // module.timelineSet. The merged set yields storageProvider, read by both snapshots and
        // sessionRegistry.
        Provider<Executor> executor6 = parentComponent.executor;
        Provider timelineFactory = new DualFactory(this.mainThread, executor6, 9);
        timeline = !(timelineFactory instanceof CachedProvider) ? new CachedProvider<>(timelineFactory) : timelineFactory;
        ArrayList timelineList = new ArrayList<>(1);
        ArrayList timelineExtras = new ArrayList<>(1);
        timelineExtras.add(this.module.timelineSet);
        timelineList.add(timeline);
        timelineSet = new SetFactory<>(timelineList, timelineExtras);
        Provider storageFactory = new UnaryProviderFactory(timelineSet, 0);
        this.storageProvider = !(storageFactory instanceof CachedProvider) ? new CachedProvider<>(storageFactory) : storageFactory;
        // Shares workQueue and cacheLayer with pageProvider but uses QueuedFactory, so it is a
        // separate provider.
        QueuedFactory imageFactory = new QueuedFactory(this.workQueue, this.cacheLayer, 1);
        this.imageProvider = (Object) imageFactory instanceof CachedProvider ? (Provider<Tagged<Image>>) (Provider) imageFactory : new CachedProvider<>(imageFactory);
        textProvider = (Provider<Tagged<Image>>) (Provider) new PairFactory(dialogFactory, metricsMapper, 7);
        Provider<Context> appContext6 = this.module.context;
        Provider<JsonSourceHolder> json1 = parentComponent.jsonSourceHolder;
        // sdkConfig reuses hostIdentity and the attributionKey singleton. sdkProvider and
        // scopeAdapter are built from it.
        Provider sdkConfigFactory = new QuintFactory(appContext6, hostIdentity, dataSource, json1, attributionKey, 3);
        this.sdkConfig = !(sdkConfigFactory instanceof CachedProvider) ? new CachedProvider<>(sdkConfigFactory) : sdkConfigFactory;
        this.sdkProvider = (Provider<Tagged<Image>>) (Provider) new HostLinkedFactory(platformHost, this.sdkConfig, 1);
        Provider<Context> appContext7 = this.module.applicationContext;
        Provider<JsonSourceHolder> json2 = parentComponent.jsonSourceHolder;
        Provider<Feature> feature1 = this.module.feature;
        // sdkRef is added to sdkList below, and sdkConfigRef is passed to scopeAdapter.
        Provider<Tagged<Image>> sdkRef = this.sdkProvider;
        Provider<SdkConfig> sdkConfigRef = this.sdkConfig;
        // tokenProvider is assigned unwrapped, typed as a single image entry, and added to
        // sdkList.
        tokenProvider = new ContextualFactory(platformHost, appContext7, json2, dataSource, feature1);
        // Eight single and three set sources, matching the capacities. tokenSource is built on the
        // result and read by both snapshots and createBundle.
        ArrayList sdkList = new ArrayList<>(8);
        ArrayList sdkExtras = new ArrayList<>(3);
        sdkList.add(this.module.primaryImage);
        sdkList.add(this.module.secondaryImage);
        sdkList.add(this.module.tertiaryImage);
        sdkExtras.add(this.module.imageSet);
        sdkExtras.add(this.module.extraImageSet);
        sdkExtras.add(this.module.fallbackImageSet);
        sdkList.add(this.module.fallbackImage);
        sdkList.add(this.imageProvider);
        sdkList.add(textProvider);
        sdkList.add(sdkRef);
        sdkList.add(tokenProvider);
        this.tokenSet = new SetFactory<>(sdkList, sdkExtras);
        Provider tokenFactory = new SingleSourceFactory(this.tokenSet, 21);
        this.tokenSource = !(tokenFactory instanceof CachedProvider) ? new CachedProvider<>(tokenFactory) : tokenFactory;
        Provider scopeFactory = new SingleSourceFactory(featureRegistry, 15);
        this.scopeProvider = !(scopeFactory instanceof CachedProvider) ? new CachedProvider<>(scopeFactory) : scopeFactory;
        // scopeSource uses the same QueuedFactory class as imageProvider but with scopeProvider,
        // and also draws on workQueue.
        scopeSource = new QueuedFactory(this.workQueue, this.scopeProvider, 0);
        Provider<Executor> executor7 = parentComponent.executor;
        Provider scopeTab = new PairFactory(this.mainThread, executor7, 10);
        scopeEntries = !(scopeTab instanceof CachedProvider) ? new CachedProvider<>(scopeTab) : scopeTab;
        Provider scopeFallbackFactory = new TripleFactory(metricsSource, metricsMapper, this.jsonSource, 8);
        scopeFallback = !(scopeFallbackFactory instanceof CachedProvider) ? new CachedProvider<>(scopeFallbackFactory) : scopeFallbackFactory;
        scopeAdapter = (Provider<Tagged<ExtraPlugin>>) (Provider) new HostBoundFactory(platformHost, sdkConfigRef, 1);
        ArrayList scopeList = new ArrayList<>(3);
        ArrayList scopeExtras = new ArrayList<>(2);
        scopeExtras.add(this.module.pluginSet);
        scopeList.add(scopeSource);
        scopeList.add(scopeEntries);
        scopeExtras.add(scopeFallback);
        scopeList.add(scopeAdapter);
        // Three single and two set sources. scopeCache is built on the merged set and is reused by
        // crashHandler and sessionRegistry.
        scopeSet = new SetFactory<>(scopeList, scopeExtras);
        SingleSourceFactory scopeCacheFactory = new SingleSourceFactory(scopeSet, 24);
        scopeCache = (Object) scopeCacheFactory instanceof CachedProvider ? (Provider<ScopeCache>) (Provider) scopeCacheFactory : new CachedProvider<>(scopeCacheFactory);
        // Empty single-entry list, so extraSet contains only what module.hostExtraSet supplies.
        List extraEmpty = Collections.emptyList();
        ArrayList extraList = new ArrayList<>(1);
        extraList.add(this.module.hostExtraSet);
        extraSet = new SetFactory<>(extraEmpty, extraList);
        Provider extraFactory = new ExtraSourceFactory(extraSet);
        extraProvider = !(extraFactory instanceof CachedProvider) ? new CachedProvider<>(extraFactory) : extraFactory;
        Provider fileFactory = new TripleFactory(bannerProvider, metricsMapper, tabProvider, 14);
        fileProvider = !(fileFactory instanceof CachedProvider) ? new CachedProvider<>(fileFactory) : fileFactory;
        // Set source from the host and rootResolver. It is merged with fileProvider, and fileIndex
        // is built on the result.
        fileSet = new HostBoundFactory(platformHost, rootResolver, 0);
        ArrayList fileList = new ArrayList<>(1);
        ArrayList fileExtras = new ArrayList<>(1);
        fileList.add(fileProvider);
        fileExtras.add(fileSet);
        fileSetAll = new SetFactory<>(fileList, fileExtras);
        Provider fileIndexFactory = new SingleSourceFactory(fileSetAll, 26);
        fileIndex = !(fileIndexFactory instanceof CachedProvider) ? new CachedProvider<>(fileIndexFactory) : fileIndexFactory;
        Provider<Executor> executor8 = parentComponent.executor;
        Provider sharedFactory = new DualFactory(this.mainThread, executor8, 7);
        sharedProvider = !(sharedFactory instanceof CachedProvider) ? new CachedProvider<>(sharedFactory) : sharedFactory;
        sharedSource = (Provider<Tagged<SharedEntry>>) (Provider) new PairFactory(dialogFactory, metricsMapper, 6);
        // HostLinkedFactory with rootResolver supplies the set source. sharedIndex, built on the
        // merged group, is then an input to healthRegistry.
        sharedSet = new HostLinkedFactory(platformHost, rootResolver, 0);
        ArrayList sharedList = new ArrayList<>(2);
        ArrayList sharedExtras = new ArrayList<>(2);
        sharedExtras.add(this.module.sharedEntrySet);
        sharedList.add(sharedProvider);
        sharedList.add(sharedSource);
        sharedExtras.add(sharedSet);
        sharedSetAll = new SetFactory<>(sharedList, sharedExtras);
        sharedIndex = new SharedIndexFactory(sharedSetAll);
        Provider healthFactory = new TripleFactory(bannerProvider, metricsMapper, tabProvider, 13);
        healthProvider = !(healthFactory instanceof CachedProvider) ? new CachedProvider<>(healthFactory) : healthFactory;
        ArrayList healthList = new ArrayList<>(1);
        // The reverse of extraSet: one single source and an empty set-source list.
        List healthEmpty = Collections.emptyList();
        healthList.add(healthProvider);
        healthSet = new SetFactory<>(healthList, healthEmpty);
        Provider<ScheduledExecutorService> scheduler2 = parentComponent.scheduler;
        // healthRegistry needs sharedIndex, healthSet and the parent scheduler, so it follows both
        // groups.
        Provider healthRegistryFactory = new QuadFactory(sharedIndex, healthSet, metricsMapper, scheduler2, 5);
        healthRegistry = !(healthRegistryFactory instanceof CachedProvider) ? new CachedProvider<>(healthRegistryFactory) : healthRegistryFactory;
        // Crash chain: enricher gives crashSource, then crashSet, then crashSetAll with no single
        // sources, then crashPipeline. crashHandler pairs crashPipeline with scopeCache, so the
        // scope chain must be built first.
        Provider crashFactory = new UnaryProviderFactory(this.enricher, 5);
        crashSource = !(crashFactory instanceof CachedProvider) ? new CachedProvider<>(crashFactory) : crashFactory;
        crashSet = (Provider<Set<Tagged<CrashSource>>>) (Provider) new UnaryProviderFactory(crashSource, 3);
        List crashEmpty = Collections.emptyList();
        ArrayList crashExtras = new ArrayList<>(1);
        crashExtras.add(crashSet);
        crashSetAll = new SetFactory<>(crashEmpty, crashExtras);
        Provider crashPipelineFactory = new SingleSourceFactory(crashSetAll, 29);
        crashPipeline = !(crashPipelineFactory instanceof CachedProvider) ? new CachedProvider<>(crashPipelineFactory) : crashPipelineFactory;
        Provider crashHandlerFactory = new PairFactory(scopeCache, crashPipeline, 13);
        crashHandler = !(crashHandlerFactory instanceof CachedProvider) ? new CachedProvider<>(crashHandlerFactory) : crashHandlerFactory;
        Provider analyticsFactory = new TripleFactory(metricsSource, metricsMapper, this.jsonSource, 7);
        analyticsSet = !(analyticsFactory instanceof CachedProvider) ? new CachedProvider<>(analyticsFactory) : analyticsFactory;
        // No single sources; the merged set holds only module.analyticsSet and this component's
        // analyticsSet provider.
        List analyticsEmpty = Collections.emptyList();
        ArrayList analyticsList = new ArrayList<>(2);
        analyticsList.add(this.module.analyticsSet);
        analyticsList.add(analyticsSet);
        analyticsSource = new SetFactory<>(analyticsEmpty, analyticsList);
        Provider<Context> appContext8 = this.module.applicationContext;
        TripleFactory analyticsBuilderFactory = new TripleFactory(appContext8, analyticsSource, dataSource, 19);
        analyticsBuilder = (Object) analyticsBuilderFactory instanceof CachedProvider ? (Provider<AnalyticsBuilder>) (Provider) analyticsBuilderFactory : new CachedProvider<>(analyticsBuilderFactory);
        Provider<Context> appContext9 = this.module.applicationContext;
        Provider<JsonSourceHolder> json3 = parentComponent.jsonSourceHolder;
        Provider<ConfigLoader> configLoader1 = parentComponent.secondaryConfigLoader;
        // The same ContextualFactory class as tokenProvider, but led by eventSink and the parent's
        // secondary config loader.
        ContextualFactory registryFactory = new ContextualFactory(eventSink, appContext9, json3, dataSource, configLoader1);
        analyticsRegistry = (Object) registryFactory instanceof CachedProvider ? (Provider<AnalyticsRegistry>) (Provider) registryFactory : new CachedProvider<>(registryFactory);
        Provider<Context> appContext10 = this.module.applicationContext;
        DispatchFactory signalFactory = new DispatchFactory(this.signalStore, appContext10, analyticsRegistry);
        signalReporter = (Object) signalFactory instanceof CachedProvider ? (Provider<SignalReporter>) (Provider) signalFactory : new CachedProvider<>(signalFactory);
        Provider<Executor> executor9 = parentComponent.executor;
        adProvider = (Provider<Tagged<AdEntry>>) (Provider) new HostLinkedFactory(platformHost, executor9, 3);
        ArrayList adList = new ArrayList<>(1);
        ArrayList adExtras = new ArrayList<>(1);
        adExtras.add(this.module.adEntrySet);
        adList.add(adProvider);
        // One host-linked single source plus module.adEntrySet. adRegistry is built on it and
        // passed to sessionRegistry.
        adSet = new SetFactory<>(adList, adExtras);
        Provider adRegistryFactory = new SingleSourceFactory(adSet, 25);
        adRegistry = !(adRegistryFactory instanceof CachedProvider) ? new CachedProvider<>(adRegistryFactory) : adRegistryFactory;
        Provider<ListenerGroup> listenerGroup = this.module.listenerGroup;
        Provider<BindingIndex> bindingIndex = this.module.bindingIndex;
        Provider<Executor> executor10 = parentComponent.executor;
        Provider<Logger> logger1 = parentComponent.logger;
        Provider<AppStore> appStore3 = parentComponent.appStore;
        Provider<AppLifecycle> lifecycle2 = parentComponent.appLifecycle;
        Provider<QueryStore> queryStore1 = parentComponent.queryStore;
        Provider<Notifier> notifier1 = parentComponent.notifier;
        // Takes seventeen providers plus an int. These include configProvider, featureRegistry,
        // scopeCache, analyticsBuilder, metricsSource, signalReporter, analyticsRegistry,
        // adRegistry and storageProvider, so every one of those must be assigned before this line.
        Provider sessionRegistryFactory = new SessionRegistryFactory(configProvider, featureRegistry, listenerGroup, scopeCache, bindingIndex, executor10, analyticsBuilder, metricsSource, signalReporter, analyticsRegistry, logger1, adRegistry, appStore3, lifecycle2, queryStore1, notifier1, this.storageProvider, 1);
        sessionRegistry = !(sessionRegistryFactory instanceof CachedProvider) ? new CachedProvider<>(sessionRegistryFactory) : sessionRegistryFactory;
    }

    /**
     * Calls get on ten providers at call time and passes them positionally. The order must match
     * FullSnapshot's constructor.
     */
    @Override
    public final FullSnapshot createFullSnapshot() {
        return new FullSnapshot(configProvider.get(), storageProvider.get(), resolver.get(), featureRegistry.get(), tokenSource.get(), module.bindingIndex.get(), scopeCache.get(), extraProvider.get(), fileIndex.get(), healthRegistry.get());
    }

    /**
     * Reads the same ten providers in the same order as createFullSnapshot but builds a Snapshot.
     */
    @Override
    public final Snapshot createSnapshot() {
        return new Snapshot(configProvider.get(), storageProvider.get(), resolver.get(), featureRegistry.get(), tokenSource.get(), module.bindingIndex.get(), scopeCache.get(), extraProvider.get(), fileIndex.get(), healthRegistry.get());
    }

    /**
     * Reads bridge and host fields directly and calls get on several providers. A null detector,
     * source, request source, host event set or host config makes requireNonNull throw
     * NullPointerException with the shown message.
     */
    @Override
    public final ComponentBundle createBundle() {
        AnrDetector detector = (AnrDetector) bridge.detector;
        Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
        DataSource source = (DataSource) bridge.source;
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
        Enricher enricherValue = this.enricher.get();
        ImageRegistry imageRegistry = tokenSource.get();
        ClientState clientState = module.core.clientState;
        // bridge.source is read and null-checked a second time to build the RequestContext with
        // the tag, usage monitor and lifecycle tracker.
        DataSource requestSource = (DataSource) bridge.source;
        Objects.requireNonNull(requestSource, "Cannot return null from a non-@Nullable @Provides method");
        String tag = (String) bridge.tag;
        UsageMonitor usageMonitor = module.usageMonitor.get();
        LifecycleTracker tracker = bridge.lifecycleTracker();
        RequestContext requestContext = new RequestContext(requestSource, tag, usageMonitor, tracker);
        ThreadScheduler scheduler = this.mainThread.get();
        // The listener set holds module.core.listeners plus one entry pairing the query listener
        // with the PRIMARY executor. It is frozen before ListenerHub receives it.
        FrozenSetBuilder listenerBuilder = new FrozenSetBuilder<>(2);
        listenerBuilder.addAll(module.core.listeners);
        QueryListener queryListener = module.queryListener.get();
        TaskExecutor primaryExecutor = ExecutorHolder.PRIMARY;
        Objects.requireNonNull(primaryExecutor, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.add(new Tagged<>(queryListener, primaryExecutor));
        FrozenSet listeners = listenerBuilder.build();
        ListenerHub listenerHub = new ListenerHub(listeners);
        AppServices services = new AppServices(detector, source, enricherValue, imageRegistry, clientState, requestContext, scheduler, listenerHub);
        Context context = module.applicationContext.get();
        SessionSource session = (SessionSource) platformHost.session;
        FrozenSetBuilder hostBuilder = new FrozenSetBuilder<>(2);
        // Host events come from the current rootResolver value. The attribution value, paired with
        // the SECONDARY executor, is appended before the set is frozen for HostListeners.
        Set<Tagged<HostEvent>> hostEvents = platformHost.eventsFor(rootResolver.get());
        Objects.requireNonNull(hostEvents, "Cannot return null from a non-@Nullable @Provides method");
        hostBuilder.addAll(hostEvents);
        Attribution attributionValue = attribution.get();
        TaskExecutor secondaryExecutor = ExecutorHolder.SECONDARY;
        hostBuilder.add(new Tagged<>(attributionValue, secondaryExecutor));
        FrozenSet hostSet = hostBuilder.build();
        HostListeners hostListeners = new HostListeners(hostSet);
        HostConfig hostConfig = (HostConfig) platformHost.hostConfig;
        Objects.requireNonNull(hostConfig, "Cannot return null from a non-@Nullable @Provides method");
        // The remaining bundle inputs come from scopeProvider, the parent's cleanupTask and
        // healthRegistry, each fetched at call time.
        ScopeState scopeState = scopeProvider.get();
        CleanupTask cleanupTask = parentComponent.cleanupTask.get();
        HealthRegistry health = healthRegistry.get();
        return new ComponentBundle(services, context, session, hostListeners, hostConfig, scopeState, cleanupTask, health);
    }

    /**
     * Each getter returns its provider's get. All seven providers behind these getters are
     * CachedProvider instances or wrapped in one by the constructor.
     */
    @Override
    public final Enricher getEnricher() {
        return enricher.get();
    }

    @Override
    public final Config getConfig() {
        return configProvider.get();
    }

    @Override
    public final Resolver getResolver() {
        return resolver.get();
    }

    /**
     * Returns the end of the network chain built from dataSource, the parent lifecycle and
     * module.networkSet.
     */
    @Override
    public final Pipeline getPipeline() {
        return pipeline.get();
    }

    @Override
    public final ScopeCache getScopeCache() {
        return scopeCache.get();
    }

    /**
     * Returns the handler built from scopeCache and the crash pipeline rooted in enricher.
     */
    @Override
    public final CrashHandler getCrashHandler() {
        return crashHandler.get();
    }

    @Override
    public final SessionRegistry getSessionRegistry() {
        // Returns the value of the provider assigned last in the constructor.
        return sessionRegistry.get();
    }
}
