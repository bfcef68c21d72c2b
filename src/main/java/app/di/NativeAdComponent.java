/*
 * Builds the object graph for one native ad. The constructor reads providers from the app graph
 * and the request graph and from the request, view and rendering modules. It turns factories into
 * listener-entry providers, merges those entries with the request graph's shared sets in
 * SetProviders, and feeds each set into an emitter provider. The emitters then flow into the ad
 * session and the native-ad assembler. Those, together with the renderer, trackers and overlay
 * controller, flow into the native-ad manager, whose provider starts empty and gets its delegate
 * last. After construction the final provider fields are only read: the accessors call get() on
 * them, and the two listener accessors pack the same ten emitters into two different holder types.
 */
package app.di;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Per-ad graph that wires every listener set, emitter and native-ad service out of the app graph,
 * the request graph and three modules. All wiring happens once in the constructor; the accessors
 * only read the finished providers.
 */
public final class NativeAdComponent extends AdComponent {
    /**
     * Source of the executors, time source, event reporter, ping and URL clients, environment and
     * device state, app-state tracker, loader config, executor set and ad signals that the
     * constructor reads.
     */
    public final AppGraph appGraph;
    /**
     * Source of both contexts, the request timer, timing, status, id, layout spec, feature flags
     * and native-ad options, and of every request-level listener entry and shared listener set;
     * the accessors also read its requestEmitterProvider on every call.
     */
    public final RequestGraph requestGraph;
    /**
     * Created in the constructor rather than passed in; this one instance backs the lifecycle
     * entry, the module failure entry and the bridge's app-event entry.
     */
    public final modules.ListenerModule listenerModule;
    public final ValueProvider<AdConfiguration> adConfigurationProvider;
    /**
     * Declared with a raw type; it holds the provider built from the state factory and feeds the
     * lifecycle entry and the module failure entry.
     */
    public final ValueProvider adStateProvider;
    public final ValueProvider<ListenerEntry<ContextLifecycleListener>> lifecycleListenerEntryProvider;
    public final ValueProvider<Set<ListenerEntry<ContextLifecycleListener>>> lifecycleListenersProvider;
    public final ValueProvider<LifecycleEmitter> lifecycleEmitterProvider;
    public final ValueProvider<AdEventMonitor> eventMonitorProvider;
    public final ValueProvider<ListenerEntry<LoadListener>> monitorLoadListenerProvider;
    public final ValueProvider<RequestInfo> requestInfoProvider;
    public final ValueProvider<ResponseInfo> responseInfoProvider;
    public final ValueProvider<ResponseTracker> responseTrackerProvider;
    public final ValueProvider<View> adViewProvider;
    public final ValueProvider<ViewEventHandler> viewEventHandlerProvider;
    public final ValueProvider<ListenerEntry<LoadListener>> viewLoadListenerProvider;
    public final ValueProvider<Set<ListenerEntry<LoadListener>>> loadListenersProvider;
    public final ValueProvider<LoadEmitter> loadEmitterProvider;
    public final ValueProvider<ViewabilityTracker> viewabilityTrackerProvider;
    public final ValueProvider<ReportingTracker> reportingTrackerProvider;
    public final ValueProvider<ListenerEntry<ClickListener>> trackerClickListenerProvider;
    public final ValueProvider<ListenerEntry<ClickListener>> monitorClickListenerProvider;
    public final ValueProvider<ListenerEntry<ClickListener>> viewClickListenerProvider;
    public final ValueProvider<Set<ListenerEntry<ClickListener>>> clickListenersProvider;
    public final ValueProvider<ClickEmitter> clickEmitterProvider;
    public final ValueProvider<ListenerEntry<AdEventListener>> trackerEventListenerProvider;
    public final ValueProvider<ListenerEntry<AdEventListener>> monitorEventListenerProvider;
    public final ValueProvider<ListenerEntry<ImpressionListener>> monitorImpressionListenerProvider;
    public final ValueProvider<VisibilityRecorder> visibilityRecorderProvider;
    public final ValueProvider<ListenerEntry<ImpressionListener>> recorderImpressionListenerProvider;
    public final ValueProvider<Set<ListenerEntry<ImpressionListener>>> impressionListenersProvider;
    public final ValueProvider<ImpressionEmitter> impressionEmitterProvider;
    public final ValueProvider<ListenerEntry<AdEventListener>> impressionEventListenerProvider;
    public final ValueProvider<ListenerEntry<AdEventListener>> viewEventListenerProvider;
    public final ValueProvider<Set<ListenerEntry<AdEventListener>>> eventListenersProvider;
    public final ValueProvider<AdEventEmitter> eventEmitterProvider;
    public final ValueProvider<VideoListener> videoListenerProvider;
    public final ValueProvider<ListenerEntry<VideoListener>> videoListenerEntryProvider;
    public final ValueProvider<Set<ListenerEntry<VideoListener>>> videoListenersProvider;
    public final ValueProvider<VideoEmitter> videoEmitterProvider;
    public final ValueProvider<ListenerEntry<MetadataListener>> monitorMetadataListenerProvider;
    public final ValueProvider<Set<ListenerEntry<MetadataListener>>> metadataListenersProvider;
    public final ValueProvider<MetadataEmitter> metadataEmitterProvider;
    public final ValueProvider<ListenerEntry<FailureListener>> moduleFailureListenerProvider;
    public final ValueProvider<ListenerEntry<FailureListener>> viewFailureListenerProvider;
    public final ValueProvider<Set<ListenerEntry<FailureListener>>> failureListenersProvider;
    public final ValueProvider<FailureEmitter> failureEmitterProvider;
    public final ValueProvider<LoadEventBridge> loadEventBridgeProvider;
    public final ValueProvider<ListenerEntry<events.AppEventListener>> bridgeAppEventListenerProvider;
    public final ValueProvider<ListenerEntry<events.AppEventListener>> monitorAppEventListenerProvider;
    public final ValueProvider<Set<ListenerEntry<events.AppEventListener>>> appEventListenersProvider;
    public final ValueProvider<AppEventEmitter> appEventEmitterProvider;
    public final ValueProvider<AdViewHolder> adViewHolderProvider;
    public final ValueProvider<PlaybackObserver> playbackObserverProvider;
    public final ValueProvider<ListenerEntry<playback.PlaybackController.Callback>> playbackCallbackProvider;
    public final ValueProvider<Set<ListenerEntry<playback.PlaybackController.Callback>>> playbackCallbacksProvider;
    public final ValueProvider<PlaybackEmitter> playbackEmitterProvider;
    public final ValueProvider<ListenerEntry<RewardListener>> trackerRewardListenerProvider;
    public final ValueProvider<Set<ListenerEntry<RewardListener>>> rewardListenersProvider;
    public final ValueProvider<RewardEmitter> rewardEmitterProvider;
    public final ValueProvider<ListenerEntry<CloseListener>> monitorCloseListenerProvider;
    public final ValueProvider<ListenerEntry<CloseListener>> viewCloseListenerProvider;
    public final ValueProvider<Set<ListenerEntry<CloseListener>>> closeListenersProvider;
    public final ValueProvider<CloseEmitter> closeEmitterProvider;
    public final ValueProvider<ListenerEntry<TimeoutListener>> trackerTimeoutListenerProvider;
    public final ValueProvider<Set<ListenerEntry<TimeoutListener>>> timeoutListenersProvider;
    public final ValueProvider<TimeoutEmitter> timeoutEmitterProvider;
    /**
     * Feeds the response summary and the click, impression and video tracker factories; it is a
     * bare factory and is not wrapped.
     */
    public final ValueProvider<String> adUnitIdProvider;
    public final ValueProvider<ResponseSummary> responseSummaryProvider;
    public final ValueProvider<Set<ListenerEntry<SwipeListener>>> swipeListenersProvider;
    public final ValueProvider<SwipeEmitter> swipeEmitterProvider;
    public final ValueProvider<AdSession> adSessionProvider;
    public final ValueProvider<AssetSet> assetSetProvider;
    public final ValueProvider<Attribution> attributionProvider;
    public final ValueProvider<ChoicesInfo> choicesInfoProvider;
    public final ValueProvider<NativeAdAssembler> assemblerProvider;
    public final ValueProvider<NativeAdBinder> binderProvider;
    public final ValueProvider<NativeClickHandler> clickHandlerProvider;
    public final ValueProvider<NativeMediaContent> mediaContentProvider;
    public final ValueProvider<NativeImageLoader> imageLoaderProvider;
    public final ValueProvider<ViewBinder> viewBinderProvider;
    public final ValueProvider<BindingCoordinator> bindingCoordinatorProvider;
    public final ValueProvider<NativeRenderer> rendererProvider;
    /**
     * At runtime this holds a DelegateProvider, although the field is typed as a plain
     * ValueProvider; the trackers and the overlay controller capture it before it has a delegate.
     */
    public final ValueProvider<NativeAdManager> nativeAdManagerProvider;
    public final ValueProvider<ClickTracker> clickTrackerProvider;
    public final ValueProvider<ImpressionTracker> impressionTrackerProvider;
    public final ValueProvider<VideoTracker> videoTrackerProvider;
    public final ValueProvider<ViewTracker> viewTrackerProvider;
    public final ValueProvider<OverlayController> overlayControllerProvider;
    public final ValueProvider<ViewAttachment> viewAttachmentProvider;

    /**
     * Order matters throughout: every provider is passed to factories further down, so each field
     * must be assigned before its first use as an argument. The single cycle, through
     * nativeAdManagerProvider, is closed by a DelegateProvider at the very end.
     */
    public NativeAdComponent(AppGraph appGraph, RequestGraph requestGraph, AdRequestModule requestModule, AdViewModule viewModule, RenderingModule renderingModule) {
        // Both graphs are kept as fields because later constructor steps read them through this,
        // and the accessors read requestGraph after construction.
        this.appGraph = appGraph;
        this.requestGraph = requestGraph;
        this.listenerModule = new modules.ListenerModule(8);
        // Assigned first because the state factory, response tracker, view event handler, both
        // trackers, impression emitter, video listener, session, assembler and click handler all
        // take it.
        this.adConfigurationProvider = new AdConfigurationFactory(requestModule);
        // The application context is used here and by the assembler; the view event handler,
        // trackers, overlay controller, view attachment and manager take
        // requestGraph.contextProvider instead.
        ValueProvider<Context> applicationContext = requestGraph.applicationContextProvider;
        ValueProvider<clock.TimeSource> timeSource = appGraph.timeSourceProvider;
        // Combines the application context, the ad configuration and the time source; its result
        // becomes adStateProvider, so adConfigurationProvider must already be set.
        factories.TripleFactory stateFactory = new factories.TripleFactory(applicationContext, this.adConfigurationProvider, timeSource, 18);
        // Wrapping only when the factory is not already a CachingProvider keeps a provider from
        // being wrapped twice. The same test recurs below. Providers assigned from a bare factory,
        // such as requestInfoProvider, adViewProvider and adViewHolderProvider, are not wrapped,
        // so each get() goes straight to that factory.
        this.adStateProvider = (Object) stateFactory instanceof CachingProvider ? stateFactory : new CachingProvider<>(stateFactory);
        // Takes listenerModule and adStateProvider, so both must be assigned above; the entry it
        // yields is the only single entry in the lifecycle set.
        ValueProvider lifecycleEntryFactory = new LifecycleEntryFactory(this.listenerModule, this.adStateProvider);
        lifecycleListenerEntryProvider = !(lifecycleEntryFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleEntryFactory) : lifecycleEntryFactory;
        // Each listener set is built from two lists: single entries added here and whole sets
        // taken from requestGraph. Every initial capacity equals the number of adds that follow.
        ArrayList lifecycleEntries = new ArrayList<>(1);
        ArrayList lifecycleSets = new ArrayList<>(2);
        // For lifecycle the SetProvider receives an entry list of size 1 and a set list of size 2,
        // the two request-graph lifecycle sets.
        lifecycleSets.add(requestGraph.sharedLifecycleListeners);
        lifecycleSets.add(requestGraph.extraLifecycleListeners);
        lifecycleEntries.add(lifecycleListenerEntryProvider);
        lifecycleListenersProvider = new SetProvider<>(lifecycleEntries, lifecycleSets);
        // EmitterFactory is reused for most emitters, each time with a different trailing int;
        // here it wraps the lifecycle set, and the result is read by lifecycleEmitter() and by the
        // ad session.
        ValueProvider lifecycleEmitterFactory = new EmitterFactory(lifecycleListenersProvider, 19);
        lifecycleEmitterProvider = !(lifecycleEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleEmitterFactory) : lifecycleEmitterFactory;
        // This one monitor provider feeds the load, click, event, impression, metadata, app-event
        // and close entries below.
        AdEventMonitorFactory monitorFactory = AdEventMonitorModule.FACTORY;
        // AdEventMonitorModule.FACTORY is a static field, so every component starts from the same
        // factory object; the CachingProvider wrapper created here belongs to this component
        // alone.
        this.eventMonitorProvider = (Object) monitorFactory instanceof CachingProvider ? (ValueProvider<AdEventMonitor>) (ValueProvider) monitorFactory : new CachingProvider<>(monitorFactory);
        // The app executor; later locals such as loaderExecutor, clickExecutor and closeExecutor
        // read the same appGraph field again, so they all name one provider.
        ValueProvider<Executor> executor = appGraph.executorProvider;
        // The monitor's entries are paired with the app executor; the view event handler's entries
        // below are paired with the direct executor.
        PairedFactory monitorLoadFactory = new PairedFactory(this.eventMonitorProvider, executor, 8);
        this.monitorLoadListenerProvider = (Object) monitorLoadFactory instanceof CachingProvider ? (ValueProvider<ListenerEntry<LoadListener>>) (ValueProvider) monitorLoadFactory : new CachingProvider<>(monitorLoadFactory);
        // Unwrapped factory over requestModule; it reaches the view event handler and both
        // trackers through the local alias requestInfo.
        this.requestInfoProvider = new RequestInfoFactory(requestModule);
        // Also unwrapped; the response tracker and the response summary both read it, so it must
        // precede both.
        responseInfoProvider = new ResponseInfoFactory(requestModule);
        // The locals from here down are plain aliases of existing provider references; they create
        // no new objects, so eventMonitor, adState and the rest are the very providers held in the
        // fields.
        ValueProvider<EventReporter> eventReporter = appGraph.eventReporterProvider;
        ValueProvider<PingClient> pingClient = appGraph.pingClientProvider;
        ValueProvider<RequestInfo> requestInfo = this.requestInfoProvider;
        ValueProvider<AdEventMonitor> eventMonitor = this.eventMonitorProvider;
        ValueProvider<ListenerEntry<LoadListener>> monitorLoadListener = this.monitorLoadListenerProvider;
        ValueProvider adState = this.adStateProvider;
        // Builds the response tracker from the app's reporter and ping client plus configuration
        // and response info; the view event handler takes this provider, so it is built first.
        ValueProvider responseTrackerFactory = new QuadFactory(eventReporter, pingClient, this.adConfigurationProvider, responseInfoProvider, 28);
        responseTrackerProvider = !(responseTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(responseTrackerFactory) : responseTrackerFactory;
        // Bare factory over viewModule, cast through the raw type into the View field; only the
        // view event handler consumes it.
        adViewProvider = (ValueProvider<View>) (ValueProvider) new AdViewFactory(viewModule);
        ValueProvider<Context> context = requestGraph.contextProvider;
        // A static provider shared across components; every view-side, tracker-side and recorder
        // entry pairs its target with it, and the renderer and timeout emitter take it too.
        DirectExecutorProvider directExecutor = ExecutorModule.DIRECT_EXECUTOR;
        ValueProvider<Executor> loaderExecutor = appGraph.executorProvider;
        ValueProvider<ScheduledExecutorService> scheduledExecutor = appGraph.scheduledExecutorProvider;
        // The request timer, app-state tracker, layout spec and loader config are read only to be
        // passed to the view event handler.
        ValueProvider<RequestTimer> requestTimer = requestGraph.requestTimerProvider;
        ValueProvider<AppStateTracker> appStateTracker = appGraph.appStateTrackerProvider;
        ValueProvider<LayoutSpec> layoutSpec = requestGraph.layoutSpecProvider;
        // Alias of listenerModule; it is later bound to boundModule, so the module failure entry
        // and the bridge entry share the instance that the lifecycle entry used.
        modules.ListenerModule sharedModule = this.listenerModule;
        ValueProvider<LoaderConfig> loaderConfig = appGraph.loaderConfigProvider;
        ValueProvider<AdConfiguration> adConfiguration = this.adConfigurationProvider;
        // Takes the response tracker and the ad view, so both must be assigned first. This handler
        // backs the view-side load, click, event, failure and close entries.
        ValueProvider viewEventHandlerFactory = new ViewEventHandlerFactory(context, directExecutor, loaderExecutor, scheduledExecutor, requestInfo, this.adConfigurationProvider, requestTimer, responseTrackerProvider, adViewProvider, appStateTracker, layoutSpec, loaderConfig, 0);
        this.viewEventHandlerProvider = !(viewEventHandlerFactory instanceof CachingProvider) ? new CachingProvider<>(viewEventHandlerFactory) : viewEventHandlerFactory;
        // Not wrapped, so DualFactory builds a new entry on each get(), always over the same
        // handler provider.
        viewLoadListenerProvider = (ValueProvider<ListenerEntry<LoadListener>>) (ValueProvider) new DualFactory(this.viewEventHandlerProvider, directExecutor, 4);
        // Three entries: the request graph's entry, the monitor entry and the view entry.
        ArrayList loadEntries = new ArrayList<>(3);
        ArrayList loadSets = new ArrayList<>(2);
        // requestGraph.loadListenerEntry is already a provider and goes in as is; the set list
        // brings whole request-graph groups, the entry list single providers.
        loadEntries.add(requestGraph.loadListenerEntry);
        loadSets.add(requestGraph.sharedLoadListeners);
        loadSets.add(requestGraph.extraLoadListeners);
        // The monitor's load entry, built near the top with the app executor.
        loadEntries.add(monitorLoadListener);
        loadEntries.add(viewLoadListenerProvider);
        // Combines 3 single entries with 2 request sets; the load emitter built from it is also
        // the input of the load event bridge further down.
        this.loadListenersProvider = new SetProvider<>(loadEntries, loadSets);
        ValueProvider loadEmitterFactory = new EmitterFactory(this.loadListenersProvider, 20);
        loadEmitterProvider = !(loadEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(loadEmitterFactory) : loadEmitterFactory;
        // Context, environment info, URL pinger and reporter go only to the viewability tracker;
        // requestInfo and adConfiguration are the aliases taken earlier.
        ValueProvider<Context> trackerContext = requestGraph.contextProvider;
        ValueProvider<EnvironmentInfo> environmentInfo = appGraph.environmentInfoProvider;
        ValueProvider<UrlPinger> urlPinger = appGraph.urlPingerProvider;
        ValueProvider<EventReporter> trackerReporter = appGraph.eventReporterProvider;
        ValueProvider viewabilityFactory = new ViewabilityTrackerFactory(trackerContext, environmentInfo, urlPinger, requestInfo, adConfiguration, trackerReporter, 1);
        // The viewability tracker feeds the click, event, reward and timeout entries, each built
        // together with the direct executor and the reporting tracker.
        this.viewabilityTrackerProvider = !(viewabilityFactory instanceof CachingProvider) ? new CachingProvider<>(viewabilityFactory) : viewabilityFactory;
        ValueProvider<Context> reportingContext = requestGraph.contextProvider;
        ValueProvider<EnvironmentInfo> reportingEnvironment = appGraph.environmentInfoProvider;
        ValueProvider<EventReporter> reportingReporter = appGraph.eventReporterProvider;
        ValueProvider<DeviceState> deviceState = appGraph.deviceStateProvider;
        // The request id is read only by the reporting tracker.
        ValueProvider<String> requestId = requestGraph.requestIdProvider;
        ReportingTrackerFactory reportingFactory;
        // Uses the same context, environment, request info and configuration as the viewability
        // tracker, plus device state and request id; both trackers must exist before any
        // tracker-side entry.
        reportingFactory = new ReportingTrackerFactory(reportingContext, reportingEnvironment, requestInfo, adConfiguration, reportingReporter, deviceState, requestId, 2);
        reportingTrackerProvider = (Object) reportingFactory instanceof CachingProvider ? (ValueProvider<ReportingTracker>) (ValueProvider) reportingFactory : new CachingProvider<>(reportingFactory);
        // Same factory and inputs as the event, reward and timeout entries below; only the
        // trailing int differs between them.
        ValueProvider trackerClickFactory = new factories.TripleFactory(this.viewabilityTrackerProvider, directExecutor, reportingTrackerProvider, 15);
        // Wrapped, so later reads of trackerClickListenerProvider go through the CachingProvider
        // rather than straight to the TripleFactory.
        trackerClickListenerProvider = !(trackerClickFactory instanceof CachingProvider) ? new CachingProvider<>(trackerClickFactory) : trackerClickFactory;
        ValueProvider<Executor> clickExecutor = appGraph.executorProvider;
        ValueProvider<AdEventMonitor> monitor;
        // monitor keeps an alias of eventMonitor that is reused for the event, impression,
        // metadata and app-event entries.
        ValueProvider monitorClickFactory = new DualFactory(monitor = eventMonitor, clickExecutor, 6);
        monitorClickListenerProvider = !(monitorClickFactory instanceof CachingProvider) ? new CachingProvider<>(monitorClickFactory) : monitorClickFactory;
        // The view-side click entry is left unwrapped, like the view-side load, event, failure and
        // close entries; all five are built over viewEventHandlerProvider.
        this.viewClickListenerProvider = (ValueProvider<ListenerEntry<ClickListener>>) (ValueProvider) new PairedFactory(this.viewEventHandlerProvider, directExecutor, 5);
        // Five entries (two from the request graph, then the tracker, monitor and view entries)
        // are merged with two request sets.
        ArrayList clickEntries = new ArrayList<>(5);
        ArrayList clickSets = new ArrayList<>(2);
        clickEntries.add(requestGraph.clickListenerEntry);
        clickEntries.add(requestGraph.extraClickListenerEntry);
        clickSets.add(requestGraph.sharedClickListeners);
        clickSets.add(requestGraph.extraClickListeners);
        clickEntries.add(trackerClickListenerProvider);
        clickEntries.add(monitorClickListenerProvider);
        clickEntries.add(this.viewClickListenerProvider);
        clickListenersProvider = new SetProvider<>(clickEntries, clickSets);
        // The click emitter is read by the assembler and by both listener accessors.
        ValueProvider clickEmitterFactory = new EmitterFactory(clickListenersProvider, 17);
        clickEmitterProvider = !(clickEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(clickEmitterFactory) : clickEmitterFactory;
        // A separate TripleFactory, so this entry and the click entry are distinct providers even
        // though their inputs match.
        ValueProvider trackerEventFactory = new factories.TripleFactory(this.viewabilityTrackerProvider, directExecutor, reportingTrackerProvider, 16);
        trackerEventListenerProvider = !(trackerEventFactory instanceof CachingProvider) ? new CachingProvider<>(trackerEventFactory) : trackerEventFactory;
        ValueProvider<Executor> eventExecutor = appGraph.executorProvider;
        // PairedFactory over the monitor alias and the app executor gives the event set its
        // monitor entry.
        ValueProvider monitorEventFactory = new PairedFactory(monitor, eventExecutor, 9);
        monitorEventListenerProvider = !(monitorEventFactory instanceof CachingProvider) ? new CachingProvider<>(monitorEventFactory) : monitorEventFactory;
        ValueProvider<Executor> impressionExecutor = appGraph.executorProvider;
        // The monitor's impression entry, one of the two single entries in the impression set.
        ValueProvider monitorImpressionFactory = new PairedFactory(monitor, impressionExecutor, 11);
        monitorImpressionListenerProvider = !(monitorImpressionFactory instanceof CachingProvider) ? new CachingProvider<>(monitorImpressionFactory) : monitorImpressionFactory;
        // Another static factory; once wrapped, visibilityRecorderProvider feeds the recorder's
        // impression entry here and goes directly into the native-ad manager factory.
        ValueProvider recorderFactory = VisibilityRecorderModule.FACTORY;
        visibilityRecorderProvider = !(recorderFactory instanceof CachingProvider) ? new CachingProvider<>(recorderFactory) : recorderFactory;
        recorderImpressionListenerProvider = (ValueProvider<ListenerEntry<ImpressionListener>>) (ValueProvider) new PairedFactory(visibilityRecorderProvider, directExecutor, 16);
        // Two entries and one request set; the emitter built over this set is itself turned into
        // an entry of the event set.
        ArrayList impressionEntries = new ArrayList<>(2);
        ArrayList impressionSets = new ArrayList<>(1);
        impressionSets.add(requestGraph.sharedImpressionListeners);
        impressionEntries.add(monitorImpressionListenerProvider);
        impressionEntries.add(recorderImpressionListenerProvider);
        impressionListenersProvider = new SetProvider<>(impressionEntries, impressionSets);
        ValueProvider<AdConfiguration> configuration;
        // Unlike the other emitters, this one also takes the ad configuration; the configuration
        // alias is reused for the video listener.
        ValueProvider impressionEmitterFactory = new DualFactory(impressionListenersProvider, configuration = adConfiguration, 10);
        impressionEmitterProvider = !(impressionEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(impressionEmitterFactory) : impressionEmitterFactory;
        // The impression emitter goes into the event-listener set as an entry, so it must be built
        // before eventListenersProvider.
        impressionEventListenerProvider = (ValueProvider<ListenerEntry<AdEventListener>>) (ValueProvider) new DualFactory(impressionEmitterProvider, directExecutor, 2);
        viewEventListenerProvider = (ValueProvider<ListenerEntry<AdEventListener>>) (ValueProvider) new DualFactory(this.viewEventHandlerProvider, directExecutor, 5);
        // Six entries: two from the request graph, then the tracker, monitor, impression and view
        // entries.
        ArrayList eventEntries = new ArrayList<>(6);
        // Captured here and later renamed tracker for the reward and timeout entries; all three
        // names refer to viewabilityTrackerProvider.
        ValueProvider<ViewabilityTracker> viewabilityTracker = this.viewabilityTrackerProvider;
        ArrayList eventSets = new ArrayList<>(2);
        eventEntries.add(requestGraph.eventListenerEntry);
        eventEntries.add(requestGraph.extraEventListenerEntry);
        eventSets.add(requestGraph.sharedEventListeners);
        eventSets.add(requestGraph.extraEventListeners);
        eventEntries.add(trackerEventListenerProvider);
        eventEntries.add(monitorEventListenerProvider);
        eventEntries.add(impressionEventListenerProvider);
        eventEntries.add(viewEventListenerProvider);
        // Six entries plus two request sets; the resulting emitter reaches the assembler and both
        // listener accessors.
        eventListenersProvider = new SetProvider<>(eventEntries, eventSets);
        ValueProvider eventEmitterFactory = new EmitterFactory(eventListenersProvider, 18);
        eventEmitterProvider = !(eventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(eventEmitterFactory) : eventEmitterFactory;
        ValueProvider<PingClient> videoPingClient = appGraph.pingClientProvider;
        // Built from the configuration alias and the app ping client and then wrapped; the entry
        // below pairs this one listener with the direct executor.
        ValueProvider videoListenerFactory = new PairedFactory(configuration, videoPingClient, 12);
        videoListenerProvider = !(videoListenerFactory instanceof CachingProvider) ? new CachingProvider<>(videoListenerFactory) : videoListenerFactory;
        videoListenerEntryProvider = (ValueProvider<ListenerEntry<VideoListener>>) (ValueProvider) new DualFactory(videoListenerProvider, directExecutor, 3);
        ArrayList videoEntries = new ArrayList<>(1);
        ArrayList videoSets = new ArrayList<>(1);
        // One request set plus the single video entry.
        videoSets.add(requestGraph.sharedVideoListeners);
        videoEntries.add(videoListenerEntryProvider);
        videoListenersProvider = new SetProvider<>(videoEntries, videoSets);
        // Uses SingleFactory rather than EmitterFactory; the metadata emitter below follows the
        // same pattern.
        ValueProvider videoEmitterFactory = new SingleFactory(videoListenersProvider, 1);
        videoEmitterProvider = !(videoEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(videoEmitterFactory) : videoEmitterFactory;
        ValueProvider<Executor> metadataExecutor = appGraph.executorProvider;
        // The metadata entry uses DualFactory with the app executor; it is the only single entry
        // in the metadata set.
        ValueProvider monitorMetadataFactory = new DualFactory(monitor, metadataExecutor, 9);
        monitorMetadataListenerProvider = !(monitorMetadataFactory instanceof CachingProvider) ? new CachingProvider<>(monitorMetadataFactory) : monitorMetadataFactory;
        ArrayList metadataEntries = new ArrayList<>(1);
        ArrayList metadataSets = new ArrayList<>(1);
        metadataSets.add(requestGraph.sharedMetadataListeners);
        metadataEntries.add(monitorMetadataListenerProvider);
        metadataListenersProvider = new SetProvider<>(metadataEntries, metadataSets);
        // Read by the assembler and by both listener accessors.
        ValueProvider metadataEmitterFactory = new SingleFactory(metadataListenersProvider, 0);
        metadataEmitterProvider = !(metadataEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(metadataEmitterFactory) : metadataEmitterFactory;
        modules.ListenerModule boundModule;
        // boundModule is the same ListenerModule used by the lifecycle entry, and it is reused for
        // the bridge's app-event entry.
        ValueProvider moduleFailureFactory = new ModuleFactory(boundModule = sharedModule, adState, 1);
        moduleFailureListenerProvider = !(moduleFailureFactory instanceof CachingProvider) ? new CachingProvider<>(moduleFailureFactory) : moduleFailureFactory;
        // View-side failure entry, paired with the direct executor like the other view-side
        // entries.
        viewFailureListenerProvider = (ValueProvider<ListenerEntry<FailureListener>>) (ValueProvider) new PairedFactory(this.viewEventHandlerProvider, directExecutor, 7);
        // Six entries (four from the request graph plus the module and view entries) and three
        // request-graph sets.
        ArrayList failureEntries = new ArrayList<>(6);
        ArrayList failureSets = new ArrayList<>(3);
        failureEntries.add(requestGraph.failureListenerEntry);
        failureEntries.add(requestGraph.extraFailureListenerEntry);
        failureEntries.add(requestGraph.additionalFailureListenerEntry);
        failureSets.add(requestGraph.sharedFailureListeners);
        failureSets.add(requestGraph.extraFailureListeners);
        failureSets.add(requestGraph.additionalFailureListeners);
        failureEntries.add(requestGraph.lateFailureListenerEntry);
        failureEntries.add(moduleFailureListenerProvider);
        failureEntries.add(viewFailureListenerProvider);
        failureListenersProvider = new SetProvider<>(failureEntries, failureSets);
        // The failure emitter is passed to the ad session and to both listener accessors.
        EmitterFactory failureEmitterFactory = new EmitterFactory(failureListenersProvider, 21);
        failureEmitterProvider = (Object) failureEmitterFactory instanceof CachingProvider ? (ValueProvider<FailureEmitter>) (ValueProvider) failureEmitterFactory : new CachingProvider<>(failureEmitterFactory);
        // The bridge is built over the load emitter, and the bridge's app-event entry over the
        // bridge, so the load emitter must come first.
        ValueProvider bridgeFactory = new EmitterFactory(loadEmitterProvider, 15);
        // Built by the same EmitterFactory class as the emitters, but over the load emitter
        // instead of a listener set, and then wrapped.
        loadEventBridgeProvider = !(bridgeFactory instanceof CachingProvider) ? new CachingProvider<>(bridgeFactory) : bridgeFactory;
        // Not wrapped, so ModuleFactory builds the entry on each get().
        bridgeAppEventListenerProvider = new ModuleFactory(boundModule, loadEventBridgeProvider, 0);
        ValueProvider<Executor> appEventExecutor = this.appGraph.executorProvider;
        // The monitor's app-event entry, through PairedFactory with the app executor.
        ValueProvider monitorAppEventFactory = new PairedFactory(monitor, appEventExecutor, 10);
        monitorAppEventListenerProvider = !(monitorAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(monitorAppEventFactory) : monitorAppEventFactory;
        ArrayList appEventEntries = new ArrayList<>(2);
        ArrayList appEventSets = new ArrayList<>(1);
        // The app-event set merges this one request set with the bridge entry and the monitor
        // entry.
        appEventSets.add(this.requestGraph.sharedAppEventListeners);
        appEventEntries.add(bridgeAppEventListenerProvider);
        appEventEntries.add(monitorAppEventListenerProvider);
        appEventListenersProvider = new SetProvider<>(appEventEntries, appEventSets);
        // Read only by the two listener accessors.
        ValueProvider appEventEmitterFactory = new EmitterFactory(appEventListenersProvider, 24);
        appEventEmitterProvider = !(appEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(appEventEmitterFactory) : appEventEmitterFactory;
        // Bare factory over viewModule; the playback observer, view binder, renderer, trackers,
        // overlay controller and manager all take this same provider.
        adViewHolderProvider = new AdViewHolderFactory(viewModule);
        // The observer is built over the holder provider, so the holder must come first; neither
        // one is wrapped.
        playbackObserverProvider = new PlaybackObserverFactory(adViewHolderProvider);
        ValueProvider<Executor> playbackExecutor = this.appGraph.executorProvider;
        // Combines renderingModule, the observer and the app executor into the single playback
        // entry, which is left unwrapped.
        playbackCallbackProvider = new PlaybackCallbackFactory(renderingModule, playbackObserverProvider, playbackExecutor);
        ArrayList playbackEntries = new ArrayList<>(1);
        ArrayList playbackSets = new ArrayList<>(1);
        playbackSets.add(this.requestGraph.sharedPlaybackCallbacks);
        playbackEntries.add(playbackCallbackProvider);
        this.playbackCallbacksProvider = new SetProvider<>(playbackEntries, playbackSets);
        // PlaybackEmitterFactory takes only the callback set; its wrapped result is one of the ten
        // emitters in the listener accessors.
        ValueProvider playbackEmitterFactory = new PlaybackEmitterFactory(this.playbackCallbacksProvider);
        playbackEmitterProvider = !(playbackEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(playbackEmitterFactory) : playbackEmitterFactory;
        ValueProvider<ViewabilityTracker> tracker;
        // tracker aliases viewabilityTracker, which in turn aliases viewabilityTrackerProvider;
        // the timeout entry reuses tracker.
        ValueProvider trackerRewardFactory = new factories.TripleFactory(tracker = viewabilityTracker, directExecutor, reportingTrackerProvider, 14);
        trackerRewardListenerProvider = !(trackerRewardFactory instanceof CachingProvider) ? new CachingProvider<>(trackerRewardFactory) : trackerRewardFactory;
        ArrayList rewardEntries = new ArrayList<>(1);
        // No request-graph sets contribute rewards; the tracker entry is the only member.
        List rewardSets = Collections.emptyList();
        rewardEntries.add(trackerRewardListenerProvider);
        // For rewards the SetProvider gets an entry list of size 1 and an empty set list.
        rewardListenersProvider = new SetProvider<>(rewardEntries, rewardSets);
        ValueProvider rewardEmitterFactory = new EmitterFactory(rewardListenersProvider, 26);
        rewardEmitterProvider = !(rewardEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(rewardEmitterFactory) : rewardEmitterFactory;
        ValueProvider<Executor> closeExecutor = this.appGraph.executorProvider;
        // Uses eventMonitorProvider directly instead of the monitor alias, which holds the same
        // provider object.
        ValueProvider monitorCloseFactory = new DualFactory(this.eventMonitorProvider, closeExecutor, 7);
        monitorCloseListenerProvider = !(monitorCloseFactory instanceof CachingProvider) ? new CachingProvider<>(monitorCloseFactory) : monitorCloseFactory;
        // View-side close entry over the view event handler and the direct executor, left
        // unwrapped.
        this.viewCloseListenerProvider = (ValueProvider<ListenerEntry<CloseListener>>) (ValueProvider) new PairedFactory(this.viewEventHandlerProvider, directExecutor, 6);
        ArrayList closeEntries = new ArrayList<>(2);
        ArrayList closeSets = new ArrayList<>(1);
        closeSets.add(this.requestGraph.sharedCloseListeners);
        closeEntries.add(monitorCloseListenerProvider);
        closeEntries.add(this.viewCloseListenerProvider);
        // One request set plus the monitor and view close entries.
        this.closeListenersProvider = new SetProvider<>(closeEntries, closeSets);
        // Not wrapped, and it is also passed into the timeout emitter below.
        closeEmitterProvider = new CloseEmitterFactory(this.closeListenersProvider);
        // The timeout entry is built over the same tracker and reporting tracker as the reward
        // entry.
        ValueProvider trackerTimeoutFactory = new factories.TripleFactory(tracker, directExecutor, reportingTrackerProvider, 13);
        trackerTimeoutListenerProvider = !(trackerTimeoutFactory instanceof CachingProvider) ? new CachingProvider<>(trackerTimeoutFactory) : trackerTimeoutFactory;
        ArrayList timeoutEntries = new ArrayList<>(1);
        // No request-graph sets contribute timeouts; the tracker entry is the only member.
        List timeoutSets = Collections.emptyList();
        timeoutEntries.add(trackerTimeoutListenerProvider);
        // As with rewards, an entry list of size 1 and an empty set list.
        timeoutListenersProvider = new SetProvider<>(timeoutEntries, timeoutSets);
        ValueProvider<ScheduledExecutorService> timeoutScheduler = this.appGraph.scheduledExecutorProvider;
        // Needs the close emitter, the timeout listeners and the scheduled executor, so all three
        // must be built before it.
        ValueProvider timeoutEmitterFactory = new QuadFactory(closeEmitterProvider, timeoutListenersProvider, directExecutor, timeoutScheduler, 5);
        // The wrapped timeout emitter is the tenth emitter in both listener accessors; the close
        // emitter reaches them only as an input of it.
        timeoutEmitterProvider = !(timeoutEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(timeoutEmitterFactory) : timeoutEmitterFactory;
        // Besides the response summary, the click, impression and video trackers take this
        // provider.
        this.adUnitIdProvider = new AdUnitIdFactory(requestModule);
        ValueProvider<RequestTiming> requestTiming = this.requestGraph.requestTimingProvider;
        // Needs adUnitIdProvider, which is why that field is assigned on the line above.
        responseSummaryProvider = new ResponseSummaryFactory(this.adConfigurationProvider, this.adUnitIdProvider, requestTiming, responseInfoProvider);
        ArrayList swipeEntries = new ArrayList<>(1);
        ArrayList swipeSets = new ArrayList<>(1);
        swipeSets.add(this.requestGraph.sharedSwipeListeners);
        // The swipe set holds one request entry and one request set; nothing built in this
        // component is added to it.
        swipeEntries.add(this.requestGraph.swipeListenerEntry);
        swipeListenersProvider = new SetProvider<>(swipeEntries, swipeSets);
        // Unwrapped swipe emitter; its only consumer here is the ad session.
        swipeEmitterProvider = new SwipeEmitterFactory(swipeListenersProvider);
        ValueProvider<RequestStatus> requestStatus = this.requestGraph.requestStatusProvider;
        // Takes the lifecycle, failure and swipe emitters, the response summary and the monitor,
        // so all of them must already be assigned.
        this.adSessionProvider = new AdSessionFactory(this.requestInfoProvider, this.adConfigurationProvider, lifecycleEmitterProvider, failureEmitterProvider, requestStatus, responseSummaryProvider, this.eventMonitorProvider, swipeEmitterProvider);
        // Assets, attribution and choices info all come from renderingModule as bare factories and
        // are consumed only by the assembler.
        assetSetProvider = new AssetSetFactory(renderingModule);
        attributionProvider = new AttributionFactory(renderingModule);
        this.choicesInfoProvider = new ChoicesInfoFactory(renderingModule);
        ValueProvider<Context> assemblerContext = this.requestGraph.applicationContextProvider;
        // The same appGraph provider is read again later as managerExecutorSet for the manager
        // factory.
        ValueProvider<ExecutorSet> executorSet = this.appGraph.executorSetProvider;
        ValueProvider<AdSession> adSession = this.adSessionProvider;
        ValueProvider<FeatureFlags> featureFlags = this.requestGraph.featureFlagsProvider;
        // Takes the event, click and metadata emitters, so those sets and emitters must be
        // complete before the assembler is built.
        ValueProvider assemblerFactory = new factories.MultiFactory(assetSetProvider, attributionProvider, this.choicesInfoProvider, eventEmitterProvider, clickEmitterProvider, metadataEmitterProvider, assemblerContext, this.adConfigurationProvider, executorSet, featureFlags, 1);
        assemblerProvider = !(assemblerFactory instanceof CachingProvider) ? new CachingProvider<>(assemblerFactory) : assemblerFactory;
        // The binder wraps renderingModule and the assembler provider; it is left unwrapped and
        // goes to the manager factory.
        binderProvider = (ValueProvider<NativeAdBinder>) (ValueProvider) new NativeAdBinderFactory(renderingModule, assemblerProvider);
        // Built from the configuration alone and then wrapped; the renderer and the manager both
        // take the click handler.
        SingleFactory clickHandlerFactory = new SingleFactory(this.adConfigurationProvider, 8);
        clickHandlerProvider = (Object) clickHandlerFactory instanceof CachingProvider ? (ValueProvider<NativeClickHandler>) (ValueProvider) clickHandlerFactory : new CachingProvider<>(clickHandlerFactory);
        mediaContentProvider = new NativeMediaFactory(renderingModule, 0);
        // Same factory and module as mediaContentProvider; only the trailing int differs.
        imageLoaderProvider = (ValueProvider<NativeImageLoader>) (ValueProvider) new NativeMediaFactory(renderingModule, 1);
        // View binder over the holder, then the binding coordinator over the binder; the
        // coordinator goes to both the renderer and the manager.
        viewBinderProvider = new ViewBinderFactory(adViewHolderProvider);
        SingleFactory bindingCoordinatorFactory = new SingleFactory(viewBinderProvider, 7);
        bindingCoordinatorProvider = (Object) bindingCoordinatorFactory instanceof CachingProvider ? (ValueProvider<BindingCoordinator>) (ValueProvider) bindingCoordinatorFactory : new CachingProvider<>(bindingCoordinatorFactory);
        // Request context, flags and the app executor feed only the renderer, which also receives
        // the direct executor as a raw ValueProvider.
        ValueProvider<support.RequestContext> workerContext = this.requestGraph.requestContextProvider;
        ValueProvider<FeatureFlags> rendererFlags = this.requestGraph.featureFlagsProvider;
        ValueProvider<Executor> rendererExecutor = this.appGraph.executorProvider;
        // The renderer does not take the manager, so it can be built before the manager's
        // placeholder exists.
        rendererProvider = new NativeRendererFactory(workerContext, rendererFlags, clickHandlerProvider, adViewHolderProvider, mediaContentProvider, imageLoaderProvider, rendererExecutor, (ValueProvider) directExecutor, bindingCoordinatorProvider);
        // Created empty so the trackers below can depend on it; its delegate is set at the end.
        nativeAdManagerProvider = new DelegateProvider<>();
        // The click, impression and video trackers share inputs and differ only in the trailing
        // int. Each takes nativeAdManagerProvider while it still has no delegate.
        factories.TripleFactory clickTrackerFactory = new factories.TripleFactory(this.adUnitIdProvider, nativeAdManagerProvider, adViewHolderProvider, 23);
        clickTrackerProvider = (Object) clickTrackerFactory instanceof CachingProvider ? (ValueProvider<ClickTracker>) (ValueProvider) clickTrackerFactory : new CachingProvider<>(clickTrackerFactory);
        factories.TripleFactory impressionTrackerFactory = new factories.TripleFactory(this.adUnitIdProvider, nativeAdManagerProvider, adViewHolderProvider, 22);
        impressionTrackerProvider = (Object) impressionTrackerFactory instanceof CachingProvider ? (ValueProvider<ImpressionTracker>) (ValueProvider) impressionTrackerFactory : new CachingProvider<>(impressionTrackerFactory);
        factories.TripleFactory videoTrackerFactory = new factories.TripleFactory(this.adUnitIdProvider, nativeAdManagerProvider, adViewHolderProvider, 24);
        videoTrackerProvider = (Object) videoTrackerFactory instanceof CachingProvider ? (ValueProvider<VideoTracker>) (ValueProvider) videoTrackerFactory : new CachingProvider<>(videoTrackerFactory);
        // The view tracker takes only the manager and the holder, through DualFactory, and is
        // wrapped like the other trackers.
        DualFactory viewTrackerFactory = new DualFactory(nativeAdManagerProvider, adViewHolderProvider, 14);
        viewTrackerProvider = (Object) viewTrackerFactory instanceof CachingProvider ? (ValueProvider<ViewTracker>) (ValueProvider) viewTrackerFactory : new CachingProvider<>(viewTrackerFactory);
        ValueProvider<Context> overlayContext = this.requestGraph.contextProvider;
        // Alias of rendererProvider, passed to the manager factory below.
        ValueProvider<NativeRenderer> renderer = rendererProvider;
        // Takes both the renderer and the still-empty manager provider.
        QuadFactory overlayControllerFactory = new QuadFactory(overlayContext, adViewHolderProvider, rendererProvider, nativeAdManagerProvider, 9);
        overlayControllerProvider = (Object) overlayControllerFactory instanceof CachingProvider ? (ValueProvider<OverlayController>) (ValueProvider) overlayControllerFactory : new CachingProvider<>(overlayControllerFactory);
        ValueProvider<Context> attachmentContext = this.requestGraph.contextProvider;
        ValueProvider<FeatureFlags> attachmentFlags = this.requestGraph.featureFlagsProvider;
        ViewAttachmentFactory viewAttachment;
        // Chained assignment: the field and the local name one ViewAttachmentFactory, and the
        // local keeps the concrete type that is passed to the manager factory.
        viewAttachmentProvider = viewAttachment = new ViewAttachmentFactory(viewModule, attachmentContext, attachmentFlags);
        // The executor, native-ad options, app-state tracker, executor set, context and ad signals
        // are read here only for the manager factory.
        ValueProvider<Executor> managerExecutor = this.appGraph.executorProvider;
        ValueProvider<NativeAdOptions> nativeAdOptions = this.requestGraph.nativeAdOptionsProvider;
        ValueProvider<AppStateTracker> managerStateTracker = this.appGraph.appStateTrackerProvider;
        ValueProvider<ExecutorSet> managerExecutorSet = this.appGraph.executorSetProvider;
        ValueProvider<Context> managerContext = this.requestGraph.contextProvider;
        ValueProvider<AdSignals> adSignals = this.appGraph.adSignalsProvider;
        // Nineteen inputs, among them the session, holder, binder, renderer, click handler, four
        // trackers, overlay controller, view attachment, binding coordinator and visibility
        // recorder; every one is assigned above.
        ValueProvider nativeAdManagerFactory = new NativeAdManagerFactory(adSession, managerExecutor, adViewHolderProvider, binderProvider, renderer, clickHandlerProvider, nativeAdOptions, clickTrackerProvider, impressionTrackerProvider, videoTrackerProvider, viewTrackerProvider, overlayControllerProvider, viewAttachment, managerStateTracker, managerExecutorSet, managerContext, bindingCoordinatorProvider, visibilityRecorderProvider, adSignals);
        // Closes the cycle: the manager factory consumes the trackers and the overlay controller,
        // all of which were built over the empty provider. This must stay last, after every input
        // of the manager factory has been assigned.
        DelegateProvider.setDelegate(nativeAdManagerProvider, !(nativeAdManagerFactory instanceof CachingProvider) ? new CachingProvider<>(nativeAdManagerFactory) : nativeAdManagerFactory);
    }

    /**
     * Both accessors pass the same ten emitters in the same order; only the request emitter comes
     * from requestGraph. Keep the argument order in step with the constructor parameters.
     */
    @Override
    public final AdListenerBundle listenerBundle() {
        // Builds a new AdListenerBundle on each call; every emitter comes from a get() on one of
        // this component's wrapped providers, except the request emitter, which comes from
        // requestGraph.
        return new AdListenerBundle(clickEmitterProvider.get(), metadataEmitterProvider.get(), eventEmitterProvider.get(), loadEmitterProvider.get(), failureEmitterProvider.get(), requestGraph.requestEmitterProvider.get(), appEventEmitterProvider.get(), playbackEmitterProvider.get(), rewardEmitterProvider.get(), timeoutEmitterProvider.get());
    }

    /**
     * Makes the same ten get() calls in the same order as listenerBundle, so a bundle and a group
     * from one component draw on the same providers.
     */
    @Override
    public final AdListenerGroup listenerGroup() {
        return new AdListenerGroup(clickEmitterProvider.get(), metadataEmitterProvider.get(), eventEmitterProvider.get(), loadEmitterProvider.get(), failureEmitterProvider.get(), requestGraph.requestEmitterProvider.get(), appEventEmitterProvider.get(), playbackEmitterProvider.get(), rewardEmitterProvider.get(), timeoutEmitterProvider.get());
    }

    /**
     * Returns the emitter built over the lifecycle set; the ad session was given this same
     * provider.
     */
    @Override
    public final LifecycleEmitter lifecycleEmitter() {
        return lifecycleEmitterProvider.get();
    }

    /**
     * Goes through the DelegateProvider whose delegate is set at the end of the constructor.
     */
    @Override
    public final NativeAdManager nativeAdManager() {
        // Resolves through the delegate, the CachingProvider around NativeAdManagerFactory, which
        // is the same provider chain that the trackers and the overlay controller captured.
        return nativeAdManagerProvider.get();
    }
}
