/*
 * Wires a graph of providers and hands out the objects at its top. The constructor only links
 * factories to one another, passing providers and never values, so nothing is built until a get()
 * reaches it. Factories meant to be shared are wrapped in CachingProvider. Set bindings are
 * gathered by SetProvider from single entries and whole contributed sets. buildSession and
 * buildConfig then pull cached parts from these providers, plus fresh reads from coreModule,
 * dataModule, appModule and componentContext, to assemble a Session or a ConfigBundle. The getters
 * return single cached objects from the same graph.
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
 * Every provider field is final and is set once in the constructor. The fields are public, so
 * other code can reach intermediate bindings as well as the objects returned by the overridden
 * methods below.
 */
public final class AppComponent2 extends BaseComponent {
   /**
    * The two modules passed in supply most outside providers. appModule gives executors, tracker,
    * report sink, transport and settings. dataModule gives contexts, listener sets and view state.
    */
   public final AppGraph appModule;
   public final DataGraph dataModule;
   /**
    * Built in the constructor rather than passed in, so each AppComponent2 owns its own
    * TokenModule. It is shared by the token, cookie and attribute entry factories.
    */
   public final tokens.TokenModule lazyHolder;
   /**
    * coreModule is read both ways: as factories (config, lifecycle, request context) in the
    * constructor, and as raw fields (lifecycle, config, identifier) in buildSession.
    */
   public final CoreModule coreModule;
   /**
    * Passed to every context-bound factory below, and read directly in buildSession for the timer
    * and view settings.
    */
   public final ComponentContext componentContext;
   /**
    * Owned by this component. Its only consumer is the identity handle factory.
    */
   public final registry.ListenerRegistry listenerRegistry;
   /**
    * Owned by this component. Its only consumer is the identity factory.
    */
   public final bus.EventBus eventBus;
   /**
    * Left unwrapped, so whether two get() calls return the same Config depends on ConfigFactory.
    * This one provider object is handed to many factories below.
    */
   public final InstanceProvider<Config> configProvider;
   /**
    * Declared as a raw InstanceProvider, so get() yields Object. It is shared by the token and
    * cookie entry factories.
    */
   public final InstanceProvider sessionProvider;
   public final InstanceProvider<ListenerEntry<TokenListener>> tokenProvider;
   public final InstanceProvider<Request> requestProvider;
   public final InstanceProvider<JSONObject> jsonProvider;
   public final InstanceProvider<DataStore> dataStoreProvider;
   public final InstanceProvider<Cache> cacheProvider;
   public final InstanceProvider<HeaderSource> headerProvider;
   public final InstanceProvider<Loader> loaderProvider;
   /**
    * Holds a whole contributed set, not a single entry, so it goes into the sets list of
    * ownerSetProvider.
    */
   public final InstanceProvider<Set<ListenerEntry<TokenListener>>> interceptorsProvider;
   public final InstanceProvider<SessionTimer> timerProvider;
   public final InstanceProvider<ClockSource> clockProvider;
   public final InstanceProvider<ListenerEntry<TokenListener>> ownerProvider;
   /**
    * Merges token listener entries and sets. It is the only input of signalsProvider.
    */
   public final InstanceProvider<Set<ListenerEntry<TokenListener>>> ownerSetProvider;
   public final InstanceProvider<Signals> signalsProvider;
   public final InstanceProvider<Dispatcher> dispatcherProvider;
   public final InstanceProvider<ListenerEntry<AdapterListener>> adapterProvider;
   public final InstanceProvider<Lifecycle> lifecycleProvider;
   public final InstanceProvider<RequestContext> contextProvider;
   public final InstanceProvider<Logger> loggerProvider;
   public final InstanceProvider<View> viewProvider;
   public final InstanceProvider<Renderer> renderProvider;
   /**
    * Typed as a single entry, not a set. It joins policyEntries as one entry next to
    * adapterProvider.
    */
   public final InstanceProvider<ListenerEntry<AdapterListener>> adapterSetProvider;
   public final InstanceProvider<Bridge> bridgeProvider;
   public final InstanceProvider<Pipeline> pipelineProvider;
   public final InstanceProvider<ListenerEntry<CallbackListener>> callbackProvider;
   public final InstanceProvider<ListenerEntry<CallbackListener>> callbackHolder;
   public final InstanceProvider<ListenerEntry<SinkListener>> sinkProvider;
   public final InstanceProvider<Set<ListenerEntry<SinkListener>>> sinkSetProvider;
   public final InstanceProvider<Router> routerProvider;
   public final InstanceProvider<ListenerEntry<CallbackListener>> impressionProvider;
   public final InstanceProvider<ListenerEntry<CallbackListener>> clickProvider;
   public final InstanceProvider<Set<ListenerEntry<CallbackListener>>> clickSetProvider;
   /**
    * Merges six single callback entries and three contributed sets. It is the only input of
    * adRequestProvider.
    */
   public final InstanceProvider<Set<ListenerEntry<CallbackListener>>> trackerSetProvider;
   public final InstanceProvider<AdRequest> adRequestProvider;
   public final InstanceProvider<Slot> slotProvider;
   public final InstanceProvider<Set<ListenerEntry<AdapterListener>>> adapterCollectionProvider;
   public final InstanceProvider<Fetcher> fetcherProvider;
   public final InstanceProvider<View> bannerViewProvider;
   public final InstanceProvider<Policy> policyProvider;
   public final InstanceProvider<ListenerEntry<AdapterListener>> policyHolder;
   public final InstanceProvider<Set<ListenerEntry<AdapterListener>>> policySetProvider;
   public final InstanceProvider<Creatives> creativeProvider;
   public final InstanceProvider<ListenerEntry<AuctionListener>> auctionProvider;
   public final InstanceProvider<ListenerEntry<AuctionListener>> bidProvider;
   public final InstanceProvider<ListenerEntry<AuctionListener>> bidderProvider;
   public final InstanceProvider<Set<ListenerEntry<AuctionListener>>> bidderSetProvider;
   public final InstanceProvider<Placement> placementProvider;
   public final InstanceProvider<Mediation> mediationProvider;
   public final InstanceProvider<ListenerEntry<Mediation>> mediationHolder;
   public final InstanceProvider<Set<ListenerEntry<Mediation>>> mediationSetProvider;
   public final InstanceProvider<Reporter> reporterProvider;
   public final InstanceProvider<ListenerEntry<ReporterListener>> reporterHolder;
   public final InstanceProvider<Set<ListenerEntry<ReporterListener>>> reporterSetProvider;
   public final InstanceProvider<EventSource> eventProvider;
   public final InstanceProvider<ListenerEntry<StorageListener>> cookieProvider;
   public final InstanceProvider<ListenerEntry<StorageListener>> cookieSinkProvider;
   public final InstanceProvider<NetworkClient> networkProvider;
   public final InstanceProvider<ListenerEntry<StorageListener>> networkHolder;
   public final InstanceProvider<ListenerEntry<StorageListener>> storageHolder;
   public final InstanceProvider<Set<ListenerEntry<StorageListener>>> storageSetProvider;
   public final InstanceProvider<SessionState> sessionStateProvider;
   public final InstanceProvider<Consent> consentProvider;
   public final InstanceProvider<ListenerEntry<attributes.AttributeListener>> attributeProvider;
   public final InstanceProvider<ListenerEntry<attributes.AttributeListener>> attributeHolder;
   public final InstanceProvider<Set<ListenerEntry<attributes.AttributeListener>>> attributeSnapshot;
   public final InstanceProvider<ListenerEntry<attributes.AttributeListener>> attributeSink;
   public final InstanceProvider<Set<ListenerEntry<attributes.AttributeListener>>> attributeSetProvider;
   public final InstanceProvider<NetworkInfo> networkInfoProvider;
   public final InstanceProvider<Set<ListenerEntry<experiments.Experiment.Listener>>> experimentSetProvider;
   public final InstanceProvider<ClockSync> clockSyncProvider;
   public final InstanceProvider<ListenerEntry<TimeoutListener>> timeoutProvider;
   public final InstanceProvider<Set<ListenerEntry<TimeoutListener>>> timeoutSetProvider;
   /**
    * The union of the timeout entry and the slot-based timeout set. It is the only input of
    * privacyProvider.
    */
   public final InstanceProvider<Set<ListenerEntry<TimeoutListener>>> timeoutCollectionProvider;
   public final InstanceProvider<Privacy> privacyProvider;
   public final InstanceProvider<ListenerEntry<ErrorListener>> errorProvider;
   public final InstanceProvider<ListenerEntry<ErrorListener>> errorHolder;
   public final InstanceProvider<Set<ListenerEntry<ErrorListener>>> errorSetProvider;
   public final InstanceProvider<Set<ListenerEntry<ErrorListener>>> errorCollectionProvider;
   public final InstanceProvider<ErrorReporter> errorReporterProvider;
   public final InstanceProvider<ListenerEntry<LogListener>> logProvider;
   public final InstanceProvider<Set<ListenerEntry<LogListener>>> logSetProvider;
   public final InstanceProvider<Metrics> metricsProvider;
   public final InstanceProvider<MetricsSink> metricsHolder;
   public final InstanceProvider<Set<ListenerEntry<MetricsSink>>> metricsSinkSetProvider;
   /**
    * Has no single entries; its one contributed set comes from metricsSinkSetProvider.
    */
   public final InstanceProvider<Set<ListenerEntry<MetricsSink>>> metricsSetProvider;
   public final InstanceProvider<MetricsCollector> metricsCollectorProvider;
   public final InstanceProvider<SessionSwitcher> sessionSwitcherProvider;
   public final InstanceProvider<Locator> locationProvider;
   public final InstanceProvider<ListenerEntry<LocationListener>> locationHolder;
   public final InstanceProvider<Set<ListenerEntry<LocationListener>>> locationSetProvider;
   public final InstanceProvider<ConsentState> consentStateProvider;
   public final InstanceProvider<Set<ListenerEntry<DeviceListener>>> deviceProvider;
   public final InstanceProvider<Set<ListenerEntry<DeviceListener>>> deviceSetProvider;
   public final InstanceProvider<DeviceInfo> deviceInfoProvider;
   public final InstanceProvider<Identity> identityProvider;
   public final InstanceProvider<identity.IdentityHandle> identityHolder;
   public final InstanceProvider<ListenerEntry<AdIdListener>> adIdProvider;
   public final InstanceProvider<Set<ListenerEntry<AdIdListener>>> adIdSetProvider;
   public final InstanceProvider<AdIdCollection> adIdCollectionProvider;
   public final InstanceProvider<Trigger> triggerProvider;
   /**
    * The last binding built. It depends on eleven cached or module providers, so it must stay at
    * the end of the constructor.
    */
   public final InstanceProvider<Events> eventsProvider;

   // Scoped bindings are wrapped in a CachingProvider once, so that get() keeps returning the same instance.
   public AppComponent2(AppGraph appModule, DataGraph dataModule, CoreModule coreModule, ComponentContext componentContext) {
      // The constructor makes no get() call at all. It only links providers, so objects are made
      // when a getter or build method first reaches them.
      this.appModule = appModule;
      this.dataModule = dataModule;
      // lazyHolder is created before any factory that needs it. tokenFactory, cookieFactory and
      // attributeProvider all receive this same instance.
      this.lazyHolder = new tokens.TokenModule(8);
      // ownerModule is a local with one use, the owner entry factory further down. It is not kept
      // as a field.
      owners.OwnerModule ownerModule = new owners.OwnerModule(3);
      this.coreModule = coreModule;
      this.componentContext = componentContext;
      // Created here for the same reason as lazyHolder. listenerRegistry feeds the identity handle
      // factory and eventBus feeds the identity factory.
      this.listenerRegistry = new registry.ListenerRegistry(6);
      this.eventBus = new bus.EventBus(3);
      // configProvider is assigned before anything else because most factories below take it as an
      // input. Moving it later would leave those factories without a provider.
      this.configProvider = new ConfigFactory(coreModule);
      // These locals only shorten the calls. They hold the modules' provider objects, not values.
      InstanceProvider<Context> appContext = dataModule.appContext;
      InstanceProvider<platform.PlatformInfo> platformInfo = appModule.platform;
      InstanceProvider sessionFactory = new factories.TripleFactory(appContext, this.configProvider, platformInfo, 18);
      // This is the usual wrap step. A factory that already caches is kept as is; otherwise it is
      // wrapped once. sessionFactory is raw, so the instanceof test compiles without a cast.
      this.sessionProvider = !(sessionFactory instanceof CachingProvider) ? new CachingProvider<>(sessionFactory) : sessionFactory;
      // This factory pairs lazyHolder with the cached sessionProvider. cookieFactory later uses
      // the same two inputs under another factory class.
      ModuleEntryFactory tokenFactory = new ModuleEntryFactory(this.lazyHolder, this.sessionProvider);
      // Casting to Object keeps the instanceof test legal whatever the factory's static type is.
      // The double cast through raw InstanceProvider only adjusts the generic type for the field.
      this.tokenProvider = (Object) tokenFactory instanceof CachingProvider
         ? (InstanceProvider<ListenerEntry<TokenListener>>) (InstanceProvider) tokenFactory
         : new CachingProvider<>(tokenFactory);
      InstanceProvider<RequestSource> requestSource = appModule.requestSource;
      // The request binding depends only on appModule's request source. It is cached because the
      // header, loader and other factories all take it.
      SingleArgFactory requestFactory = new SingleArgFactory(requestSource, 11);
      this.requestProvider = (Object) requestFactory instanceof CachingProvider
         ? (InstanceProvider<Request>) (InstanceProvider) requestFactory
         : new CachingProvider<>(requestFactory);
      // jsonProvider depends only on config. It is later shared by the data store factory and by
      // the four TripleFactory sites that pair the loader with executorFactory.
      SingleArgFactory jsonFactory = new SingleArgFactory(this.configProvider, 12);
      this.jsonProvider = (Object) jsonFactory instanceof CachingProvider
         ? (InstanceProvider<JSONObject>) (InstanceProvider) jsonFactory
         : new CachingProvider<>(jsonFactory);
      InstanceProvider<Environment> environment = appModule.environment;
      InstanceProvider<String> slotName = dataModule.slotName;
      // dataStoreProvider needs jsonProvider already assigned, which is why it comes here. The
      // cache and header factories that follow both take it.
      InstanceProvider dataStoreFactory = new QuadFactory(this.configProvider, environment, this.jsonProvider, slotName, 0);
      this.dataStoreProvider = !(dataStoreFactory instanceof CachingProvider) ? new CachingProvider<>(dataStoreFactory) : dataStoreFactory;
      InstanceProvider<Context> context = dataModule.context;
      DualFactory cacheFactory = new DualFactory(context, this.dataStoreProvider, 1);
      this.cacheProvider = (Object) cacheFactory instanceof CachingProvider
         ? (InstanceProvider<Cache>) (InstanceProvider) cacheFactory
         : new CachingProvider<>(cacheFactory);
      // This is a holder singleton handed straight to headerFactory, with no CachingProvider
      // around it.
      SharedFactory sharedFactory = SharedFactoryHolder.INSTANCE;
      InstanceProvider headerFactory = new factories.TripleFactory(this.dataStoreProvider, this.requestProvider, sharedFactory, 4);
      this.headerProvider = !(headerFactory instanceof CachingProvider) ? new CachingProvider<>(headerFactory) : headerFactory;
      InstanceProvider<Executor> executor = appModule.executor;
      InstanceProvider<scheduling.Scheduler> scheduler = appModule.scheduler;
      // The loader combines request, cache, header and two scheduling sources from appModule.
      // Because it is cached, every later consumer (interceptors, clickSet, device, snapshot,
      // trigger) works with one Loader.
      QuintFactory loaderFactory = new QuintFactory(this.requestProvider, this.cacheProvider, executor, this.headerProvider, scheduler, 1);
      this.loaderProvider = (Object) loaderFactory instanceof CachingProvider
         ? (InstanceProvider<Loader>) (InstanceProvider) loaderFactory
         : new CachingProvider<>(loaderFactory);
      // executorFactory is a holder singleton and is never wrapped. It is passed to many factories
      // below, including the renderer and every TripleFactory over the bridge and pipeline.
      ExecutorFactory executorFactory = ExecutorFactoryHolder.INSTANCE;
      // clickSetFactory, deviceFactory and snapshotFactory have the same three inputs. Each site
      // still gets its own CachingProvider, so the four bindings cache separate instances.
      InstanceProvider interceptorsFactory = new factories.TripleFactory(this.loaderProvider, executorFactory, this.jsonProvider, 6);
      this.interceptorsProvider = !(interceptorsFactory instanceof CachingProvider) ? new CachingProvider<>(interceptorsFactory) : interceptorsFactory;
      // The timer and clock bindings are unwrapped and chained. clockProvider is built on
      // timerProvider, which is bound to componentContext. networkFactory takes timerProvider too.
      this.timerProvider = new TimerFactory(componentContext);
      this.clockProvider = new ClockFactory(this.timerProvider);
      // This is the one use of ownerModule. The entry is not wrapped in CachingProvider, unlike
      // tokenProvider, which sits beside it in the same set.
      this.ownerProvider = (InstanceProvider<ListenerEntry<TokenListener>>) (InstanceProvider) new ModuleEntryFactory(ownerModule, this.clockProvider);
      // Each set binding takes single entries first, then whole contributed sets.
      ArrayList tokenEntries = new ArrayList<>(2);
      ArrayList tokenSets = new ArrayList<>(3);
      tokenSets.add(dataModule.tokenListenerSet);
      tokenSets.add(dataModule.extraTokenListenerSet);
      tokenEntries.add(this.tokenProvider);
      tokenSets.add(this.interceptorsProvider);
      tokenEntries.add(this.ownerProvider);
      // The SetProvider is assigned as is, without a CachingProvider. Only signalsFactory consumes
      // it.
      this.ownerSetProvider = new SetProvider<>(tokenEntries, tokenSets);
      InstanceProvider signalsFactory = new SingleArgFactory(this.ownerSetProvider, 19);
      // signalsProvider is cached, so buildSession, getSignals and the metrics holder chain all
      // share one Signals.
      this.signalsProvider = !(signalsFactory instanceof CachingProvider) ? new CachingProvider<>(signalsFactory) : signalsFactory;
      // DispatcherFactory.INSTANCE takes no inputs. Wrapping it gives one Dispatcher, used by
      // buildSession and by seven entry factories: adapter, callbackHolder, sink, bid,
      // reporterHolder, attributeHolder and error.
      InstanceProvider dispatcherFactory = DispatcherFactory.INSTANCE;
      this.dispatcherProvider = !(dispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(dispatcherFactory) : dispatcherFactory;
      // Each consumer reads appModule.executor again into its own local. Every one of them passes
      // that same module field.
      InstanceProvider<Executor> adapterExecutor = appModule.executor;
      PairFactory adapterFactory = new PairFactory(this.dispatcherProvider, adapterExecutor, 8);
      this.adapterProvider = (Object) adapterFactory instanceof CachingProvider
         ? (InstanceProvider<ListenerEntry<AdapterListener>>) (InstanceProvider) adapterFactory
         : new CachingProvider<>(adapterFactory);
      // Lifecycle and request context come from coreModule-based factories and are left unwrapped.
      this.lifecycleProvider = new LifecycleFactory(coreModule);
      this.contextProvider = new RequestContextFactory(coreModule);
      InstanceProvider<Tracker> tracker = appModule.tracker;
      InstanceProvider<ReportSink> reportSink = appModule.reportSink;
      // These locals are captured for later. adapterEntry joins policyEntries, and lifecycle feeds
      // the renderer, bridge and pipeline factories.
      InstanceProvider<ListenerEntry<AdapterListener>> adapterEntry = this.adapterProvider;
      InstanceProvider<Lifecycle> lifecycle = this.lifecycleProvider;
      // The logger takes appModule's tracker and report sink plus config and request context. It
      // is cached, and renderFactory is its only consumer.
      InstanceProvider loggerFactory = new QuadFactory(tracker, reportSink, this.configProvider, this.contextProvider, 28);
      this.loggerProvider = !(loggerFactory instanceof CachingProvider) ? new CachingProvider<>(loggerFactory) : loggerFactory;
      // The view binding is tied to componentContext and is not cached.
      this.viewProvider = (InstanceProvider<View>) (InstanceProvider) new ViewFactory(componentContext);
      InstanceProvider<Context> renderContext = dataModule.context;
      InstanceProvider<Executor> renderExecutor = appModule.executor;
      InstanceProvider<ScheduledExecutorService> scheduledExecutor = appModule.scheduledExecutor;
      InstanceProvider<ViewConfig> viewConfig = dataModule.viewConfig;
      InstanceProvider<LinkSource> linkSource = appModule.linkSource;
      InstanceProvider<Flags> flags = dataModule.flags;
      InstanceProvider<Loader> loader = this.loaderProvider;
      InstanceProvider<Profile> profile = appModule.profile;
      // The dispatcher local is not an input of renderFactory. It is reused by the callbackHolder,
      // sink, bid and reporterHolder factories further down.
      InstanceProvider<Dispatcher> dispatcher = this.dispatcherProvider;
      // The twelve providers are passed by position, so the order must follow RendererFactory's
      // constructor. The loader and dispatcher locals declared just above are kept for later
      // factories, not for this one.
      InstanceProvider renderFactory = new RendererFactory(
         renderContext,
         executorFactory,
         renderExecutor,
         scheduledExecutor,
         lifecycle,
         this.configProvider,
         viewConfig,
         this.loggerProvider,
         this.viewProvider,
         linkSource,
         flags,
         profile,
         0
      );
      // renderProvider is cached and backs five unwrapped entry factories: adapterSet, click,
      // bidder, cookieSink and errorHolder.
      this.renderProvider = !(renderFactory instanceof CachingProvider) ? new CachingProvider<>(renderFactory) : renderFactory;
      this.adapterSetProvider = (InstanceProvider<ListenerEntry<AdapterListener>>) (InstanceProvider) new DualFactory(this.renderProvider, executorFactory, 4);
      InstanceProvider<Context> bridgeContext = dataModule.context;
      InstanceProvider<AppSettings> appSettings = appModule.appSettings;
      InstanceProvider<Transport> transport = appModule.transport;
      InstanceProvider<Tracker> bridgeTracker = appModule.tracker;
      // The bridge takes six providers, mostly from appModule. Once cached, it is paired with
      // pipelineProvider in four TripleFactory sites: callback, auction, timeout and log.
      InstanceProvider bridgeFactory = new HexFactory(bridgeContext, appSettings, transport, lifecycle, this.configProvider, bridgeTracker, 1);
      this.bridgeProvider = !(bridgeFactory instanceof CachingProvider) ? new CachingProvider<>(bridgeFactory) : bridgeFactory;
      InstanceProvider<Context> pipelineContext = dataModule.context;
      InstanceProvider<AppSettings> pipelineSettings = appModule.appSettings;
      InstanceProvider<Tracker> pipelineTracker = appModule.tracker;
      InstanceProvider<UserPrefs> userPrefs = appModule.userPrefs;
      InstanceProvider<String> clientName = dataModule.clientName;
      // adapterSetEntry is captured so it can be added to policyEntries after the callback and
      // auction bindings are built.
      InstanceProvider<ListenerEntry<AdapterListener>> adapterSetEntry = this.adapterSetProvider;
      // The pipeline takes seven providers, including dataModule's client name and appModule's
      // user prefs. The result is cached like the bridge.
      HeptaFactory pipelineFactory = new HeptaFactory(pipelineContext, pipelineSettings, lifecycle, this.configProvider, pipelineTracker, userPrefs, clientName, 2);
      this.pipelineProvider = (Object) pipelineFactory instanceof CachingProvider
         ? (InstanceProvider<Pipeline>) (InstanceProvider) pipelineFactory
         : new CachingProvider<>(pipelineFactory);
      // callbackFactory shares its three inputs with the auction, timeout and log factories. Each
      // has its own cache, so they do not share instances.
      InstanceProvider callbackFactory = new factories.TripleFactory(this.bridgeProvider, executorFactory, this.pipelineProvider, 16);
      this.callbackProvider = !(callbackFactory instanceof CachingProvider) ? new CachingProvider<>(callbackFactory) : callbackFactory;
      InstanceProvider<Executor> callbackExecutor = appModule.executor;
      InstanceProvider callbackHolderFactory = new PairFactory(dispatcher, callbackExecutor, 9);
      this.callbackHolder = !(callbackHolderFactory instanceof CachingProvider) ? new CachingProvider<>(callbackHolderFactory) : callbackHolderFactory;
      InstanceProvider<Executor> sinkExecutor = appModule.executor;
      InstanceProvider sinkFactory = new PairFactory(dispatcher, sinkExecutor, 11);
      this.sinkProvider = !(sinkFactory instanceof CachingProvider) ? new CachingProvider<>(sinkFactory) : sinkFactory;
      // The sink binding has one entry and one set. Its SetProvider is the only input of
      // routerProvider, which in turn backs impressionProvider.
      ArrayList sinkEntries = new ArrayList<>(1);
      ArrayList sinkSets = new ArrayList<>(1);
      sinkSets.add(dataModule.sinkListenerSet);
      sinkEntries.add(this.sinkProvider);
      this.sinkSetProvider = new SetProvider<>(sinkEntries, sinkSets);
      InstanceProvider routerFactory = new DualFactory(this.sinkSetProvider, this.configProvider, 10);
      this.routerProvider = !(routerFactory instanceof CachingProvider) ? new CachingProvider<>(routerFactory) : routerFactory;
      // The impression and click entries are not cached. Each pairs a cached provider (router or
      // renderer) with executorFactory.
      this.impressionProvider = (InstanceProvider<ListenerEntry<CallbackListener>>) (InstanceProvider) new DualFactory(this.routerProvider, executorFactory, 2);
      this.clickProvider = (InstanceProvider<ListenerEntry<CallbackListener>>) (InstanceProvider) new DualFactory(this.renderProvider, executorFactory, 5);
      InstanceProvider clickSetFactory = new factories.TripleFactory(loader, executorFactory, this.jsonProvider, 5);
      this.clickSetProvider = !(clickSetFactory instanceof CachingProvider) ? new CachingProvider<>(clickSetFactory) : clickSetFactory;
      // There are six entries: two from dataModule, then callback, callbackHolder, impression and
      // click. There are three sets: two from dataModule, then clickSetProvider.
      ArrayList trackerEntries = new ArrayList<>(6);
      ArrayList trackerSets = new ArrayList<>(3);
      trackerEntries.add(this.dataModule.callbackListener);
      trackerEntries.add(this.dataModule.extraCallbackListener);
      trackerSets.add(this.dataModule.callbackListenerSet);
      trackerSets.add(this.dataModule.extraCallbackListenerSet);
      trackerEntries.add(this.callbackProvider);
      trackerEntries.add(this.callbackHolder);
      trackerEntries.add(this.impressionProvider);
      trackerEntries.add(this.clickProvider);
      trackerSets.add(this.clickSetProvider);
      this.trackerSetProvider = new SetProvider<>(trackerEntries, trackerSets);
      // adRequestProvider is cached. slotFactory, eventsFactory, buildConfig and getAdRequest
      // therefore all see one AdRequest.
      SingleArgFactory adRequestFactory = new SingleArgFactory(this.trackerSetProvider, 18);
      this.adRequestProvider = (Object) adRequestFactory instanceof CachingProvider
         ? (InstanceProvider<AdRequest>) (InstanceProvider) adRequestFactory
         : new CachingProvider<>(adRequestFactory);
      InstanceProvider<ScheduledExecutorService> slotExecutor = this.appModule.scheduledExecutor;
      // slotProvider is cached. It is reached by three context factories (adapterCollection,
      // timeoutSet, errorSet) and directly by buildSession.
      InstanceProvider slotFactory = new QuadFactory(this.adRequestProvider, this.configProvider, slotExecutor, executorFactory, 4);
      this.slotProvider = !(slotFactory instanceof CachingProvider) ? new CachingProvider<>(slotFactory) : slotFactory;
      this.adapterCollectionProvider = (InstanceProvider<Set<ListenerEntry<AdapterListener>>>) (InstanceProvider) new ContextPairFactory(componentContext, this.slotProvider, 2);
      InstanceProvider<Context> fetcherContext = this.dataModule.context;
      InstanceProvider<FormatInfo> formatInfo = this.dataModule.formatInfo;
      // The fetcher and banner view bindings are unwrapped and bound to componentContext.
      // policyFactory combines them with context, gateway and dataModule's gmsConfig.
      this.fetcherProvider = new FetcherFactory(componentContext, fetcherContext, formatInfo);
      this.bannerViewProvider = new BannerViewFactory(componentContext);
      InstanceProvider<Context> policyContext = this.dataModule.context;
      InstanceProvider<Gateway> gateway = this.appModule.gateway;
      InstanceProvider<com.google.android.gms.internal.ads.i_2> gmsConfig = this.dataModule.gmsConfig;
      InstanceProvider policyFactory = new QuintFactory(this.fetcherProvider, policyContext, gateway, this.bannerViewProvider, gmsConfig, 4);
      // policyProvider is cached, so the policyHolder entry and buildSession's policy group hold
      // the same Policy.
      this.policyProvider = !(policyFactory instanceof CachingProvider) ? new CachingProvider<>(policyFactory) : policyFactory;
      this.policyHolder = (InstanceProvider<ListenerEntry<AdapterListener>>) (InstanceProvider) new ModuleTripleFactory(componentContext, this.policyProvider, executorFactory);
      // There are five entries: two from dataModule, then adapterEntry, adapterSetEntry and
      // policyHolder. There are three sets: two from dataModule, then adapterCollectionProvider.
      ArrayList policyEntries = new ArrayList<>(5);
      ArrayList policySets = new ArrayList<>(3);
      policyEntries.add(this.dataModule.adapterListener);
      policySets.add(this.dataModule.adapterListenerSet);
      policySets.add(this.dataModule.extraAdapterListenerSet);
      policyEntries.add(this.dataModule.extraAdapterListener);
      policyEntries.add(adapterEntry);
      policyEntries.add(adapterSetEntry);
      policySets.add(this.adapterCollectionProvider);
      policyEntries.add(this.policyHolder);
      this.policySetProvider = new SetProvider<>(policyEntries, policySets);
      // creativeProvider is cached and consumed by the consent, locator, trigger and events
      // factories, as well as by buildConfig and getCreatives.
      SingleArgFactory creativeFactory = new SingleArgFactory(this.policySetProvider, 20);
      this.creativeProvider = (Object) creativeFactory instanceof CachingProvider
         ? (InstanceProvider<Creatives>) (InstanceProvider) creativeFactory
         : new CachingProvider<>(creativeFactory);
      // auctionFactory uses the same inputs as callbackFactory, with its own cache.
      InstanceProvider auctionFactory = new factories.TripleFactory(this.bridgeProvider, executorFactory, this.pipelineProvider, 15);
      this.auctionProvider = !(auctionFactory instanceof CachingProvider) ? new CachingProvider<>(auctionFactory) : auctionFactory;
      InstanceProvider<Executor> bidExecutor = this.appModule.executor;
      // This is a DualFactory rather than the PairFactory used for the other dispatcher entries.
      InstanceProvider bidFactory = new DualFactory(dispatcher, bidExecutor, 6);
      this.bidProvider = !(bidFactory instanceof CachingProvider) ? new CachingProvider<>(bidFactory) : bidFactory;
      this.bidderProvider = (InstanceProvider<ListenerEntry<AuctionListener>>) (InstanceProvider) new PairFactory(this.renderProvider, executorFactory, 5);
      // There are five entries: two from dataModule, then auction, bid and bidder. There are two
      // sets, both from dataModule.
      ArrayList auctionEntries = new ArrayList<>(5);
      ArrayList auctionSets = new ArrayList<>(2);
      auctionEntries.add(this.dataModule.auctionListener);
      auctionEntries.add(this.dataModule.extraAuctionListener);
      auctionSets.add(this.dataModule.auctionListenerSet);
      auctionSets.add(this.dataModule.extraAuctionListenerSet);
      auctionEntries.add(this.auctionProvider);
      auctionEntries.add(this.bidProvider);
      auctionEntries.add(this.bidderProvider);
      this.bidderSetProvider = new SetProvider<>(auctionEntries, auctionSets);
      // placementProvider is cached and shared by the trigger and events factories, buildConfig
      // and getPlacement.
      InstanceProvider placementFactory = new SingleArgFactory(this.bidderSetProvider, 17);
      this.placementProvider = !(placementFactory instanceof CachingProvider) ? new CachingProvider<>(placementFactory) : placementFactory;
      InstanceProvider<ReportSink> mediationSink = this.appModule.reportSink;
      // Mediation takes config and appModule's report sink. Its holder entry is unwrapped and is
      // the only entry of mediationSetProvider.
      InstanceProvider mediationFactory = new PairFactory(this.configProvider, mediationSink, 12);
      this.mediationProvider = !(mediationFactory instanceof CachingProvider) ? new CachingProvider<>(mediationFactory) : mediationFactory;
      this.mediationHolder = (InstanceProvider<ListenerEntry<Mediation>>) (InstanceProvider) new DualFactory(this.mediationProvider, executorFactory, 3);
      // This is one entry plus one set. The same shape recurs for the reporter, sink and adId
      // bindings.
      ArrayList mediationEntries = new ArrayList<>(1);
      ArrayList mediationSets = new ArrayList<>(1);
      mediationSets.add(this.dataModule.mediationListenerSet);
      mediationEntries.add(this.mediationHolder);
      this.mediationSetProvider = new SetProvider<>(mediationEntries, mediationSets);
      // The reporter is built from the mediation set alone.
      InstanceProvider reporterFactory = new CompactFactory(this.mediationSetProvider, 1);
      this.reporterProvider = !(reporterFactory instanceof CachingProvider) ? new CachingProvider<>(reporterFactory) : reporterFactory;
      InstanceProvider<Executor> reporterExecutor = this.appModule.executor;
      InstanceProvider reporterHolderFactory = new DualFactory(dispatcher, reporterExecutor, 9);
      this.reporterHolder = !(reporterHolderFactory instanceof CachingProvider) ? new CachingProvider<>(reporterHolderFactory) : reporterHolderFactory;
      ArrayList reporterEntries = new ArrayList<>(1);
      ArrayList reporterSets = new ArrayList<>(1);
      reporterSets.add(this.dataModule.reporterListenerSet);
      reporterEntries.add(this.reporterHolder);
      this.reporterSetProvider = new SetProvider<>(reporterEntries, reporterSets);
      // eventProvider sits on reporterSetProvider. It is cached and shared by the trigger and
      // events factories and by buildConfig.
      InstanceProvider eventFactory = new CompactFactory(this.reporterSetProvider, 0);
      this.eventProvider = !(eventFactory instanceof CachingProvider) ? new CachingProvider<>(eventFactory) : eventFactory;
      // This uses the same lazyHolder and sessionProvider as tokenFactory, under a different
      // factory class.
      ModuleBoundFactory cookieFactory = new ModuleBoundFactory(this.lazyHolder, this.sessionProvider, 1);
      this.cookieProvider = (Object) cookieFactory instanceof CachingProvider
         ? (InstanceProvider<ListenerEntry<StorageListener>>) (InstanceProvider) cookieFactory
         : new CachingProvider<>(cookieFactory);
      this.cookieSinkProvider = (InstanceProvider<ListenerEntry<StorageListener>>) (InstanceProvider) new PairFactory(this.renderProvider, executorFactory, 7);
      InstanceProvider<Context> networkContext = this.dataModule.context;
      InstanceProvider<Environment> networkEnvironment = this.appModule.environment;
      InstanceProvider<com.google.android.gms.internal.ads.i_2> networkGmsConfig = this.dataModule.gmsConfig;
      // The network client takes timerProvider directly, so it shares that unwrapped chain with
      // clockProvider.
      InstanceProvider networkFactory = new QuintFactory(networkContext, this.timerProvider, this.configProvider, networkEnvironment, networkGmsConfig, 3);
      this.networkProvider = !(networkFactory instanceof CachingProvider) ? new CachingProvider<>(networkFactory) : networkFactory;
      // networkHolder is captured below as networkEntry before joining the storage entries.
      this.networkHolder = (InstanceProvider<ListenerEntry<StorageListener>>) (InstanceProvider) new ContextLinkFactory(componentContext, this.networkProvider, 1);
      InstanceProvider<Context> storageContext = this.dataModule.appContext;
      InstanceProvider<Environment> storageEnvironment = this.appModule.environment;
      InstanceProvider<FormatInfo> storageFormat = this.dataModule.formatInfo;
      InstanceProvider<ListenerEntry<StorageListener>> networkEntry = this.networkHolder;
      // storageHolder is bound to componentContext with four providers and is not wrapped.
      this.storageHolder = new ModuleQuadFactory(componentContext, storageContext, storageEnvironment, this.configProvider, storageFormat);
      // There are eight entries: four from dataModule, then cookie, cookieSink, network and
      // storageHolder. There are three sets, all from dataModule.
      ArrayList storageEntries = new ArrayList<>(8);
      ArrayList storageSets = new ArrayList<>(3);
      storageEntries.add(this.dataModule.storageListener);
      storageEntries.add(this.dataModule.secondStorageListener);
      storageEntries.add(this.dataModule.thirdStorageListener);
      storageSets.add(this.dataModule.storageListenerSet);
      storageSets.add(this.dataModule.secondStorageListenerSet);
      storageSets.add(this.dataModule.thirdStorageListenerSet);
      storageEntries.add(this.dataModule.fourthStorageListener);
      storageEntries.add(this.cookieProvider);
      storageEntries.add(this.cookieSinkProvider);
      storageEntries.add(networkEntry);
      storageEntries.add(this.storageHolder);
      this.storageSetProvider = new SetProvider<>(storageEntries, storageSets);
      // sessionStateProvider is cached, so buildSession, buildConfig and eventsFactory share one
      // SessionState.
      InstanceProvider sessionStateFactory = new SingleArgFactory(this.storageSetProvider, 21);
      this.sessionStateProvider = !(sessionStateFactory instanceof CachingProvider) ? new CachingProvider<>(sessionStateFactory) : sessionStateFactory;
      // Consent is built from creativeProvider alone. buildSession reads it directly, and
      // attributeProvider pairs it with lazyHolder.
      InstanceProvider consentFactory = new SingleArgFactory(this.creativeProvider, 15);
      this.consentProvider = !(consentFactory instanceof CachingProvider) ? new CachingProvider<>(consentFactory) : consentFactory;
      this.attributeProvider = new ModuleBoundFactory(this.lazyHolder, this.consentProvider, 0);
      InstanceProvider<Executor> attributeExecutor = this.appModule.executor;
      InstanceProvider attributeHolderFactory = new PairFactory(this.dispatcherProvider, attributeExecutor, 10);
      this.attributeHolder = !(attributeHolderFactory instanceof CachingProvider) ? new CachingProvider<>(attributeHolderFactory) : attributeHolderFactory;
      InstanceProvider snapshotFactory = new factories.TripleFactory(this.loaderProvider, executorFactory, this.jsonProvider, 8);
      this.attributeSnapshot = !(snapshotFactory instanceof CachingProvider) ? new CachingProvider<>(snapshotFactory) : snapshotFactory;
      this.attributeSink = (InstanceProvider<ListenerEntry<attributes.AttributeListener>>) (InstanceProvider) new ContextPairFactory(componentContext, this.networkProvider, 1);
      // There are three entries: attribute, attributeHolder and attributeSink. There are two sets:
      // dataModule's set and attributeSnapshot.
      ArrayList attributeEntries = new ArrayList<>(3);
      ArrayList attributeSets = new ArrayList<>(2);
      attributeSets.add(this.dataModule.attributeListenerSet);
      attributeEntries.add(this.attributeProvider);
      attributeEntries.add(this.attributeHolder);
      attributeSets.add(this.attributeSnapshot);
      attributeEntries.add(this.attributeSink);
      this.attributeSetProvider = new SetProvider<>(attributeEntries, attributeSets);
      // networkInfoProvider is cached. It feeds the switcher, trigger and events factories as well
      // as buildConfig and getNetwork.
      SingleArgFactory networkInfoFactory = new SingleArgFactory(this.attributeSetProvider, 24);
      this.networkInfoProvider = (Object) networkInfoFactory instanceof CachingProvider
         ? (InstanceProvider<NetworkInfo>) (InstanceProvider) networkInfoFactory
         : new CachingProvider<>(networkInfoFactory);
      // No single entries feed experiments, so the immutable empty list is passed. Only
      // dataModule's set contributes.
      List experimentEntries = Collections.emptyList();
      ArrayList experimentSets = new ArrayList<>(1);
      experimentSets.add(this.dataModule.experimentListenerSet);
      this.experimentSetProvider = new SetProvider<>(experimentEntries, experimentSets);
      // clockSync rests only on the experiment set. It is cached for buildConfig and
      // eventsFactory.
      InstanceProvider clockSyncFactory = new ClockSyncFactory(this.experimentSetProvider);
      this.clockSyncProvider = !(clockSyncFactory instanceof CachingProvider) ? new CachingProvider<>(clockSyncFactory) : clockSyncFactory;
      InstanceProvider timeoutFactory = new factories.TripleFactory(this.bridgeProvider, executorFactory, this.pipelineProvider, 14);
      this.timeoutProvider = !(timeoutFactory instanceof CachingProvider) ? new CachingProvider<>(timeoutFactory) : timeoutFactory;
      // timeoutSetProvider contributes a whole set built from componentContext and slotProvider,
      // and it is not wrapped.
      this.timeoutSetProvider = new ContextPairFactory(componentContext, this.slotProvider, 0);
      ArrayList timeoutEntries = new ArrayList<>(1);
      ArrayList timeoutSets = new ArrayList<>(1);
      timeoutEntries.add(this.timeoutProvider);
      timeoutSets.add(this.timeoutSetProvider);
      this.timeoutCollectionProvider = new SetProvider<>(timeoutEntries, timeoutSets);
      // privacyProvider is cached and is the last input of both eventsFactory and buildConfig.
      InstanceProvider privacyFactory = new SingleArgFactory(this.timeoutCollectionProvider, 26);
      this.privacyProvider = !(privacyFactory instanceof CachingProvider) ? new CachingProvider<>(privacyFactory) : privacyFactory;
      InstanceProvider<Executor> errorExecutor = this.appModule.executor;
      InstanceProvider errorFactory = new DualFactory(this.dispatcherProvider, errorExecutor, 7);
      this.errorProvider = !(errorFactory instanceof CachingProvider) ? new CachingProvider<>(errorFactory) : errorFactory;
      this.errorHolder = (InstanceProvider<ListenerEntry<ErrorListener>>) (InstanceProvider) new PairFactory(this.renderProvider, executorFactory, 6);
      // Like timeoutSetProvider, this is a slot-based context factory contributing a whole set,
      // but it uses ContextLinkFactory.
      this.errorSetProvider = new ContextLinkFactory(componentContext, this.slotProvider, 0);
      ArrayList errorEntries = new ArrayList<>(2);
      ArrayList errorSets = new ArrayList<>(2);
      errorSets.add(this.dataModule.errorListenerSet);
      errorEntries.add(this.errorProvider);
      errorEntries.add(this.errorHolder);
      errorSets.add(this.errorSetProvider);
      this.errorCollectionProvider = new SetProvider<>(errorEntries, errorSets);
      // The error reporter is unwrapped, with the error collection as its only input.
      // metricsFactory then caches its result indirectly.
      this.errorReporterProvider = new ErrorReporterFactory(this.errorCollectionProvider);
      InstanceProvider logFactory = new factories.TripleFactory(this.bridgeProvider, executorFactory, this.pipelineProvider, 13);
      this.logProvider = !(logFactory instanceof CachingProvider) ? new CachingProvider<>(logFactory) : logFactory;
      ArrayList logEntries = new ArrayList<>(1);
      // The log binding has one entry and no contributed sets.
      List logSets = Collections.emptyList();
      logEntries.add(this.logProvider);
      this.logSetProvider = new SetProvider<>(logEntries, logSets);
      InstanceProvider<ScheduledExecutorService> metricsExecutor = this.appModule.scheduledExecutor;
      // Metrics combines the error reporter, log set, executorFactory and appModule's scheduled
      // executor. The result is cached for buildSession, buildConfig and eventsFactory.
      QuadFactory metricsFactory = new QuadFactory(this.errorReporterProvider, this.logSetProvider, executorFactory, metricsExecutor, 5);
      this.metricsProvider = (Object) metricsFactory instanceof CachingProvider
         ? (InstanceProvider<Metrics>) (InstanceProvider) metricsFactory
         : new CachingProvider<>(metricsFactory);
      // This starts a chain from signals: metricsHolder, then metricsSinkSetProvider, then
      // metricsSetProvider, then the collector. Only metricsHolder and the collector are cached.
      InstanceProvider metricsHolderFactory = new CompactFactory(this.signalsProvider, 5);
      this.metricsHolder = !(metricsHolderFactory instanceof CachingProvider) ? new CachingProvider<>(metricsHolderFactory) : metricsHolderFactory;
      this.metricsSinkSetProvider = (InstanceProvider<Set<ListenerEntry<MetricsSink>>>) (InstanceProvider) new CompactFactory(this.metricsHolder, 3);
      // There are no single entries; the one contributed set is metricsSinkSetProvider.
      List metricsEntries = Collections.emptyList();
      ArrayList metricsSets = new ArrayList<>(1);
      metricsSets.add(this.metricsSinkSetProvider);
      this.metricsSetProvider = new SetProvider<>(metricsEntries, metricsSets);
      InstanceProvider collectorFactory = new SingleArgFactory(this.metricsSetProvider, 29);
      this.metricsCollectorProvider = !(collectorFactory instanceof CachingProvider) ? new CachingProvider<>(collectorFactory) : collectorFactory;
      // The switcher pairs cached networkInfo with the cached metrics collector. getSwitcher is
      // its only reader here.
      InstanceProvider switcherFactory = new PairFactory(this.networkInfoProvider, this.metricsCollectorProvider, 13);
      this.sessionSwitcherProvider = !(switcherFactory instanceof CachingProvider) ? new CachingProvider<>(switcherFactory) : switcherFactory;
      // The locator takes creatives and config. Its entry is tied to componentContext and is the
      // only entry of locationSetProvider.
      InstanceProvider locatorFactory = new PairFactory(this.creativeProvider, this.configProvider, 18);
      this.locationProvider = !(locatorFactory instanceof CachingProvider) ? new CachingProvider<>(locatorFactory) : locatorFactory;
      this.locationHolder = (InstanceProvider<ListenerEntry<LocationListener>>) (InstanceProvider) new ContextLinkFactory(componentContext, this.locationProvider, 2);
      ArrayList locationEntries = new ArrayList<>(1);
      List locationSets = Collections.emptyList();
      locationEntries.add(this.locationHolder);
      this.locationSetProvider = new SetProvider<>(locationEntries, locationSets);
      // consentState sits on the location set and is cached for eventsFactory, buildConfig and
      // getConsent.
      CompactFactory consentStateFactory = new CompactFactory(this.locationSetProvider, 2);
      this.consentStateProvider = (Object) consentStateFactory instanceof CachingProvider
         ? (InstanceProvider<ConsentState>) (InstanceProvider) consentStateFactory
         : new CachingProvider<>(consentStateFactory);
      InstanceProvider deviceFactory = new factories.TripleFactory(this.loaderProvider, executorFactory, this.jsonProvider, 7);
      this.deviceProvider = !(deviceFactory instanceof CachingProvider) ? new CachingProvider<>(deviceFactory) : deviceFactory;
      // There are no single entries. The two sets are dataModule's and the cached deviceProvider.
      List deviceEntries = Collections.emptyList();
      ArrayList deviceSets = new ArrayList<>(2);
      deviceSets.add(this.dataModule.deviceListenerSet);
      deviceSets.add(this.deviceProvider);
      this.deviceSetProvider = new SetProvider<>(deviceEntries, deviceSets);
      InstanceProvider<Context> deviceContext = this.dataModule.appContext;
      // deviceInfo uses the application context with the device set and config, and it is cached
      // for the trigger.
      factories.TripleFactory deviceInfoFactory = new factories.TripleFactory(deviceContext, this.deviceSetProvider, this.configProvider, 19);
      this.deviceInfoProvider = (Object) deviceInfoFactory instanceof CachingProvider
         ? (InstanceProvider<DeviceInfo>) (InstanceProvider) deviceInfoFactory
         : new CachingProvider<>(deviceInfoFactory);
      InstanceProvider<Context> identityContext = this.dataModule.appContext;
      InstanceProvider<Environment> identityEnvironment = this.appModule.environment;
      InstanceProvider<Profile> secondaryProfile = this.appModule.secondaryProfile;
      // The identity factory receives the component-owned eventBus. It is cached, so the handle
      // factory and the trigger share one Identity.
      ModuleQuadFactory identityFactory = new ModuleQuadFactory(this.eventBus, identityContext, identityEnvironment, this.configProvider, secondaryProfile);
      this.identityProvider = (Object) identityFactory instanceof CachingProvider
         ? (InstanceProvider<Identity>) (InstanceProvider) identityFactory
         : new CachingProvider<>(identityFactory);
      InstanceProvider<Context> handleContext = this.dataModule.appContext;
      // The handle is built from listenerRegistry, the application context and the cached
      // identity.
      InstanceProvider handleFactory = new ModuleTripleFactory(this.listenerRegistry, handleContext, this.identityProvider);
      this.identityHolder = !(handleFactory instanceof CachingProvider) ? new CachingProvider<>(handleFactory) : handleFactory;
      InstanceProvider<Executor> adIdExecutor = this.appModule.executor;
      // The adId entry pairs componentContext with appModule's executor directly, with no cached
      // service between them.
      this.adIdProvider = (InstanceProvider<ListenerEntry<AdIdListener>>) (InstanceProvider) new ContextLinkFactory(componentContext, adIdExecutor, 3);
      ArrayList adIdEntries = new ArrayList<>(1);
      ArrayList adIdSets = new ArrayList<>(1);
      adIdSets.add(this.dataModule.adIdListenerSet);
      adIdEntries.add(this.adIdProvider);
      this.adIdSetProvider = new SetProvider<>(adIdEntries, adIdSets);
      InstanceProvider adIdCollectionFactory = new SingleArgFactory(this.adIdSetProvider, 25);
      this.adIdCollectionProvider = !(adIdCollectionFactory instanceof CachingProvider) ? new CachingProvider<>(adIdCollectionFactory) : adIdCollectionFactory;
      InstanceProvider<ViewState> viewState = this.dataModule.viewState;
      InstanceProvider<Bidding> bidding = this.dataModule.bidding;
      InstanceProvider<Executor> triggerExecutor = this.appModule.executor;
      InstanceProvider<LinkSource> triggerLink = this.appModule.linkSource;
      InstanceProvider<Tracker> triggerTracker = this.appModule.tracker;
      InstanceProvider<ReportSink> triggerSink = this.appModule.reportSink;
      InstanceProvider<Transport> triggerTransport = this.appModule.transport;
      InstanceProvider<UserPrefs> triggerPrefs = this.appModule.userPrefs;
      // TriggerFactory receives seventeen providers plus an integer. Nine are cached fields of
      // this component; the rest come straight from the modules.
      InstanceProvider triggerFactory = new TriggerFactory(
         this.placementProvider,
         this.creativeProvider,
         viewState,
         this.networkInfoProvider,
         bidding,
         triggerExecutor,
         this.deviceInfoProvider,
         this.loaderProvider,
         this.identityHolder,
         this.identityProvider,
         triggerLink,
         this.adIdCollectionProvider,
         triggerTracker,
         triggerSink,
         triggerTransport,
         triggerPrefs,
         this.eventProvider,
         1
      );
      this.triggerProvider = !(triggerFactory instanceof CachingProvider) ? new CachingProvider<>(triggerFactory) : triggerFactory;
      InstanceProvider<Bidding> eventsBidding = this.dataModule.bidding;
      // eventsFactory takes the same eleven inputs, in the same order, that buildConfig fetches.
      InstanceProvider eventsFactory = new EventsFactory(
         this.placementProvider,
         this.eventProvider,
         this.adRequestProvider,
         this.creativeProvider,
         this.sessionStateProvider,
         this.metricsProvider,
         eventsBidding,
         this.clockSyncProvider,
         this.networkInfoProvider,
         this.consentStateProvider,
         this.privacyProvider
      );
      this.eventsProvider = !(eventsFactory instanceof CachingProvider) ? new CachingProvider<>(eventsFactory) : eventsFactory;
   }

   /**
    * buildSession builds a new Session on every call. It first assembles a SessionCore (lifecycle,
    * config, signals, state, build info, envelope, dispatcher, status group), then adds context,
    * timer, view settings, a policy group, metrics, view state, consent, config and tracker.
    */
   @Override
   public final Session buildSession() {
      Lifecycle lifecycle = (Lifecycle)this.coreModule.lifecycle;
      // The coreModule values are cast and then null-checked. A null throws NullPointerException
      // with this message before any provider is touched.
      Objects.requireNonNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
      Config config = (Config)this.coreModule.config;
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
      Signals signals = this.signalsProvider.get();
      SessionState sessionState = this.sessionStateProvider.get();
      BuildInfo buildInfo = this.dataModule.base.buildInfo;
      // Config is read and checked again here and for sessionConfig. Each read goes back to
      // coreModule.config instead of reusing the earlier local.
      Config envelopeConfig = (Config)this.coreModule.config;
      Objects.requireNonNull(envelopeConfig, "Cannot return null from a non-@Nullable @Provides method");
      // The identifier is cast but not null-checked, unlike the config values around it.
      String identifier = (String)this.coreModule.identifier;
      Monitor monitor = this.dataModule.monitor.get();
      // The envelope asks coreModule for a request context directly instead of using
      // contextProvider.
      RequestContext requestContext = this.coreModule.createContext();
      RequestEnvelope envelope = new RequestEnvelope(envelopeConfig, identifier, monitor, requestContext);
      Dispatcher dispatcher = this.dispatcherProvider.get();
      // The status group holds every listener from dataModule.base.statusListeners, then
      // dataModule's statusListener paired with SharedExecutors.DEFAULT.
      FixedSetBuilder statusBuilder = new FixedSetBuilder<>(2);
      statusBuilder.addAll(this.dataModule.base.statusListeners);
      StatusListener statusListener = this.dataModule.statusListener.get();
      TaskExecutor defaultExecutor = SharedExecutors.DEFAULT;
      Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
      statusBuilder.add(new ListenerEntry<>(statusListener, defaultExecutor));
      FixedSet statusSet = statusBuilder.build();
      ListenerGroup statusGroup = new ListenerGroup(statusSet);
      SessionCore core = new SessionCore(lifecycle, config, signals, sessionState, buildInfo, envelope, dispatcher, statusGroup);
      Context context = this.dataModule.appContext.get();
      // The timer and view settings are read as fields of componentContext. Only viewSettings is
      // null-checked.
      ContextBase contextBase = this.componentContext;
      SessionTimer timer = (SessionTimer)contextBase.timer;
      ViewSettings viewSettings = (ViewSettings)contextBase.viewSettings;
      Objects.requireNonNull(viewSettings, "Cannot return null from a non-@Nullable @Provides method");
      // The policy group holds the cached slot and the cached policy, each paired with
      // SharedExecutors.BACKGROUND. The slot arrives as a one-element set through addAll, and the
      // policy through add.
      FixedSetBuilder policyBuilder = new FixedSetBuilder<>(2);
      ComponentContext slotContext = this.componentContext;
      Slot slot = this.slotProvider.get();
      // This throws NullPointerException without a message if componentContext is null, and it
      // runs after slotProvider.get().
      Objects.requireNonNull(slotContext);
      TaskExecutor backgroundExecutor = SharedExecutors.BACKGROUND;
      Set slotEntries = Collections.singleton(new ListenerEntry<>(slot, backgroundExecutor));
      Objects.requireNonNull(slotEntries, "Cannot return null from a non-@Nullable @Provides method");
      policyBuilder.addAll(slotEntries);
      Policy policy = this.policyProvider.get();
      policyBuilder.add(new ListenerEntry<>(policy, backgroundExecutor));
      FixedSet policySet = policyBuilder.build();
      PolicyGroup policyGroup = new PolicyGroup(policySet);
      // Metrics and consent come from cached providers, so repeated sessions share them. viewState
      // and sessionTracker depend on their module providers.
      Metrics metrics = this.metricsProvider.get();
      ViewState viewState = this.dataModule.viewState.get();
      Consent consent = this.consentProvider.get();
      Config sessionConfig = (Config)this.coreModule.config;
      Objects.requireNonNull(sessionConfig, "Cannot return null from a non-@Nullable @Provides method");
      SessionTracker sessionTracker = this.appModule.sessionTracker.get();
      return new Session(core, context, timer, viewSettings, policyGroup, metrics, viewState, consent, sessionConfig, sessionTracker);
   }

   /**
    * buildConfig builds a new ConfigBundle on each call. Every part except bidding comes from a
    * cached provider, so two bundles share those parts. eventsFactory uses the same inputs, but
    * getEvents returns one cached Events.
    */
   @Override
   public final ConfigBundle buildConfig() {
      Placement placement = this.placementProvider.get();
      EventSource events = this.eventProvider.get();
      AdRequest adRequest = this.adRequestProvider.get();
      Creatives creatives = this.creativeProvider.get();
      SessionState sessionState = this.sessionStateProvider.get();
      Metrics metrics = this.metricsProvider.get();
      Bidding bidding = this.dataModule.bidding.get();
      ClockSync clockSync = this.clockSyncProvider.get();
      NetworkInfo networkInfo = this.networkInfoProvider.get();
      ConsentState consentState = this.consentStateProvider.get();
      Privacy privacy = this.privacyProvider.get();
      return new ConfigBundle(placement, events, adRequest, creatives, sessionState, metrics, bidding, clockSync, networkInfo, consentState, privacy);
   }

   /**
    * signalsProvider is cached, so this returns the same Signals that buildSession places in its
    * SessionCore.
    */
   @Override
   public final Signals getSignals() {
      return this.signalsProvider.get();
   }

   /**
    * creativeProvider is cached, so this returns the Creatives that the consent, locator, trigger
    * and events bindings share.
    */
   @Override
   public final Creatives getCreatives() {
      return this.creativeProvider.get();
   }

   /**
    * This returns the cached Placement also used by buildConfig, the trigger and the events
    * binding.
    */
   @Override
   public final Placement getPlacement() {
      return this.placementProvider.get();
   }

   /**
    * This returns the cached AdRequest also used by the slot binding and buildConfig.
    */
   @Override
   public final AdRequest getAdRequest() {
      return this.adRequestProvider.get();
   }

   /**
    * This returns the cached NetworkInfo that also feeds the session switcher, trigger and events
    * bindings.
    */
   @Override
   public final NetworkInfo getNetwork() {
      return this.networkInfoProvider.get();
   }

   /**
    * The switcher is cached. The first call goes through networkInfoProvider and
    * metricsCollectorProvider; later calls return the held instance.
    */
   @Override
   public final SessionSwitcher getSwitcher() {
      return this.sessionSwitcherProvider.get();
   }

   /**
    * This returns the cached ConsentState built from the location set, which buildConfig also
    * uses.
    */
   @Override
   public final ConsentState getConsent() {
      return this.consentStateProvider.get();
   }

   /**
    * The trigger is cached, so its first get() runs TriggerFactory over its seventeen providers
    * once.
    */
   @Override
   public final Trigger getTrigger() {
      return this.triggerProvider.get();
   }

   /**
    * This returns one cached Events, unlike buildConfig, which builds a new bundle from the same
    * inputs on every call.
    */
   @Override
   public final Events getEvents() {
      return this.eventsProvider.get();
   }
}
