/*
 * Builds the application-wide provider graph for the ad layer in one constructor, then hands out
 * its top nodes. Every field is a ValueSource made from the parent CoreComponent's sources, the
 * module objects passed in, and fields assigned earlier in the constructor, so the assignment
 * order follows the dependency order. Many nodes are wrapped by cached or CachingSource.of so that
 * one instance is shared, while plain factories are left unwrapped. Listener sets and name-keyed
 * maps are gathered from single sources and set sources. The overridden accessors read the
 * finished graph or pass this runtime on to a newly built request component.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Application scope runtime wiring of the ads graph.
 */
public final class AdRuntime extends AdComponent {
    /**
     * Refers to this same object. It is set by a field initializer, which runs before the
     * constructor body, so it is already non-null when the constructor wraps it into
     * adResponseHolder and when createRequestHandler passes it on.
     */
    public final AdRuntime selfRef = this;

    /**
     * Parent component for core application bindings.
     */
    public final CoreComponent component;

    /**
     * Runtime context shared by the providers.
     */
    public final RuntimeContext runtimeContext;

    /**
     * Ad module set.
     */
    public final ModuleSet moduleSet;

    /**
     * Providers of the dependency graph.
     */
    public final ValueSource<Context> applicationContext;
    public final ValueSource<AdSettings> settingsProvider;
    public final ValueSource<Signals> signalProvider;
    public final ValueSource<ListenerEntry<AdSignalListener>> eventListeners;
    public final ValueSource<String> packageName;
    public final ValueSource<String> sessionToken;
    public final ValueSource<AdStorage> storage;
    public final ValueSource<AdDirectory> clock;
    public final ValueSource<Dispatcher> dispatcher;
    public final ValueSource<ListenerEntry<AdSignalListener>> lifecycleListeners;
    public final ValueSource<FrameRenderer> frameRenderer;
    public final ValueSource<BannerLoader> bannerLoader;
    public final ValueSource<AdTimer> timer;
    public final ValueSource<AdapterFactory> adapterFactory;
    public final ValueSource<ListenerEntry<AdSignalListener>> onLoadListeners;
    public final ValueSource<PageState> pageState;
    public final ValueSource<Set<ListenerEntry<AdSignalListener>>> pendingCallbacks;
    public final ValueSource<Set<ListenerEntry<AdSignalListener>>> callbacks;
    public final ValueSource<AdRequest> getAdRequest;
    public final ValueSource<SessionFactory> sessionFactory;
    public final ValueSource<ListenerEntry<AdSignalListener>> pingListeners;
    public final ValueSource<StageHandler> signalsHandler;
    public final ValueSource<StageHandler> rendererHandler;
    /**
     * Built from a LinkedHashMap with two entries, the SIGNALS handler and then the RENDERER
     * handler, in that insertion order. requestBuilder takes it as an input.
     */
    public final ValueSource<Map<com.google.android.gms.internal.ads.u_2, StageHandler>> handlersByType;
    public final ValueSource<RequestBuilder> requestBuilder;
    public final ValueSource<Set<ListenerEntry<TaskListener>>> callbackMap;
    /**
     * Raw-typed set source with one single entry, DefaultPlugin.INSTANCE, and an empty list of set
     * sources. loaderChain is its only reader in this constructor.
     */
    public final ValueSource pluginList;
    public final ValueSource<LoaderChain> loaderChain;
    /**
     * Raw-typed set source holding only ExtraPlugin.INSTANCE. flagProvider pairs it with timer.
     */
    public final ValueSource extraPlugins;
    public final ValueSource<Flags> flagProvider;
    public final ValueSource<ListenerEntry<TaskListener>> reportingListener;
    public final ValueSource<Set<ListenerEntry<TaskListener>>> getIdentity;
    public final ValueSource<Config> configProvider;
    public final ValueSource<ConfigStore> configStore;
    public final ValueSource<ListenerEntry<TaskListener>> eventSink;
    public final ValueSource<Set<ListenerEntry<TaskListener>>> eventSinks;
    /**
     * Raw-typed node built over eventSinks. eventDispatcher takes it as its third input.
     */
    public final ValueSource eventBus;
    public final ValueSource<EventDispatcher> eventDispatcher;
    public final ValueSource<Context> appContext;
    public final ValueSource<ApplicationInfo> applicationInfoProvider;
    public final ValueSource<PackageInfo> packageInfo;
    public final ValueSource<PendingValue<String>> versionSupplier;
    public final ValueSource<timing.TimeSource> clockProvider;
    public final ValueSource<Environment> environment;
    public final ValueSource<UserAgent> userAgentProvider;
    public final ValueSource<String> versionName;
    public final ValueSource<RequestSignalSource> requestHandler;
    public final ValueSource<RequestorSignalSource> networkRequestor;
    public final ValueSource<ParserSignalSource> responseParser;
    public final ValueSource<Set<String>> allowedHosts;
    public final ValueSource<BuilderSignalSource> urlBuilder;
    public final ValueSource<RequestorSignalSource> cacheRequestor;
    public final ValueSource<ReaderSignalSource> pinger;
    public final ValueSource loggerFactory;
    public final ValueSource<Bundle> startupBundle;
    public final ValueSource<ParserSignalSource> stateParser;
    public final ValueSource<ReaderSignalSource> stateReader;
    public final ValueSource<CookieSignalSource> cookieJar;
    public final ValueSource<NetworkSignalSource> networkMonitor;
    public final ValueSource<RequestorSignalSource> pageRequestor;
    public final ValueSource<ReaderSignalSource> pageReader;
    public final ValueSource<PendingValue<String>> flagNames;
    public final ValueSource<ParserSignalSource> eventParser;
    public final ValueSource<BuilderSignalSource> jsonSerializer;
    public final ValueSource<DecoderSignalSource> textDecoder;
    public final ValueSource<ResolverSignalSource> hostResolver;
    public final ValueSource<BuilderSignalSource> hostBuilder;
    public final ValueSource<FactorySignalSource> dialogFactory;
    public final ValueSource<ResultSignalSource> resultFactory;
    public final ValueSource<ParserSignalSource> resultParser;
    public final ValueSource<Dimensions> dimensionsProvider;
    public final ValueSource<LayoutSignalSource> layoutController;
    public final ValueSource<ReaderSignalSource> viewReader;
    public final ValueSource<SettingsStore> settingsStore;
    public final ValueSource<FactorySignalSource> settingsLoader;
    public final ValueSource<String> scriptName;
    public final ValueSource<ParserSignalSource> scriptParser;
    public final ValueSource<RequestorSignalSource> scriptRequestor;
    public final ValueSource<ResultSignalSource> scriptFactory;
    public final ValueSource<NavigationSignalSource> navigator;
    public final ValueSource<ResultSignalSource> navFactory;
    public final ValueSource<FactorySignalSource> webViewFactory;
    /**
     * Set source over 32 single providers and no set sources: 30 built in the constructor plus the
     * parent's signalCache and extraSignalSource.
     */
    public final ValueSource<Set<SignalSource<? extends Signal<Bundle>>>> bundleStores;
    public final ValueSource<SetCollector<Bundle>> bundleRegistry;
    public final ValueSource<AdLoaderFactory> adLoaderFactory;
    public final ValueSource<CallbackFactory> callbackFactory;
    public final ValueSource<RewardedFactory> rewardedFactory;
    public final ValueSource<AdRequestFactory> adRequestFactory;
    public final ValueSource<AdRequestHolder> adRequestHolder;
    public final ValueSource<ListenerEntry<AdSignalListener>> lifecycleListener;
    public final ValueSource<Set<ListenerEntry<AdSignalListener>>> startupListeners;
    public final ValueSource<AdSignals> adSignalsProvider;
    public final ValueSource<ListenerEntry<ViewListener>> primaryViewListener;
    public final ValueSource<ListenerEntry<ViewListener>> secondaryViewListener;
    public final ValueSource<ViewFactory> viewFactory;
    public final ValueSource<ListenerEntry<ViewListener>> tertiaryViewListener;
    public final ValueSource<ListenerEntry<ViewListener>> quaternaryViewListener;
    public final ValueSource<Set<ListenerEntry<ViewListener>>> viewListeners;
    public final ValueSource<Set<ListenerEntry<ViewListener>>> viewListeners2;
    public final ValueSource<ListenerEntry<ViewListener>> bannerViewListener;
    public final ValueSource bridgeFactory;
    public final ValueSource<ListenerEntry<ViewListener>> bridgeListener;
    public final ValueSource<Set<ListenerEntry<ViewListener>>> viewListenerSet;
    public final ValueSource<ViewHolder> viewHolder;
    public final ValueSource<ListenerEntry<InterstitialListener>> interstitialListener;
    public final ValueSource<Set<ListenerEntry<InterstitialListener>>> interstitialListeners;
    public final ValueSource<InterstitialHolder> interstitialHolder;
    public final ValueSource<RewardedHandler> rewardedHandler;
    public final ValueSource npaSetter;
    /**
     * Holds one entry, keyed setAppMeasurementNPA, that maps to npaSetter.
     */
    public final ValueSource<Map<String, MeasurementSetter>> appMeasurementSetters;
    public final ValueSource<BrowserSetter> cookieSetter;
    public final ValueSource<BrowserSetter> renderInBrowserSetter;
    public final ValueSource<OptOutSetting> contentUrlOptOut;
    public final ValueSource<OptOutSetting> contentVerticalOptOut;
    public final ValueSource<ConsentConfigSetter> consentConfigSetter;
    public final ValueSource<FlagSetter> inspectorGestureSetter;
    public final ValueSource<FlagSetter> testModeSetter;
    public final ValueSource<FlagSetter> policyViolationsSetter;
    /**
     * Holds eight entries keyed by setter name. adSettingsHolder reads it together with
     * appMeasurementSetters.
     */
    public final ValueSource<Map<String, AdSetter>> setterMap;
    public final ValueSource<AdSettingsHolder> adSettingsHolder;
    public final ValueSource<InfoSource> consentProvider;
    public final ValueSource<ConsentFactory> consentFactory;
    public final ValueSource<ConsentHolder> consentHolder;
    public final ValueSource<WebViewProvider> webViewProvider;
    public final ValueSource<AdOverlayHolder> adOverlayHolder;
    /**
     * Typed as the base AdComponent and holding this runtime itself through selfRef.
     * rendererFactory receives it as its first input.
     */
    public final ValueSource<AdComponent> adResponseHolder;
    public final ValueSource<AdLoaderHolder> adLoaderHolder;
    public final ValueSource<LoaderRegistry> loaderRegistry;
    public final ValueSource<AdsRequestHolder> adsRequestHolder;
    public final ValueSource<RendererFactory> rendererFactory;
    /**
     * Holds one entry, keyed FirstPartyRendererAppOpenInterstitial, that maps to rendererFactory.
     */
    public final ValueSource<Map<String, Renderer<AppOpenAd>>> rendererMap;
    public final ValueSource<RendererRegistry<AppOpenAd>> rendererMapHolder;
    public final ValueSource<InterstitialFactory<AppOpenAd>> interstitialFactory;
    public final ValueSource<ListenerEntry<AppOpenListener>> appOpenListener;
    public final ValueSource<ListenerEntry<AppOpenListener>> appOpenListeners;
    public final ValueSource<Set<ListenerEntry<AppOpenListener>>> appOpenSet;
    public final ValueSource<AppOpenHolder> appOpenHolder;
    public final ValueSource<AppOpenSettings> appOpenSettings;
    public final ValueSource<AdInfoProvider> adInfoProvider;
    public final ValueSource<AdInfoFactory> adInfoFactory;
    public final ValueSource<AdInfoHolder> adInfoHolder;
    public final ValueSource<AdInfoTracker> adInfoTracker;
    public final ValueSource<InfoSource> adInfoSource;
    public final ValueSource<AdInfoSetter> adInfoSetter;
    /**
     * Built by a SourceMapSource builder that is given adInfoSetter as its only entry.
     * adInfoRegistry reads it.
     */
    public final ValueSource<Map<String, ValueSource<AdInfoEntry>>> adInfoMap;
    public final ValueSource<AdInfoRegistry> adInfoRegistry;
    public final ValueSource<AdDispatcher<AppOpenAd>> adDispatcher;
    public final ValueSource<Set<ListenerEntry<AdListener>>> adListeners;
    public final ValueSource<Set<ListenerEntry<AdListener>>> adListeners2;
    public final ValueSource<ListenerEntry<AdClickListener>> adListenerHolder;
    public final ValueSource<Set<ListenerEntry<AdClickListener>>> adListenerSet;
    public final ValueSource<Set<ListenerEntry<AdClickListener>>> adListenerSet2;
    public final ValueSource<ListenerEntry<NativeListener>> nativeListener;
    public final ValueSource<ListenerEntry<NativeListener>> nativeHolder;
    public final ValueSource<Set<ListenerEntry<NativeListener>>> nativeListeners;
    public final ValueSource<Set<ListenerEntry<NativeListener>>> nativeListeners2;
    public final ValueSource<Set<ListenerEntry<NativeAdListener>>> nativeAdSet;
    public final ValueSource<ListenerEntry<VideoListener>> videoListener;
    public final ValueSource<ListenerEntry<VideoListener>> videoHolder;
    public final ValueSource<Set<ListenerEntry<VideoListener>>> videoListeners;
    public final ValueSource<Set<ListenerEntry<VideoListener>>> videoListeners2;
    public final ValueSource<Set<ListenerEntry<MediationListener>>> mediationSet;
    public final ValueSource<Set<ListenerEntry<MediationEventListener>>> mediationListeners;
    public final ValueSource<ListenerEntry<OverlayListener>> overlayListener;
    public final ValueSource<ListenerEntry<OverlayListener>> overlayHolder;
    public final ValueSource<ListenerEntry<OverlayListener>> overlayFactory;
    public final ValueSource<Set<ListenerEntry<OverlayListener>>> overlaySet;
    public final ValueSource<Set<ListenerEntry<OverlayListener>>> overlaySet2;
    public final ValueSource<Set<ListenerEntry<OverlayListener>>> overlaySet3;
    public final ValueSource<ListenerEntry<OverlayListener>> overlayProvider;
    public final ValueSource<Set<ListenerEntry<TrackingListener>>> trackingSet;
    public final ValueSource<Set<ListenerEntry<TrackingListener>>> trackingSet2;
    public final ValueSource<Set<ListenerEntry<TrackingListener>>> trackingSetHolder;
    public final ValueSource<TrackingHolder> trackingHolder;
    public final ValueSource<Set<ListenerEntry<events.AppEventListener>>> eventSetA;
    public final ValueSource<Set<ListenerEntry<listeners.AdCallbacks.Listener>>> eventProvider;
    public final ValueSource<Set<ListenerEntry<AdEventListener>>> eventSetB;
    public final ValueSource<Set<ListenerEntry<DisplayListener>>> eventSetC;
    public final ValueSource<Set<ListenerEntry<DisplayListener>>> eventSetD;
    public final ValueSource<EventHolder> eventHolder;
    public final ValueSource<Set<ListenerEntry<ImpressionListener>>> eventSetE;
    public final ValueSource<Set<ListenerEntry<StateListener>>> eventSetF;

    /**
     * Creates the runtime instance and sets up the providers.
     *
     * @param component       parent component
     * @param listenerModule  listener module
     * @param requestModule   request module
     * @param viewModule      view module
     * @param axisFormatter   listener set module
     * @param moduleSet       ad module set reference
     * @param runtimeContext  runtime context wrapper
     * @param networkModule   networking module
     * @param appOpenSettings unused; the app open settings binding is null
     * @param directory       ad directory
     * @param settings        settings store
     */
    public AdRuntime(CoreComponent component, ListenerModule listenerModule, request.RequestModule requestModule,
            view.ViewModule viewModule, chart.ChartAxisFormatter axisFormatter, ModuleSet moduleSet,
            RuntimeContext runtimeContext, network.NetworkModule networkModule,
            AppOpenSettings appOpenSettings,
            AdDirectory directory,
            SettingsStore settings) {

        // The parent component, runtime context and module set are stored first. Later statements
        // read this.component, and the accessors getAdRequest and getModuleOptions read
        // runtimeContext and moduleSet.
        this.component = component;
        this.runtimeContext = runtimeContext;
        this.moduleSet = moduleSet;

        // @formatter:off
        this.applicationContext = new NetworkContextFactory(networkModule, this.component.context);
        this.settingsProvider = new NetworkSettingsFactory(networkModule, this.component.settingsSource);
        // Combines the application context and settings providers. cached makes this one shared
        // node, which both eventListeners and requestHandler read.
        this.signalProvider =
                cached(
                        new DualFactory(this.applicationContext, this.settingsProvider, 12));
        this.eventListeners =
                 new ModuleFactory(requestModule, this.signalProvider);
        this.packageName = new PackageNameFactory(this.applicationContext);
        // The token factory singleton is wrapped once and shared by storage, timer, scriptParser
        // and adLoaderFactory.
        this.sessionToken =
                cached(SessionTokenFactory.INSTANCE);
        // Takes the raw parent context, the packageName derived from applicationContext, the
        // parent's runtimeInfo, the storage defaults and the shared sessionToken. dispatcher,
        // requestBuilder and adsRequestHolder are built on it.
        this.storage =
                cached(
                new QuintFactory(this.component.context, this.packageName, this.component.runtimeInfo, StorageDefaults.INSTANCE, this.sessionToken, 6));
        // The directory argument becomes the clock provider directly rather than being built.
        // dispatcher and networkMonitor read it.
        this.clock = InstanceSource.ofNullable(directory);
        // One cached node shared by lifecycleListeners, secondaryViewListener, appOpenListeners,
        // nativeHolder, videoHolder and overlayHolder. Each of these pairs it with the default
        // executors.
        this.dispatcher =
                cached(
                        new PairFactory(this.storage, this.clock, 22));
        this.lifecycleListeners = cached(
                 new PairFactory(this.dispatcher, DefaultExecutors.INSTANCE, 19));
        // Combines the parent's frameSource with settings. bannerLoader then pairs this renderer
        // with frameSource again.
        this.frameRenderer =
                cached(new CombineFactory(this.component.frameSource, this.settingsProvider, 19));
        this.bannerLoader =
                cached(new PairFactory(this.frameRenderer, this.component.frameSource, 23));
        // Derived from sessionToken alone. adapterFactory and flagProvider both take this cached
        // timer.
        this.timer =
                cached(new UnaryFactory(this.sessionToken, 17));
        this.adapterFactory =
                cached(
                        new TripleFactory(this.timer, this.component.taskQueue, this.settingsProvider, 3));
        // onLoadListeners, quaternaryViewListener, interstitialListener and overlayFactory all
        // pass the same three inputs (bannerLoader, default executors, adapterFactory) to
        // wiring.TriFactory and differ only in the trailing integer: 28, 26, 27 and 29. Each is a
        // separate cached node.
        this.onLoadListeners =
                cached(new wiring.TriFactory(this.bannerLoader, DefaultExecutors.INSTANCE, this.adapterFactory, 28));
        this.pageState =
                cached(new PairFactory(this.component.pageStore, this.component.adSession, 24));
        // ListenerSetFactory is built from the same axisFormatter, pageState and executor inputs
        // here and for getIdentity, viewListeners, adListeners, adListenerSet, nativeListeners,
        // videoListeners, overlaySet and trackingSet. Only the trailing integer differs. Each
        // yields a set, so it is used as a set source rather than as a single entry.
        this.pendingCallbacks = new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 1);
        // Takes only the module set and an integer and yields a set. It is placed among
        // startupSets, not among the single startup entries.
        this.callbacks = new ModuleSetFactory(moduleSet, 5);
        // Wraps the runtime context and feeds many request, page, script and renderer providers
        // below. All of them share this one node.
        this.getAdRequest = new AdRequestSource(runtimeContext);
        // Pairs the parent's sessionStore with getAdRequest. pingListeners and bannerViewListener
        // both read this cached node.
        this.sessionFactory =
                cached(new PairFactory(this.component.sessionStore, this.getAdRequest, 26));
        this.pingListeners =
                 new CombineFactory(this.sessionFactory, DefaultExecutors.INSTANCE, 24);
        // Both stage singletons are wrapped in cached, so the map below stores the cached
        // instances, and requestBuilder reaches them through handlersByType.
        this.signalsHandler =
                cached(SignalsStage.INSTANCE);
        this.rendererHandler =
                cached(RendererStage.INSTANCE);
        // Capacity.forSize(2) presizes the map for its two entries. LinkedHashMap keeps SIGNALS
        // ahead of RENDERER in iteration order.
        LinkedHashMap handlers = new LinkedHashMap<>(Capacity.forSize(2));
        handlers.put(com.google.android.gms.internal.ads.u_2.SIGNALS, this.signalsHandler);
        handlers.put(com.google.android.gms.internal.ads.u_2.RENDERER, this.rendererHandler);
        this.handlersByType = new MapSource<>(handlers);
        // Combines storage with the handler map. callbackMap wraps this builder with the default
        // executors and becomes one of the two set sources of eventSinks.
        this.requestBuilder = new RequestBuilderFactory(this.storage, this.handlersByType);
        this.callbackMap = cached(
                 new CombineFactory(DefaultExecutors.INSTANCE, this.requestBuilder, 18));
        // The list holds the plugin singleton as a single source. As with eventSinks, SetSource
        // takes single sources in its first list and set sources in its second, which is empty
        // here.
        List plugins = new ArrayList<>(1);
        plugins.add(DefaultPlugin.INSTANCE);
        this.pluginList =
                new SetSource<>(plugins, Collections.emptyList());
        // Built from frameRenderer, pluginList and the parent's backgroundExecutor.
        // reportingListener takes it as its first input.
        this.loaderChain =
                cached(new TripleFactory(this.frameRenderer, this.pluginList, this.component.backgroundExecutor, 1));
        List extras = new ArrayList<>(1);
        extras.add(ExtraPlugin.INSTANCE);
        this.extraPlugins =
                new SetSource<>(extras, Collections.emptyList());
        this.flagProvider =
                cached(
                        new PairFactory(this.extraPlugins, this.timer, 29));
        // Joins loaderChain, the default executors and flagProvider into one cached TaskListener
        // entry for eventSinks.
        this.reportingListener =
                cached(new TripleFactory(this.loaderChain, DefaultExecutors.INSTANCE, this.flagProvider, 0));
        this.getIdentity =
                new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 8);
        // The config defaults singleton is cached once. configStore, adRequestFactory and
        // adInfoSetter all read this node.
        this.configProvider =
                cached(ConfigDefaults.INSTANCE);
        this.configStore = new ConfigStoreFactory(this.configProvider);
        this.eventSink =
                cached(new DualFactory(this.configStore, DefaultExecutors.INSTANCE, 0));
        // eventSinks combines two single TaskListener entries (reportingListener and eventSink)
        // with two set sources (callbackMap and getIdentity). Both lists are presized to exactly
        // 2.
        List sinks = new ArrayList<>(2);
        List sinkSets = new ArrayList<>(2);
        sinks.add(this.reportingListener);
        sinks.add(this.eventSink);
        sinkSets.add(this.callbackMap);
        sinkSets.add(this.getIdentity);
        this.eventSinks =
                new SetSource<>(sinks, sinkSets);
        // The bus sits over eventSinks. eventDispatcher adds the default and scheduled executors,
        // and its cached node feeds versionSupplier, adLoaderFactory, interstitialFactory and
        // adDispatcher.
        this.eventBus = new EventBusFactory(this.eventSinks);
        this.eventDispatcher =
                cached(new TripleFactory(DefaultExecutors.INSTANCE, this.component.scheduledExecutor, this.eventBus, 17));
        // Combines the runtime context with applicationContext into a cached node.
        // applicationInfoProvider, packageInfo, versionSupplier, pinger, layoutController,
        // navigator, cookieSetter, adOverlayHolder, adsRequestHolder, rendererFactory and
        // adInfoTracker read it.
        this.appContext =
                cached(
                        new ModuleFactory(runtimeContext, this.applicationContext));
        // Left uncached. packageInfo (cached), cookieJar and adLoaderFactory each take it.
        this.applicationInfoProvider = new ApplicationInfoFactory(this.appContext);
        this.packageInfo =
                cached(
                        new CombineFactory(this.appContext, this.applicationInfoProvider, 27));
        this.versionSupplier =
                cached(new CombineFactory(this.eventDispatcher, this.appContext, 26));
        // Built from the network module and the parent's settingsSource. adLoaderFactory,
        // adRequestFactory, adRequestHolder, viewFactory, contentUrlOptOut and
        // contentVerticalOptOut read it.
        this.clockProvider = new NetworkTimeFactory(networkModule, this.component.settingsSource);
        // environment feeds userAgentProvider, which feeds versionName. userAgentProvider is also
        // passed to requestHandler and to every ViewListenerFactory and ClickListenerFactory
        // below.
        this.environment =
                cached(new wiring.TriFactory(this.component.backgroundExecutor, this.settingsProvider, this.getAdRequest, 12));
        this.userAgentProvider =
        cached(
                new PairFactory(this.component.backgroundExecutor, this.environment, 4));
        this.versionName = new VersionNameSource(runtimeContext, this.userAgentProvider);
        // From here through webViewFactory, each member is one of the signal sources collected
        // into bundleStores, and none of the members is wrapped in cached. The cached nodes in
        // between (flagNames, dimensionsProvider and scriptName) are inputs to members and are not
        // themselves added.
        this.requestHandler =
                new QuintFactory(this.versionName, this.component.appVersion, this.userAgentProvider, this.signalProvider, this.getAdRequest, 11);
        this.networkRequestor =
                new QuadFactory(this.component.signalCache, this.getAdRequest, this.applicationContext, this.component.settingsSource, 21);
        this.responseParser =
                new JoinFactory(this.component.backgroundExecutor, this.getAdRequest, 1);
        // The host defaults singleton is the set's only entry. urlBuilder and loggerFactory read
        // the set, while layoutController, scriptRequestor, navigator and rewardedHandler take
        // HostDefaults.INSTANCE directly.
        List hosts = new ArrayList<>(1);
        hosts.add(HostDefaults.INSTANCE);
        this.allowedHosts =
                new SetSource<>(hosts, Collections.emptyList());
        this.urlBuilder =
                new TripleFactory(DefaultExecutors.INSTANCE, this.applicationContext, this.allowedHosts, 10);
        this.cacheRequestor =
                new QuadFactory(DefaultExecutors.INSTANCE, this.component.adPool, this.component.requestQueue, this.component.cacheSettings, 22);
        this.pinger =
                new DualFactory(this.appContext, DefaultExecutors.INSTANCE, 6);
        this.loggerFactory = new UnaryFactory(this.allowedHosts, 21);
        // Derived from the runtime context. stateParser joins it with the default executors.
        this.startupBundle =
                new StartupBundleSource(runtimeContext);
        this.stateParser =
                new JoinFactory(DefaultExecutors.INSTANCE, this.startupBundle, 6);
        this.stateReader =
                new DualFactory(this.applicationContext, DefaultExecutors.INSTANCE, 5);
        this.cookieJar =
                new JoinFactory(this.applicationInfoProvider, this.packageInfo, 5);
        this.networkMonitor =
                new UnaryFactory(this.clock, 27);
        this.pageRequestor =
                new QuadFactory(DefaultExecutors.INSTANCE, this.getAdRequest, this.component.runtimeInfo, this.settingsProvider, 23);
        this.pageReader =
                new DualFactory(DefaultExecutors.INSTANCE, this.applicationContext, 3);
        this.flagNames =
                cached(new TripleFactory(this.component.featureFlags, this.applicationContext, DefaultExecutors.INSTANCE, 2));
        this.eventParser =
                new JoinFactory(this.flagNames, DefaultExecutors.INSTANCE, 2);
        this.jsonSerializer =
                    new TripleFactory(
                            DefaultExecutors.INSTANCE,
                            this.applicationContext,
                            this.component.runtimeInfo,
                            12);
        this.textDecoder =
                new JoinFactory(DefaultExecutors.INSTANCE, this.applicationContext, 7);
        this.hostResolver =
                new UnaryFactory(DefaultExecutors.INSTANCE, 26);
        this.hostBuilder =
                new TripleFactory(this.component.bridgeConfig, DefaultExecutors.INSTANCE, this.applicationContext, 11);
        this.dialogFactory =
                new UnaryFactory(DefaultExecutors.INSTANCE, 25);
        this.resultFactory =
                new DualFactory(DefaultExecutors.INSTANCE, this.component.browserSettings, 9);
        this.resultParser =
                new JoinFactory(DefaultExecutors.INSTANCE, this.component.settingsSource, 3);
        this.dimensionsProvider =
                cached(new UnaryFactory(this.component.adPool, 18));
        // Takes eight inputs plus an integer. dimensionsProvider is itself a cached node over
        // adPool, so adPool reaches layoutController both directly and through it.
        this.layoutController =
                new OctFactory(
                    DefaultExecutors.INSTANCE,
                    this.component.scheduledExecutor,
                    HostDefaults.INSTANCE,
                    this.component.layoutConfig,
                        this.appContext,
                        this.getAdRequest,
                        this.dimensionsProvider,
                        this.component.adPool,
                        1);
        this.viewReader =
                new DualFactory(DefaultExecutors.INSTANCE, this.applicationContext, 11);
        // The settings argument becomes a provider directly. settingsLoader reads it.
        this.settingsStore = InstanceSource.ofNullable(settings);
        this.settingsLoader =
                new UnaryFactory(this.settingsStore, 23);
        // The script name singleton is cached once. scriptParser pairs it with sessionToken.
        this.scriptName =
                cached(
                ScriptNameDefaults.INSTANCE);
        this.scriptParser =
                new DualFactory(this.sessionToken, this.scriptName, 10);
        this.scriptRequestor =
                new QuadFactory(DefaultExecutors.INSTANCE, this.component.scriptConfig, this.getAdRequest, HostDefaults.INSTANCE, 24);
        this.scriptFactory =
                new DualFactory(DefaultExecutors.INSTANCE, this.component.sessionStore, 8);
        this.navigator =
                new HexFactory(DefaultExecutors.INSTANCE, this.component.scheduledExecutor, HostDefaults.INSTANCE, this.appContext, this.getAdRequest, this.component.adSession, 4);
        this.navFactory =
                        new DualFactory(DefaultExecutors.INSTANCE, this.getAdRequest, 7);
        this.webViewFactory =
                new UnaryFactory(this.applicationContext, 22);
        // The list is presized to 32 and receives exactly 32 providers. SetSource is given them in
        // this order of adds.
        List stores = new ArrayList<>(32);
        stores.add(this.requestHandler);
        stores.add(this.networkRequestor);
        stores.add(this.responseParser);
        stores.add(this.urlBuilder);
        stores.add(this.cacheRequestor);
        stores.add(this.pinger);
        stores.add(this.loggerFactory);
        stores.add(this.stateParser);
        stores.add(this.stateReader);
        stores.add(this.cookieJar);
        stores.add(this.networkMonitor);
        stores.add(this.pageRequestor);
        stores.add(this.pageReader);
        stores.add(this.eventParser);
        stores.add(this.jsonSerializer);
        // signalCache is also an input of networkRequestor, so it appears in the set both directly
        // and inside another member.
        stores.add(this.component.signalCache);
        stores.add(this.textDecoder);
        // Comes from the parent component, not from a factory built here.
        stores.add(this.component.extraSignalSource);
        stores.add(this.hostResolver);
        stores.add(this.hostBuilder);
        stores.add(this.dialogFactory);
        stores.add(this.resultFactory);
        stores.add(this.resultParser);
        stores.add(this.layoutController);
        stores.add(this.viewReader);
        stores.add(this.settingsLoader);
        stores.add(this.scriptParser);
        stores.add(this.scriptRequestor);
        stores.add(this.scriptFactory);
        stores.add(this.navigator);
        stores.add(this.navFactory);
        stores.add(this.webViewFactory);
        // Only single providers are passed; the set-source list is empty.
        this.bundleStores =
            new SetSource<>(stores, Collections.emptyList());
        // Gathers bundleStores with the default executors. adLoaderFactory takes the collector as
        // its last input.
        this.bundleRegistry = new SetCollectorSource<>(DefaultExecutors.INSTANCE, this.bundleStores);
        // Gathers ten inputs, from eventDispatcher through bundleRegistry. Both adRequestFactory
        // and adDispatcher read this uncached factory source.
        this.adLoaderFactory =
                        new AdLoaderFactorySource(this.eventDispatcher, this.component.runtimeInfo, this.applicationInfoProvider, this.packageName, LoaderDefaults.INSTANCE, this.packageInfo, this.versionSupplier, this.clockProvider, this.sessionToken, this.bundleRegistry);
        this.callbackFactory =
                        new CallbackFactorySource(this.applicationContext);
        // Chains callbackFactory with the parent's scheduler. adRequestFactory then combines it
        // with applicationContext, adLoaderFactory, configProvider and clockProvider.
        this.rewardedFactory =
                        new RewardedFactorySource(this.callbackFactory, this.component.scheduler);
        this.adRequestFactory =
                new AdRequestFactorySource(this.applicationContext, this.adLoaderFactory, this.configProvider, this.rewardedFactory, this.clockProvider);
        // A cached node over adRequestFactory and clockProvider. lifecycleListener and
        // overlayProvider both read this same node.
        this.adRequestHolder =
                cached(new DualFactory(this.adRequestFactory, this.clockProvider, 1));
        this.lifecycleListener =
                cached(
                        new CombineFactory(this.adRequestHolder, DefaultExecutors.INSTANCE, 29));
        // startupListeners holds five single entries (eventListeners, lifecycleListeners,
        // onLoadListeners, pingListeners and lifecycleListener) and two set sources
        // (pendingCallbacks and callbacks). The lists are presized to 5 and 2. The set adds are
        // interleaved with the single adds, but each goes to its own list, so only the order
        // within each list matters.
        List startup = new ArrayList<>(5);
        List startupSets = new ArrayList<>(2);
        startup.add(this.eventListeners);
        startup.add(this.lifecycleListeners);
        startup.add(this.onLoadListeners);
        startupSets.add(this.pendingCallbacks);
        startupSets.add(this.callbacks);
        startup.add(this.pingListeners);
        startup.add(this.lifecycleListener);
        this.startupListeners =
                new SetSource<>(startup, startupSets);
        // A cached node over moduleSet and the startup union. getAdSignals returns its value.
        this.adSignalsProvider =
                cached(new ModuleFactory(moduleSet, this.startupListeners));
        // primaryViewListener, nativeListener and videoListener all come from ViewListenerFactory
        // with listenerModule and userAgentProvider, and differ only by the integers 2, 1 and 0.
        this.primaryViewListener =
        new ViewListenerFactory(listenerModule, this.userAgentProvider, 2);
        this.secondaryViewListener =
                cached(
                new PairFactory(this.dispatcher, DefaultExecutors.INSTANCE, 21));
        // Takes five inputs. tertiaryViewListener wraps this cached factory with viewModule.
        this.viewFactory =
                cached(new QuintFactory(this.applicationContext, this.getAdRequest, this.component.runtimeInfo, this.clockProvider, this.component.requestQueue, 2));
        this.tertiaryViewListener =
                cached(new ModuleFactory(viewModule, this.viewFactory));
        this.quaternaryViewListener =
                cached(new wiring.TriFactory(this.bannerLoader, DefaultExecutors.INSTANCE, this.adapterFactory, 26));
        this.viewListeners =
                new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 4);
        this.viewListeners2 =
                new ModuleSetFactory(moduleSet, 14);
        this.bannerViewListener =
                new PairFactory(this.sessionFactory, DefaultExecutors.INSTANCE, 25);
        // Built from applicationContext and the parent's bridgeConfig. bridgeListener pairs it
        // with the default executors.
        this.bridgeFactory =
                new BridgeFactorySource(this.applicationContext, this.component.bridgeConfig);
        this.bridgeListener =
                cached(new PairFactory(this.bridgeFactory, DefaultExecutors.INSTANCE, 28));
        // viewListenerSet holds six single entries (primary, secondary, tertiary, quaternary,
        // banner and bridge) and two set sources (viewListeners and viewListeners2). The lists are
        // presized to 6 and 2.
        List viewEntries = new ArrayList<>(6);
        List viewSets = new ArrayList<>(2);
        viewEntries.add(this.primaryViewListener);
        viewEntries.add(this.secondaryViewListener);
        viewEntries.add(this.tertiaryViewListener);
        viewEntries.add(this.quaternaryViewListener);
        viewSets.add(this.viewListeners);
        viewSets.add(this.viewListeners2);
        viewEntries.add(this.bannerViewListener);
        viewEntries.add(this.bridgeListener);
        this.viewListenerSet =
                new SetSource<>(viewEntries, viewSets);
        // Sits over viewListenerSet. rewardedHandler and adInfoRegistry both take this holder.
        this.viewHolder = new ViewHolderSource(this.viewListenerSet);
        this.interstitialListener =
                cached(
                new wiring.TriFactory(this.bannerLoader, DefaultExecutors.INSTANCE, this.adapterFactory, 27));
        // The set's only single entry is interstitialListener. interstitialHolder reads it, and
        // rewardedHandler takes both holders.
        List interstitials = new ArrayList<>(1);
        interstitials.add(this.interstitialListener);
        this.interstitialListeners =
                new SetSource<>(interstitials, Collections.emptyList());
        this.interstitialHolder = new InterstitialHolderSource(this.interstitialListeners);
        // Takes eight inputs. adDispatcher receives this handler as its first input.
        this.rewardedHandler =
                new RewardedHandlerSource(this.component.adSession, this.applicationContext, this.component.runtimeInfo, this.getAdRequest, DefaultExecutors.INSTANCE, HostDefaults.INSTANCE, this.viewHolder, this.interstitialHolder);
        // Built from the parent's measurementBridge. It is the only value in
        // appMeasurementSetters.
        this.npaSetter = new SingleFactory(this.component.measurementBridge, 8);
        // Presized for one entry, the NPA setter.
        LinkedHashMap measurementSetters = new LinkedHashMap<>(Capacity.forSize(1));
        measurementSetters.put("setAppMeasurementNPA", this.npaSetter);
        this.appMeasurementSetters =
                new MapSource<>(measurementSetters);
        // Each setter here is a SingleFactory over one input with its own integer. Among them,
        // only contentUrlOptOut is wrapped in cached.
        this.cookieSetter = new SingleFactory(this.appContext, 9);
        this.renderInBrowserSetter =
                new SingleFactory(this.component.browserSettings, 7);
        this.contentUrlOptOut =
                cached(new SingleFactory(this.clockProvider, 2));
        this.contentVerticalOptOut =
                new SingleFactory(this.clockProvider, 3);
        this.consentConfigSetter =
                new SingleFactory(this.applicationContext, 6);
        // The inspector gesture, test mode and policy violation setters all read the parent's
        // sessionStore, with integers 4, 10 and 5.
        this.inspectorGestureSetter =
                new SingleFactory(this.component.sessionStore, 4);
        this.testModeSetter =
                new SingleFactory(this.component.sessionStore, 10);
        this.policyViolationsSetter =
                new SingleFactory(this.component.sessionStore, 5);
        // Capacity.forSize(8) matches the eight puts below. No key repeats, so each put adds one
        // entry, and iteration keeps this insertion order.
        LinkedHashMap setters = new LinkedHashMap<>(Capacity.forSize(8));
        setters.put("setCookie", this.cookieSetter);
        setters.put("setRenderInBrowser", this.renderInBrowserSetter);
        setters.put("contentUrlOptedOutSetting", this.contentUrlOptOut);
        setters.put("contentVerticalOptedOutSetting", this.contentVerticalOptOut);
        setters.put(
                "setAppMeasurementConsentConfig", this.consentConfigSetter);
        setters.put("setInspectorGesture", this.inspectorGestureSetter);
        setters.put("setTestMode", this.testModeSetter);
        setters.put("setPolicyViolations", this.policyViolationsSetter);
        this.setterMap =
                new MapSource<>(setters);
        // Combines the NPA map and the eight-setter map. adDispatcher takes the result as its
        // fourth input.
        this.adSettingsHolder =
                new AdSettingsHolderSource(this.appMeasurementSetters, this.setterMap);
        // Built from four parent inputs. consentHolder combines it with moduleSet, the background
        // executor and the cached consentFactory, with no trailing integer.
        this.consentProvider =
                new InfoSourceFactory(this.component.consentStore, this.component.consentState, this.component.consentPolicy, this.component.taskQueue);
        this.consentFactory =
                cached(ConsentFactories.INSTANCE);
        this.consentHolder =
                cached(
                new QuadFactory(moduleSet, this.component.backgroundExecutor, this.consentProvider, this.consentFactory));
        // Derived from the runtime context. adOverlayHolder takes it among eight inputs led by
        // consentHolder.
        this.webViewProvider = new WebViewSource(runtimeContext);
        this.adOverlayHolder =
                cached(new OctFactory(this.consentHolder, this.component.runtimeInfo, this.versionName, this.component.appVersion, this.appContext, this.webViewProvider, this.component.backgroundExecutor, this.component.featureFlags, 2));
        // Exposes this runtime through selfRef so that rendererFactory can receive it as an input.
        this.adResponseHolder =
                InstanceSource.of(this.selfRef);
        // From here on, CachingSource.of is used directly instead of cached. The CoreComponent
        // static helpers take this.component and supply further inputs.
        this.adLoaderHolder = CachingSource.of(new wiring.TriFactory(this.applicationContext, this.component.scheduledExecutor, CoreComponent.adLoaderInput(this.component), 1));
        // Built from the parent's loader registry input. adsRequestHolder takes it as its last
        // provider input.
        this.loaderRegistry = new SingleFactory(CoreComponent.loaderRegistryInput(this.component), 16);
        // Takes eight inputs, including adLoaderHolder, storage and loaderRegistry.
        // rendererFactory reads this cached node.
        this.adsRequestHolder = CachingSource.of(new OctFactory(
                        RequestDefaults.INSTANCE,
                    this.appContext,
                    CoreComponent.requestInput(this.component),
                    this.adLoaderHolder,
                    CoreComponent.sharedInput(this.component),
                    CoreComponent.requestExtrasInput(this.component),
                    this.storage,
                    this.loaderRegistry,
                    0));
        // Takes seven inputs: this runtime via adResponseHolder, appContext, the renderer input,
        // adsRequestHolder, getAdRequest, the shared input and RendererDefaults.INSTANCE.
        this.rendererFactory = new SeptFactory(this.adResponseHolder, this.appContext, CoreComponent.rendererInput(this.component), this.adsRequestHolder, this.getAdRequest, CoreComponent.sharedInput(this.component), RendererDefaults.INSTANCE, 3);
        // The builder is sized for its one put. rendererMapHolder then caches a SingleFactory over
        // the built map.
        MapSourceBuilder renderers = MapSource.builder(1);
        renderers.put("FirstPartyRendererAppOpenInterstitial", this.rendererFactory);
        this.rendererMap = renderers.build();
        this.rendererMapHolder =
                CachingSource.of(new SingleFactory(this.rendererMap, 14));
        // Takes nine inputs. consentFactory is the same cached node given to consentHolder and
        // adDispatcher.
        this.interstitialFactory = new InterstitialFactorySource<>(this.eventDispatcher, this.consentHolder, this.adSignalsProvider, this.adOverlayHolder, CoreComponent.interstitialInput(this.component), this.rendererMapHolder, DefaultExecutors.INSTANCE, CoreComponent.commonInput(this.component), this.consentFactory);
        // appOpenListener and adListenerHolder both come from ClickListenerFactory with
        // listenerModule and userAgentProvider, using integers 2 and 0.
        this.appOpenListener = new ClickListenerFactory(listenerModule, this.userAgentProvider, 2);
        this.appOpenListeners = CachingSource.of(
                 new PairFactory(this.dispatcher, DefaultExecutors.INSTANCE, 20));
        // builder(2, 0) reserves two single sources and no set sources, matching the two addSource
        // calls.
        SetCollector appOpenCollector = SetSource.builder(2, 0);
        appOpenCollector.addSource(this.appOpenListener);
        appOpenCollector.addSource(this.appOpenListeners);
        this.appOpenSet = appOpenCollector.build();
        // A cached SingleFactory over appOpenSet. adDispatcher takes it as its sixth input.
        this.appOpenHolder =
        CachingSource.of(new SingleFactory(this.appOpenSet, 28));
        this.appOpenSettings = InstanceSource.ofNullable(null);
        // adInfoProvider and adInfoFactory both read the parent's ad info input. adInfoHolder
        // combines them with the default executors.
        this.adInfoProvider = new AdInfoProviderSource(CoreComponent.adInfoInput(this.component));
        // Takes six CoreComponent-derived or default inputs plus an integer. Both adInfoHolder and
        // adInfoSource share this uncached factory.
        this.adInfoFactory =
                new SeptFactory(CoreComponent.adInfoInput(this.component), CoreComponent.rendererInput(this.component), InfoSources.INSTANCE, CoreComponent.adInfoTimeInput(this.component), CoreComponent.adInfoStoreInput(this.component), CoreComponent.adInfoConfigInput(this.component), InfoDefaults.INSTANCE, 1);
        this.adInfoHolder = new AdInfoHolderSource(DefaultExecutors.INSTANCE, this.adInfoProvider, this.adInfoFactory);
        this.adInfoTracker = new AdInfoTrackerSource(this.appContext);
        // Combines the tracker defaults, executors, adInfoTracker and adInfoFactory. adInfoSetter
        // feeds it into the single-entry adInfoMap.
        this.adInfoSource = new AdInfoSourceFactory(TrackerDefaults.INSTANCE, DefaultExecutors.INSTANCE, this.adInfoTracker, this.adInfoFactory);
        this.adInfoSetter =
                new QuintFactory(this.getAdRequest, this.adInfoSource, DefaultExecutors.INSTANCE, CoreComponent.commonInput(this.component), this.configProvider, 7);
        // The builder is sized for the one adInfoSetter entry it receives.
        SourceMapBuilder adInfoEntries = SourceMapSource.builder(1);
        adInfoEntries.add(this.adInfoSetter);
        this.adInfoMap = adInfoEntries.build();
        // Joins adInfoMap with the default executors and viewHolder. adDispatcher takes it as its
        // eleventh input.
        this.adInfoRegistry = new AdInfoRegistrySource(this.adInfoMap, DefaultExecutors.INSTANCE, this.viewHolder);
        // The top node returned by getAdDispatcher. It takes twelve inputs plus the integer 1, and
        // CachingSource.of holds one dispatcher for repeated calls.
        this.adDispatcher =
                CachingSource.of(new AdDispatcherSource(this.rewardedHandler, this.getAdRequest, this.eventDispatcher, this.adSettingsHolder, this.interstitialFactory, this.appOpenHolder, this.appOpenSettings, this.adInfoHolder, this.adLoaderFactory, DefaultExecutors.INSTANCE, this.adInfoRegistry, this.consentFactory, 1));
        // The click, native, video, mediation, overlay and tracking providers follow the two set
        // shapes used above. One is ListenerSetFactory over axisFormatter, pageState and
        // executors; the other is ModuleSetFactory over moduleSet. Each is told apart only by its
        // trailing integer.
        this.adListeners = new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 2);
        this.adListeners2 = new ModuleSetFactory(moduleSet, 0);
        this.adListenerHolder = new ClickListenerFactory(listenerModule, this.userAgentProvider, 0);
        this.adListenerSet =
                new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 0);
        this.adListenerSet2 = new ModuleSetFactory(moduleSet, 8);
        this.nativeListener = new ViewListenerFactory(listenerModule, this.userAgentProvider, 1);
        this.nativeHolder = CachingSource.of(
                 new CombineFactory(this.dispatcher, DefaultExecutors.INSTANCE, 16));
        this.nativeListeners = new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 7);
        this.nativeListeners2 = new ModuleSetFactory(moduleSet, 7);
        this.nativeAdSet = new ModuleSetFactory(moduleSet, 13);
        this.videoListener = new ViewListenerFactory(listenerModule, this.userAgentProvider, 0);
        this.videoHolder =
                CachingSource.of(
                        new CombineFactory(this.dispatcher, DefaultExecutors.INSTANCE, 15));
        this.videoListeners =
                new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 6);
        this.videoListeners2 =
                new ModuleSetFactory(moduleSet, 4);
        this.mediationSet =
                new ModuleSetFactory(moduleSet, 18);
        this.mediationListeners =
                new ModuleSetFactory(moduleSet, 16);
        // Comes from the same ClickListenerFactory as appOpenListener and adListenerHolder. Here
        // it is wrapped in CachingSource.of.
        this.overlayListener =
                CachingSource.of(new ClickListenerFactory(listenerModule, this.userAgentProvider, 1));
        this.overlayHolder =
                CachingSource.of(new CombineFactory(this.dispatcher, DefaultExecutors.INSTANCE, 17));
        this.overlayFactory =
                CachingSource.of(new wiring.TriFactory(this.bannerLoader, DefaultExecutors.INSTANCE, this.adapterFactory, 29));
        this.overlaySet =
                new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 3);
        this.overlaySet2 =
                new ModuleSetFactory(moduleSet, 9);
        this.overlaySet3 =
                new ModuleSetFactory(moduleSet, 1);
        // Reads adRequestHolder, the same cached node that lifecycleListener uses.
        this.overlayProvider =
                CachingSource.of(new JoinFactory(this.adRequestHolder, DefaultExecutors.INSTANCE, 0));
        this.trackingSet =
                new ListenerSetFactory(axisFormatter, this.pageState, DefaultExecutors.INSTANCE, 5);
        this.trackingSet2 =
                new ModuleSetFactory(moduleSet, 15);
        // builder(0, 2) reserves no single sources and two set sources, matching trackingSet and
        // trackingSet2. trackingHolder caches a SingleFactory over the combined set.
        SetCollector trackingCollector = SetSource.builder(0, 2);
        trackingCollector.addSetSource(this.trackingSet);
        trackingCollector.addSetSource(this.trackingSet2);
        this.trackingSetHolder = trackingCollector.build();
        this.trackingHolder =
                CachingSource.of(new SingleFactory(this.trackingSetHolder, 27));
        this.eventSetA =
                new ModuleSetFactory(moduleSet, 2);
        this.eventProvider =
                new CallbackListenerSource(moduleSet);
        this.eventSetB =
                new ModuleSetFactory(moduleSet, 6);
        this.eventSetC =
                new ModuleSetFactory(moduleSet, 11);
        // builder(0, 1) takes eventSetC as its only set source. eventHolder then caches a
        // SingleFactory over that one-set union.
        SetCollector displayCollector = SetSource.builder(0, 1);
        displayCollector.addSetSource(this.eventSetC);
        this.eventSetD = displayCollector.build();
        this.eventHolder =
                CachingSource.of(new SingleFactory(this.eventSetD, 22));
        this.eventSetE =
                new ModuleSetFactory(moduleSet, 17);
        this.eventSetF =
                new ModuleSetFactory(moduleSet, 3);
        // @formatter:on
    }

    /**
     * Wraps a source so that its value is created only once, unless it already caches.
     */
    private static <T> ValueSource<T> cached(ValueSource<T> source) {
        // The instanceof check returns an already caching source unchanged, so no second wrapper
        // is stacked on it. Any other source, including a singleton such as
        // SessionTokenFactory.INSTANCE, gets a new CachingSource around it.
        return !(source instanceof CachingSource) ? new CachingSource<>(source) : source;
    }

    @Override
    public final AdDispatcher<AppOpenAd> getAdDispatcher() {
        // Reads through the adDispatcher node, which is wrapped in CachingSource, so repeated
        // calls get the instance that node holds instead of building the twelve-input dispatcher
        // again.
        return adDispatcher.get();
    }

    @Override
    public final AdSignals getAdSignals() {
        // Reads the cached node built on moduleSet and the startup union of five single entries
        // and two set sources.
        return adSignalsProvider.get();
    }

    @Override
    public final AdRequest getAdRequest() {
        // Calls the static AdRequestSource.get with the stored runtimeContext instead of reading
        // the getAdRequest field, so this accessor does not go through the provider node that the
        // graph shares.
        return AdRequestSource.get(this.runtimeContext);
    }

    @Override
    public final ModuleOptions getModuleOptions() {
        // Reads the options field of the module set given to the constructor. The moduleSet field
        // is final, so this is always that same object's field.
        return this.moduleSet.options;
    }

    @Override
    public final RequestHandler createRequestHandler(RequestConfig config, MeasurementBridge bridge, options.RequestOptions requestOptions) {
        // Builds a new AppComponentImpl on every call and caches nothing. It passes the parent
        // component, this runtime through selfRef, and the three arguments.
        return new AppComponentImpl(this.component, this.selfRef, config, bridge, requestOptions);
    }
}
