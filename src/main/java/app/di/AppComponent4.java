/*
 * Builds the object graph for one ad placement: the constructor turns the app graph, the service
 * graph and the scope and view modules into a web of providers, and the overridden methods read
 * from that web to hand out sessions, presenters, coordinators and dispatchers. Most providers are
 * wrapped by cached, so a shared dependency such as the signal source or the ad loader is resolved
 * once and reaches every consumer as the same object. Listener channels follow one pattern: single
 * listener-pair providers and set-valued providers go into two lists, a SetProvider merges them,
 * and the merged set feeds a dispatcher factory. The constructor must assign each provider before
 * any provider that takes it. presenter and featuresFactory rebuild parts of the graph directly
 * from module fields instead of going through the matching providers.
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

import org.json.JSONObject;

import ad.SequenceFactory;
import bridging.ContentBridge;
import charts.ChartAxisFormatter;
import factories.TripleFactory;
import grouping.CollectionFactory;
import mapping.MapFactory;
import overlay.OverlayHost;
import sourcing.SourceFactory;
import video.VideoListener;

/** Wires the providers of an ad component from the app graph, the service graph and its modules. */
public final class AppComponent4 extends AdComponent {
    /**
     * App-wide graph; the constructor reads its executors, device and app info, reporting and
     * storage providers, and presenter and featuresFactory read its executor and info module
     * directly.
     */
    public final AppGraph app;
    /**
     * Service-level graph; it supplies the context providers, every externally contributed
     * listener or listener set merged into this component's channels, and the defaults that
     * presenter and featuresFactory read.
     */
    public final AdServiceComponent serviceGraph;
    /**
     * Shared by requestProvider, interceptorFeatureListener and adapterVideoListener, so all three
     * bindings go through the one factory instance created in the constructor.
     */
    public final MapFactory mapFactory;
    public final ViewModule viewModule;
    public final ScopeModule scopeModule;
    public final CollectionFactory collectionFactory;
    public final SequenceFactory sequenceFactory;
    /**
     * Request spec provider taken from scopeModule; nearly every other provider depends on it, and
     * it is not wrapped by cached.
     */
    public final Provider<RequestSpec> provider;
    /**
     * Raw type, so values from it carry no static type; this one cached interceptor source sits
     * behind both requestProvider and interceptorFeatureListener.
     */
    public final Provider interceptorProvider;
    public final Provider<ListenerPair<AdEventListener>> requestProvider;
    public final Provider<AdConfig> configProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdResponse> responseProvider;
    public final Provider<AdObject> adObjectProvider;
    public final Provider<BannerSpec> bannerProvider;
    public final Provider<LoadTracker> loadProvider;
    /**
     * Set-valued contribution built from loadProvider and jsonProvider; loadAuctionListeners and
     * loadViewabilityListeners are built from the same two inputs with a different trailing
     * argument.
     */
    public final Provider<Set<ListenerPair<AdEventListener>>> hookProvider;
    public final Provider<LifecycleState> lifecycleHolder;
    public final Provider<LifecycleDelegate> lifecycleDelegate;
    public final Provider<ListenerPair<AdEventListener>> eventProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> listenerSetProvider;
    /**
     * Dispatcher over the merged AdEventListener set; eventDispatcher returns it, and
     * pageStateProvider takes it as an input.
     */
    public final Provider<AdEventDispatcher> listenerProvider;
    /**
     * One cached signal source, registered under the ad manager, collector, auction, gesture,
     * render, page, video and exposure channels and passed to page state, so all of those channels
     * see the same object.
     */
    public final Provider<SignalSource> signalProvider;
    public final Provider<ListenerPair<AdManagerListener>> signalSetProvider;
    public final Provider<RequestClock> clockHolder;
    public final Provider<AuctionHelper> auctionHelper;
    public final Provider<MediaInfo> mediaProvider;
    public final Provider<View> viewHolder;
    /**
     * Cached ad loader that is also paired with an executor and registered as an
     * AdManagerListener, AdCollectorListener, AuctionListener, ExposureListener and
     * FeatureListener.
     */
    public final Provider<AdLoader> adLoader;
    public final Provider<ListenerPair<AdManagerListener>> adLoaderHolder;
    public final Provider<Set<ListenerPair<AdManagerListener>>> adLoaderSet;
    public final Provider<AdManager> adManager;
    public final Provider<AdData> dataProvider;
    public final Provider<SessionData> sessionDataProvider;
    public final Provider<ListenerPair<AdCollectorListener>> dataCollectorListener;
    public final Provider<ListenerPair<AdCollectorListener>> signalCollectorListener;
    public final Provider<ListenerPair<AdCollectorListener>> loaderCollectorListener;
    public final Provider<Set<ListenerPair<AdCollectorListener>>> collectorListenerSet;
    public final Provider<AdCollector> adCollector;
    public final Provider<UserConsent> userConsent;
    public final Provider<ListenerPair<AuctionListener>> consentAuctionListener;
    public final Provider<ListenerPair<AuctionListener>> videoHolder;
    public final Provider<ListenerPair<AuctionListener>> nativeHolder;
    public final Provider<ListenerPair<GestureListener>> gestureHolder;
    public final Provider<Set<ListenerPair<GestureListener>>> gestureSet;
    /**
     * Gesture dispatcher that is reused as an auction listener through pixelHolder and as a page
     * listener through featurePageListener.
     */
    public final Provider<GestureDispatcher> featureHolder;
    public final Provider<ListenerPair<AuctionListener>> pixelHolder;
    public final Provider<ListenerPair<AuctionListener>> adHolder;
    public final Provider<Set<ListenerPair<AuctionListener>>> loadAuctionListeners;
    public final Provider<Set<ListenerPair<AuctionListener>>> auctionListenerSet;
    public final Provider<AuctionCoordinator> auctionProvider;
    public final Provider<ScheduleListener> scheduleListener;
    public final Provider<ListenerPair<ScheduleListener>> scheduleListenerBinding;
    public final Provider<Set<ListenerPair<ScheduleListener>>> scheduleListenerSet;
    public final Provider<Scheduler> scheduleProvider;
    public final Provider<ListenerPair<RenderListener>> signalRenderListener;
    public final Provider<Set<ListenerPair<RenderListener>>> renderListenerSet;
    public final Provider<Renderer> renderProvider;
    public final Provider<ListenerPair<PageEventListener>> signalPageListener;
    public final Provider<ListenerPair<PageEventListener>> featurePageListener;
    public final Provider<Set<ListenerPair<PageEventListener>>> pageListenerSet;
    public final Provider<PageEventDispatcher> pageEventDispatcher;
    /**
     * Built from the request spec, the auction coordinator and the page event dispatcher, then
     * registered as a set of feature listeners and as a set of viewability listeners;
     * featuresFactory adds it again with the state executor.
     */
    public final Provider<StateCoordinator> stateCoordinator;
    public final Provider<ListenerPair<FeatureListener>> interceptorFeatureListener;
    public final Provider<AdManagerAdapter> adManagerAdapter;
    public final Provider<ListenerPair<VideoListener>> adapterVideoListener;
    public final Provider<ListenerPair<VideoListener>> signalVideoListener;
    public final Provider<Set<ListenerPair<VideoListener>>> videoListenerSet;
    public final Provider<VideoDispatcher> videoDispatcher;
    public final Provider<Set<ListenerPair<OverlayHost.Listener>>> overlayListenerSet;
    public final Provider<OverlayDispatcher> overlayDispatcher;
    public final Provider<ListenerPair<ClickListener>> dataClickListener;
    public final Provider<Set<ListenerPair<ClickListener>>> clickListenerSet;
    public final Provider<ClickDispatcher> clickDispatcher;
    public final Provider<ListenerPair<ExposureListener>> signalExposureListener;
    public final Provider<ListenerPair<ExposureListener>> loaderExposureListener;
    public final Provider<Set<ListenerPair<ExposureListener>>> exposureListenerSet;
    public final Provider<ExposureDispatcher> exposureDispatcher;
    public final Provider<ListenerPair<ExposureCallback>> dataExposureCallback;
    public final Provider<Set<ListenerPair<ExposureCallback>>> exposureCallbackSet;
    public final Provider<ExposureMonitor> exposureMonitor;
    public final Provider<Set<ListenerPair<FeatureListener>>> stateFeatureListeners;
    public final Provider<ListenerPair<FeatureListener>> consentFeatureListener;
    public final Provider<ListenerPair<FeatureListener>> contextFeatureListener;
    public final Provider<ListenerPair<FeatureListener>> loaderFeatureListener;
    public final Provider<Set<ListenerPair<FeatureListener>>> featureListenerSet;
    public final Provider<FeatureDispatcher> featureDispatcher;
    /**
     * String value from scopeModule that is fed into requestContext; presenter reads the matching
     * scopeModule.requestId directly.
     */
    public final Provider<String> cookieHolder;
    public final Provider<RequestContext> requestContext;
    public final Provider<Set<ListenerPair<AppEventListener>>> appEventListenerSet;
    public final Provider<AppEventDispatcher> appEventDispatcher;
    public final Provider<PageState> pageStateProvider;
    public final Provider<AdFrame> frameProvider;
    public final Provider<RenderOptions> renderOptionsProvider;
    /**
     * Created empty and filled only after contentHolder exists, because the presenter needs the
     * handler and the handler needs the presenter.
     */
    public final Provider<InteractionHandler> interactionHandler;
    /**
     * Raw provider of the presenter; contentHolder binds it through viewModule.
     */
    public final Provider rendererHolder;
    public final Provider<AdPresenter> contentHolder;
    public final Provider<Set<ListenerPair<ViewabilityListener>>> stateViewabilityListeners;
    public final Provider<ViewabilityTracker> viewabilityTracker;
    public final Provider<TrackerAdapter> trackerAdapter;
    public final Provider<ListenerPair<ViewabilityListener>> trackerViewabilityListener;
    public final Provider<Set<ListenerPair<ViewabilityListener>>> loadViewabilityListeners;
    public final Provider<Set<ListenerPair<ViewabilityListener>>> viewabilityListenerSet;
    public final Provider<ImpressionRecorder> impressionRecorder;
    public final Provider<ContentLoader> contentLoader;
    public final Provider<ContentBridge> contentBridge;
    public final Provider<ListenerPair<WindowListener>> windowListener;
    public final Provider<Set<ListenerPair<WindowListener>>> windowListenerSet;
    public final Provider<WindowDispatcher> windowDispatcher;
    /**
     * Built last, because its factory takes providers from nearly every channel above it.
     */
    public final Provider<OverlayController> overlayProvider;

    /**
     * The constructor builds every provider eagerly but calls get() on none of them, so ad objects
     * are first produced when a public method asks for them.
     */
    public AppComponent4(AppGraph app, AdServiceComponent serviceGraph, ScopeModule scopeModule, ViewModule viewModule) {
        super(0);
        this.app = app;
        this.serviceGraph = serviceGraph;
        this.mapFactory = new MapFactory(8);
        // Local factory that is used only for eventProvider and is not kept as a field.
        SourceFactory sourceFactory = new SourceFactory(3);
        this.viewModule = viewModule;
        this.scopeModule = scopeModule;
        // Used only to build contentBridge.
        this.collectionFactory = new CollectionFactory(6);
        // Used only to build contentLoader.
        this.sequenceFactory = new SequenceFactory(3);
        this.provider = new RequestSpecFactory(scopeModule);
        // provider must already be assigned here. Every later line likewise passes only fields
        // assigned above it, so moving a line above one of its inputs would hand a null provider
        // into the graph.
        this.interceptorProvider = cached(new TripleFactory(serviceGraph.contextProvider, this.provider, app.signalOptions, 18));
        this.requestProvider = cached(new ModuleFactory(this.mapFactory, this.interceptorProvider));
        this.configProvider = cached(new SingleFactory(app.configSource, 11));
        this.jsonProvider = cached(new SingleFactory(this.provider, 12));
        // The response is built from the request spec, app info, the parsed JSON and a parser
        // singleton; adObjectProvider, bannerProvider and, through them, loadProvider all depend
        // on it.
        this.responseProvider = cached(new QuadFactory(this.provider, app.appInfo, this.jsonProvider, ResponseParserFactory.INSTANCE, 0));
        this.adObjectProvider = cached(new DualFactory(serviceGraph.appContextProvider, this.responseProvider, 1));
        this.bannerProvider = cached(new TripleFactory(this.responseProvider, this.configProvider, BannerSizeFactory.INSTANCE, 4));
        // The load tracker feeds three set contributions (hookProvider, loadAuctionListeners,
        // loadViewabilityListeners), the overlay controller and loadCoordinator.
        this.loadProvider = cached(new QuintFactory(this.configProvider, this.adObjectProvider, app.executor, this.bannerProvider, app.eventTracker, 1));
        this.hookProvider = cached(new TripleFactory(this.loadProvider, ListenerExecutorFactory.INSTANCE, this.jsonProvider, 6));
        // Left unwrapped by cached: the lifecycle state and its delegate come straight from
        // viewModule, and eventProvider wraps the delegate with sourceFactory.
        this.lifecycleHolder = new LifecycleStateFactory(viewModule);
        this.lifecycleDelegate = new LifecycleDelegateFactory(this.lifecycleHolder);
        // The double cast through the raw Provider type changes only the compile-time type
        // argument. Generics are erased, so a mismatched element type would surface only when a
        // listener is used.
        this.eventProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new ModuleFactory(sourceFactory, this.lifecycleDelegate);
        // Each channel collects single ListenerPair providers in one list and Set providers in
        // another. The initial capacity of every such ArrayList equals the number of providers
        // later added to it, here 2 and 3.
        List eventListenerProviders = new ArrayList<>(2);
        List eventListenerSetProviders = new ArrayList<>(3);
        eventListenerSetProviders.add(serviceGraph.adEventListeners);
        eventListenerSetProviders.add(serviceGraph.extraAdEventListeners);
        eventListenerProviders.add(this.requestProvider);
        eventListenerSetProviders.add(this.hookProvider);
        eventListenerProviders.add(this.eventProvider);
        // SetProvider takes the singles list first and the sets list second. For this channel the
        // singles are requestProvider and eventProvider, and the sets are the two service sets
        // plus hookProvider.
        this.listenerSetProvider = new SetProvider<>(eventListenerProviders, eventListenerSetProviders);
        // SingleFactory wraps a merged set into its dispatcher. The ad manager, collector,
        // auction, page, video, click and window channels use the same pattern with different
        // trailing arguments.
        this.listenerProvider = cached(new SingleFactory(this.listenerSetProvider, 19));
        this.signalProvider = cached(SignalSourceFactory.INSTANCE);
        this.signalSetProvider = cached(new PairFactory(this.signalProvider, app.executor, 8));
        // The clock and the auction helper come from scopeModule without caching; presenter reads
        // scopeModule.clock and scopeModule.auctionHelper() directly for the same roles.
        this.clockHolder = new ClockFactory(scopeModule);
        this.auctionHelper = new AuctionHelperFactory(scopeModule);
        this.mediaProvider = cached(new QuadFactory(app.deviceInfo, app.reportingService, this.provider, this.auctionHelper, 28));
        this.viewHolder = new ViewFactory(viewModule);
        // The loader depends on the clock, request spec, media info and view providers, so those
        // must be built before it. From here on, the same cached loader is paired with executors
        // for several listener channels.
        this.adLoader = cached(new AdLoaderFactory(serviceGraph.appContextProvider, ListenerExecutorFactory.INSTANCE, app.executor, app.scheduledExecutor, this.clockHolder, this.provider, serviceGraph.configStore, this.mediaProvider, this.viewHolder, app.errorReporter, serviceGraph.featureFlags, app.appSettings, 0));
        // Pairs adLoader with ListenerExecutorFactory as an AdManagerListener. This pair is not
        // cached itself, although the loader it wraps is.
        this.adLoaderHolder = (Provider<ListenerPair<AdManagerListener>>) (Provider) new DualFactory(this.adLoader, ListenerExecutorFactory.INSTANCE, 4);
        List adManagerListenerProviders = new ArrayList<>(3);
        List adManagerListenerSetProviders = new ArrayList<>(2);
        adManagerListenerProviders.add(serviceGraph.adManagerListener);
        adManagerListenerSetProviders.add(serviceGraph.adManagerListeners);
        adManagerListenerSetProviders.add(serviceGraph.extraAdManagerListeners);
        adManagerListenerProviders.add(this.signalSetProvider);
        adManagerListenerProviders.add(this.adLoaderHolder);
        // Merged ad manager listeners: the service's single listener, its two sets, the signal
        // source pairing and the loader pairing.
        this.adLoaderSet = new SetProvider<>(adManagerListenerProviders, adManagerListenerSetProviders);
        this.adManager = cached(new SingleFactory(this.adLoaderSet, 20));
        this.dataProvider = cached(new DataFactory(serviceGraph.appContextProvider, app.networkState, app.cacheStore, this.clockHolder, this.provider, app.deviceInfo, 1));
        this.sessionDataProvider = cached(new SessionDataFactory(serviceGraph.appContextProvider, app.networkState, this.clockHolder, this.provider, app.deviceInfo, app.userPreferences, serviceGraph.identifier, 2));
        // dataProvider and sessionDataProvider are paired with the listener executor four times
        // (collector, auction, click, exposure callback), each with its own trailing argument and
        // its own cached wrapper.
        this.dataCollectorListener = cached(new TripleFactory(this.dataProvider, ListenerExecutorFactory.INSTANCE, this.sessionDataProvider, 15));
        this.signalCollectorListener = cached(new DualFactory(this.signalProvider, app.executor, 6));
        this.loaderCollectorListener = (Provider<ListenerPair<AdCollectorListener>>) (Provider) new PairFactory(this.adLoader, ListenerExecutorFactory.INSTANCE, 5);
        List collectorListenerProviders = new ArrayList<>(5);
        List collectorListenerSetProviders = new ArrayList<>(2);
        collectorListenerProviders.add(serviceGraph.collectorListener);
        collectorListenerProviders.add(serviceGraph.extraCollectorListener);
        collectorListenerSetProviders.add(serviceGraph.collectorListeners);
        collectorListenerSetProviders.add(serviceGraph.extraCollectorListeners);
        collectorListenerProviders.add(this.dataCollectorListener);
        collectorListenerProviders.add(this.signalCollectorListener);
        collectorListenerProviders.add(this.loaderCollectorListener);
        // Five singles and two sets feed the collector. adCollector is the first argument of
        // newSession, newSessionState, loadCoordinator and the overlay controller.
        this.collectorListenerSet = new SetProvider<>(collectorListenerProviders, collectorListenerSetProviders);
        this.adCollector = cached(new SingleFactory(this.collectorListenerSet, 17));
        this.userConsent = cached(new QuadFactory(serviceGraph.appContextProvider, this.lifecycleHolder, this.provider, app.appInfo, 3));
        // Consent is bound through viewModule and joins the auction listeners; the same
        // userConsent is also registered as a feature listener.
        this.consentAuctionListener = (Provider<ListenerPair<AuctionListener>>) (Provider) new ViewModuleSetFactory(viewModule, this.userConsent, 1);
        this.videoHolder = cached(new TripleFactory(this.dataProvider, ListenerExecutorFactory.INSTANCE, this.sessionDataProvider, 16));
        this.nativeHolder = cached(new PairFactory(this.signalProvider, app.executor, 9));
        this.gestureHolder = cached(new PairFactory(this.signalProvider, app.executor, 11));
        List gestureListenerProviders = new ArrayList<>(1);
        List gestureListenerSetProviders = new ArrayList<>(1);
        gestureListenerSetProviders.add(serviceGraph.gestureListeners);
        gestureListenerProviders.add(this.gestureHolder);
        this.gestureSet = new SetProvider<>(gestureListenerProviders, gestureListenerSetProviders);
        // The gesture dispatcher takes the merged gesture set plus the request spec.
        this.featureHolder = cached(new DualFactory(this.gestureSet, this.provider, 10));
        this.pixelHolder = (Provider<ListenerPair<AuctionListener>>) (Provider) new DualFactory(this.featureHolder, ListenerExecutorFactory.INSTANCE, 2);
        this.adHolder = (Provider<ListenerPair<AuctionListener>>) (Provider) new DualFactory(this.adLoader, ListenerExecutorFactory.INSTANCE, 5);
        this.loadAuctionListeners = cached(new TripleFactory(this.loadProvider, ListenerExecutorFactory.INSTANCE, this.jsonProvider, 5));
        List auctionListenerProviders = new ArrayList<>(7);
        List auctionListenerSetProviders = new ArrayList<>(3);
        auctionListenerProviders.add(serviceGraph.auctionListener);
        auctionListenerProviders.add(serviceGraph.extraAuctionListener);
        auctionListenerSetProviders.add(serviceGraph.auctionListeners);
        auctionListenerSetProviders.add(serviceGraph.extraAuctionListeners);
        auctionListenerProviders.add(this.consentAuctionListener);
        auctionListenerProviders.add(this.videoHolder);
        auctionListenerProviders.add(this.nativeHolder);
        auctionListenerProviders.add(this.pixelHolder);
        auctionListenerProviders.add(this.adHolder);
        auctionListenerSetProviders.add(this.loadAuctionListeners);
        // Seven singles and three sets make this the second largest merge, after the feature
        // channel.
        this.auctionListenerSet = new SetProvider<>(auctionListenerProviders, auctionListenerSetProviders);
        // stateCoordinator takes auctionProvider, so the auction channel must be complete before
        // stateCoordinator is built.
        this.auctionProvider = cached(new SingleFactory(this.auctionListenerSet, 18));
        this.scheduleListener = cached(new PairFactory(this.provider, app.reportingService, 12));
        this.scheduleListenerBinding = (Provider<ListenerPair<ScheduleListener>>) (Provider) new DualFactory(this.scheduleListener, ListenerExecutorFactory.INSTANCE, 3);
        List scheduleListenerProviders = new ArrayList<>(1);
        List scheduleListenerSetProviders = new ArrayList<>(1);
        scheduleListenerSetProviders.add(serviceGraph.scheduleListeners);
        scheduleListenerProviders.add(this.scheduleListenerBinding);
        this.scheduleListenerSet = new SetProvider<>(scheduleListenerProviders, scheduleListenerSetProviders);
        // The schedule and render channels use ListenerSetFactory rather than SingleFactory to
        // turn their merged set into a Scheduler or Renderer.
        this.scheduleProvider = cached(new ListenerSetFactory(this.scheduleListenerSet, 1));
        this.signalRenderListener = cached(new DualFactory(this.signalProvider, app.executor, 9));
        List renderListenerProviders = new ArrayList<>(1);
        List renderListenerSetProviders = new ArrayList<>(1);
        renderListenerSetProviders.add(serviceGraph.renderListeners);
        renderListenerProviders.add(this.signalRenderListener);
        this.renderListenerSet = new SetProvider<>(renderListenerProviders, renderListenerSetProviders);
        this.renderProvider = cached(new ListenerSetFactory(this.renderListenerSet, 0));
        this.signalPageListener = cached(new DualFactory(this.signalProvider, app.executor, 8));
        this.featurePageListener = (Provider<ListenerPair<PageEventListener>>) (Provider) new PairFactory(this.featureHolder, ListenerExecutorFactory.INSTANCE, 3);
        List pageListenerProviders = new ArrayList<>(2);
        List pageListenerSetProviders = new ArrayList<>(1);
        pageListenerSetProviders.add(serviceGraph.pageEventListeners);
        pageListenerProviders.add(this.signalPageListener);
        pageListenerProviders.add(this.featurePageListener);
        this.pageListenerSet = new SetProvider<>(pageListenerProviders, pageListenerSetProviders);
        this.pageEventDispatcher = cached(new SingleFactory(this.pageListenerSet, 23));
        // The state coordinator depends on the auction coordinator and the page event dispatcher,
        // and it is later fed back into the feature and viewability channels, so those two
        // channels must be merged after it.
        this.stateCoordinator = cached(new TripleFactory(this.provider, this.auctionProvider, this.pageEventDispatcher, 11));
        this.interceptorFeatureListener = cached(new ModuleBindingFactory(this.mapFactory, this.interceptorProvider, 1));
        this.adManagerAdapter = cached(new SingleFactory(this.adManager, 15));
        // Not cached, unlike interceptorFeatureListener, which uses the same factory type and
        // mapFactory.
        this.adapterVideoListener = new ModuleBindingFactory(this.mapFactory, this.adManagerAdapter, 0);
        this.signalVideoListener = cached(new PairFactory(this.signalProvider, app.executor, 10));
        List videoListenerProviders = new ArrayList<>(2);
        List videoListenerSetProviders = new ArrayList<>(1);
        videoListenerSetProviders.add(serviceGraph.videoListeners);
        videoListenerProviders.add(this.adapterVideoListener);
        videoListenerProviders.add(this.signalVideoListener);
        this.videoListenerSet = new SetProvider<>(videoListenerProviders, videoListenerSetProviders);
        this.videoDispatcher = cached(new SingleFactory(this.videoListenerSet, 24));
        // Collections.emptyList is immutable, so adding a single overlay listener here needs an
        // ArrayList instead. The same holds for the empty sets lists of the click and exposure
        // callback channels.
        List overlayListenerProviders = Collections.emptyList();
        List overlayListenerSetProviders = new ArrayList<>(1);
        overlayListenerSetProviders.add(serviceGraph.overlayListeners);
        this.overlayListenerSet = new SetProvider<>(overlayListenerProviders, overlayListenerSetProviders);
        // The overlay dispatcher and the click dispatcher are read only by newSession and
        // newSessionState.
        this.overlayDispatcher = cached(new OverlayDispatcherFactory(this.overlayListenerSet));
        this.dataClickListener = cached(new TripleFactory(this.dataProvider, ListenerExecutorFactory.INSTANCE, this.sessionDataProvider, 14));
        List clickListenerProviders = new ArrayList<>(1);
        List clickListenerSetProviders = Collections.emptyList();
        clickListenerProviders.add(this.dataClickListener);
        this.clickListenerSet = new SetProvider<>(clickListenerProviders, clickListenerSetProviders);
        this.clickDispatcher = cached(new SingleFactory(this.clickListenerSet, 26));
        this.signalExposureListener = cached(new DualFactory(this.signalProvider, app.executor, 7));
        this.loaderExposureListener = (Provider<ListenerPair<ExposureListener>>) (Provider) new PairFactory(this.adLoader, ListenerExecutorFactory.INSTANCE, 6);
        List exposureListenerProviders = new ArrayList<>(2);
        List exposureListenerSetProviders = new ArrayList<>(1);
        exposureListenerSetProviders.add(serviceGraph.exposureListeners);
        exposureListenerProviders.add(this.signalExposureListener);
        exposureListenerProviders.add(this.loaderExposureListener);
        this.exposureListenerSet = new SetProvider<>(exposureListenerProviders, exposureListenerSetProviders);
        // Not cached; exposureMonitor takes this provider together with the callback set, the
        // listener executor and the scheduled executor.
        this.exposureDispatcher = new ExposureDispatcherFactory(this.exposureListenerSet);
        this.dataExposureCallback = cached(new TripleFactory(this.dataProvider, ListenerExecutorFactory.INSTANCE, this.sessionDataProvider, 13));
        List exposureCallbackProviders = new ArrayList<>(1);
        List exposureCallbackSetProviders = Collections.emptyList();
        exposureCallbackProviders.add(this.dataExposureCallback);
        this.exposureCallbackSet = new SetProvider<>(exposureCallbackProviders, exposureCallbackSetProviders);
        this.exposureMonitor = cached(new QuadFactory(this.exposureDispatcher, this.exposureCallbackSet, ListenerExecutorFactory.INSTANCE, app.scheduledExecutor, 5));
        // stateFeatureListeners is set-valued and goes in the sets list, while
        // consentFeatureListener, from the same factory type, is a single pair.
        this.stateFeatureListeners = new ViewModuleBindingFactory(viewModule, this.stateCoordinator, 0);
        this.consentFeatureListener = (Provider<ListenerPair<FeatureListener>>) (Provider) new ViewModuleBindingFactory(viewModule, this.userConsent, 1);
        // Context-based feature listener built from viewModule, context, app info, request spec
        // and time source; featuresFactory builds its own context listener through
        // ViewModule.featureListener instead.
        this.contextFeatureListener = new ContextBindingFactory(viewModule, serviceGraph.contextProvider, app.appInfo, this.provider, serviceGraph.timeSource);
        this.loaderFeatureListener = (Provider<ListenerPair<FeatureListener>>) (Provider) new PairFactory(this.adLoader, ListenerExecutorFactory.INSTANCE, 7);
        List featureListenerProviders = new ArrayList<>(8);
        List featureListenerSetProviders = new ArrayList<>(4);
        featureListenerProviders.add(serviceGraph.featureListener);
        featureListenerProviders.add(serviceGraph.extraFeatureListener);
        featureListenerProviders.add(serviceGraph.sharedFeatureListener);
        featureListenerSetProviders.add(serviceGraph.featureListeners);
        featureListenerSetProviders.add(serviceGraph.extraFeatureListeners);
        featureListenerSetProviders.add(serviceGraph.sharedFeatureListeners);
        featureListenerProviders.add(serviceGraph.lateFeatureListener);
        featureListenerSetProviders.add(this.stateFeatureListeners);
        featureListenerProviders.add(this.consentFeatureListener);
        featureListenerProviders.add(this.contextFeatureListener);
        featureListenerProviders.add(this.interceptorFeatureListener);
        featureListenerProviders.add(this.loaderFeatureListener);
        // Eight singles and four sets, the largest merge in this component.
        this.featureListenerSet = new SetProvider<>(featureListenerProviders, featureListenerSetProviders);
        // Not cached and read by pageStateProvider. presenter and the session methods use
        // featuresFactory instead, which assembles its own feature set.
        this.featureDispatcher = new ViewModuleSetFactory(viewModule, this.featureListenerSet, 0);
        this.cookieHolder = new RequestStringFactory(scopeModule);
        // The request context is built from the spec, the scope's string value, mediation info and
        // the auction helper; presenter builds a RequestContext from the same four roles by hand.
        this.requestContext = new RequestContextFactory(this.provider, this.cookieHolder, serviceGraph.mediationInfo, this.auctionHelper);
        List appEventListenerProviders = new ArrayList<>(1);
        List appEventListenerSetProviders = new ArrayList<>(1);
        appEventListenerSetProviders.add(serviceGraph.appEventListeners);
        appEventListenerProviders.add(serviceGraph.appEventListener);
        this.appEventListenerSet = new SetProvider<>(appEventListenerProviders, appEventListenerSetProviders);
        this.appEventDispatcher = new AppEventDispatcherFactory(this.appEventListenerSet);
        // The argument order here matches the PageState constructor call in presenter: clock,
        // spec, event dispatcher, features, ad settings, request context, signals, app events.
        this.pageStateProvider = new PageStateFactory(this.clockHolder, this.provider, this.listenerProvider, this.featureDispatcher, serviceGraph.adSettings, this.requestContext, this.signalProvider, this.appEventDispatcher);
        this.frameProvider = new FrameFactory(viewModule);
        this.renderOptionsProvider = new RenderOptionsFactory(viewModule);
        this.interactionHandler = new DelegateProvider<>();
        // interactionHandler is still an empty DelegateProvider at this point; its delegate is set
        // once contentHolder exists.
        this.rendererHolder = new PresenterFactory(this.pageStateProvider, serviceGraph.contextProvider, this.frameProvider, this.viewHolder, this.lifecycleHolder, this.renderOptionsProvider, serviceGraph.layoutConfig, this.scheduleProvider, this.interactionHandler, app.executor);
        this.contentHolder = new PresenterBindingFactory(viewModule, this.rendererHolder);
        // Closes the cycle: the handler's factory needs contentHolder, which needs rendererHolder,
        // which needs interactionHandler. Setting the delegate after both exist lets each side
        // receive a non-null provider.
        DelegateProvider.setDelegate(this.interactionHandler, new QuadFactory(serviceGraph.contextProvider, serviceGraph.analyticsSink, serviceGraph.timeSource, this.contentHolder, 19));
        // The state coordinator is registered through viewModule as a set of viewability
        // listeners.
        this.stateViewabilityListeners = (Provider<Set<ListenerPair<ViewabilityListener>>>) (Provider) new ViewModuleSetFactory(viewModule, this.stateCoordinator, 2);
        this.viewabilityTracker = new TrackerFactory(viewModule, serviceGraph.appContextProvider, serviceGraph.timeSource);
        // The tracker from viewModule is cached through trackerAdapter and then paired with the
        // listener executor as the channel's one single viewability listener.
        this.trackerAdapter = cached(new SingleFactory(this.viewabilityTracker, 13));
        this.trackerViewabilityListener = new ModulePairFactory(viewModule, this.trackerAdapter, ListenerExecutorFactory.INSTANCE);
        this.loadViewabilityListeners = cached(new TripleFactory(this.loadProvider, ListenerExecutorFactory.INSTANCE, this.jsonProvider, 7));
        List viewabilityListenerProviders = new ArrayList<>(1);
        List viewabilityListenerSetProviders = new ArrayList<>(3);
        viewabilityListenerSetProviders.add(serviceGraph.viewabilityListeners);
        viewabilityListenerSetProviders.add(this.stateViewabilityListeners);
        viewabilityListenerProviders.add(this.trackerViewabilityListener);
        viewabilityListenerSetProviders.add(this.loadViewabilityListeners);
        // One single and three sets: the tracker pair, the service listeners, the state
        // coordinator and the load tracker contributions; impressionRecorder observes this merged
        // set.
        this.viewabilityListenerSet = new SetProvider<>(viewabilityListenerProviders, viewabilityListenerSetProviders);
        this.impressionRecorder = cached(new TripleFactory(serviceGraph.contextProvider, this.viewabilityListenerSet, this.provider, 19));
        // contentLoader and contentBridge both reach the overlay controller, and the bridge also
        // wraps the loader.
        this.contentLoader = cached(new ContextBindingFactory(this.sequenceFactory, serviceGraph.contextProvider, app.appInfo, this.provider, app.extraAppSettings));
        this.contentBridge = cached(new ModulePairFactory(this.collectionFactory, serviceGraph.contextProvider, this.contentLoader));
        this.windowListener = (Provider<ListenerPair<WindowListener>>) (Provider) new ViewModuleBindingFactory(viewModule, serviceGraph.windowSource, 2);
        List windowListenerProviders = new ArrayList<>(1);
        List windowListenerSetProviders = new ArrayList<>(1);
        windowListenerSetProviders.add(serviceGraph.windowListeners);
        windowListenerProviders.add(this.windowListener);
        this.windowListenerSet = new SetProvider<>(windowListenerProviders, windowListenerSetProviders);
        this.windowDispatcher = cached(new SingleFactory(this.windowListenerSet, 25));
        // The overlay controller takes the collector, ad manager, video dispatcher, impression
        // recorder, load tracker, content loader and bridge, window dispatcher and renderer from
        // this component, so it must be the final assignment.
        this.overlayProvider = cached(new OverlayControllerFactory(this.adCollector, this.adManager, serviceGraph.pageConfig, this.videoDispatcher, serviceGraph.sessionInfo, app.executor, this.impressionRecorder, this.loadProvider, this.contentBridge, this.contentLoader, app.errorReporter, this.windowDispatcher, app.deviceInfo, app.reportingService, app.cacheStore, app.userPreferences, this.renderProvider, 1));
    }

    // Wraps a provider so that its value is created only once, unless it is already wrapped.
    @SuppressWarnings("unchecked")
    private static <T> Provider<T> cached(Provider provider) {
        // Returning an existing CachedProvider unchanged keeps wrappers from nesting. Any other
        // provider gets a new wrapper, so calling cached twice on the same raw factory would give
        // two separate caches.
        return provider instanceof CachedProvider ? (Provider<T>) provider : new CachedProvider<T>(provider);
    }

    @Override
    public final AdSession newSession() {
        // Each call builds a new session from cached providers, so sessions of one component share
        // the collector, renderer, auction coordinator, ad manager, dispatchers and exposure
        // monitor; the feature dispatcher from featuresFactory is rebuilt per call.
        return new AdSession(adCollector.get(), renderProvider.get(), auctionProvider.get(), adManager.get(), featuresFactory(), serviceGraph.sessionInfo.get(), videoDispatcher.get(), overlayDispatcher.get(), clickDispatcher.get(), exposureMonitor.get());
    }

    @Override
    public final AdSessionState newSessionState() {
        // Takes the same ten arguments in the same order as newSession, so a change to one
        // constructor call usually has to be repeated here.
        return new AdSessionState(adCollector.get(), renderProvider.get(), auctionProvider.get(), adManager.get(), featuresFactory(), serviceGraph.sessionInfo.get(), videoDispatcher.get(), overlayDispatcher.get(), clickDispatcher.get(), exposureMonitor.get());
    }

    @Override
    public final AdPresenter presenter() {
        // Builds the presenter by hand from module fields instead of calling contentHolder.
        // requireNonNull turns a null module field into a NullPointerException with the shown
        // message, rather than a later failure inside the presenter.
        RequestClock clock = (RequestClock) scopeModule.clock;
        Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        RequestSpec requestSpec = (RequestSpec) scopeModule.requestSpec;
        Objects.requireNonNull(requestSpec, "Cannot return null from a non-@Nullable @Provides method");
        AdEventDispatcher eventDispatcher = listenerProvider.get();
        FeatureDispatcher features = featuresFactory();
        AdSettings adSettings = serviceGraph.defaults.adSettings;
        // Reads scopeModule.requestSpec a second time for the request context; each of the two
        // reads is null-checked separately.
        RequestSpec contextSpec = (RequestSpec) scopeModule.requestSpec;
        Objects.requireNonNull(contextSpec, "Cannot return null from a non-@Nullable @Provides method");
        // requestId is cast without a null check, so it may reach the RequestContext as null.
        String requestId = (String) scopeModule.requestId;
        MediationInfo mediationInfo = serviceGraph.mediationInfo.get();
        AuctionHelper helper = scopeModule.auctionHelper();
        RequestContext requestData = new RequestContext(contextSpec, requestId, mediationInfo, helper);
        SignalSource signals = signalProvider.get();
        // The app event set starts with the defaults' listeners, then adds the listener source
        // paired with the default executor; the built SnapshotSet is what the AppEventDispatcher
        // receives.
        SetBuilder appEventListeners = new SetBuilder<>(2);
        appEventListeners.addAll(serviceGraph.defaults.appEventListeners);
        ListenerSource listenerSource = serviceGraph.listenerSource.get();
        ListenerExecutor listenerExecutor = ListenerExecutors.defaultExecutor;
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        appEventListeners.add(new ListenerPair<>(listenerSource, listenerExecutor));
        SnapshotSet listeners = appEventListeners.build();
        AppEventDispatcher appEvents = new AppEventDispatcher(listeners);
        // Takes the same eight inputs in the same order as pageStateProvider's factory, but the
        // features come from featuresFactory rather than featureDispatcher.
        PageState pageState = new PageState(clock, requestSpec, eventDispatcher, features, adSettings, requestData, signals, appEvents);
        Context context = serviceGraph.contextProvider.get();
        AdFrame frame = (AdFrame) viewModule.frame;
        Objects.requireNonNull(frame, "Cannot return null from a non-@Nullable @Provides method");
        View view = (View) viewModule.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        // lifecycleState is the one view module value passed on without a null check.
        LifecycleState lifecycleState = (LifecycleState) viewModule.lifecycleState;
        RenderOptions renderOptions = (RenderOptions) viewModule.renderOptions;
        Objects.requireNonNull(renderOptions, "Cannot return null from a non-@Nullable @Provides method");
        LayoutConfig layoutConfig = (LayoutConfig) serviceGraph.layoutModule.config;
        Objects.requireNonNull(layoutConfig, "Cannot return null from a non-@Nullable @Provides method");
        Scheduler scheduler = scheduleProvider.get();
        // The handler is handed over as a lazy value instead of being resolved with get() here,
        // which keeps the handler-presenter cycle from being entered during construction.
        LazyValue handler = CachedProvider.lazy(interactionHandler);
        Executor executor = app.executor.get();
        // The argument order mirrors PresenterFactory's inputs: page state, context, frame, view,
        // lifecycle, render options, layout config, scheduler, handler, executor.
        return new DefaultAdPresenter(pageState, context, frame, view, lifecycleState, renderOptions, layoutConfig, scheduler, handler, executor);
    }

    @Override
    public final LoadCoordinator loadCoordinator() {
        // All five parts come from cached providers, so repeated calls give new coordinators over
        // the same collector, auction coordinator, scheduler, impression recorder and load
        // tracker.
        return new LoadCoordinator(adCollector.get(), auctionProvider.get(), scheduleProvider.get(), impressionRecorder.get(), loadProvider.get());
    }

    /**
     * Builds a fresh feature dispatcher on every call by collecting listener pairs into a
     * SetBuilder and handing the built set to viewModule.featureDispatcher. It calls get() on
     * stateCoordinator, userConsent, interceptorFeatureListener and adLoader, so the first call
     * also creates those objects.
     */
    public final FeatureDispatcher featuresFactory() {
        ViewModule module = this.viewModule;
        SetBuilder listeners = new SetBuilder<>(12);
        // The three single service listeners come first, then the feature source's listeners
        // paired with the default executor.
        listeners.add((ListenerPair<FeatureListener>) serviceGraph.featureListener.get());
        listeners.add((ListenerPair<FeatureListener>) serviceGraph.extraFeatureListener.get());
        listeners.add((ListenerPair<FeatureListener>) serviceGraph.sharedFeatureListener.get());
        FeatureSource featureSource = serviceGraph.featureSource.get();
        ListenerExecutor listenerExecutor = ListenerExecutors.defaultExecutor;
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // ChartAxisFormatter.listenerSet pairs the feature source with the default executor; a
        // null result is rejected before its elements are added.
        Set sourceListeners = ChartAxisFormatter.listenerSet(featureSource, listenerExecutor);
        Objects.requireNonNull(sourceListeners, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(sourceListeners);
        listeners.addAll(serviceGraph.defaults.featureListeners);
        // Adding this empty set leaves the builder unchanged; it gets the same null check as the
        // other set contributions.
        Set emptyListeners = Collections.emptySet();
        Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(emptyListeners);
        // The late service listener follows the sets and comes before the component's own
        // listeners.
        listeners.add((ListenerPair<FeatureListener>) serviceGraph.lateFeatureListener.get());
        StateCoordinator coordinator = stateCoordinator.get();
        // The state coordinator and consent each get their own executor from ListenerExecutors,
        // while the loader further down uses the default executor.
        Set stateListeners = Collections.singleton(new ListenerPair<>(coordinator, ListenerExecutors.stateExecutor));
        Objects.requireNonNull(stateListeners, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(stateListeners);
        UserConsent consent = userConsent.get();
        listeners.add(new ListenerPair<>(consent, ListenerExecutors.consentExecutor));
        Context context = serviceGraph.contextProvider.get();
        AppInfo appInfo = app.infoModule.appInfo;
        Objects.requireNonNull(appInfo, "Cannot return null from a non-@Nullable @Provides method");
        RequestSpec requestSpec = (RequestSpec) scopeModule.requestSpec;
        Objects.requireNonNull(requestSpec, "Cannot return null from a non-@Nullable @Provides method");
        // Context listener built from the context, app info, request spec and context info from
        // the service's context module; appInfo and requestSpec must be non-null, or a
        // NullPointerException is thrown first.
        listeners.add(ViewModule.featureListener(context, appInfo, requestSpec, ContextInfoFactory.provide(serviceGraph.contextModule)));
        // Shares the cached interceptor pair that also goes into featureListenerSet.
        listeners.add(interceptorFeatureListener.get());
        AdLoader loader = adLoader.get();
        listeners.add(new ListenerPair<>(loader, listenerExecutor));
        // module is the viewModule field captured at the top, and the built set is the only input
        // to the dispatcher.
        return module.featureDispatcher(listeners.build());
    }

    @Override
    public final AdEventDispatcher eventDispatcher() {
        // The provider is cached, so each call returns the same dispatcher over the merged
        // AdEventListener set.
        return this.listenerProvider.get();
    }

    @Override
    public final AuctionCoordinator auctionCoordinator() {
        // The same auction coordinator that stateCoordinator was built from and that sessions and
        // load coordinators receive.
        return this.auctionProvider.get();
    }

    @Override
    public final OverlayController overlayController() {
        // Returns the cached overlay controller, whose provider is the last one assigned in the
        // constructor.
        return this.overlayProvider.get();
    }

    @Override
    public final ImpressionRecorder impressionRecorder() {
        // The same recorder that loadCoordinator passes into each new coordinator.
        return this.impressionRecorder.get();
    }
}
