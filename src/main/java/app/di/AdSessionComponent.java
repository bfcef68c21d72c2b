/*
 * Builds the per-ad object graph in one constructor. It first stores the root and request
 * components and the two passed-in modules, then creates three modules of its own, then builds
 * providers in dependency order, each one over providers assigned earlier. Most providers are a
 * factory wrapped once in CachingProvider. For each listener type, single bindings and whole
 * binding sets are gathered into a SetProvider, which an emitter factory then takes. The emitters,
 * session manager and display providers all meet in requestPipelineProvider, which is built last.
 * getAdEventEmitter is the one method, and it calls get() on the event emitter provider.
 */
package app.di;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import common.DisplayInfo;
import counting.CounterModule;
import display.DisplayModule;
import factory.CompositeFactory;
import listener.ListenerModule;
import media.MediaController;
import video.VideoListener;

/**
 * Per-ad object graph. The constructor builds every provider once, and callers read them through
 * these final fields. A field must be assigned before anything that takes it is constructed.
 */
public final class AdSessionComponent extends BaseAdComponent {
    /**
     * Holds the same reference as the constructor's root parameter. The constructor reads app-wide
     * providers through both names, such as executors, clock, device info, analytics bridge and
     * event logger.
     */
    public final RootComponent rootComponent;
    /**
     * Supplies the context providers and the request-scoped single bindings and binding sets that
     * are merged into almost every SetProvider built here.
     */
    public final RequestComponent requestComponent;
    /**
     * Built with the int 8 in the constructor. It is shared by three factories: the click binding,
     * the module left-app binding and the tracker video binding.
     */
    public final ListenerModule listenerModule;
    /**
     * Passed to the factories for ad configuration, request settings and response info. It is not
     * read directly anywhere else.
     */
    public final AdConfigModule configModule;
    /**
     * Only ContainerViewFactory and the two ViewListenerSetFactory instances take it.
     */
    public final ViewModule viewModule;
    /**
     * Only AdDisplayInfoFactory takes it.
     */
    public final DisplayModule displayModule;
    /**
     * Only AdDisplayCounterFactory takes it.
     */
    public final CounterModule counterModule;
    /**
     * The input used most widely in this graph: the session, environment, renderer, loader,
     * tracker, open emitter, loaded listener, dispatcher, visibility emitter and display counter
     * factories all take it.
     */
    public final ValueProvider<AdConfiguration> adConfigurationProvider;
    /**
     * Declared as raw ValueProvider with no type argument. It holds either a CachingProvider or
     * the CompositeFactory itself, and feeds the click binding and the module left-app binding.
     */
    public final ValueProvider adInfoProvider;
    public final ValueProvider<ListenerBinding<AdClickListener>> clickBindingProvider;
    public final ValueProvider<ClientInfo> clientInfoProvider;
    public final ValueProvider<JSONObject> configJsonProvider;
    public final ValueProvider<AdSession> adSessionProvider;
    public final ValueProvider<AdSessionStore> sessionStoreProvider;
    public final ValueProvider<AdSessionWriter> sessionWriterProvider;
    public final ValueProvider<AdSessionManager> sessionManagerProvider;
    /**
     * Only the session-level click set from the session manager. clickBindingsProvider merges it
     * with the request-scoped sets.
     */
    public final ValueProvider<Set<ListenerBinding<AdClickListener>>> sessionClickBindingsProvider;
    /**
     * A SetProvider that is not wrapped, holding one single binding and three sets. The same holds
     * for every merged ...BindingsProvider field built through SetProvider.
     */
    public final ValueProvider<Set<ListenerBinding<AdClickListener>>> clickBindingsProvider;
    public final ValueProvider<AdClickEmitter> clickEmitterProvider;
    /**
     * Backs eight registry bindings. Each one pairs it with root.executorProvider, never with the
     * inline executor.
     */
    public final ValueProvider<ListenerRegistry> listenerRegistryProvider;
    public final ValueProvider<ListenerBinding<AdImpressionListener>> registryImpressionBindingProvider;
    public final ValueProvider<RequestSettings> requestSettingsProvider;
    public final ValueProvider<ResponseInfo> responseInfoProvider;
    public final ValueProvider<RequestEnvironment> requestEnvironmentProvider;
    public final ValueProvider<View> containerViewProvider;
    /**
     * Feeds five bindings: impression, failure, event, left-app and reward. Each pairs it with the
     * shared inline executor.
     */
    public final ValueProvider<AdViewRenderer> adViewRendererProvider;
    public final ValueProvider<ListenerBinding<AdImpressionListener>> rendererImpressionBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdImpressionListener>>> impressionBindingsProvider;
    public final ValueProvider<AdImpressionEmitter> impressionEmitterProvider;
    public final ValueProvider<AdResponseLoader> responseLoaderProvider;
    public final ValueProvider<AdRequestTracker> requestTrackerProvider;
    public final ValueProvider<ListenerBinding<AdFailureListener>> loaderFailureBindingProvider;
    public final ValueProvider<ListenerBinding<AdFailureListener>> registryFailureBindingProvider;
    public final ValueProvider<ListenerBinding<AdFailureListener>> rendererFailureBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdFailureListener>>> failureBindingsProvider;
    /**
     * One of the emitters that requestPipelineProvider takes.
     */
    public final ValueProvider<AdFailureEmitter> failureEmitterProvider;
    public final ValueProvider<ListenerBinding<AdEventListener>> loaderEventBindingProvider;
    public final ValueProvider<ListenerBinding<AdEventListener>> registryEventBindingProvider;
    public final ValueProvider<ListenerBinding<AdOpenListener>> registryOpenBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdOpenListener>>> openBindingsProvider;
    public final ValueProvider<AdOpenEmitter> openEmitterProvider;
    public final ValueProvider<ListenerBinding<AdEventListener>> openEmitterEventBindingProvider;
    public final ValueProvider<ListenerBinding<AdEventListener>> rendererEventBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdEventListener>>> sessionEventBindingsProvider;
    public final ValueProvider<Set<ListenerBinding<AdEventListener>>> eventBindingsProvider;
    public final ValueProvider<AdEventEmitter> eventEmitterProvider;
    /**
     * The loaded listener itself, not a binding. loadedBindingProvider wraps it with the inline
     * executor.
     */
    public final ValueProvider<AdLoadedListener> loadedListenerProvider;
    public final ValueProvider<ListenerBinding<AdLoadedListener>> loadedBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdLoadedListener>>> loadedBindingsProvider;
    public final ValueProvider<AdLoadedEmitter> loadedEmitterProvider;
    public final ValueProvider<ListenerBinding<AppEventListener>> registryAppEventBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AppEventListener>>> appEventBindingsProvider;
    public final ValueProvider<AppEventEmitter> appEventEmitterProvider;
    public final ValueProvider<ListenerBinding<AdCloseListener>> registryCloseBindingProvider;
    public final ValueProvider<ListenerBinding<AdCloseListener>> openEmitterCloseBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdCloseListener>>> closeBindingsProvider;
    public final ValueProvider<AdCloseEmitter> closeEmitterProvider;
    /**
     * Takes both the event and the close emitter. Both view listener sets are built over it.
     */
    public final ValueProvider<EventDispatcher> eventDispatcherProvider;
    public final ValueProvider<Set<ListenerBinding<AdLeftAppListener>>> viewLeftAppBindingsProvider;
    public final ValueProvider<ListenerBinding<AdLeftAppListener>> moduleLeftAppBindingProvider;
    public final ValueProvider<ListenerBinding<AdLeftAppListener>> rendererLeftAppBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdLeftAppListener>>> leftAppBindingsProvider;
    public final ValueProvider<AdLeftAppEmitter> leftAppEmitterProvider;
    public final ValueProvider<ImpressionTracker> impressionTrackerProvider;
    public final ValueProvider<ListenerBinding<VideoListener>> trackerVideoBindingProvider;
    public final ValueProvider<ListenerBinding<VideoListener>> registryVideoBindingProvider;
    public final ValueProvider<Set<ListenerBinding<VideoListener>>> videoBindingsProvider;
    public final ValueProvider<VideoEmitter> videoEmitterProvider;
    /**
     * Holds request-scoped sets only. No single media callback is ever added.
     */
    public final ValueProvider<Set<ListenerBinding<MediaController.Callback>>> mediaCallbackBindingsProvider;
    public final ValueProvider<MediaCallbackEmitter> mediaCallbackEmitterProvider;
    public final ValueProvider<ListenerBinding<AdMetadataListener>> loaderMetadataBindingProvider;
    public final ValueProvider<Set<ListenerBinding<AdMetadataListener>>> metadataBindingsProvider;
    public final ValueProvider<AdMetadataEmitter> metadataEmitterProvider;
    public final ValueProvider<ListenerBinding<RewardListener>> registryRewardBindingProvider;
    public final ValueProvider<ListenerBinding<RewardListener>> rendererRewardBindingProvider;
    public final ValueProvider<Set<ListenerBinding<RewardListener>>> rewardBindingsProvider;
    public final ValueProvider<RewardEmitter> rewardEmitterProvider;
    public final ValueProvider<ListenerBinding<RewardItemListener>> loaderRewardItemBindingProvider;
    public final ValueProvider<Set<ListenerBinding<RewardItemListener>>> rewardItemBindingsProvider;
    public final ValueProvider<RewardItemEmitter> rewardItemEmitterProvider;
    public final ValueProvider<Set<ListenerBinding<VisibilityListener>>> viewVisibilityBindingsProvider;
    public final ValueProvider<Set<ListenerBinding<VisibilityListener>>> sessionVisibilityBindingsProvider;
    public final ValueProvider<Set<ListenerBinding<VisibilityListener>>> visibilityBindingsProvider;
    public final ValueProvider<VisibilityEmitter> visibilityEmitterProvider;
    /**
     * Read by both displayInfoProvider and the request pipeline.
     */
    public final ValueProvider<AdDisplayCounter> displayCounterProvider;
    public final ValueProvider<DisplayInfo> displayInfoProvider;
    public final ValueProvider<Set<ListenerBinding<AdUnloadListener>>> unloadBindingsProvider;
    public final ValueProvider<AdUnloadEmitter> unloadEmitterProvider;
    /**
     * The end point of the graph. It is assigned last because its factory takes emitters and
     * providers from almost every group above.
     */
    public final ValueProvider<AdRequestPipeline> requestPipelineProvider;

    /**
     * root and requestComponent are dereferenced right away, so neither may be null. configModule
     * and viewModule are only handed to factories here. Statement order is dependency order. A
     * field read through this. before it is assigned still compiles and yields null, so moving a
     * line upward can silently pass null into a factory.
     */
    public AdSessionComponent(
            RootComponent root,
            RequestComponent requestComponent,
            AdConfigModule configModule,
            ViewModule viewModule) {
        // Assigned first so that later lines can read rootComponent.x and root.x with the same
        // result.
        rootComponent = root;
        // The parameter shadows the field. Lines that use bare requestComponent and lines that use
        // this.requestComponent therefore read the same object.
        this.requestComponent = requestComponent;
        // These three modules are created here rather than injected, so each component instance
        // owns its own.
        this.listenerModule = new ListenerModule(8);
        // Read again below only as the local parameter. The field is never read in this
        // constructor.
        this.configModule = configModule;
        this.viewModule = viewModule;
        // The int passed to each of these module constructors is fixed here and has no other
        // input.
        displayModule = new DisplayModule(6);
        this.counterModule = new CounterModule(3);
        // Left unwrapped, unlike most providers here, so each get() goes straight to
        // AdConfigurationFactory.
        adConfigurationProvider = new AdConfigurationFactory(configModule);
        // Takes the application context, the configuration and the version info, so it must come
        // after adConfigurationProvider. It is declared raw, so the instanceof test below needs no
        // cast to Object.
        ValueProvider adInfoFactory = new CompositeFactory(requestComponent.applicationContextProvider, adConfigurationProvider, root.versionInfoProvider, 18);
        // Every provider below follows this shape. It is wrapped in CachingProvider unless the
        // factory already is one, so a provider is never wrapped twice.
        adInfoProvider = !(adInfoFactory instanceof CachingProvider) ? new CachingProvider<>(adInfoFactory) : adInfoFactory;
        // The declared type is ModuleListenerFactory, not ValueProvider, which is why the next
        // line uses the Object and raw-type casts.
        ModuleListenerFactory clickBindingFactory = new ModuleListenerFactory(this.listenerModule, adInfoProvider);
        // The cast to Object keeps the instanceof test legal whatever the factory's declared type
        // is. The double cast through raw ValueProvider then gives the field its generic type.
        this.clickBindingProvider = (Object) clickBindingFactory instanceof CachingProvider ? (ValueProvider<ListenerBinding<AdClickListener>>) (ValueProvider) clickBindingFactory : new CachingProvider<>(clickBindingFactory);
        // EmitterFactory also builds values that are not emitters: client info here, config JSON
        // next, and the impression tracker later. Only the int and the source provider pick the
        // product.
        EmitterFactory clientInfoFactory = new EmitterFactory(root.clientInfoSourceProvider, 11);
        this.clientInfoProvider = (Object) clientInfoFactory instanceof CachingProvider ? (ValueProvider<ClientInfo>) (ValueProvider) clientInfoFactory : new CachingProvider<>(clientInfoFactory);
        // Derived only from the configuration. The session factory and the three session listener
        // sets all take this one provider.
        EmitterFactory configJsonFactory = new EmitterFactory(adConfigurationProvider, 12);
        this.configJsonProvider = (Object) configJsonFactory instanceof CachingProvider ? (ValueProvider<JSONObject>) (ValueProvider) configJsonFactory : new CachingProvider<>(configJsonFactory);
        // A shared constant that is handed straight to the session factory and stored nowhere
        // else.
        TimeSource timeSource = TimeSources.DEFAULT;
        ValueProvider sessionFactory = new CombinedFactory(adConfigurationProvider, root.deviceInfoProvider, this.configJsonProvider, timeSource, 0);
        adSessionProvider = !(sessionFactory instanceof CachingProvider) ? new CachingProvider<>(sessionFactory) : sessionFactory;
        // The store takes the request context and the session, so it sits after adSessionProvider.
        // ListenerFactory is used here to build a store, not a listener binding.
        ValueProvider sessionStoreFactory = new ListenerFactory(requestComponent.contextProvider, adSessionProvider, 1);
        sessionStoreProvider = !(sessionStoreFactory instanceof CachingProvider) ? new CachingProvider<>(sessionStoreFactory) : sessionStoreFactory;
        // A shared constant that goes only into the session writer factory.
        SessionPolicy sessionPolicy = SessionPolicies.DEFAULT;
        // The writer combines the session, client info and sessionPolicy. It must come after both
        // providers it takes.
        ValueProvider sessionWriterFactory = new CompositeFactory(adSessionProvider, this.clientInfoProvider, sessionPolicy, 4);
        this.sessionWriterProvider = !(sessionWriterFactory instanceof CachingProvider) ? new CachingProvider<>(sessionWriterFactory) : sessionWriterFactory;
        AdSessionManagerFactory sessionManagerFactory = new AdSessionManagerFactory(this.clientInfoProvider, sessionStoreProvider, root.executorProvider, this.sessionWriterProvider, root.clockProvider, 1);
        sessionManagerProvider = (Object) sessionManagerFactory instanceof CachingProvider ? (ValueProvider<AdSessionManager>) (ValueProvider) sessionManagerFactory : new CachingProvider<>(sessionManagerFactory);
        // This one InlineExecutors.INSTANCE goes to every session, loader, renderer, open-emitter
        // and loaded-listener binding below. Registry bindings take root.executorProvider instead.
        InlineExecutor inlineExecutor = InlineExecutors.INSTANCE;
        // The session click, event and visibility sets all come from CompositeFactory over the
        // same session manager, executor and config JSON. Only the trailing int (6, 5, 7) tells
        // them apart, so it must not be swapped.
        ValueProvider sessionClickFactory = new CompositeFactory(sessionManagerProvider, inlineExecutor, this.configJsonProvider, 6);
        // Typed as a set of click bindings because CompositeFactory with the int 6 returns a whole
        // set, not a single binding.
        this.sessionClickBindingsProvider = !(sessionClickFactory instanceof CachingProvider) ? new CachingProvider<>(sessionClickFactory) : sessionClickFactory;
        // SetProvider takes single-binding providers first and whole-set providers second. Each
        // list is sized to exactly the adds that follow: click has 1 single binding and 3 sets.
        // Going past the size still works because ArrayList grows.
        List clickBindings = new ArrayList<>(1);
        List clickBindingSets = new ArrayList<>(3);
        // The order of adds across the two lists can interleave freely. Only the order inside each
        // list reaches SetProvider.
        clickBindingSets.add(requestComponent.baseClickBindingsProvider);
        clickBindingSets.add(requestComponent.commonClickBindingsProvider);
        clickBindings.add(this.clickBindingProvider);
        clickBindingSets.add(this.sessionClickBindingsProvider);
        // Not wrapped in CachingProvider, like every SetProvider here. The emitter factory on the
        // next line is wrapped.
        clickBindingsProvider = new SetProvider<>(clickBindings, clickBindingSets);
        // The int 19 is also passed to CompositeFactory for the visibility emitter. The factory
        // class together with the int separates the two.
        ValueProvider clickEmitterFactory = new EmitterFactory(clickBindingsProvider, 19);
        this.clickEmitterProvider = !(clickEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(clickEmitterFactory) : clickEmitterFactory;
        // This one registry provider backs the registry bindings for impression, failure, event,
        // open, app-event, close, video and reward.
        ValueProvider registryFactory = ListenerRegistryFactory.INSTANCE;
        listenerRegistryProvider = !(registryFactory instanceof CachingProvider) ? new CachingProvider<>(registryFactory) : registryFactory;
        // BindingFactory with 8 is the registry impression binding, while ListenerFactory with 8
        // is the registry close binding. Swapping the class changes the product even when the int
        // stays the same.
        BindingFactory registryImpressionFactory = new BindingFactory(listenerRegistryProvider, root.executorProvider, 8);
        this.registryImpressionBindingProvider = (Object) registryImpressionFactory instanceof CachingProvider ? (ValueProvider<ListenerBinding<AdImpressionListener>>) (ValueProvider) registryImpressionFactory : new CachingProvider<>(registryImpressionFactory);
        // Request settings and response info are left unwrapped, so each get() reaches its factory
        // directly.
        this.requestSettingsProvider = new RequestSettingsFactory(configModule);
        // Must come before the environment factory on the next line, which takes it.
        responseInfoProvider = new ResponseInfoFactory(configModule);
        // The environment combines the analytics bridge, the event logger, the configuration and
        // the response info.
        ValueProvider environmentFactory = new CombinedFactory(root.analyticsBridgeProvider, root.eventLoggerProvider, adConfigurationProvider, responseInfoProvider, 28);
        this.requestEnvironmentProvider = !(environmentFactory instanceof CachingProvider) ? new CachingProvider<>(environmentFactory) : environmentFactory;
        // Left unwrapped. The raw cast is the only thing giving it the View type.
        containerViewProvider = (ValueProvider<View>) (ValueProvider) new ContainerViewFactory(viewModule);
        // The renderer takes twelve providers. Its provider then feeds the impression, failure,
        // event, left-app and reward bindings, so it must be built before all of them.
        ValueProvider rendererFactory = new AdViewRendererFactory(requestComponent.contextProvider, inlineExecutor, root.executorProvider, root.scheduledExecutorProvider, requestSettingsProvider, adConfigurationProvider, requestComponent.measurementSessionProvider, this.requestEnvironmentProvider, containerViewProvider, root.packageInfoSourceProvider, requestComponent.debugSettingsProvider, root.adSettingsProvider, 0);
        adViewRendererProvider = !(rendererFactory instanceof CachingProvider) ? new CachingProvider<>(rendererFactory) : rendererFactory;
        // Left unwrapped, like the other renderer bindings. Only adViewRendererProvider underneath
        // is wrapped.
        rendererImpressionBindingProvider = (ValueProvider<ListenerBinding<AdImpressionListener>>) (ValueProvider) new ListenerFactory(adViewRendererProvider, inlineExecutor, 4);
        // Impression has 3 singles (request base, registry, renderer) and 2 request-scoped sets.
        List impressionBindings = new ArrayList<>(3);
        List impressionBindingSets = new ArrayList<>(2);
        impressionBindings.add(requestComponent.baseImpressionBindingProvider);
        impressionBindingSets.add(requestComponent.baseImpressionBindingsProvider);
        impressionBindingSets.add(requestComponent.commonImpressionBindingsProvider);
        impressionBindings.add(registryImpressionBindingProvider);
        impressionBindings.add(rendererImpressionBindingProvider);
        impressionBindingsProvider = new SetProvider<>(impressionBindings, impressionBindingSets);
        ValueProvider impressionEmitterFactory = new EmitterFactory(impressionBindingsProvider, 20);
        impressionEmitterProvider = !(impressionEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(impressionEmitterFactory) : impressionEmitterFactory;
        // Same context, configuration, settings and analytics inputs as the tracker below, plus
        // the attestation client. Both must be assigned before the four loader bindings.
        ValueProvider loaderFactory = new AdResponseLoaderFactory(requestComponent.contextProvider, root.installInfoProvider, root.attestationClientProvider, requestSettingsProvider, adConfigurationProvider, root.analyticsBridgeProvider, 1);
        responseLoaderProvider = !(loaderFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFactory) : loaderFactory;
        // Adds the reporting client and the request id to the loader's inputs. The declared
        // factory type again forces the Object cast on the next line.
        AdRequestTrackerFactory trackerFactory = new AdRequestTrackerFactory(requestComponent.contextProvider, root.installInfoProvider, requestSettingsProvider, adConfigurationProvider, root.analyticsBridgeProvider, root.reportingClientProvider, requestComponent.requestIdProvider, 2);
        requestTrackerProvider = (Object) trackerFactory instanceof CachingProvider ? (ValueProvider<AdRequestTracker>) (ValueProvider) trackerFactory : new CachingProvider<>(trackerFactory);
        // The failure, event, metadata and reward-item bindings all come from CompositeFactory
        // over the same loader, inline executor and tracker. The trailing int (15, 16, 14, 13) is
        // the only difference between them, so it must not be swapped.
        ValueProvider loaderFailureFactory = new CompositeFactory(responseLoaderProvider, inlineExecutor, requestTrackerProvider, 15);
        loaderFailureBindingProvider = !(loaderFailureFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFailureFactory) : loaderFailureFactory;
        // The registry failure binding uses ListenerFactory with root.executorProvider. The
        // renderer failure binding two lines down uses BindingFactory with the inline executor.
        ValueProvider registryFailureFactory = new ListenerFactory(listenerRegistryProvider, root.executorProvider, 6);
        registryFailureBindingProvider = !(registryFailureFactory instanceof CachingProvider) ? new CachingProvider<>(registryFailureFactory) : registryFailureFactory;
        rendererFailureBindingProvider = (ValueProvider<ListenerBinding<AdFailureListener>>) (ValueProvider) new BindingFactory(adViewRendererProvider, inlineExecutor, 5);
        // Failure has 5 singles (two request-scoped, then loader, registry, renderer) and 2
        // request-scoped sets.
        List failureBindings = new ArrayList<>(5);
        List failureBindingSets = new ArrayList<>(2);
        failureBindings.add(requestComponent.baseFailureBindingProvider);
        failureBindings.add(requestComponent.commonFailureBindingProvider);
        failureBindingSets.add(requestComponent.baseFailureBindingsProvider);
        failureBindingSets.add(requestComponent.commonFailureBindingsProvider);
        failureBindings.add(loaderFailureBindingProvider);
        failureBindings.add(registryFailureBindingProvider);
        failureBindings.add(rendererFailureBindingProvider);
        failureBindingsProvider = new SetProvider<>(failureBindings, failureBindingSets);
        ValueProvider failureEmitterFactory = new EmitterFactory(failureBindingsProvider, 17);
        failureEmitterProvider = !(failureEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(failureEmitterFactory) : failureEmitterFactory;
        ValueProvider loaderEventFactory = new CompositeFactory(responseLoaderProvider, inlineExecutor, requestTrackerProvider, 16);
        loaderEventBindingProvider = !(loaderEventFactory instanceof CachingProvider) ? new CachingProvider<>(loaderEventFactory) : loaderEventFactory;
        ValueProvider registryEventFactory = new BindingFactory(listenerRegistryProvider, rootComponent.executorProvider, 9);
        registryEventBindingProvider = !(registryEventFactory instanceof CachingProvider) ? new CachingProvider<>(registryEventFactory) : registryEventFactory;
        // The int 11 also appears with EmitterFactory (client info) and with CompositeFactory
        // (dispatcher). Each class gives it its own use.
        ValueProvider registryOpenFactory = new BindingFactory(listenerRegistryProvider, rootComponent.executorProvider, 11);
        registryOpenBindingProvider = !(registryOpenFactory instanceof CachingProvider) ? new CachingProvider<>(registryOpenFactory) : registryOpenFactory;
        // Open has 1 registry binding and 1 request-scoped set.
        List openBindings = new ArrayList<>(1);
        // The request-scoped open set comes first in the code, but it goes into the sets list, so
        // the add order does not mix the two lists.
        List openBindingSets = new ArrayList<>(1);
        openBindingSets.add(this.requestComponent.baseOpenBindingsProvider);
        openBindings.add(registryOpenBindingProvider);
        openBindingsProvider = new SetProvider<>(openBindings, openBindingSets);
        // The open emitter is built from the open set. It then feeds both an event binding and a
        // close binding, so it must come before both.
        ValueProvider openEmitterFactory = new ListenerFactory(openBindingsProvider, adConfigurationProvider, 10);
        openEmitterProvider = !(openEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(openEmitterFactory) : openEmitterFactory;
        openEmitterEventBindingProvider = (ValueProvider<ListenerBinding<AdEventListener>>) (ValueProvider) new ListenerFactory(openEmitterProvider, inlineExecutor, 2);
        // ListenerFactory with the int 5 over the renderer gives an event binding, while
        // BindingFactory with 5 over the renderer gives a failure binding.
        rendererEventBindingProvider = (ValueProvider<ListenerBinding<AdEventListener>>) (ValueProvider) new ListenerFactory(adViewRendererProvider, inlineExecutor, 5);
        // The int 5 selects the session event set. The session click and visibility sets use 6 and
        // 7 over the same three inputs.
        ValueProvider sessionEventFactory = new CompositeFactory(sessionManagerProvider, inlineExecutor, this.configJsonProvider, 5);
        sessionEventBindingsProvider = !(sessionEventFactory instanceof CachingProvider) ? new CachingProvider<>(sessionEventFactory) : sessionEventFactory;
        // Event has 6 singles and 3 sets. The session set goes in last, after the four local
        // singles.
        List eventBindings = new ArrayList<>(6);
        List eventBindingSets = new ArrayList<>(3);
        eventBindings.add(this.requestComponent.baseEventBindingProvider);
        eventBindings.add(this.requestComponent.commonEventBindingProvider);
        eventBindingSets.add(this.requestComponent.baseEventBindingsProvider);
        eventBindingSets.add(this.requestComponent.commonEventBindingsProvider);
        eventBindings.add(loaderEventBindingProvider);
        eventBindings.add(registryEventBindingProvider);
        eventBindings.add(openEmitterEventBindingProvider);
        eventBindings.add(rendererEventBindingProvider);
        eventBindingSets.add(sessionEventBindingsProvider);
        eventBindingsProvider = new SetProvider<>(eventBindings, eventBindingSets);
        // The event emitter is resolved by getAdEventEmitter and is also one of the dispatcher's
        // three inputs.
        ValueProvider eventEmitterFactory = new EmitterFactory(eventBindingsProvider, 18);
        eventEmitterProvider = !(eventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(eventEmitterFactory) : eventEmitterFactory;
        // The loaded listener is built from configuration and the event logger. It is then bound
        // through the inline executor.
        ValueProvider loadedListenerFactory = new BindingFactory(adConfigurationProvider, rootComponent.eventLoggerProvider, 12);
        loadedListenerProvider = !(loadedListenerFactory instanceof CachingProvider) ? new CachingProvider<>(loadedListenerFactory) : loadedListenerFactory;
        // Not wrapped, so only loadedListenerProvider underneath goes through CachingProvider.
        loadedBindingProvider = (ValueProvider<ListenerBinding<AdLoadedListener>>) (ValueProvider) new ListenerFactory(loadedListenerProvider, inlineExecutor, 3);
        // Loaded has one single binding and one request-scoped set, matching the capacities 1 and
        // 1.
        List loadedBindings = new ArrayList<>(1);
        List loadedBindingSets = new ArrayList<>(1);
        loadedBindingSets.add(this.requestComponent.baseLoadedBindingsProvider);
        loadedBindings.add(loadedBindingProvider);
        loadedBindingsProvider = new SetProvider<>(loadedBindings, loadedBindingSets);
        // Loaded and app-event emitters use SetEmitterFactory, not EmitterFactory like the other
        // emitters.
        ValueProvider loadedEmitterFactory = new SetEmitterFactory(loadedBindingsProvider, 1);
        loadedEmitterProvider = !(loadedEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(loadedEmitterFactory) : loadedEmitterFactory;
        ValueProvider registryAppEventFactory = new ListenerFactory(listenerRegistryProvider, rootComponent.executorProvider, 9);
        registryAppEventBindingProvider = !(registryAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(registryAppEventFactory) : registryAppEventFactory;
        // App-event has one registry binding and one request-scoped set.
        List appEventBindings = new ArrayList<>(1);
        List appEventBindingSets = new ArrayList<>(1);
        appEventBindingSets.add(this.requestComponent.baseAppEventBindingsProvider);
        appEventBindings.add(registryAppEventBindingProvider);
        appEventBindingsProvider = new SetProvider<>(appEventBindings, appEventBindingSets);
        // The app-event emitter is built here, well before the pipeline, which is its only
        // consumer in this constructor.
        ValueProvider appEventEmitterFactory = new SetEmitterFactory(appEventBindingsProvider, 0);
        appEventEmitterProvider = !(appEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(appEventEmitterFactory) : appEventEmitterFactory;
        ValueProvider registryCloseFactory = new ListenerFactory(listenerRegistryProvider, rootComponent.executorProvider, 8);
        registryCloseBindingProvider = !(registryCloseFactory instanceof CachingProvider) ? new CachingProvider<>(registryCloseFactory) : registryCloseFactory;
        openEmitterCloseBindingProvider = (ValueProvider<ListenerBinding<AdCloseListener>>) (ValueProvider) new BindingFactory(openEmitterProvider, inlineExecutor, 3);
        // Close has 2 singles (registry, open emitter) and 1 request-scoped set.
        List closeBindings = new ArrayList<>(2);
        List closeBindingSets = new ArrayList<>(1);
        closeBindingSets.add(this.requestComponent.baseCloseBindingsProvider);
        closeBindings.add(registryCloseBindingProvider);
        closeBindings.add(openEmitterCloseBindingProvider);
        closeBindingsProvider = new SetProvider<>(closeBindings, closeBindingSets);
        ValueProvider closeEmitterFactory = new EmitterFactory(closeBindingsProvider, 23);
        closeEmitterProvider = !(closeEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(closeEmitterFactory) : closeEmitterFactory;
        // The dispatcher needs both the event and close emitters. It in turn feeds the view's
        // left-app and visibility sets, which is why it sits between those groups.
        ValueProvider dispatcherFactory = new CompositeFactory(adConfigurationProvider, eventEmitterProvider, closeEmitterProvider, 11);
        eventDispatcherProvider = !(dispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(dispatcherFactory) : dispatcherFactory;
        viewLeftAppBindingsProvider = (ValueProvider<Set<ListenerBinding<AdLeftAppListener>>>) (ValueProvider) new ViewListenerSetFactory(viewModule, eventDispatcherProvider);
        // Uses the same listenerModule and adInfoProvider as the click binding, but through
        // ModuleBindingFactory with 1.
        ValueProvider moduleLeftAppFactory = new ModuleBindingFactory(this.listenerModule, adInfoProvider, 1);
        moduleLeftAppBindingProvider = !(moduleLeftAppFactory instanceof CachingProvider) ? new CachingProvider<>(moduleLeftAppFactory) : moduleLeftAppFactory;
        rendererLeftAppBindingProvider = (ValueProvider<ListenerBinding<AdLeftAppListener>>) (ValueProvider) new BindingFactory(adViewRendererProvider, inlineExecutor, 7);
        // Left-app has 6 singles (four request-scoped, module, renderer) and 4 sets (three
        // request-scoped, plus the view set).
        List leftAppBindings = new ArrayList<>(6);
        List leftAppBindingSets = new ArrayList<>(4);
        leftAppBindings.add(this.requestComponent.baseLeftAppBindingProvider);
        leftAppBindings.add(this.requestComponent.commonLeftAppBindingProvider);
        leftAppBindings.add(this.requestComponent.defaultLeftAppBindingProvider);
        leftAppBindingSets.add(this.requestComponent.baseLeftAppBindingsProvider);
        leftAppBindingSets.add(this.requestComponent.commonLeftAppBindingsProvider);
        leftAppBindingSets.add(this.requestComponent.defaultLeftAppBindingsProvider);
        leftAppBindings.add(this.requestComponent.extraLeftAppBindingProvider);
        leftAppBindingSets.add(viewLeftAppBindingsProvider);
        leftAppBindings.add(moduleLeftAppBindingProvider);
        leftAppBindings.add(rendererLeftAppBindingProvider);
        this.leftAppBindingsProvider = new SetProvider<>(leftAppBindings, leftAppBindingSets);
        // The left-app emitter is built but is not one of the pipeline factory's inputs.
        ValueProvider leftAppEmitterFactory = new EmitterFactory(this.leftAppBindingsProvider, 21);
        this.leftAppEmitterProvider = !(leftAppEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(leftAppEmitterFactory) : leftAppEmitterFactory;
        // The impression tracker is built over the impression emitter. Its provider then becomes a
        // video binding through listenerModule.
        ValueProvider impressionTrackerFactory = new EmitterFactory(impressionEmitterProvider, 15);
        impressionTrackerProvider = !(impressionTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(impressionTrackerFactory) : impressionTrackerFactory;
        // Left unwrapped.
        trackerVideoBindingProvider = new ModuleBindingFactory(this.listenerModule, impressionTrackerProvider, 0);
        // BindingFactory with 10 over the registry. ListenerFactory with 10 builds the open
        // emitter.
        ValueProvider registryVideoFactory = new BindingFactory(listenerRegistryProvider, rootComponent.executorProvider, 10);
        registryVideoBindingProvider = !(registryVideoFactory instanceof CachingProvider) ? new CachingProvider<>(registryVideoFactory) : registryVideoFactory;
        // Video has 2 singles (tracker, registry) and 1 request-scoped set.
        List videoBindings = new ArrayList<>(2);
        List videoBindingSets = new ArrayList<>(1);
        videoBindingSets.add(this.requestComponent.baseVideoBindingsProvider);
        videoBindings.add(trackerVideoBindingProvider);
        videoBindings.add(registryVideoBindingProvider);
        videoBindingsProvider = new SetProvider<>(videoBindings, videoBindingSets);
        ValueProvider videoEmitterFactory = new EmitterFactory(videoBindingsProvider, 24);
        this.videoEmitterProvider = !(videoEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(videoEmitterFactory) : videoEmitterFactory;
        // There are no single media callbacks. Collections.emptyList() is immutable, so adding to
        // it would throw UnsupportedOperationException; it has to become an ArrayList first.
        List mediaCallbackBindings = Collections.emptyList();
        // The one set is the request-scoped media callback set.
        List mediaCallbackBindingSets = new ArrayList<>(1);
        mediaCallbackBindingSets.add(this.requestComponent.baseMediaCallbackBindingsProvider);
        // Only ever constructed over an empty singles list, so its result comes entirely from the
        // request-scoped set.
        this.mediaCallbackBindingsProvider = new SetProvider<>(mediaCallbackBindings, mediaCallbackBindingSets);
        // Its only input is the set provider. No executor or configuration is passed.
        ValueProvider mediaCallbackEmitterFactory = new MediaCallbackEmitterFactory(this.mediaCallbackBindingsProvider);
        this.mediaCallbackEmitterProvider = !(mediaCallbackEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(mediaCallbackEmitterFactory) : mediaCallbackEmitterFactory;
        // The int 14 is the metadata variant of the loader binding. It shares its three inputs
        // with 13, 15 and 16.
        ValueProvider loaderMetadataFactory = new CompositeFactory(responseLoaderProvider, inlineExecutor, requestTrackerProvider, 14);
        loaderMetadataBindingProvider = !(loaderMetadataFactory instanceof CachingProvider) ? new CachingProvider<>(loaderMetadataFactory) : loaderMetadataFactory;
        // Metadata has a single binding and no set, the reverse of media callbacks.
        List metadataBindings = new ArrayList<>(1);
        // There are no metadata sets. This list is immutable too.
        List metadataBindingSets = Collections.emptyList();
        metadataBindings.add(loaderMetadataBindingProvider);
        metadataBindingsProvider = new SetProvider<>(metadataBindings, metadataBindingSets);
        // The metadata emitter is built but is not one of the pipeline factory's inputs.
        ValueProvider metadataEmitterFactory = new EmitterFactory(metadataBindingsProvider, 26);
        metadataEmitterProvider = !(metadataEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(metadataEmitterFactory) : metadataEmitterFactory;
        // ListenerFactory with 7 over the registry, while BindingFactory with 7 over the renderer
        // builds the renderer left-app binding.
        ValueProvider registryRewardFactory = new ListenerFactory(listenerRegistryProvider, rootComponent.executorProvider, 7);
        registryRewardBindingProvider = !(registryRewardFactory instanceof CachingProvider) ? new CachingProvider<>(registryRewardFactory) : registryRewardFactory;
        // The last of the five renderer bindings. adViewRendererProvider must already be assigned.
        rendererRewardBindingProvider = (ValueProvider<ListenerBinding<RewardListener>>) (ValueProvider) new BindingFactory(adViewRendererProvider, inlineExecutor, 6);
        // Reward has 2 singles (registry, renderer) and 1 request-scoped set.
        List rewardBindings = new ArrayList<>(2);
        List rewardBindingSets = new ArrayList<>(1);
        rewardBindingSets.add(this.requestComponent.baseRewardBindingsProvider);
        rewardBindings.add(registryRewardBindingProvider);
        rewardBindings.add(rendererRewardBindingProvider);
        rewardBindingsProvider = new SetProvider<>(rewardBindings, rewardBindingSets);
        // Left unwrapped. The reward-item emitter below takes this provider.
        rewardEmitterProvider = new RewardEmitterFactory(rewardBindingsProvider);
        // The int 13 is the reward-item variant of the loader binding.
        ValueProvider loaderRewardItemFactory = new CompositeFactory(responseLoaderProvider, inlineExecutor, requestTrackerProvider, 13);
        loaderRewardItemBindingProvider = !(loaderRewardItemFactory instanceof CachingProvider) ? new CachingProvider<>(loaderRewardItemFactory) : loaderRewardItemFactory;
        // One loader single and no sets, the same shape as metadata.
        List rewardItemBindings = new ArrayList<>(1);
        // There are no reward-item sets. This list is immutable too.
        List rewardItemBindingSets = Collections.emptyList();
        rewardItemBindings.add(loaderRewardItemBindingProvider);
        rewardItemBindingsProvider = new SetProvider<>(rewardItemBindings, rewardItemBindingSets);
        // Combines the unwrapped reward emitter, the reward-item set, the inline executor and the
        // scheduled executor. Both reward providers must come first.
        ValueProvider rewardItemEmitterFactory = new CombinedFactory(rewardEmitterProvider, rewardItemBindingsProvider, inlineExecutor, rootComponent.scheduledExecutorProvider, 5);
        rewardItemEmitterProvider = !(rewardItemEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(rewardItemEmitterFactory) : rewardItemEmitterFactory;
        // The view's visibility set needs eventDispatcherProvider, so it cannot move above the
        // dispatcher.
        viewVisibilityBindingsProvider = (ValueProvider<Set<ListenerBinding<VisibilityListener>>>) (ValueProvider) new ViewListenerSetFactory(viewModule, eventDispatcherProvider);
        // The int 7 selects the session visibility set.
        ValueProvider sessionVisibilityFactory = new CompositeFactory(sessionManagerProvider, inlineExecutor, this.configJsonProvider, 7);
        sessionVisibilityBindingsProvider = !(sessionVisibilityFactory instanceof CachingProvider) ? new CachingProvider<>(sessionVisibilityFactory) : sessionVisibilityFactory;
        // Visibility has only sets (request base, view, session). The empty singles list is
        // immutable.
        List visibilityBindings = Collections.emptyList();
        List visibilityBindingSets = new ArrayList<>(3);
        visibilityBindingSets.add(this.requestComponent.baseVisibilityBindingsProvider);
        visibilityBindingSets.add(viewVisibilityBindingsProvider);
        visibilityBindingSets.add(sessionVisibilityBindingsProvider);
        visibilityBindingsProvider = new SetProvider<>(visibilityBindings, visibilityBindingSets);
        // Takes the application context, the merged visibility set and the configuration. The
        // declared CompositeFactory type is why the next line casts through Object.
        CompositeFactory visibilityEmitterFactory = new CompositeFactory(this.requestComponent.applicationContextProvider, visibilityBindingsProvider, adConfigurationProvider, 19);
        visibilityEmitterProvider = (Object) visibilityEmitterFactory instanceof CachingProvider ? (ValueProvider<VisibilityEmitter>) (ValueProvider) visibilityEmitterFactory : new CachingProvider<>(visibilityEmitterFactory);
        // The display counter must come before display info, which takes its provider.
        AdDisplayCounterFactory displayCounterFactory = new AdDisplayCounterFactory(this.counterModule, this.requestComponent.applicationContextProvider, rootComponent.deviceInfoProvider, adConfigurationProvider, rootComponent.displaySettingsProvider);
        displayCounterProvider = (Object) displayCounterFactory instanceof CachingProvider ? (ValueProvider<AdDisplayCounter>) (ValueProvider) displayCounterFactory : new CachingProvider<>(displayCounterFactory);
        AdDisplayInfoFactory displayInfoFactory = new AdDisplayInfoFactory(displayModule, this.requestComponent.applicationContextProvider, displayCounterProvider);
        displayInfoProvider = (Object) displayInfoFactory instanceof CachingProvider ? (ValueProvider<DisplayInfo>) (ValueProvider) displayInfoFactory : new CachingProvider<>(displayInfoFactory);
        // Unload has only the request-scoped set. The singles list is immutable.
        List unloadBindings = Collections.emptyList();
        // The one set is the request-scoped unload set.
        List unloadBindingSets = new ArrayList<>(1);
        unloadBindingSets.add(this.requestComponent.baseUnloadBindingsProvider);
        unloadBindingsProvider = new SetProvider<>(unloadBindings, unloadBindingSets);
        // The unload emitter is a pipeline input.
        ValueProvider unloadEmitterFactory = new EmitterFactory(unloadBindingsProvider, 25);
        unloadEmitterProvider = !(unloadEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(unloadEmitterFactory) : unloadEmitterFactory;
        // Built last because it takes the failure, impression, video, visibility, unload and
        // app-event emitters, plus the session manager, display info and counter. Each of these
        // must be assigned before this line.
        ValueProvider pipelineFactory = new AdRequestPipelineFactory(failureEmitterProvider, impressionEmitterProvider, this.requestComponent.adEventTrackerProvider, this.videoEmitterProvider, this.requestComponent.backgroundTrackerProvider, rootComponent.executorProvider, visibilityEmitterProvider, sessionManagerProvider, displayInfoProvider, displayCounterProvider, rootComponent.packageInfoSourceProvider, unloadEmitterProvider, rootComponent.analyticsBridgeProvider, rootComponent.eventLoggerProvider, rootComponent.attestationClientProvider, rootComponent.reportingClientProvider, appEventEmitterProvider, 1);
        // The last assignment. Every final field has a value once this line runs.
        requestPipelineProvider = !(pipelineFactory instanceof CachingProvider) ? new CachingProvider<>(pipelineFactory) : pipelineFactory;
    }

    /**
     * Resolves the emitter over the event binding set assembled in the constructor.
     */
    @Override
    public final AdEventEmitter getAdEventEmitter() {
        // Each call goes through eventEmitterProvider.get(). That provider is a CachingProvider
        // unless EmitterFactory already is one, so any reuse across calls depends on that wrapper.
        return eventEmitterProvider.get();
    }
}
