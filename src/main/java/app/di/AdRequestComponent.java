/*
 * Builds the provider graph for one ad request. The constructor chains factories over the root
 * component's providers and the modules it is given, assigning each final field in dependency
 * order so that every factory receives providers that are already set. Many results are wrapped
 * once in a CachingProvider and shared by several consumers. The graph assembles listener sets for
 * load, startup, impression, app event, video, extras and preload events, a set of 32 signal
 * providers aggregated into a Bundle, name-keyed setter maps and a renderer chain that ends in
 * rendererFactoryProvider. The overridden accessors read that chain, the load-listener set or the
 * stored modules, or start session components that share this one.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import adid.AdvertisingId;
import appcontext.ContextModule;
import banner.BannerModule;
import callback.RtbCallback;
import com.google.android.gms.internal.ads.u_2;
import events.EventSetModule;
import factory.KeyProvider;
import factory.TripleFactory;
import rtb.RtbListener;
import signals.SignalsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wires the providers used while serving a single ad request.
 */
public final class AdRequestComponent extends BaseAdComponent {
    /**
     * The root component that supplies the shared providers (clock, worker pool, stores and error
     * reporter). The same instance is passed to every session built in createSession.
     */
    public final RootComponent parentComponent;
    /**
     * This is the RequestModule the constructor was given. getSignals reads from it directly, and
     * viewHolder, bundleProvider, sessionIdProvider, appContextProvider and adUtilProvider are all
     * built from the same module.
     */
    public final RequestModule dispatcherHolder;
    /**
     * This is the ListenerModule the constructor was given. getConfig reads its listenerConfig
     * field, and every ListenerSetFactory below is built from the same module.
     */
    public final ListenerModule schedulerHolder;
    /**
     * A field initializer runs before the constructor body, so self is already non-null when it is
     * passed to InstanceProvider.of and to each AdSessionComponent built in createSession.
     */
    public final AdRequestComponent self = this;
    public final Provider<Context> contextProvider;
    public final Provider<AdClock> clockProvider;
    /**
     * Cached pipeline built from contextProvider and clockProvider. signalsProvider and
     * consentProvider both take it, so they share the one wrapper.
     */
    public final Provider<Pipeline> pipelineProvider;
    public final Provider<ListenerPair<LoadListener>> signalsProvider;
    public final Provider<String> appIdProvider;
    public final Provider<String> sdkVersionProvider;
    public final Provider<RequestInfo> requestInfoProvider;
    public final Provider<AdConfig> configProvider;
    public final Provider<AdRequest> adRequestProvider;
    public final Provider<ListenerPair<LoadListener>> loaderProvider;
    public final Provider<LoadState> adLoadProvider;
    public final Provider<AdHolder> adProvider;
    public final Provider<AdSettings> adSettingsProvider;
    public final Provider<AdSignals> adSignalsProvider;
    public final Provider<ListenerPair<LoadListener>> adManagerProvider;
    public final Provider<AdUnit> adUnitProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> signalsProviders;
    public final Provider<Set<ListenerPair<LoadListener>>> listenersProviders;
    /**
     * A plain RequestSignalsFactory over requestModule, with no CachingProvider around it. Many
     * signal providers, bannerProvider, adMediation, adPayloadProvider and rendererFactoryProvider
     * all take this same provider object.
     */
    public final Provider<RequestSignals> viewHolder;
    public final Provider<ViewState> viewProvider;
    public final Provider<ListenerPair<LoadListener>> containerProvider;
    public final Provider<PhaseTracker> signalProvider;
    public final Provider<PhaseTracker> rendererProvider;
    /**
     * Holds two entries in insertion order, u_2.SIGNALS and then u_2.RENDERER, each pointing at
     * its cached PhaseTracker provider. adRendererProvider reads this map together with
     * requestInfoProvider.
     */
    public final Provider<Map<u_2, PhaseTracker>> signalRendererMap;
    public final Provider<PhaseTrackerRegistry> adRendererProvider;
    public final Provider<Set<ListenerPair<StartupListener>>> startupProvider;
    /**
     * Raw Provider type: a set provider whose only element is InitEntryFactory.INSTANCE. Its one
     * reader is adInitProvider, so the compiler never checks the element type.
     */
    public final Provider adListProvider;
    public final Provider<AdInit> adInitProvider;
    /**
     * Raw Provider type, like adListProvider: a one-element set holding
     * ModuleEntryFactory.INSTANCE, read only by the PairedFactory behind initProvider.
     */
    public final Provider moduleListProvider;
    public final Provider<InitState> initProvider;
    public final Provider<ListenerPair<StartupListener>> listenerProvider;
    public final Provider<Set<ListenerPair<StartupListener>>> listenersSetProvider;
    public final Provider<StateStore> adStateProvider;
    public final Provider<StateHolder> adStateHolder;
    public final Provider<ListenerPair<StartupListener>> adEventProvider;
    public final Provider<Set<ListenerPair<StartupListener>>> adEventsSetProvider;
    /**
     * Raw Provider type from StartupDispatcherFactory over the startup set. It is the third input
     * of schedulerProvider, which is why adEventsSetProvider must be complete before the scheduler
     * is built.
     */
    public final Provider eventsProvider;
    /**
     * Cached scheduler shared by stringSetProvider, adPipeline, adLoaderHolder and
     * rendererFactoryProvider, so all four see the same wrapper.
     */
    public final Provider<TaskScheduler> schedulerProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<ApplicationInfo> appInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<ListenableResult<String>> stringSetProvider;
    public final Provider<AdvertisingId> adIdProvider;
    public final Provider<AdIdInfo> adIdInfoProvider;
    public final Provider<AdsSettings> adsSettingsProvider;
    public final Provider<String> sessionIdProvider;
    public final Provider<ConsentSignal> consentProvider;
    public final Provider<DataSignal> adDataProvider;
    public final Provider<SettingsSignal> appSettingsProvider;
    public final Provider<Set<String>> namesProvider;
    public final Provider<SessionSignal> sessionInfoProvider;
    public final Provider<DataSignal> mediationProvider;
    public final Provider<CookieSignal> cookieProvider;
    /**
     * Raw Provider: a UnaryFactory over namesProvider with int 21. It is one of the 32 entries of
     * the signal set.
     */
    public final Provider consentListProvider;
    public final Provider<Bundle> bundleProvider;
    public final Provider<SettingsSignal> adMobProvider;
    public final Provider<CookieSignal> adTypeProvider;
    public final Provider<AppOpenSignal> appOpenProvider;
    public final Provider<RequestInfoSignal> adRequestInfoProvider;
    public final Provider<DataSignal> adMediaProvider;
    public final Provider<CookieSignal> adCacheProvider;
    public final Provider<ListenableResult<String>> adUnitIdsProvider;
    public final Provider<SettingsSignal> adLoadingProvider;
    public final Provider<SessionSignal> deviceProvider;
    public final Provider<CompatSignal> adCompatProvider;
    public final Provider<ResponseSignal> adResponseProvider;
    public final Provider<SessionSignal> adAuthProvider;
    public final Provider<ViewSignal> adViewProvider;
    public final Provider<ClickSignal> adClickProvider;
    public final Provider<SettingsSignal> adHandlerProvider;
    public final Provider<AdStorage> adStorageProvider;
    public final Provider<RenderSignal> adRenderProvider;
    public final Provider<CookieSignal> adMeasureProvider;
    public final Provider<AdSize> adSizeProvider;
    public final Provider<ViewSignal> adBannerProvider;
    public final Provider<String> localeProvider;
    public final Provider<SettingsSignal> localeInfoProvider;
    public final Provider<DataSignal> attributionProvider;
    public final Provider<ClickSignal> adLogProvider;
    public final Provider<PolicySignal> adPolicyProvider;
    public final Provider<ClickSignal> adTrackingProvider;
    public final Provider<ViewSignal> adTimingProvider;
    /**
     * Holds exactly the 32 signal providers added in the constructor and no collection
     * contributions. bundleCollector is its only reader.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> eventSetProvider;
    public final Provider<Aggregator<Bundle>> bundleCollector;
    public final Provider<RequestPipeline> adPipeline;
    public final Provider<AdToken> adTokenProvider;
    public final Provider<AdPolicy> adPolicyHolder;
    public final Provider<SharedAds> adsSharedProvider;
    public final Provider<AdRequester> adRequester;
    public final Provider<ListenerPair<LoadListener>> adListenerProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> adListenersProvider;
    /**
     * Cached LoadListenerSet built from listenerModule and the load-listener set. getTokenProvider
     * and adLoaderHolder both read it.
     */
    public final Provider<LoadListenerSet> adContextProvider;
    public final Provider<ListenerPair<ImpressionListener>> interstitialProvider;
    public final Provider<ListenerPair<ImpressionListener>> rewardedProvider;
    public final Provider<BannerConfig> bannerProvider;
    public final Provider<ListenerPair<ImpressionListener>> nativeProvider;
    public final Provider<ListenerPair<ImpressionListener>> appOpenAdProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> adFormatsProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> adFormatsSetProvider;
    public final Provider<ListenerPair<ImpressionListener>> interstitialAdProvider;
    /**
     * Raw Provider from UnitFactory. It is separate from adUnitProvider, and its only reader is
     * the PairedFactory behind unitProvider, which then joins the impression set.
     */
    public final Provider adUnitProvider2;
    public final Provider<ListenerPair<ImpressionListener>> unitProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> adTypesProvider;
    public final Provider<ImpressionListenerSet> adSignalingProvider;
    public final Provider<ListenerPair<AppEventListener>> appEventProvider;
    public final Provider<Set<ListenerPair<AppEventListener>>> appEventsProvider;
    public final Provider<AppEventListenerSet> appEventHolder;
    public final Provider<MediationCoordinator> adMediation;
    /**
     * Raw Provider over the root's measurementStoreProvider. Its only use is as the single value
     * in appMeasurementMap, under the key setAppMeasurementNPA.
     */
    public final Provider appMeasurementProvider;
    public final Provider<Map<String, MeasurementSetter>> appMeasurementMap;
    public final Provider<CookieSetter> cookieSetter;
    public final Provider<CookieSetter> renderInBrowserSetter;
    public final Provider<ContentSetter> contentUrlSetter;
    public final Provider<ContentSetter> verticalSetter;
    public final Provider<ConsentConfigSetter> consentConfigSetter;
    public final Provider<FlagSetter> inspectorSetter;
    public final Provider<FlagSetter> testModeSetter;
    public final Provider<FlagSetter> violationsSetter;
    public final Provider<Map<String, SettingSetter>> setterMap;
    public final Provider<SettingsRegistry> settingsHolder;
    public final Provider<SecurityInfo> adCertProvider;
    public final Provider<TimeSource> timeProvider;
    public final Provider<AdsLoader> adsLoader;
    public final Provider<AdUtil> adUtilProvider;
    public final Provider<AdMeta> adMetaProvider;
    /**
     * Wraps this component itself through InstanceProvider.of(self). firstPartyProvider is its
     * only reader here.
     */
    public final Provider<BaseAdComponent> adComponentProvider;
    public final Provider<ScriptRunner> scriptProvider;
    public final Provider<RevenueTracker> adRevenueProvider;
    public final Provider<RefreshController> adRefreshProvider;
    public final Provider<FirstPartyRenderer> firstPartyProvider;
    public final Provider<Map<String, RendererEntry<AdResult>>> firstPartyRendererMap;
    public final Provider<RendererRegistry<AdResult>> firstPartyRendererProvider;
    public final Provider<LoaderHolder<AdResult>> adLoaderHolder;
    public final Provider<ListenerPair<VideoListener>> contentProvider;
    public final Provider<ListenerPair<VideoListener>> videoProvider;
    public final Provider<Set<ListenerPair<VideoListener>>> videoProviders;
    public final Provider<VideoListenerSet> mediaProvider;
    public final Provider<SignalConfig> nullProvider;
    public final Provider<StorageInfo> storageProvider;
    public final Provider<TrackingInfo> trackingProvider;
    public final Provider<TimingInfo> timingProvider;
    public final Provider<SignalsCollector> signalsCollectorProvider;
    public final Provider<SecurityInfo> adSecurityProvider;
    public final Provider<PayloadSource> adPayloadProvider;
    public final Provider<Map<String, Provider<Payload>>> payloadMap;
    public final Provider<PayloadRegistry> payloadHolder;
    /**
     * End of the renderer chain and the value source for getBannerProvider. It is cached through
     * CachingProvider.wrap.
     */
    public final Provider<RendererFactory<AdResult>> rendererFactoryProvider;
    public final Provider<Set<ListenerPair<BannerListener>>> bannerSetProvider;
    public final Provider<Set<ListenerPair<BannerListener>>> bannerSetsProvider;
    public final Provider<ListenerPair<InterstitialListener>> interstitialSetProvider;
    public final Provider<Set<ListenerPair<InterstitialListener>>> interstitialSetsProvider;
    public final Provider<Set<ListenerPair<InterstitialListener>>> nativeSetsProvider;
    public final Provider<ListenerPair<RewardedListener>> rewardedSetProvider;
    public final Provider<ListenerPair<RewardedListener>> rewardSetProvider;
    public final Provider<Set<ListenerPair<RewardedListener>>> rewardSetsProvider;
    public final Provider<Set<ListenerPair<RewardedListener>>> rewardedListsProvider;
    public final Provider<ListenerPair<AppOpenListener>> appOpenSetProvider;
    public final Provider<ListenerPair<AppOpenListener>> appOpenSetsProvider;
    public final Provider<Set<ListenerPair<AppOpenListener>>> appOpenListProvider;
    public final Provider<Set<ListenerPair<AppOpenListener>>> appOpenListsProvider;
    public final Provider<Set<ListenerPair<NativeListener>>> nativeListProvider;
    public final Provider<Set<ListenerPair<MediationListener>>> mediationListProvider;
    public final Provider<Set<ListenerPair<MediationEventListener>>> mediationSetProvider;
    public final Provider<ListenerPair<SharedListener>> sharedSetProvider;
    public final Provider<ListenerPair<SharedListener>> sharedProvider;
    public final Provider<ListenerPair<SharedListener>> sharedDataProvider;
    public final Provider<Set<ListenerPair<SharedListener>>> sharedSetsProvider;
    public final Provider<Set<ListenerPair<SharedListener>>> sharedListProvider;
    public final Provider<Set<ListenerPair<SharedListener>>> sharedListsProvider;
    public final Provider<ListenerPair<SharedListener>> sharedHolderProvider;
    public final Provider<Set<ListenerPair<ExtraListener>>> extraSetProvider;
    public final Provider<Set<ListenerPair<ExtrasListener>>> extrasProvider;
    public final Provider<Set<ListenerPair<ExtrasListener>>> extrasSetProvider;
    public final Provider<Set<ListenerPair<ExtrasListener>>> allExtrasProvider;
    public final Provider<ExtrasListenerSet> cacheHolder;
    public final Provider<Set<ListenerPair<RtbListener>>> rtbSetProvider;
    public final Provider<Set<ListenerPair<RtbCallback.Listener>>> rtbHolder;
    public final Provider<Set<ListenerPair<RtbEventListener>>> rtbSetsProvider;
    public final Provider<Set<ListenerPair<PreloadListener>>> preloadSetProvider;
    public final Provider<Set<ListenerPair<PreloadListener>>> preloadSetsProvider;
    public final Provider<PreloadListenerSet> preloadHolder;
    public final Provider<Set<ListenerPair<SessionListener>>> sessionSetProvider;
    public final Provider<Set<ListenerPair<TrackerListener>>> trackerSetProvider;

    /**
     * Each provider field is final and is passed into the factories assigned after it, so the
     * order of these statements matters. Most later lines use the plain field name. Moving a line
     * above the assignment it reads is therefore a compile error, but a read through "this." would
     * get null. adConfig and adSize only ever go through InstanceProvider.ofNullable.
     */
    public AdRequestComponent(RootComponent root, EventModule eventModule, SignalsModule signalsModule, BannerModule bannerModule, EventSetModule eventSetModule, ListenerModule listenerModule, RequestModule requestModule, ContextModule contextModule, SignalConfig signalConfig, AdConfig adConfig, AdSize adSize) {
        // parentComponent is read as this.parentComponent throughout the constructor, so it has to
        // stay among the first assignments, ahead of every factory that reaches a root provider
        // through it.
        this.parentComponent = root;
        this.dispatcherHolder = requestModule;
        this.schedulerHolder = listenerModule;
        // contextProvider and clockProvider are derived from contextModule over the root's
        // providers and are not cached here. So many later factories take them that they have to
        // be assigned before almost everything else.
        this.contextProvider = new ContextFactory(contextModule, root.contextProvider);
        // This takes root.clockSourceProvider. The root's separate clockProvider is what
        // adInitProvider, adIdInfoProvider, adsSettingsProvider, appSettingsProvider, adsLoader
        // and adMetaSource read, so swapping one for the other changes what those factories
        // receive.
        this.clockProvider = new ClockFactory(contextModule, root.clockSourceProvider);
        // The trailing int argument is passed through to the factory unchanged. Several factory
        // classes below are built from identical inputs and differ only in this value, so each
        // such line yields a distinct provider.
        Provider pipelineSource = new BinaryFactory(contextProvider, clockProvider, 12);
        // Wrap the source in a CachingProvider only if it is not already one, so a source is never
        // wrapped twice. Every "!(x instanceof CachingProvider) ? new CachingProvider<>(x) : x"
        // line below follows this same rule.
        this.pipelineProvider = !(pipelineSource instanceof CachingProvider) ? new CachingProvider<>(pipelineSource) : pipelineSource;
        // The raw (Provider) step is needed because the factory's declared type differs from the
        // field's generic type. The cast is unchecked, so a wrong element type fails later, with
        // ClassCastException where get() is used, and not here.
        this.signalsProvider = (Provider<ListenerPair<LoadListener>>) (Provider) new ModuleProvider(signalsModule, pipelineProvider);
        // appIdProvider is left unwrapped. It is read by the QuintFactory behind
        // requestInfoProvider and later by adPipeline.
        this.appIdProvider = new AppIdFactory(contextProvider);
        // VersionFactory.INSTANCE is one shared object, but the CachingProvider made on the next
        // line is new for every component unless the instance is already a CachingProvider.
        // sdkVersionProvider then feeds requestInfoProvider, adSettingsProvider,
        // localeInfoProvider and adPipeline.
        Provider versionSource = VersionFactory.INSTANCE;
        this.sdkVersionProvider = !(versionSource instanceof CachingProvider) ? new CachingProvider<>(versionSource) : versionSource;
        // keyProvider has one use, as the fourth argument of the QuintFactory that builds
        // requestInfoProvider.
        KeyProvider keyProvider = KeyProviders.INSTANCE;
        // The result is wrapped once, so adRequestProvider, adRendererProvider and
        // adRefreshProvider all read through the same CachingProvider instance.
        Provider requestInfoSource = new QuintFactory(root.contextProvider, this.appIdProvider, root.workerPoolProvider, keyProvider, this.sdkVersionProvider, 6);
        this.requestInfoProvider = !(requestInfoSource instanceof CachingProvider) ? new CachingProvider<>(requestInfoSource) : requestInfoSource;
        // This is built with ofNullable, like nullProvider, which is given a literal null.
        // adConfig may therefore be absent, and consumers of configProvider must allow for that.
        this.configProvider = InstanceProvider.ofNullable(adConfig);
        // adRequestProvider joins requestInfoProvider with the possibly absent configProvider. The
        // cached result is then the first input of loaderProvider, rewardedProvider,
        // videoProvider, rewardSetProvider, appOpenSetsProvider and sharedProvider.
        Provider adRequestSource = new PairedFactory(requestInfoProvider, this.configProvider, 22);
        this.adRequestProvider = !(adRequestSource instanceof CachingProvider) ? new CachingProvider<>(adRequestSource) : adRequestSource;
        // The one ExecutorSources.INSTANCE goes into most factories from here on. Where a factory
        // expects a Provider, as for bundleCollector, adMediation, adLoaderHolder, timingProvider,
        // adSecurityProvider and payloadHolder, it is cast to raw Provider, which the compiler
        // does not check.
        ExecutorSource executorSource = ExecutorSources.INSTANCE;
        Provider loaderSource = new PairedFactory(adRequestProvider, executorSource, 19);
        this.loaderProvider = !(loaderSource instanceof CachingProvider) ? new CachingProvider<>(loaderSource) : loaderSource;
        // adLoadProvider reads root.adQueueProvider. adProvider below reads that same root
        // provider again beside adLoadProvider, so adProvider depends on the queue both directly
        // and through this step.
        Provider adLoadSource = new LinkedFactory(root.adQueueProvider, clockProvider, 19);
        this.adLoadProvider = !(adLoadSource instanceof CachingProvider) ? new CachingProvider<>(adLoadSource) : adLoadSource;
        Provider adSource = new PairedFactory(this.adLoadProvider, root.adQueueProvider, 23);
        this.adProvider = !(adSource instanceof CachingProvider) ? new CachingProvider<>(adSource) : adSource;
        // adSettingsProvider depends only on the SDK version and is cached. It feeds both
        // adSignalsProvider and initProvider.
        Provider adSettingsSource = new UnaryFactory(this.sdkVersionProvider, 17);
        this.adSettingsProvider = !(adSettingsSource instanceof CachingProvider) ? new CachingProvider<>(adSettingsSource) : adSettingsSource;
        // adSignalsProvider also takes root.settingsStoreProvider. The same root provider later
        // goes into adCertProvider.
        Provider adSignalsSource = new TernaryFactory(adSettingsProvider, root.settingsStoreProvider, clockProvider, 3);
        this.adSignalsProvider = !(adSignalsSource instanceof CachingProvider) ? new CachingProvider<>(adSignalsSource) : adSignalsSource;
        Provider adManagerSource = new TripleFactory(this.adProvider, executorSource, this.adSignalsProvider, 28);
        this.adManagerProvider = !(adManagerSource instanceof CachingProvider) ? new CachingProvider<>(adManagerSource) : adManagerSource;
        // adUnitProvider is the second argument of every EventSetFactory in this constructor, so
        // it must come before the first of them. It reads root.queueMonitorProvider and
        // root.requestTrackerProvider and is cached.
        Provider adUnitSource = new PairedFactory(root.queueMonitorProvider, root.requestTrackerProvider, 24);
        this.adUnitProvider = !(adUnitSource instanceof CachingProvider) ? new CachingProvider<>(adUnitSource) : adUnitSource;
        // Several EventSetFactory providers share eventSetModule, adUnitProvider and
        // executorSource and differ only in the trailing int. Each one is a separate, unwrapped
        // provider.
        this.signalsProviders = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 1);
        // Every ListenerSetFactory here takes only listenerModule and an int. Across the
        // constructor no two of them share an int, and all the values lie between 0 and 18. The
        // EventSetFactory calls likewise use each value from 0 to 8 once.
        this.listenersProviders = (Provider<Set<ListenerPair<LoadListener>>>) (Provider) new ListenerSetFactory(listenerModule, 5);
        this.viewHolder = new RequestSignalsFactory(requestModule);
        // viewProvider combines root.errorReporterProvider with viewHolder and is cached.
        // containerProvider and interstitialAdProvider both take it.
        Provider viewSource = new PairedFactory(root.errorReporterProvider, this.viewHolder, 26);
        this.viewProvider = !(viewSource instanceof CachingProvider) ? new CachingProvider<>(viewSource) : viewSource;
        // containerProvider is not cached. It enters the load-listener set as one of its
        // individual providers.
        this.containerProvider = (Provider<ListenerPair<LoadListener>>) (Provider) new LinkedFactory(viewProvider, executorSource, 24);
        // Both phase trackers come from singleton factories. Each gets its own cached wrapper
        // before it goes into the phase map.
        Provider signalPhaseSource = SignalsPhaseFactory.INSTANCE;
        this.signalProvider = !(signalPhaseSource instanceof CachingProvider) ? new CachingProvider<>(signalPhaseSource) : signalPhaseSource;
        Provider rendererPhaseSource = RendererPhaseFactory.INSTANCE;
        this.rendererProvider = !(rendererPhaseSource instanceof CachingProvider) ? new CachingProvider<>(rendererPhaseSource) : rendererPhaseSource;
        // A LinkedHashMap keeps the insertion order, SIGNALS then RENDERER. The capacity is sized
        // for exactly these two entries, and a repeated key would replace the earlier provider.
        LinkedHashMap phaseMap = new LinkedHashMap<>(Capacities.forSize(2));
        phaseMap.put(u_2.SIGNALS, this.signalProvider);
        phaseMap.put(u_2.RENDERER, rendererProvider);
        this.signalRendererMap = new MapProvider<>(phaseMap);
        // adRendererProvider is unwrapped and reads the cached requestInfoProvider and the phase
        // map. Its single consumer is startupProvider.
        this.adRendererProvider = new PhaseRegistryFactory(requestInfoProvider, signalRendererMap);
        // startupProvider yields a set, so it is added to the startup collections list and not to
        // the individual providers.
        Provider startupSource = new LinkedFactory(executorSource, adRendererProvider, 18);
        this.startupProvider = !(startupSource instanceof CachingProvider) ? new CachingProvider<>(startupSource) : startupSource;
        // This set has one individual entry and no collection contributions. The emptyList is
        // never added to here.
        ArrayList adList = new ArrayList<>(1);
        List adCollections = Collections.emptyList();
        adList.add(InitEntryFactory.INSTANCE);
        this.adListProvider = new SetProvider<>(adList, adCollections);
        // This reads the root clockProvider through this.parentComponent, which relies on
        // parentComponent having been assigned at the top.
        Provider adInitSource = new TernaryFactory(this.adLoadProvider, adListProvider, this.parentComponent.clockProvider, 1);
        this.adInitProvider = !(adInitSource instanceof CachingProvider) ? new CachingProvider<>(adInitSource) : adInitSource;
        ArrayList moduleList = new ArrayList<>(1);
        List moduleCollections = Collections.emptyList();
        moduleList.add(ModuleEntryFactory.INSTANCE);
        this.moduleListProvider = new SetProvider<>(moduleList, moduleCollections);
        // initProvider combines the one-element module set with adSettingsProvider and is cached.
        Provider initSource = new PairedFactory(moduleListProvider, adSettingsProvider, 29);
        this.initProvider = !(initSource instanceof CachingProvider) ? new CachingProvider<>(initSource) : initSource;
        // listenerProvider needs adInitProvider and initProvider, so it follows both. It becomes
        // an individual entry of the startup set.
        Provider listenerSource = new TernaryFactory(adInitProvider, executorSource, initProvider, 0);
        this.listenerProvider = !(listenerSource instanceof CachingProvider) ? new CachingProvider<>(listenerSource) : listenerSource;
        // This uses the same arguments as signalsProviders except for the trailing int, so it is a
        // separate provider feeding the startup set.
        this.listenersSetProvider = (Provider<Set<ListenerPair<StartupListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 8);
        Provider stateStoreSource = StateStoreFactory.INSTANCE;
        this.adStateProvider = !(stateStoreSource instanceof CachingProvider) ? new CachingProvider<>(stateStoreSource) : stateStoreSource;
        this.adStateHolder = new StateHolderFactory(adStateProvider);
        // adEventProvider, built from adStateHolder with int 0, is the second individual entry of
        // the startup set.
        Provider adEventSource = new BinaryFactory(adStateHolder, executorSource, 0);
        this.adEventProvider = !(adEventSource instanceof CachingProvider) ? new CachingProvider<>(adEventSource) : adEventSource;
        // The startup set takes two individual providers (listenerProvider, adEventProvider) and
        // two set providers (startupProvider, listenersSetProvider). The adds are interleaved, but
        // each list keeps only its own order.
        ArrayList startupProviders = new ArrayList<>(2);
        ArrayList startupCollections = new ArrayList<>(2);
        startupCollections.add(startupProvider);
        startupProviders.add(listenerProvider);
        startupCollections.add(listenersSetProvider);
        startupProviders.add(adEventProvider);
        this.adEventsSetProvider = new SetProvider<>(startupProviders, startupCollections);
        // This must follow adEventsSetProvider, and schedulerProvider must follow this line. The
        // scheduler, in turn, feeds stringSetProvider, adPipeline, adLoaderHolder and
        // rendererFactoryProvider.
        this.eventsProvider = new StartupDispatcherFactory(adEventsSetProvider);
        // The root's scheduledExecutorProvider also goes into adRenderProvider, adPolicyProvider
        // and scriptProvider. Only this use also takes eventsProvider.
        Provider schedulerSource = new TernaryFactory(executorSource, this.parentComponent.scheduledExecutorProvider, eventsProvider, 17);
        this.schedulerProvider = !(schedulerSource instanceof CachingProvider) ? new CachingProvider<>(schedulerSource) : schedulerSource;
        // appContextProvider comes from requestModule wrapped around contextProvider.
        // appInfoProvider, packageInfoProvider and several signals read it, so it must come before
        // them.
        Provider appContextSource = new ModuleProvider(requestModule, contextProvider);
        this.appContextProvider = !(appContextSource instanceof CachingProvider) ? new CachingProvider<>(appContextSource) : appContextSource;
        // appInfoProvider is unwrapped. packageInfoProvider, appOpenProvider and adPipeline read
        // it.
        this.appInfoProvider = new AppInfoFactory(appContextProvider);
        // packageInfoProvider needs both appContextProvider and appInfoProvider, so it must follow
        // them. It is cached and feeds appOpenProvider and adPipeline.
        Provider packageInfoSource = new LinkedFactory(appContextProvider, appInfoProvider, 27);
        this.packageInfoProvider = !(packageInfoSource instanceof CachingProvider) ? new CachingProvider<>(packageInfoSource) : packageInfoSource;
        // stringSetProvider reads schedulerProvider, so it must stay below the scheduler. It is
        // cached and passed to adPipeline.
        Provider stringSetSource = new LinkedFactory(schedulerProvider, appContextProvider, 26);
        this.stringSetProvider = !(stringSetSource instanceof CachingProvider) ? new CachingProvider<>(stringSetSource) : stringSetSource;
        // adIdProvider uses the same inputs as clockProvider, contextModule and
        // root.clockSourceProvider, but a different factory, and it is unwrapped. adPipeline,
        // adsSharedProvider, adRequester, bannerProvider, contentUrlSetter and verticalSetter all
        // take it.
        this.adIdProvider = new AdvertisingIdFactory(contextModule, this.parentComponent.clockSourceProvider);
        // adIdInfoProvider mixes the root clock, this component's clockProvider and viewHolder.
        // Its only reader is adsSettingsProvider.
        Provider adIdInfoSource = new TripleFactory(this.parentComponent.clockProvider, clockProvider, this.viewHolder, 12);
        this.adIdInfoProvider = !(adIdInfoSource instanceof CachingProvider) ? new CachingProvider<>(adIdInfoSource) : adIdInfoSource;
        // adsSettingsProvider ends up in sessionIdProvider, consentProvider and every
        // ModuleListenerFactory and ModuleEventFactory below, so all of them read through one
        // cached wrapper.
        PairedFactory adsSettingsSource = new PairedFactory(this.parentComponent.clockProvider, adIdInfoProvider, 4);
        // The test is written the other way round here, but the effect is the same as the pattern
        // above: wrap only when not already a CachingProvider.
        this.adsSettingsProvider = (Object) adsSettingsSource instanceof CachingProvider ? (Provider<AdsSettings>) (Provider) adsSettingsSource : new CachingProvider<>(adsSettingsSource);
        // sessionIdProvider is unwrapped and reads requestModule plus the cached
        // adsSettingsProvider. consentProvider and adMetaSource both take it.
        this.sessionIdProvider = new SessionIdFactory(requestModule, adsSettingsProvider);
        // From here until the signal list is filled, each signal provider is built unwrapped and
        // cast through raw Provider to its declared signal type. A mismatched type would only
        // surface when the element is used.
        this.consentProvider = (Provider<ConsentSignal>) (Provider) new QuintFactory(sessionIdProvider, this.parentComponent.appIdentifierProvider, adsSettingsProvider, pipelineProvider, this.viewHolder, 11);
        // adDataProvider reads root.signalCacheProvider, which is also added to the signal set
        // directly, so that root provider is reached both ways.
        this.adDataProvider = (Provider<DataSignal>) (Provider) new QuadFactory(this.parentComponent.signalCacheProvider, this.viewHolder, contextProvider, this.parentComponent.clockSourceProvider, 21);
        this.appSettingsProvider = (Provider<SettingsSignal>) (Provider) new DualFactory(this.parentComponent.clockProvider, this.viewHolder, 1);
        ArrayList nameList = new ArrayList<>(1);
        List nameCollections = Collections.emptyList();
        // This single instance is both the only entry in namesProvider and a direct argument to
        // adRenderProvider, attributionProvider, adPolicyProvider and adMediation.
        NameProvider nameProvider = NameProviders.INSTANCE;
        nameList.add(nameProvider);
        this.namesProvider = new SetProvider<>(nameList, nameCollections);
        // sessionInfoProvider reads namesProvider, so it must stay below the names set.
        this.sessionInfoProvider = (Provider<SessionSignal>) (Provider) new TernaryFactory(executorSource, contextProvider, namesProvider, 10);
        // mediationProvider reads three root stores, publisher, config and metrics.
        // root.publisherStoreProvider is also read by adStorageProvider and adRenderProvider.
        this.mediationProvider = (Provider<DataSignal>) (Provider) new QuadFactory(executorSource, this.parentComponent.publisherStoreProvider, this.parentComponent.configStoreProvider, this.parentComponent.metricsStoreProvider, 22);
        this.cookieProvider = (Provider<CookieSignal>) (Provider) new BinaryFactory(appContextProvider, executorSource, 6);
        // consentListProvider reads the name set, so namesProvider has to be assigned before this
        // line.
        this.consentListProvider = new UnaryFactory(namesProvider, 21);
        // bundleProvider reads requestModule and is used only by adMobProvider.
        this.bundleProvider = new BundleFactory(requestModule);
        this.adMobProvider = (Provider<SettingsSignal>) (Provider) new DualFactory(executorSource, bundleProvider, 6);
        this.adTypeProvider = (Provider<CookieSignal>) (Provider) new BinaryFactory(contextProvider, executorSource, 5);
        this.appOpenProvider = (Provider<AppOpenSignal>) (Provider) new DualFactory(appInfoProvider, packageInfoProvider, 5);
        // adRequestInfoProvider receives configProvider, so it may be given an absent config.
        this.adRequestInfoProvider = (Provider<RequestInfoSignal>) (Provider) new UnaryFactory(this.configProvider, 27);
        this.adMediaProvider = (Provider<DataSignal>) (Provider) new QuadFactory(executorSource, this.viewHolder, this.parentComponent.workerPoolProvider, clockProvider, 23);
        this.adCacheProvider = (Provider<CookieSignal>) (Provider) new BinaryFactory(executorSource, contextProvider, 3);
        // adUnitIdsProvider is one of the few cached steps in the signal group. Its only reader is
        // adLoadingProvider.
        Provider adUnitIdsSource = new TernaryFactory(this.parentComponent.lifecycleMonitorProvider, contextProvider, executorSource, 2);
        this.adUnitIdsProvider = !(adUnitIdsSource instanceof CachingProvider) ? new CachingProvider<>(adUnitIdsSource) : adUnitIdsSource;
        this.adLoadingProvider = (Provider<SettingsSignal>) (Provider) new DualFactory(adUnitIdsProvider, executorSource, 2);
        this.deviceProvider = (Provider<SessionSignal>) (Provider) new TernaryFactory(executorSource, contextProvider, this.parentComponent.workerPoolProvider, 12);
        this.adCompatProvider = (Provider<CompatSignal>) (Provider) new DualFactory(executorSource, contextProvider, 7);
        this.adResponseProvider = (Provider<ResponseSignal>) (Provider) new UnaryFactory(executorSource, 26);
        // adAuthProvider reads root.versionInfoProvider, which the UnitFactory behind
        // adUnitProvider2 also takes.
        this.adAuthProvider = (Provider<SessionSignal>) (Provider) new TernaryFactory(this.parentComponent.versionInfoProvider, executorSource, contextProvider, 11);
        this.adViewProvider = (Provider<ViewSignal>) (Provider) new UnaryFactory(executorSource, 25);
        this.adClickProvider = (Provider<ClickSignal>) (Provider) new BinaryFactory(executorSource, this.parentComponent.deviceInfoProvider, 9);
        this.adHandlerProvider = (Provider<SettingsSignal>) (Provider) new DualFactory(executorSource, this.parentComponent.clockSourceProvider, 3);
        // adStorageProvider reads root.publisherStoreProvider. adRenderProvider takes that root
        // provider directly, beside this cached wrapper.
        UnaryFactory storageSource = new UnaryFactory(this.parentComponent.publisherStoreProvider, 18);
        this.adStorageProvider = (Object) storageSource instanceof CachingProvider ? (Provider<AdStorage>) (Provider) storageSource : new CachingProvider<>(storageSource);
        // adRenderProvider takes eight inputs. adStorageProvider and the shared nameProvider must
        // both be assigned before it.
        this.adRenderProvider = (Provider<RenderSignal>) (Provider) new EightArgFactory(executorSource, this.parentComponent.scheduledExecutorProvider, nameProvider, this.parentComponent.storageManagerProvider, appContextProvider, this.viewHolder, adStorageProvider, this.parentComponent.publisherStoreProvider, 1);
        this.adMeasureProvider = (Provider<CookieSignal>) (Provider) new BinaryFactory(executorSource, contextProvider, 11);
        // adSize may be null. adBannerProvider gets whatever this provider returns.
        this.adSizeProvider = InstanceProvider.ofNullable(adSize);
        this.adBannerProvider = (Provider<ViewSignal>) (Provider) new UnaryFactory(adSizeProvider, 23);
        Provider localeSource = LocaleFactory.INSTANCE;
        this.localeProvider = !(localeSource instanceof CachingProvider) ? new CachingProvider<>(localeSource) : localeSource;
        // localeInfoProvider joins the cached SDK version with the cached locale.
        this.localeInfoProvider = (Provider<SettingsSignal>) (Provider) new BinaryFactory(this.sdkVersionProvider, localeProvider, 10);
        this.attributionProvider = (Provider<DataSignal>) (Provider) new QuadFactory(executorSource, this.parentComponent.attributionStoreProvider, this.viewHolder, nameProvider, 24);
        this.adLogProvider = (Provider<ClickSignal>) (Provider) new BinaryFactory(executorSource, this.parentComponent.errorReporterProvider, 8);
        // adPolicyProvider has six inputs. Like adRenderProvider, it receives the shared
        // nameProvider and appContextProvider.
        this.adPolicyProvider = (Provider<PolicySignal>) (Provider) new SixArgFactory(executorSource, this.parentComponent.scheduledExecutorProvider, nameProvider, appContextProvider, this.viewHolder, this.parentComponent.requestTrackerProvider, 4);
        this.adTrackingProvider = (Provider<ClickSignal>) (Provider) new BinaryFactory(executorSource, this.viewHolder, 7);
        this.adTimingProvider = (Provider<ViewSignal>) (Provider) new UnaryFactory(contextProvider, 22);
        // The capacity of 32 matches the 32 adds that follow, but it is only a starting size:
        // adding a signal still works, it is just worth keeping the number in step. Two root
        // providers are added directly (signalCacheProvider and extraSignalProvider).
        // signalCacheProvider is also an input to adDataProvider. No collection contributions are
        // given.
        List signalList = new ArrayList<>(32);
        List signalCollections = Collections.emptyList();
        signalList.add(consentProvider);
        signalList.add(adDataProvider);
        signalList.add(appSettingsProvider);
        signalList.add(sessionInfoProvider);
        signalList.add(mediationProvider);
        signalList.add(cookieProvider);
        signalList.add(consentListProvider);
        signalList.add(adMobProvider);
        signalList.add(adTypeProvider);
        signalList.add(appOpenProvider);
        signalList.add(adRequestInfoProvider);
        signalList.add(adMediaProvider);
        signalList.add(adCacheProvider);
        signalList.add(adLoadingProvider);
        signalList.add(deviceProvider);
        // This and extraSignalProvider are root providers added without any local wrapping.
        signalList.add(this.parentComponent.signalCacheProvider);
        signalList.add(adCompatProvider);
        signalList.add(this.parentComponent.extraSignalProvider);
        signalList.add(adResponseProvider);
        signalList.add(adAuthProvider);
        signalList.add(adViewProvider);
        signalList.add(adClickProvider);
        signalList.add(adHandlerProvider);
        signalList.add(adRenderProvider);
        signalList.add(adMeasureProvider);
        signalList.add(adBannerProvider);
        signalList.add(localeInfoProvider);
        signalList.add(attributionProvider);
        signalList.add(adLogProvider);
        signalList.add(adPolicyProvider);
        signalList.add(adTrackingProvider);
        signalList.add(adTimingProvider);
        this.eventSetProvider = new SetProvider<>(signalList, signalCollections);
        // The aggregator receives executorSource and the whole signal set. The raw cast lets the
        // executor source pass as a Provider.
        this.bundleCollector = new AggregatorProvider<>((Provider) executorSource, eventSetProvider);
        // signalKeyFactory is passed to adPipeline as a raw Provider and has no other use.
        StaticFactory signalKeyFactory = SignalKeyFactories.INSTANCE;
        // This needs schedulerProvider, stringSetProvider, packageInfoProvider and bundleCollector
        // to be assigned already. The result feeds adsSharedProvider and rendererFactoryProvider.
        this.adPipeline = new RequestPipelineFactory(schedulerProvider, this.parentComponent.workerPoolProvider, appInfoProvider, this.appIdProvider, (Provider) signalKeyFactory, packageInfoProvider, stringSetProvider, adIdProvider, this.sdkVersionProvider, bundleCollector);
        // adTokenProvider reads contextProvider and is used only by adPolicyHolder, which also
        // takes root.listeningExecutorProvider.
        this.adTokenProvider = new AdTokenFactory(contextProvider);
        this.adPolicyHolder = new AdPolicyFactory(adTokenProvider, this.parentComponent.listeningExecutorProvider);
        // adStateProvider, the cached StateStore, is shared with adStateHolder and
        // adPayloadProvider.
        this.adsSharedProvider = new SharedAdsFactory(contextProvider, adPipeline, adStateProvider, adPolicyHolder, adIdProvider);
        // adRequester is cached and read twice, by adListenerProvider and by sharedHolderProvider
        // near the end of the constructor.
        Provider requesterSource = new BinaryFactory(adsSharedProvider, adIdProvider, 1);
        this.adRequester = !(requesterSource instanceof CachingProvider) ? new CachingProvider<>(requesterSource) : requesterSource;
        Provider adListenerSource = new LinkedFactory(adRequester, executorSource, 29);
        this.adListenerProvider = !(adListenerSource instanceof CachingProvider) ? new CachingProvider<>(adListenerSource) : adListenerSource;
        // The load-listener set holds five individual providers and two set providers
        // (signalsProviders, listenersProviders). Both capacities match these counts.
        List loadListeners = new ArrayList<>(5);
        List loadCollections = new ArrayList<>(2);
        loadListeners.add(this.signalsProvider);
        loadListeners.add(loaderProvider);
        loadListeners.add(this.adManagerProvider);
        loadCollections.add(signalsProviders);
        loadCollections.add(listenersProviders);
        loadListeners.add(this.containerProvider);
        loadListeners.add(adListenerProvider);
        this.adListenersProvider = new SetProvider<>(loadListeners, loadCollections);
        // adContextProvider is what getTokenProvider returns and what adLoaderHolder receives.
        // Both go through this one cached wrapper.
        Provider adContextSource = new ModuleProvider(listenerModule, adListenersProvider);
        this.adContextProvider = !(adContextSource instanceof CachingProvider) ? new CachingProvider<>(adContextSource) : adContextSource;
        // The three ModuleListenerFactory calls over eventModule and adsSettingsProvider use ints
        // 2, 0 and 1, for interstitialProvider, rewardedSetProvider and appOpenSetProvider.
        this.interstitialProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new ModuleListenerFactory(eventModule, adsSettingsProvider, 2);
        // loaderProvider, rewardedProvider and videoProvider are each a PairedFactory over the
        // same adRequestProvider and executorSource. They are told apart only by ints 19, 21 and
        // 20.
        Provider rewardedSource = new PairedFactory(adRequestProvider, executorSource, 21);
        this.rewardedProvider = !(rewardedSource instanceof CachingProvider) ? new CachingProvider<>(rewardedSource) : rewardedSource;
        // bannerProvider takes five inputs, including root.configStoreProvider, and is cached.
        // nativeProvider wraps it with bannerModule.
        Provider bannerSource = new QuintFactory(contextProvider, this.viewHolder, this.parentComponent.workerPoolProvider, adIdProvider, this.parentComponent.configStoreProvider, 2);
        this.bannerProvider = !(bannerSource instanceof CachingProvider) ? new CachingProvider<>(bannerSource) : bannerSource;
        Provider nativeSource = new ModuleProvider(bannerModule, bannerProvider);
        this.nativeProvider = !(nativeSource instanceof CachingProvider) ? new CachingProvider<>(nativeSource) : nativeSource;
        // This has the same three inputs as adManagerProvider, appEventProvider and
        // sharedDataProvider. Only the trailing int differs, so each is its own cached provider.
        Provider appOpenAdSource = new TripleFactory(this.adProvider, executorSource, this.adSignalsProvider, 26);
        this.appOpenAdProvider = !(appOpenAdSource instanceof CachingProvider) ? new CachingProvider<>(appOpenAdSource) : appOpenAdSource;
        this.adFormatsProvider = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 4);
        this.adFormatsSetProvider = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new ListenerSetFactory(listenerModule, 14);
        this.interstitialAdProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new PairedFactory(viewProvider, executorSource, 25);
        this.adUnitProvider2 = new UnitFactory(contextProvider, this.parentComponent.versionInfoProvider);
        Provider unitSource = new PairedFactory(this.adUnitProvider2, executorSource, 28);
        this.unitProvider = !(unitSource instanceof CachingProvider) ? new CachingProvider<>(unitSource) : unitSource;
        // The impression set holds six individual providers and two set providers. Its result
        // reaches adSignalingProvider, which both adMediation and payloadHolder use.
        List impressionListeners = new ArrayList<>(6);
        List impressionCollections = new ArrayList<>(2);
        impressionListeners.add(interstitialProvider);
        impressionListeners.add(rewardedProvider);
        impressionListeners.add(nativeProvider);
        impressionListeners.add(appOpenAdProvider);
        impressionCollections.add(adFormatsProvider);
        impressionCollections.add(adFormatsSetProvider);
        impressionListeners.add(interstitialAdProvider);
        impressionListeners.add(this.unitProvider);
        this.adTypesProvider = new SetProvider<>(impressionListeners, impressionCollections);
        this.adSignalingProvider = new ImpressionListenerSetFactory(this.adTypesProvider);
        Provider appEventSource = new TripleFactory(this.adProvider, executorSource, this.adSignalsProvider, 27);
        this.appEventProvider = !(appEventSource instanceof CachingProvider) ? new CachingProvider<>(appEventSource) : appEventSource;
        // The app-event set holds only appEventProvider and no collections. appEventHolder wraps
        // it for adMediation.
        List appEventList = new ArrayList<>(1);
        List appEventCollections = Collections.emptyList();
        appEventList.add(appEventProvider);
        this.appEventsProvider = new SetProvider<>(appEventList, appEventCollections);
        this.appEventHolder = new AppEventListenerSetFactory(appEventsProvider);
        // adMediation needs adSignalingProvider and appEventHolder, so both listener sets must be
        // finished first. It is unwrapped and becomes the first argument of
        // rendererFactoryProvider.
        this.adMediation = new MediationCoordinatorFactory(this.parentComponent.requestTrackerProvider, contextProvider, this.parentComponent.workerPoolProvider, this.viewHolder, (Provider) executorSource, nameProvider, adSignalingProvider, appEventHolder);
        this.appMeasurementProvider = new WrapperFactory(this.parentComponent.measurementStoreProvider, 8);
        // There is one entry. The string key is the lookup name in the map passed to
        // settingsHolder.
        LinkedHashMap measurementMap = new LinkedHashMap<>(Capacities.forSize(1));
        measurementMap.put("setAppMeasurementNPA", this.appMeasurementProvider);
        this.appMeasurementMap = new MapProvider<>(measurementMap);
        // Each WrapperFactory in this constructor carries a different int, between 2 and 28. That
        // keeps setters built over the same input distinct, such as the three over
        // root.errorReporterProvider.
        this.cookieSetter = (Provider<CookieSetter>) (Provider) new WrapperFactory(appContextProvider, 9);
        this.renderInBrowserSetter = (Provider<CookieSetter>) (Provider) new WrapperFactory(this.parentComponent.deviceInfoProvider, 7);
        // contentUrlSetter is cached, while verticalSetter, built over the same adIdProvider, is
        // not.
        Provider contentUrlSource = new WrapperFactory(adIdProvider, 2);
        this.contentUrlSetter = !(contentUrlSource instanceof CachingProvider) ? new CachingProvider<>(contentUrlSource) : contentUrlSource;
        this.verticalSetter = (Provider<ContentSetter>) (Provider) new WrapperFactory(adIdProvider, 3);
        this.consentConfigSetter = (Provider<ConsentConfigSetter>) (Provider) new WrapperFactory(contextProvider, 6);
        this.inspectorSetter = (Provider<FlagSetter>) (Provider) new WrapperFactory(this.parentComponent.errorReporterProvider, 4);
        this.testModeSetter = (Provider<FlagSetter>) (Provider) new WrapperFactory(this.parentComponent.errorReporterProvider, 10);
        this.violationsSetter = (Provider<FlagSetter>) (Provider) new WrapperFactory(this.parentComponent.errorReporterProvider, 5);
        // There are eight entries, matching the capacity hint. The strings are the lookup keys, so
        // renaming one changes what is found. A duplicate key would replace the earlier setter in
        // this LinkedHashMap, leaving only seven.
        LinkedHashMap setterEntries = new LinkedHashMap<>(Capacities.forSize(8));
        setterEntries.put("setCookie", cookieSetter);
        setterEntries.put("setRenderInBrowser", renderInBrowserSetter);
        setterEntries.put("contentUrlOptedOutSetting", contentUrlSetter);
        setterEntries.put("contentVerticalOptedOutSetting", verticalSetter);
        setterEntries.put("setAppMeasurementConsentConfig", consentConfigSetter);
        setterEntries.put("setInspectorGesture", inspectorSetter);
        setterEntries.put("setTestMode", testModeSetter);
        setterEntries.put("setPolicyViolations", violationsSetter);
        this.setterMap = new MapProvider<>(setterEntries);
        // settingsHolder combines the one-entry measurement map and the eight-entry setter map. It
        // is unwrapped and passed to rendererFactoryProvider.
        this.settingsHolder = new SettingsRegistryFactory(this.appMeasurementMap, this.setterMap);
        // adCertProvider reads four root stores, among them settingsStoreProvider, which
        // adSignalsProvider also reads. adsLoader is its only consumer.
        this.adCertProvider = new SecurityInfoFactory(this.parentComponent.locationStoreProvider, this.parentComponent.policyStoreProvider, this.parentComponent.preferenceStoreProvider, this.parentComponent.settingsStoreProvider);
        Provider timeSource = TimeSourceFactory.INSTANCE;
        this.timeProvider = !(timeSource instanceof CachingProvider) ? new CachingProvider<>(timeSource) : timeSource;
        // adsLoader needs listenerModule, adCertProvider and the cached timeProvider. adMetaSource
        // and adLoaderHolder both take the cached result.
        Provider adsLoaderSource = new QuadFactory(listenerModule, this.parentComponent.clockProvider, this.adCertProvider, timeProvider);
        this.adsLoader = !(adsLoaderSource instanceof CachingProvider) ? new CachingProvider<>(adsLoaderSource) : adsLoaderSource;
        this.adUtilProvider = new AdUtilFactory(requestModule);
        // adMetaSource has eight inputs, from the cached adsLoader and sessionIdProvider through
        // the root's lifecycleMonitorProvider, which adUnitIdsProvider also reads.
        EightArgFactory adMetaSource = new EightArgFactory(adsLoader, this.parentComponent.workerPoolProvider, sessionIdProvider, this.parentComponent.appIdentifierProvider, appContextProvider, adUtilProvider, this.parentComponent.clockProvider, this.parentComponent.lifecycleMonitorProvider, 2);
        this.adMetaProvider = (Object) adMetaSource instanceof CachingProvider ? (Provider<AdMeta>) (Provider) adMetaSource : new CachingProvider<>(adMetaSource);
        // This reads self, which the field initializer set before the constructor body began, so
        // firstPartyProvider can reach this component.
        this.adComponentProvider = InstanceProvider.of(this.self);
        Provider scheduledExecutor = this.parentComponent.scheduledExecutorProvider;
        // These RootComponent static helpers take the root and return a Provider. Each call is its
        // own lookup: the helper is called twice for the renderer config, the storage source and
        // the payload config.
        Provider scriptSource = RootComponent.scriptSourceProviderOf(this.parentComponent);
        // CachingProvider.wrap is the short form of the wrap-once pattern used above.
        // scriptProvider is later an input to adRefreshProvider.
        this.scriptProvider = CachingProvider.wrap(new TripleFactory(contextProvider, scheduledExecutor, scriptSource, 1));
        Provider revenueSource = RootComponent.revenueSourceProviderOf(this.parentComponent);
        // adRevenueProvider is unwrapped and is read only by adRefreshProvider.
        this.adRevenueProvider = (Provider<RevenueTracker>) (Provider) new WrapperFactory(revenueSource, 16);
        // refreshKeyFactory is the first argument of adRefreshProvider's EightArgFactory and has
        // no other use.
        StaticFactory refreshKeyFactory = RefreshKeyFactories.INSTANCE;
        Provider refreshStore = RootComponent.refreshStoreProviderOf(this.parentComponent);
        Provider refreshPolicy = RootComponent.refreshPolicyProviderOf(this.parentComponent);
        Provider refreshTimer = RootComponent.refreshTimerProviderOf(this.parentComponent);
        // This needs scriptProvider, requestInfoProvider and adRevenueProvider to be assigned
        // first.
        this.adRefreshProvider = CachingProvider.wrap(new EightArgFactory(refreshKeyFactory, appContextProvider, refreshStore, scriptProvider, refreshPolicy, refreshTimer, requestInfoProvider, adRevenueProvider, 0));
        Provider rendererConfig = RootComponent.rendererConfigProviderOf(this.parentComponent);
        // firstPartyProvider receives this component through adComponentProvider, along with the
        // cached adRefreshProvider. It is the only value in the renderer map.
        this.firstPartyProvider = (Provider<FirstPartyRenderer>) (Provider) new QuadFactory(this.adComponentProvider, appContextProvider, rendererConfig, adRefreshProvider, 13);
        // This builder is sized for one entry, and "FirstPartyRendererAppOpen" is its only key.
        MapProviderBuilder rendererEntries = MapProvider.builder(1);
        rendererEntries.put("FirstPartyRendererAppOpen", firstPartyProvider);
        this.firstPartyRendererMap = rendererEntries.build();
        // firstPartyRendererProvider caches a WrapperFactory over that one-entry map and is passed
        // to adLoaderHolder.
        this.firstPartyRendererProvider = CachingProvider.wrap(new WrapperFactory(firstPartyRendererMap, 14));
        Provider loaderConfig = RootComponent.loaderConfigProviderOf(this.parentComponent);
        Provider loaderPayloadConfig = RootComponent.payloadConfigProviderOf(this.parentComponent);
        // adLoaderHolder takes nine inputs. Besides the scheduler it needs adContextProvider,
        // adMetaProvider and firstPartyRendererProvider, so it must come after all of them. It
        // feeds rendererFactoryProvider.
        this.adLoaderHolder = new LoaderHolderFactory<>(schedulerProvider, adsLoader, adContextProvider, this.adMetaProvider, loaderConfig, firstPartyRendererProvider, (Provider) executorSource, loaderPayloadConfig, timeProvider);
        // contentProvider, sharedSetProvider and interstitialSetProvider are the three
        // ModuleEventFactory calls, with ints 2, 1 and 0.
        this.contentProvider = (Provider<ListenerPair<VideoListener>>) (Provider) new ModuleEventFactory(eventModule, adsSettingsProvider, 2);
        this.videoProvider = CachingProvider.wrap(new PairedFactory(adRequestProvider, executorSource, 20));
        // The two builder counts match the calls below: two add() calls and no addAll().
        Aggregator videoAggregator = SetProvider.builder(2, 0);
        videoAggregator.add(contentProvider);
        videoAggregator.add(videoProvider);
        this.videoProviders = videoAggregator.build();
        // mediaProvider caches a WrapperFactory over the two-entry video set and goes into
        // rendererFactoryProvider.
        this.mediaProvider = CachingProvider.wrap(new WrapperFactory(videoProviders, 28));
        this.nullProvider = InstanceProvider.ofNullable(null);
        Provider storageInfoSource = RootComponent.storageSourceProviderOf(this.parentComponent);
        // storageProvider is unwrapped and read only by timingProvider.
        this.storageProvider = new StorageInfoFactory(storageInfoSource);
        Provider trackingStorage = RootComponent.storageSourceProviderOf(this.parentComponent);
        Provider trackingConfig = RootComponent.rendererConfigProviderOf(this.parentComponent);
        // trackingFactory and trackingDefaults are singletons passed into the SevenArgFactory.
        // trackingConfig is a second lookup of the renderer config.
        FixedFactory trackingFactory = TrackingFactories.INSTANCE;
        Provider trackingSource = RootComponent.trackingSourceProviderOf(this.parentComponent);
        Provider trackingSink = RootComponent.trackingSinkProviderOf(this.parentComponent);
        Provider trackingClock = RootComponent.trackingClockProviderOf(this.parentComponent);
        FixedProvider trackingDefaults = TrackingDefaults.INSTANCE;
        this.trackingProvider = (Provider<TrackingInfo>) (Provider) new SevenArgFactory(trackingStorage, trackingConfig, trackingFactory, trackingSource, trackingSink, trackingClock, trackingDefaults, 1);
        // timingProvider needs storageProvider and trackingProvider, so it must follow both.
        this.timingProvider = new TimingInfoFactory((Provider) executorSource, storageProvider, trackingProvider);
        // signalsCollectorProvider reads appContextProvider and is used only by
        // adSecurityProvider.
        this.signalsCollectorProvider = new SignalsCollectorFactory(appContextProvider);
        FixedProvider securityDefaults = SecurityDefaults.INSTANCE;
        // trackingProvider is shared by this security check and timingProvider. adSecurityProvider
        // then feeds adPayloadProvider.
        this.adSecurityProvider = new SecurityCheckFactory((Provider) securityDefaults, (Provider) executorSource, signalsCollectorProvider, trackingProvider);
        Provider payloadConfig = RootComponent.payloadConfigProviderOf(this.parentComponent);
        this.adPayloadProvider = (Provider<PayloadSource>) (Provider) new QuintFactory(this.viewHolder, adSecurityProvider, executorSource, payloadConfig, adStateProvider, 7);
        // This builder is sized for one provider, and adPayloadProvider is the only one added.
        ProviderMapBuilder payloadEntries = ProviderMapProvider.builder(1);
        payloadEntries.add(adPayloadProvider);
        this.payloadMap = payloadEntries.build();
        // payloadHolder takes the payload map and adSignalingProvider, the same impression
        // listener set that adMediation receives.
        this.payloadHolder = new PayloadRegistryFactory(payloadMap, (Provider) executorSource, adSignalingProvider);
        // This is the last link in the renderer chain. Every argument must already be assigned,
        // including nullProvider, payloadHolder and adLoaderHolder. getBannerProvider returns what
        // this provider gives.
        this.rendererFactoryProvider = CachingProvider.wrap(new RendererFactorySource(adMediation, this.viewHolder, schedulerProvider, settingsHolder, adLoaderHolder, mediaProvider, nullProvider, timingProvider, adPipeline, executorSource, payloadHolder, timeProvider, 1));
        // Nothing above reads the providers from here on. Their order matters only within the
        // extras and preload chains, where each aggregator must follow the set providers it
        // collects.
        this.bannerSetProvider = (Provider<Set<ListenerPair<BannerListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 2);
        this.bannerSetsProvider = new ListenerSetFactory(listenerModule, 0);
        this.interstitialSetProvider = new ModuleEventFactory(eventModule, adsSettingsProvider, 0);
        this.interstitialSetsProvider = new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 0);
        this.nativeSetsProvider = (Provider<Set<ListenerPair<InterstitialListener>>>) (Provider) new ListenerSetFactory(listenerModule, 8);
        this.rewardedSetProvider = new ModuleListenerFactory(eventModule, adsSettingsProvider, 0);
        // rewardSetProvider, appOpenSetsProvider and sharedProvider are each a LinkedFactory over
        // adRequestProvider and executorSource, with ints 15, 16 and 17, and each is cached.
        this.rewardSetProvider = CachingProvider.wrap(new LinkedFactory(adRequestProvider, executorSource, 15));
        this.rewardSetsProvider = (Provider<Set<ListenerPair<RewardedListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 6);
        this.rewardedListsProvider = (Provider<Set<ListenerPair<RewardedListener>>>) (Provider) new ListenerSetFactory(listenerModule, 4);
        this.appOpenSetProvider = (Provider<ListenerPair<AppOpenListener>>) (Provider) new ModuleListenerFactory(eventModule, adsSettingsProvider, 1);
        this.appOpenSetsProvider = CachingProvider.wrap(new LinkedFactory(adRequestProvider, executorSource, 16));
        this.appOpenListProvider = (Provider<Set<ListenerPair<AppOpenListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 7);
        this.appOpenListsProvider = (Provider<Set<ListenerPair<AppOpenListener>>>) (Provider) new ListenerSetFactory(listenerModule, 7);
        this.nativeListProvider = (Provider<Set<ListenerPair<NativeListener>>>) (Provider) new ListenerSetFactory(listenerModule, 13);
        this.mediationListProvider = (Provider<Set<ListenerPair<MediationListener>>>) (Provider) new ListenerSetFactory(listenerModule, 18);
        this.mediationSetProvider = (Provider<Set<ListenerPair<MediationEventListener>>>) (Provider) new ListenerSetFactory(listenerModule, 16);
        this.sharedSetProvider = CachingProvider.wrap(new ModuleEventFactory(eventModule, adsSettingsProvider, 1));
        this.sharedProvider = CachingProvider.wrap(new LinkedFactory(adRequestProvider, executorSource, 17));
        // sharedDataProvider is the fourth TripleFactory over adProvider, executorSource and
        // adSignalsProvider, with int 29.
        this.sharedDataProvider = CachingProvider.wrap(new TripleFactory(this.adProvider, executorSource, this.adSignalsProvider, 29));
        this.sharedSetsProvider = (Provider<Set<ListenerPair<SharedListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 3);
        this.sharedListProvider = (Provider<Set<ListenerPair<SharedListener>>>) (Provider) new ListenerSetFactory(listenerModule, 9);
        this.sharedListsProvider = (Provider<Set<ListenerPair<SharedListener>>>) (Provider) new ListenerSetFactory(listenerModule, 1);
        // sharedHolderProvider is the second reader of the cached adRequester.
        this.sharedHolderProvider = CachingProvider.wrap(new DualFactory(adRequester, executorSource, 0));
        this.extraSetProvider = (Provider<Set<ListenerPair<ExtraListener>>>) (Provider) new ListenerSetFactory(listenerModule, 12);
        this.extrasProvider = (Provider<Set<ListenerPair<ExtrasListener>>>) (Provider) new EventSetFactory(eventSetModule, this.adUnitProvider, executorSource, 5);
        this.extrasSetProvider = (Provider<Set<ListenerPair<ExtrasListener>>>) (Provider) new ListenerSetFactory(listenerModule, 15);
        // The builder counts (0, 2) match the two addAll() calls and no add().
        Aggregator extrasAggregator = SetProvider.builder(0, 2);
        extrasAggregator.addAll(extrasProvider);
        extrasAggregator.addAll(this.extrasSetProvider);
        this.allExtrasProvider = extrasAggregator.build();
        // cacheHolder caches a WrapperFactory over allExtrasProvider, so it must follow the
        // aggregator build.
        this.cacheHolder = CachingProvider.wrap(new WrapperFactory(allExtrasProvider, 27));
        this.rtbSetProvider = (Provider<Set<ListenerPair<RtbListener>>>) (Provider) new ListenerSetFactory(listenerModule, 2);
        // rtbHolder is the one provider here built from listenerModule alone, with no int.
        this.rtbHolder = new RtbCallbackFactory(listenerModule);
        this.rtbSetsProvider = (Provider<Set<ListenerPair<RtbEventListener>>>) (Provider) new ListenerSetFactory(listenerModule, 6);
        this.preloadSetProvider = (Provider<Set<ListenerPair<PreloadListener>>>) (Provider) new ListenerSetFactory(listenerModule, 11);
        // The builder counts (0, 1) match the single addAll() call.
        Aggregator preloadAggregator = SetProvider.builder(0, 1);
        preloadAggregator.addAll(preloadSetProvider);
        this.preloadSetsProvider = preloadAggregator.build();
        // preloadHolder caches a WrapperFactory over the aggregated preload set, in the same way
        // that cacheHolder wraps the extras set.
        this.preloadHolder = CachingProvider.wrap(new WrapperFactory(preloadSetsProvider, 22));
        this.sessionSetProvider = (Provider<Set<ListenerPair<SessionListener>>>) (Provider) new ListenerSetFactory(listenerModule, 17);
        this.trackerSetProvider = (Provider<Set<ListenerPair<TrackerListener>>>) (Provider) new ListenerSetFactory(listenerModule, 3);
    }

    @Override
    public final ListenerConfig getConfig() {
        // This reads a field straight from the ListenerModule the constructor was given. No
        // provider is involved.
        return this.schedulerHolder.listenerConfig;
    }

    @Override
    public final RequestSignals getSignals() {
        // This calls the factory's static provide with the same module viewHolder was built from,
        // rather than calling viewHolder.get().
        return RequestSignalsFactory.provide(this.dispatcherHolder);
    }

    /**
     * params and options go straight to the new AdSessionComponent. Nothing from the call is kept
     * on this component.
     */
    @Override
    public final SessionComponent createSession(SessionParams params, SessionOptions options) {
        // Each call builds a new AdSessionComponent that shares this component's root and this
        // component itself.
        return new AdSessionComponent(this.parentComponent, this.self, params, options);
    }

    /**
     * Returns whatever rendererFactoryProvider yields, which depends on every step of the renderer
     * chain, from adMediation to timeProvider.
     */
    @Override
    public final RendererFactory<AdResult> getBannerProvider() {
        return this.rendererFactoryProvider.get();
    }

    /**
     * Despite the method name, this returns the load-listener set read through adContextProvider,
     * not a token.
     */
    @Override
    public final LoadListenerSet getTokenProvider() {
        return this.adContextProvider.get();
    }
}
