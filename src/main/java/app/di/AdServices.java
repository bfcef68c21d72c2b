/*
 * Wires, in its constructor, a graph of ValueProvider objects, each made by a factory from
 * providers assigned earlier, from the injected AdsComponent's providers, or from constructor
 * arguments; getResult asks the root, resultProvider, for its value. Three branches meet at that
 * root: an EventDispatcher fed by a registry of load listeners, a SignalLoader over a
 * SignalCollector, and a RequestAssembler fed by an aggregator over thirty-two signal sources.
 * Most providers are wrapped in CachingProvider, and the rest are used as built. Factories receive
 * provider objects, so each provider must be assigned before the factory that takes it.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import adload.AdModule;
import adload.ModuleValueFactory;
import adload.SignalLoader;
import adload.SignalLoaderFactory;
import adload.SignalResult;
import adload.TripleProviderFactory;
import adutil.ClientVersion;
import chart.ChartAxisFormatter;
import clock.TimeSource;
import modules.AppModule;

/**
 * Every field is public and final and is assigned once in the constructor, so outside code can
 * reach any intermediate provider, not only the result.
 */
public final class AdServices {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<String> packageNameProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.i_2> signalsSource;
    public final ValueProvider<String> stringProvider;
    public final ValueProvider<RequestEnvironment> rendererPoolProvider;
    public final ValueProvider<StagePolicy> signalsPoolProvider;
    public final ValueProvider<StagePolicy> rendererPoolProvider2;
    public final ValueProvider<Map<com.google.android.gms.internal.ads.u_2, StagePolicy>> rendererMap;
    public final ValueProvider<StagePolicies> adRequestProvider;
    public final ValueProvider<Set<ListenerBinding<LoadEvent>>> collectorsProvider;
    public final ValueProvider<RuntimeSettings> settingsProvider;
    public final ValueProvider<AdSettingsHolder> adSettingsProvider;
    /**
     * Declared raw, as are listProvider, collectorsListProvider and stringSetSignalProvider, so
     * the compiler checks nothing about what these yield; only the factory assigned in the
     * constructor fixes it.
     */
    public final ValueProvider fallbackListProvider;
    public final ValueProvider<StageMonitor> stageMonitorProvider;
    public final ValueProvider listProvider;
    public final ValueProvider<EventFilter> eventFilterProvider;
    public final ValueProvider<ResponseTracker> responseTrackerProvider;
    public final ValueProvider<ListenerBinding<LoadEvent>> stageListenerProvider;
    public final ValueProvider<QueueMonitor> queueMonitorProvider;
    public final ValueProvider<Set<ListenerBinding<LoadEvent>>> setProvider;
    public final ValueProvider<TrackerConfig> trackerConfigProvider;
    public final ValueProvider<Tracker> trackerProvider;
    public final ValueProvider<ListenerBinding<LoadEvent>>  trackerListenerProvider;
    public final ValueProvider<Set<ListenerBinding<LoadEvent>>> collectorsSetProvider;
    public final ValueProvider collectorsListProvider;
    public final ValueProvider<EventDispatcher> eventDispatcherProvider;
    public final AdsComponent component;
    public final ValueProvider<DeviceState> deviceStateProvider;
    public final ValueProvider<RequestQueue> requestQueueProvider;
    public final ValueProvider<SignalCollector> signalCollectorProvider;
    public final ValueProvider<SignalLoader> measurementProvider;
    public final ValueProvider<Context> contextProvider2;
    public final ValueProvider<ApplicationInfo> appInfoProvider;
    public final ValueProvider<PackageInfo> packageInfoProvider;
    public final ValueProvider<PendingResult<String>> pendingStringProvider;
    public final ValueProvider<ClientVersion> versionProvider2;
    public final ValueProvider<RequestParams> requestParamsProvider;
    public final ValueProvider<AdSession> sessionProvider;
    public final ValueProvider<SessionTracker> sessionTrackerProvider;
    public final ValueProvider<String> stringProvider2;
    public final ValueProvider<DirectoryInfo> directoryInfoProvider;
    public final ValueProvider<SessionSignalSource> sessionSignalProvider;
    public final ValueProvider<ExtrasSignalSource> extrasSignalProvider;
    public final ValueProvider<SimpleSignalSource> simpleSignalProvider;
    public final ValueProvider<Set<String>> stringSetProvider;
    public final ValueProvider<DeviceSignalSource> deviceSignalProvider;
    public final ValueProvider<ExtrasSignalSource> extrasSignalProvider2;
    public final ValueProvider<ContextSignalSource> contextSignalProvider;
    public final ValueProvider stringSetSignalProvider;
    public final ValueProvider<Bundle> bundleProvider;
    public final ValueProvider<SimpleSignalSource> simpleSignalProvider2;
    public final ValueProvider<ContextSignalSource> contextSignalProvider2;
    public final ValueProvider<PackageSignalSource> packageSignalProvider;
    public final ValueProvider<ConfigSource> configSourceProvider;
    public final ValueProvider<ConfigSignalSource> configSignalProvider;
    public final ValueProvider<ExtrasSignalSource> extrasSignalProvider3;
    public final ValueProvider<ContextSignalSource> contextSignalProvider3;
    public final ValueProvider<PendingResult<String>> pendingStringProvider2;
    public final ValueProvider<SimpleSignalSource> simpleSignalProvider3;
    public final ValueProvider<DeviceSignalSource> deviceSignalProvider2;
    public final ValueProvider<DisplaySignalSource> displaySignalProvider;
    public final ValueProvider<ExecutorSignalSource> executorSignalProvider;
    public final ValueProvider<DeviceSignalSource> deviceSignalProvider3;
    public final ValueProvider<ImmediateSignalSource> immediateSignalProvider;
    public final ValueProvider<ScheduledSignalSource> scheduledSignalProvider;
    public final ValueProvider<SimpleSignalSource> simpleSignalProvider4;
    public final ValueProvider<String> stringProvider3;
    public final ValueProvider<ErrorReporter> errorReporterProvider;
    public final ValueProvider<CompositeSignalSource> compositeSignalProvider;
    public final ValueProvider<ContextSignalSource> contextSignalProvider4;
    public final ValueProvider<EventLogger> eventLoggerProvider;
    public final ValueProvider<ImmediateSignalSource> immediateSignalProvider2;
    public final ValueProvider<String> stringProvider4;
    public final ValueProvider<SimpleSignalSource> simpleSignalProvider5;
    public final ValueProvider<ExtrasSignalSource> extrasSignalProvider4;
    public final ValueProvider<ScheduledSignalSource> scheduledSignalProvider2;
    public final ValueProvider<TimedSignalSource> timedSignalProvider;
    public final ValueProvider<ScheduledSignalSource> scheduledSignalProvider3;
    public final ValueProvider<ImmediateSignalSource> immediateSignalProvider3;
    public final ValueProvider<Set<SignalSource<? extends Signal<Bundle>>>> listProvider2;
    public final ValueProvider<SignalAggregator<Bundle>> signalAggregatorProvider;
    public final ValueProvider<RequestAssembler> requestAssemblerProvider;
    /**
     * Root of the graph and the only provider that getResult reads.
     */
    public final ValueProvider<PendingResult<SignalResult>> resultProvider;

    /**
     * The scheduler argument feeds RequestContextFactory, SchedulerSupport, SessionIdFactory and
     * BundleFactory. moduleInfo is read through ModuleValueFactory with the ints 0, 1 and 2.
     * configSource and logger enter the graph through InstanceProvider.of. bus goes to the
     * context, settings and client-version factories, and defaultValueFormatter goes to
     * FormatterInputFactory.
     */
    public AdServices(AdsComponent component, AdModule moduleInfo, DataService dataService,
                      ChartAxisFormatter defaultValueFormatter, RequestModule scheduler,
                      AppModule bus,
                             ConfigSource configSource, EventLogger logger) {
        // Assigned first because later steps read this.component for the scheduled executor,
        // context, task runners and other inputs.
        this.component = component;

        ValueProvider<Context> ctx = component.contextProvider;
        // Context passed through ModuleContextFactory with bus. Signal sources and the request
        // context use this one, while the renderer environment, device state and request queue
        // below take component.contextProvider directly.
        this.contextProvider = new ModuleContextFactory(bus, ctx);

        this.packageNameProvider = new PackageNameFactory(contextProvider);

        ModuleValueFactory signalsSupplier = new ModuleValueFactory(moduleInfo, 0);
        // The Object cast lets the instanceof test compile whatever ModuleValueFactory's relation
        // to CachingProvider is; the chosen provider is then cast unchecked to the field type.
        ValueProvider signalsProvider = ((Object) signalsSupplier instanceof CachingProvider)
                ? signalsSupplier
                : new CachingProvider<>(signalsSupplier);
        this.signalsSource = (ValueProvider<com.google.android.gms.internal.ads.i_2>) signalsProvider;
        ValueProvider<String> defaultStringSupplier = (ValueProvider<String>) DefaultStringFactory.INSTANCE;
        // Wrap only when the source is not already a CachingProvider, so nothing is wrapped twice.
        // This idiom repeats below, and providers assigned without it are used exactly as the
        // factory built them.
        this.stringProvider = (!(defaultStringSupplier instanceof CachingProvider)) ? new CachingProvider<>(defaultStringSupplier)
                : defaultStringSupplier;

        ValueProvider<NetworkInfo> networkProvider = component.networkInfoProvider;
        // FiveInputFactory appears again for sessionSignalProvider with a different trailing int,
        // and the other factory classes are reused the same way, so each int must stay with its
        // own call. signalsSource and stringProvider go in as cached providers.
        ValueProvider rendererFactory = new FiveInputFactory(component.contextProvider, packageNameProvider, networkProvider, signalsSource, stringProvider, 6);
        this.rendererPoolProvider = (!(rendererFactory instanceof CachingProvider)) ? new CachingProvider<>(rendererFactory)
                : rendererFactory;

        ValueProvider signalsPolicySource = SignalsPolicyFactory.INSTANCE;
        this.signalsPoolProvider = (!(signalsPolicySource instanceof CachingProvider)) ? new CachingProvider<>(signalsPolicySource)
                : signalsPolicySource;

        ValueProvider rendererPolicySource = RendererPolicyFactory.INSTANCE;
        this.rendererPoolProvider2 = (!(rendererPolicySource instanceof CachingProvider)) ? new CachingProvider<>(rendererPolicySource)
                : rendererPolicySource;

        // LinkedHashMap keeps insertion order, SIGNALS then RENDERER, and holds the two policy
        // providers themselves, not their values; CollectionSizes picks the capacity for two
        // entries.
        Map stagePolicyMap = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
        stagePolicyMap.put(com.google.android.gms.internal.ads.u_2.SIGNALS, this.signalsPoolProvider);
        stagePolicyMap.put(com.google.android.gms.internal.ads.u_2.RENDERER, this.rendererPoolProvider2);
        this.rendererMap = new ProviderMapFactory<>(stagePolicyMap);
        // Combines the cached renderer environment with the policy map, and is assigned unwrapped,
        // like rendererMap.
        this.adRequestProvider = new StagePoliciesFactory(rendererPoolProvider, rendererMap);

        ExecutorProvider executor = BackgroundExecutors.PROVIDER;
        // Becomes the first of the two listener sets registered further down.
        ValueProvider collectorsSource = new DualInputFactory(executor, adRequestProvider, 18);
        this.collectorsProvider = (!(collectorsSource instanceof CachingProvider)) ? new CachingProvider<>(collectorsSource)
                : collectorsSource;

        ValueProvider<RuntimeInfo> settingsSource = component.runtimeInfoProvider;
        // Unwrapped, and shared by the ad settings, session, directory and third extras factories.
        this.settingsProvider = new RuntimeSettingsFactory(bus, settingsSource);

        ValueProvider<AdConfigStore> adsSource = component.adConfigStoreProvider;
        ValueProvider adSettingsSource = new DualInputFactory(adsSource, settingsProvider, 19);
        this.adSettingsProvider = (!(adSettingsSource instanceof CachingProvider)) ? new CachingProvider<>(adSettingsSource)
                : adSettingsSource;

        List fixedList = new ArrayList(1);
        List fixedList2 = Collections.emptyList();
        fixedList.add(StageDefaults.INSTANCE);
        // One fixed StageDefaults element and an empty second list, the two-list split described
        // where the listener lists are built; capacity 1 matches the single add.
        this.fallbackListProvider = new ProviderSetFactory<>(fixedList, fixedList2);

        // Read here, but first used by the queue monitor further down.
        ValueProvider<QueueConfig> queueSource = component.queueConfigProvider;
        ValueProvider<TimeSource> timeSource = component.timeSourceProvider;
        // Stage monitor built from ad settings, the one-element fallback set and the time source;
        // it feeds the stage listener.
        ValueProvider stageMonitorSource = new ThreeInputFactory(adSettingsProvider, fallbackListProvider, timeSource, 1);
        this.stageMonitorProvider = (!(stageMonitorSource instanceof CachingProvider)) ? new CachingProvider<>(stageMonitorSource)
                : stageMonitorSource;

        List jsonList = new ArrayList(1);
        List jsonList2 = Collections.emptyList();
        jsonList.add(ResponseDefaults.INSTANCE);
        // Same single-element pattern with ResponseDefaults; its only consumer is the response
        // tracker.
        this.listProvider = new ProviderSetFactory<>(jsonList, jsonList2);

        ValueProvider eventFilterSource = new SingleInputFactory(stringProvider, 17);
        this.eventFilterProvider = (!(eventFilterSource instanceof CachingProvider)) ? new CachingProvider<>(eventFilterSource)
                : eventFilterSource;

        ValueProvider responseTrackerSource = new BinaryInputFactory(listProvider, eventFilterProvider, 29);
        this.responseTrackerProvider = (!(responseTrackerSource instanceof CachingProvider)) ? new CachingProvider<>(responseTrackerSource)
                : responseTrackerSource;

        // Stage listener, one of the two single listeners, built from the stage monitor, the
        // executor and the response tracker.
        ValueProvider stageListenerSource = new ThreeInputFactory(stageMonitorProvider, executor, responseTrackerProvider, 0);
        this.stageListenerProvider = (!(stageListenerSource instanceof CachingProvider)) ? new CachingProvider<>(stageListenerSource)
                : stageListenerSource;

        ValueProvider<TaskRunner> taskRunnerSource = component.taskRunnerProvider;
        ValueProvider queueMonitorSource = new BinaryInputFactory(queueSource, taskRunnerSource, 24);
        this.queueMonitorProvider = (!(queueMonitorSource instanceof CachingProvider)) ? new CachingProvider<>(queueMonitorSource)
                : queueMonitorSource;

        // The formatter-built listener set is assigned without the CachingProvider check, so every
        // read goes straight to this factory.
        ValueProvider setSource = new FormatterInputFactory(defaultValueFormatter, queueMonitorProvider, executor, 8);
        this.setProvider = setSource;

        ValueProvider trackerConfigSource = TrackerDefaults.INSTANCE;
        this.trackerConfigProvider = (!(trackerConfigSource instanceof CachingProvider)) ? new CachingProvider<>(trackerConfigSource)
                : trackerConfigSource;

        // Tracker provider, unwrapped, over the cached tracker defaults; the tracker listener
        // below pairs it with the executor.
        this.trackerProvider = new TrackerFactory(this.trackerConfigProvider);

        ValueProvider trackerListenerSource = new TemporaryDirectories(this.trackerProvider, executor, 0);
        this.trackerListenerProvider = (!(trackerListenerSource instanceof CachingProvider)) ? new CachingProvider<>(trackerListenerSource)
                : trackerListenerSource;

        // First list holds single listeners, second holds listener sets.
        List clientsList = new ArrayList(2);
        List orderList = new ArrayList(2);
        // The adds interleave the two lists, and only the order within each list counts:
        // clientsList holds the stage listener then the tracker listener, and orderList holds the
        // collectors set then the formatter-built set.
        orderList.add(collectorsProvider);
        clientsList.add(stageListenerProvider);
        orderList.add(setProvider);
        clientsList.add(trackerListenerProvider);

        // One ProviderSetFactory instance serves both as collectorsSetProvider and as the input of
        // the listener registry, so both see the same four providers.
        ProviderSetFactory listenerSet = new ProviderSetFactory<>(clientsList, orderList);
        this.collectorsSetProvider = listenerSet;
        this.collectorsListProvider = new ListenerRegistryFactory(listenerSet);

        ValueProvider<ScheduledExecutorService> scheduledExecutorService = this.component.scheduledExecutorProvider;
        // Event dispatcher over the executor, the scheduled executor and the listener registry.
        // This cached provider is shared by the pending string, the request assembler and the
        // result.
        ValueProvider dispatcherSource = new ThreeInputFactory(executor, scheduledExecutorService, this.collectorsListProvider, 17);
        this.eventDispatcherProvider = (!(dispatcherSource instanceof CachingProvider)) ? new CachingProvider<>(dispatcherSource)
                : dispatcherSource;

        this.deviceStateProvider = new DeviceStateFactory(this.component.contextProvider);

        TimeoutProvider timeoutProvider = TimeoutDefaults.INSTANCE;
        ValueProvider<TaskRunner> taskRunner = this.component.taskRunnerProvider2;
        ValueProvider<NetworkMonitor> networkMonitor = this.component.networkMonitorProvider;

        ValueProvider<ArrayDeque<PendingRequest>> arrayDeque = this.component.pendingRequestsProvider;
        RetryPolicyProvider retryPolicyProvider = RetryDefaults.INSTANCE;
        // Request queue from seven inputs, including the second task runner, the network monitor,
        // the component's pending-request deque and the TimeoutDefaults and RetryDefaults
        // singletons; assigned unwrapped.
        ValueProvider requestQueueFactory = new SevenInputFactory(this.component.contextProvider, this.component.executorProvider, timeoutProvider, taskRunner, networkMonitor, arrayDeque, retryPolicyProvider, 1);
        this.requestQueueProvider = requestQueueFactory;

        // The raw casts here and below switch off generic checks for that argument, so a type
        // mismatch would show only as a ClassCastException when the value is used.
        this.signalCollectorProvider = new SignalCollectorFactory(this.component.scheduledExecutorProvider, (ValueProvider) executor, this.deviceStateProvider, this.requestQueueProvider);

        // Signal loader over the collector; it is the result factory's second input.
        this.measurementProvider = new SignalLoaderFactory((ValueProvider) executor, this.signalCollectorProvider);

        ValueProvider contextSource = new RequestContextFactory(scheduler, this.contextProvider);
        // Request context from scheduler and contextProvider, cached. Application info, package
        // info, the pending string and three signal sources all read it.
        this.contextProvider2 = (!(contextSource instanceof CachingProvider)) ? new CachingProvider<>(contextSource)
                : contextSource;

        appInfoProvider = new ApplicationInfoFactory(contextProvider2);

        ValueProvider packageInfoSource = new DualInputFactory(contextProvider2, appInfoProvider, 27);
        this.packageInfoProvider = (!(packageInfoSource instanceof CachingProvider)) ? new CachingProvider<>(packageInfoSource)
                : packageInfoSource;

        ValueProvider pendingStringSource = new DualInputFactory(eventDispatcherProvider, contextProvider2, 26);
        this.pendingStringProvider = (!(pendingStringSource instanceof CachingProvider)) ? new CachingProvider<>(pendingStringSource)
                : pendingStringSource;

        this.versionProvider2 = new ClientVersionFactory(bus, this.component.runtimeInfoProvider);
        // Request params from the scheduler, assigned unwrapped. It is read by the session and by
        // eight signal sources.
        this.requestParamsProvider = new SchedulerSupport(scheduler);

        ValueProvider sessionSource = new TripleProviderFactory(this.component.timeSourceProvider, settingsProvider, requestParamsProvider, 12);
        // Session from time, settings and params; the session tracker adds the time source again,
        // and stringProvider2 reads that tracker together with the scheduler.
        this.sessionProvider = (!(sessionSource instanceof CachingProvider)) ? new CachingProvider<>(sessionSource)
                : sessionSource;

        ValueProvider sessionTrackerSource = new BinaryInputFactory(this.component.timeSourceProvider, sessionProvider, 4);
        this.sessionTrackerProvider = (!(sessionTrackerSource instanceof CachingProvider)) ? new CachingProvider<>(sessionTrackerSource)
                : sessionTrackerSource;

        this.stringProvider2 = new SessionIdFactory(scheduler, this.sessionTrackerProvider);

        ValueProvider tempDirs = new TemporaryDirectories(contextProvider,
                settingsProvider, 12);
        this.directoryInfoProvider = (!(tempDirs instanceof CachingProvider)) ? new CachingProvider<>(tempDirs)
                : tempDirs;

        ValueProvider<String> clientStringSource = this.component.clientStringProvider;
        // First of the signal sources. Each one built in this class is assigned without the
        // CachingProvider check, though several take cached inputs.
        ValueProvider sessionSignalSource = new FiveInputFactory(stringProvider2, clientStringSource, sessionTrackerProvider, this.directoryInfoProvider,
                requestParamsProvider, 11);
        this.sessionSignalProvider = sessionSignalSource;

        ValueProvider<ComponentSignalSource<ComponentSignal>> componentSignalSource = this.component.componentSignalProvider;

        // The component's signal source feeds this extras source and is also added to the signal
        // list on its own.
        ValueProvider extrasSignalSource = new FourInputFactory(componentSignalSource, requestParamsProvider, contextProvider, this.component.runtimeInfoProvider, 21);
        this.extrasSignalProvider = extrasSignalSource;

        ValueProvider simpleSignalSource = new PairedInputFactory(this.component.timeSourceProvider, requestParamsProvider, 1);
        this.simpleSignalProvider = simpleSignalSource;

        ValueProvider stringSetSupplier = new ModuleValueFactory(moduleInfo, 2);
        // ModuleValueFactory with int 2, cached; it is read by one device source and by
        // stringSetSignalProvider.
        this.stringSetProvider = (!(stringSetSupplier instanceof CachingProvider)) ? new CachingProvider<>(stringSetSupplier)
                : stringSetSupplier;

        ValueProvider deviceSignalSource = new ThreeInputFactory(executor, contextProvider, stringSetProvider, 10);
        this.deviceSignalProvider = deviceSignalSource;

        ValueProvider extrasSignalSource2 = new FourInputFactory(executor, this.component.interactionTrackerProvider, this.component.requestExtrasProvider, this.component.mediationConfigProvider, 22);
        this.extrasSignalProvider2 = extrasSignalSource2;

        ValueProvider contextSignalSource = new TemporaryDirectories(contextProvider2, executor, 6);
        this.contextSignalProvider = contextSignalSource;

        ValueProvider stringSetSource = new SingleInputFactory(stringSetProvider, 21);
        this.stringSetSignalProvider = stringSetSource;

        this.bundleProvider = new BundleFactory(scheduler);

        ValueProvider simpleSignalSource2 = new PairedInputFactory(executor, bundleProvider, 6);
        this.simpleSignalProvider2 = simpleSignalSource2;

        ValueProvider contextSignalSource2 = new TemporaryDirectories(this.contextProvider, executor, 5);
        this.contextSignalProvider2 = contextSignalSource2;

        ValueProvider packageSignalSource = new PairedInputFactory(appInfoProvider, packageInfoProvider, 5);

        this.packageSignalProvider = packageSignalSource;

        // Turns the configSource argument into a provider, so it can be a factory input like the
        // rest.
        this.configSourceProvider = InstanceProvider.of(configSource);

        ValueProvider configSignalSource = new SingleInputFactory(configSourceProvider, 27);
        this.configSignalProvider = configSignalSource;

        ValueProvider extrasSignalSource3 = new FourInputFactory(executor, requestParamsProvider, this.component.networkInfoProvider, settingsProvider, 23);
        this.extrasSignalProvider3 = extrasSignalSource3;

        ValueProvider contextSignalSource3 = new TemporaryDirectories(executor, contextProvider, 3);
        this.contextSignalProvider3 = contextSignalSource3;

        ValueProvider pendingStringSource2 = new ThreeInputFactory(component.clientIdentityProvider, contextProvider, executor, 2);
        // Cached client-identity string; its only reader is simpleSignalProvider3.
        this.pendingStringProvider2 = (!(pendingStringSource2 instanceof CachingProvider)) ? new CachingProvider<>(pendingStringSource2)
                : pendingStringSource2;

        ValueProvider simpleSignalSource3 = new PairedInputFactory(pendingStringProvider2, executor, 2);
        this.simpleSignalProvider3 = simpleSignalSource3;

        ValueProvider deviceSignalSource2 = new ThreeInputFactory(executor, contextProvider, this.component.networkInfoProvider, 12);
        this.deviceSignalProvider2 = deviceSignalSource2;

        ValueProvider displaySource = new PairedInputFactory(executor, contextProvider, 7);
        this.displaySignalProvider = displaySource;

        ValueProvider executorSource = new SingleInputFactory(executor, 26);
        this.executorSignalProvider = executorSource;

        ValueProvider deviceSignalSource3 = new ThreeInputFactory(this.component.storageServiceProvider, executor, contextProvider, 11);
        this.deviceSignalProvider3 = deviceSignalSource3;

        ValueProvider immediateSource = new SingleInputFactory(executor, 25);
        this.immediateSignalProvider = immediateSource;

        ValueProvider scheduledSource = new TemporaryDirectories(executor, this.component.telemetryConfigProvider, 9);
        this.scheduledSignalProvider = scheduledSource;

        ValueProvider simpleSource4 = new PairedInputFactory(executor, this.component.runtimeInfoProvider, 3);
        this.simpleSignalProvider4 = simpleSource4;


        ModuleValueFactory stringSupplier = new ModuleValueFactory(moduleInfo, 1);
        // Same Object-cast idiom as signalsSource, with an extra raw cast to reach
        // ValueProvider<String>. It is read by the composite, fourth extras and timed sources.
        this.stringProvider3 = (Object) stringSupplier instanceof CachingProvider
                ? (ValueProvider<String>) (ValueProvider) stringSupplier
                : new CachingProvider<>(stringSupplier);
        ValueProvider errorReporterSource = new SingleInputFactory(this.component.interactionTrackerProvider, 18);
        this.errorReporterProvider = errorReporterSource instanceof CachingProvider ? errorReporterSource
                : new CachingProvider<>(errorReporterSource);

        // Composite source over eight inputs: both executors, stringProvider3, experiment flags,
        // the request context, params, the error reporter, and the interaction tracker, which is
        // also the error reporter's own input.
        ValueProvider compositeSource = new EightInputFactory(executor, this.component.scheduledExecutorProvider, this.stringProvider3, this.component.experimentFlagsProvider, this.contextProvider2, this.requestParamsProvider, this.errorReporterProvider, this.component.interactionTrackerProvider, 1);
        this.compositeSignalProvider = compositeSource;

        ValueProvider contextSignalSource4 = new TemporaryDirectories(
                executor,
                this.contextProvider,
                11
        );
        this.contextSignalProvider4 = contextSignalSource4;

        eventLoggerProvider = InstanceProvider.of(logger);

        ValueProvider immediateSource2 = new SingleInputFactory(eventLoggerProvider, 23);
        this.immediateSignalProvider2 = immediateSource2;

        ValueProvider<String> lowerHexSource = (ValueProvider<String>) IdDefaults.INSTANCE;
        this.stringProvider4 = lowerHexSource instanceof CachingProvider
                ? lowerHexSource
                : new CachingProvider<>(lowerHexSource);

        // Pairs the default string with the IdDefaults string.
        ValueProvider simpleSource5 = new TemporaryDirectories(stringProvider, stringProvider4, 10);
        this.simpleSignalProvider5 = simpleSource5;

        ValueProvider extrasSource4 = new FourInputFactory(executor, component.interactionStoreProvider, requestParamsProvider, stringProvider3, 24);
        this.extrasSignalProvider4 = extrasSource4;

        ValueProvider scheduledSource2 = new TemporaryDirectories(executor, component.eventRecorderProvider, 8);
        this.scheduledSignalProvider2 = scheduledSource2;

        ValueProvider timedSource = new SixInputFactory(executor, component.scheduledExecutorProvider, stringProvider3, contextProvider2,
                requestParamsProvider, component.taskRunnerProvider, 4);
        this.timedSignalProvider = timedSource;

        ValueProvider scheduledSource3 = new TemporaryDirectories(executor, requestParamsProvider, 7);
        this.scheduledSignalProvider3 = scheduledSource3;

        ValueProvider immediateSource3 = new SingleInputFactory(this.contextProvider, 22);
        this.immediateSignalProvider3 = immediateSource3;

        // Capacity 32 matches the 32 adds below. Thirty of the providers are built in this
        // constructor, and two, the component and additional signal providers, come straight from
        // the component.
        List list = new ArrayList(32);

        list.add(sessionSignalProvider);
        list.add(extrasSignalProvider);
        list.add(simpleSignalProvider);
        list.add(deviceSignalProvider);
        list.add(extrasSignalProvider2);
        list.add(contextSignalProvider);
        list.add(stringSetSignalProvider);
        list.add(simpleSignalProvider2);
        list.add(contextSignalProvider2);
        list.add(packageSignalProvider);
        list.add(configSignalProvider);
        list.add(extrasSignalProvider3);
        list.add(contextSignalProvider3);
        list.add(simpleSignalProvider3);
        list.add(deviceSignalProvider2);
        list.add(component
                .componentSignalProvider);
        list.add(displaySignalProvider);
        list.add(component
                .additionalSignalProvider);
        list.add(executorSignalProvider);
        list.add(deviceSignalProvider3);
        list.add(immediateSignalProvider);
        list.add(
                scheduledSignalProvider);
        list.add(simpleSignalProvider4);
        list.add(compositeSignalProvider);
        list.add(contextSignalProvider4);
        list.add(immediateSignalProvider2);
        list.add(simpleSignalProvider5);
        list.add(extrasSignalProvider4);
        list.add(scheduledSignalProvider2);
        list.add(timedSignalProvider);
        list.add(scheduledSignalProvider3);
        list.add(immediateSignalProvider3);

        // All 32 go in the first list and the second stays empty, so every entry is a single
        // provider.
        ProviderSetFactory signalSet = new ProviderSetFactory<>(list, Collections.emptyList());
        this.listProvider2 = signalSet;

         // Aggregator over the executor and the 32-source set; it is the request assembler's last
         // input.
         this.signalAggregatorProvider = new SignalAggregatorFactory<>((ValueProvider) executor, this.listProvider2);

        DefaultsProvider requestDefaults = RequestDefaults.INSTANCE;
        // Request assembler from ten inputs: the dispatcher, network info, application and package
        // info, the package name, RequestDefaults, the pending string, the client version, the
        // default string and the aggregator.
        this.requestAssemblerProvider = new RequestAssemblerFactory(this.eventDispatcherProvider, component.networkInfoProvider, this.appInfoProvider, this.packageNameProvider,
                (ValueProvider) requestDefaults, this.packageInfoProvider,
                this.pendingStringProvider, this.versionProvider2, this.stringProvider, this.signalAggregatorProvider);
        // Root of the graph, built from the event dispatcher, the signal loader and the request
        // assembler, with trailing int 0.
        ValueProvider resultSource = new TripleProviderFactory(eventDispatcherProvider, measurementProvider, requestAssemblerProvider, 0);
        resultProvider = (!(resultSource instanceof CachingProvider)) ? new CachingProvider<>(resultSource)
                : resultSource;

    }

    /**
     * Pulls the value from resultProvider; no other method here reads the graph.
     */
    public final PendingResult<SignalResult> getResult() {
        return resultProvider.get();
    }
}
