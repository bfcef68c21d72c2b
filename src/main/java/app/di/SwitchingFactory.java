/*
 * Builds one dependency per get() call. Each branch reads up to four stored slots, casts them to
 * the provider types it expects, and either fetches values through get() or provide() or reads
 * them from a provider's module field. Those values go into a constructor, and nothing is built at
 * construction time. Several branches take their executor from the static AdExecutors.background
 * instead of a slot. The default branch keeps its result on the AdComponentModule held in fourth,
 * so repeated calls can return the same handler.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * One factory class serving thirty object graphs: id, fixed at construction, picks the branch in
 * get(). Each slot must hold the provider that branch casts it to, in that order, or get() throws
 * ClassCastException on first use rather than at construction.
 */
public final class SwitchingFactory implements DependencyFactory {
    public final int id;

    /**
     * These slots are read by get(). The concrete provider type each slot must hold depends on id,
     * and some branches read a provider's module field instead of calling get().
     */
    public final DependencyProvider first;
    public final DependencyProvider second;
    public final DependencyProvider third;
    /**
     * Declared Object because the module constructor stores an AdComponentModule here. Other
     * branches cast it back to DependencyProvider or to a narrower provider before use.
     */
    public final Object fourth;


    /**
     * Sets id to 29, which no case in get() matches, so a factory built this way always takes the
     * default branch that builds and caches a SignalHandler on module.
     */
    public SwitchingFactory(AdComponentModule module, DependencyProvider first, DependencyProvider second, DependencyProvider third) {
        this.id = 29;
        this.fourth = module;
        this.first = first;
        this.second = second;
        this.third = third;

    }


    /**
     * Every branch stores the same four fields, so id matters only to get(). Any int is accepted: 0
     * and values outside 1 to 28 take the default branch here. In get(), 0 has its own case, but
     * any other value outside 1 to 28 reaches the default branch, which casts fourth to
     * AdComponentModule.
     */
    public SwitchingFactory(DependencyProvider first, DependencyProvider second, DependencyProvider third, DependencyProvider fourth, int id) {
        this.id = id;
        // Java requires each final field to be assigned exactly once on every path out of a
        // constructor. That is why each case, default included, assigns all four fields before
        // returning.
        switch (id) {
            case 1:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 2:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 3:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 4:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 5:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 6:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 7:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 8:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 9:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 10:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 11:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 12:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 13:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 14:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 15:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;


            case 16:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 17:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 18:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 19:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 20:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;


            case 21:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 22:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 23:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 24:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 25:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

            case 26:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;
            case 27:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;

                return;
            case 28:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;


            default:

                this.first = first;
                this.second = second;
                this.third = third;
                this.fourth = fourth;
                return;

        }
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    ((AdRequestContextProvider) this.first).provide();
                    SdkInfo sdkInfo = ((SdkInfoProvider) this.second).provide();
                    // The result of get() is cast to JSONObject, so the third provider must yield
                    // a JSONObject or this throws ClassCastException.
                    JSONObject object = (JSONObject) this.third.get();
                    String format = (String) ((DependencyProvider) this.fourth).get();
                    // Writing "native".equals(format) makes a null format give false rather than
                    // NullPointerException; for example "native" gives true and "banner" gives
                    // false.
                    boolean isNative = "native".equals(format);
                    app.util.AdUtilities utilities = app.core.AdServices.instance.utilities;
                    // A random UUID is made on each call, so two get() calls give two
                    // AdSessionInfo objects with different ids.
                    String id = UUID.randomUUID().toString();
                    return new AdSessionInfo(id, sdkInfo, format, object, isNative);
                }
            case 1:
                {
                    // Combines a tracker and an executor from the first two slots with a
                    // ContextSignal and a SignalConfig into a CompositeSignal. Cases 6, 10 and 18
                    // follow the same pattern with other signal sources.
                    TaskTracker tracker = (TaskTracker) this.first.get();
                    TaskExecutor executor = (TaskExecutor) this.second.get();
                    // Casting through Object lets the code compile whatever type relation the
                    // compiler sees between DependencyProvider and the target type, so the check
                    // happens at run time. The same idiom recurs in later branches.
                    ContextSignal contextSignal = ((ContextSignalProvider) (Object) this.third).get();
                    SignalConfig config = ((SignalConfigProvider) (DependencyProvider) this.fourth).get();
                    return new CompositeSignal(tracker, executor, config, contextSignal);
                }
            case 2:
                {
                    // The listener and callback are read directly from fields of the module
                    // objects held by the second and third providers, not through get(). The
                    // listener must be non-null, or NullPointerException is thrown with the
                    // message given.
                    AdClient client = ((ClientProvider) (Object) this.first).get();
                    AdEventListener listener = (AdEventListener) ((ListenerModuleProvider) (Object) this.second).module.first;
                    Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
                    Runnable callback = (Runnable) ((CallbackModuleProvider) (Object) this.third).module.second;
                    Executor executor = (Executor) ((DependencyProvider) this.fourth).get();
                    return new ListenerInvoker(client, listener, callback, executor);
                }
            case 3:
                {
                    // The container comes from the fourth field of the second provider's module
                    // rather than from a provider call. It joins context, request context and SDK
                    // info in a ContainerSetup.
                    Context context = ((ContextProvider) (Object) this.first).provide();
                    AdContainer container = (AdContainer) ((ContainerModuleProvider) (Object) this.second).module.fourth;
                    AdRequestContext requestContext = ((AdRequestContextProvider) (Object) this.third).provide();
                    SdkInfo sdkInfo = ((SdkInfoProvider) (DependencyProvider) this.fourth).provide();
                    return new ContainerSetup(context, container, requestContext, sdkInfo);
                }
            case 4:
                {
                    // Builds a TimeoutMonitor from load state, request context and a scheduled
                    // executor taken from the first three slots, plus the background executor.
                    LoadState loadState = (LoadState) this.first.get();
                    AdRequestContext requestContext = ((AdRequestContextProvider) (Object) this.second).provide();
                    ScheduledExecutorService service = (ScheduledExecutorService) this.third.get();
                    // This comes from a static field, so every branch that uses it shares one
                    // executor. The requireNonNull on the next line turns a null field into
                    // NullPointerException here rather than inside the built object.
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new TimeoutMonitor(loadState, requestContext, service, executor);
                }
            case 5:
                {
                    // The first provider holds a module that is itself cast to SetProvider, and
                    // that set is wrapped in a ListenerSet. The set from second is passed on
                    // unwrapped, and both go to a ListenerDispatcher with the background executor
                    // and the scheduled service from fourth.
                    Set listeners = ((SetProvider) ((ListenerSetProvider) (Object) this.first).module).get();
                    ListenerSet listenerSet = new ListenerSet(listeners);
                    Set extraListeners = ((SetProvider) this.second).get();
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) this.fourth).get();
                    return new ListenerDispatcher(listenerSet, extraListeners, executor, service);
                }
            case 6:
                {
                    // Same shape as case 1, but the signal comes from a BasicSignalProvider. The
                    // first two slots must return a TaskTracker and a TaskExecutor.
                    TaskTracker tracker = (TaskTracker) this.first.get();
                    TaskExecutor executor = (TaskExecutor) this.second.get();
                    BasicSignal signal = ((BasicSignalProvider) (Object) this.third).get();
                    SignalConfig config = ((SignalConfigProvider) (DependencyProvider) this.fourth).get();
                    return new CompositeSignal(tracker, executor, config, signal);
                }
            case 7:
                {
                    // A new SessionReporter is made from the context and session info on every
                    // call, so the ReportDispatchers this branch returns never share a reporter.
                    AdSessionInfo sessionInfo = (AdSessionInfo) this.first.get();
                    Executor executor = (Executor) this.second.get();
                    Context context = (Context) this.third.get();
                    app.common.TimeSource timeSource = (app.common.TimeSource) ((DependencyProvider) this.fourth).get();
                    SessionReporter reporter = new SessionReporter(context, sessionInfo);
                    return new ReportDispatcher(executor, reporter, timeSource);
                }
            case 8:
                {
                    // The load listener comes from calling get() on the fourth provider's module
                    // and must be non-null. Loader, request and dispatcher complete the
                    // LoadCoordinator.
                    AdLoader loader = (AdLoader) this.first.get();
                    LoadRequest request = ((LoadRequestProvider) (Object) this.second).provide();
                    ReportDispatcher dispatcher = (ReportDispatcher) this.third.get();
                    LoadListener listener = ((LoadListenerProvider) (DependencyProvider) this.fourth).module.get();
                    Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
                    return new LoadCoordinator(loader, request, dispatcher, listener);
                }
            case 9:
                {
                    // Builds a Renderer. Context and config come from provide() and settings and
                    // callback from get(), matching each slot's provider type.
                    Context context = ((ContextProvider) (Object) this.first).provide();
                    RenderConfig config = ((RenderConfigProvider) (Object) this.second).provide();
                    RenderSettings settings = ((RenderSettingsProvider) (Object) this.third).get();
                    RenderCallback callback = (RenderCallback) ((DependencyProvider) this.fourth).get();
                    return new Renderer(context, config, settings, callback);
                }
            case 10:
                {
                    // Same as case 6 except that the signal comes from a FallbackSignalProvider,
                    // so changing the third slot changes only which BasicSignal feeds the
                    // CompositeSignal.
                    TaskTracker tracker = (TaskTracker) this.first.get();
                    TaskExecutor executor = (TaskExecutor) this.second.get();
                    BasicSignal signal = ((FallbackSignalProvider) (Object) this.third).get();
                    SignalConfig config = ((SignalConfigProvider) (DependencyProvider) this.fourth).get();
                    return new CompositeSignal(tracker, executor, config, signal);
                }
            case 11:
                {
                    // Returns a set of listeners rather than a single object: a one-element set
                    // when the logging flag is on, and an empty set otherwise. The identifier must
                    // be non-null even when the flag is off, because it is checked before the flag
                    // is read.
                    String identifier = ((AdUnitInfo) ((AdUnitInfoProvider) (Object) this.first).module.first).identifier;
                    Objects.requireNonNull(identifier, "Cannot return null from a non-@Nullable @Provides method");
                    Context context = ((ApplicationContextProvider) (Object) this.second).provide();
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    Map map = ((MapProvider) (DependencyProvider) this.fourth).get();
                    Flag<Boolean> flag = Flags.CLEARCUT_LOGGING;
                    Set set;
                    // The flag decides what the set holds. With the flag false, no client or
                    // logger is created and the caller gets an empty set, which Collections makes
                    // immutable.
                    if (AdSettings.instance.flags.get(flag).booleanValue()) {
                        LoggerClient client = new LoggerClient(context);
                        ClearcutLogger logger = new ClearcutLogger(client);
                        // Locking the logger makes the enabled check, the builder copy and the
                        // identifier write one step with respect to other code synchronized on the
                        // same logger.
                        synchronized (logger) {
                            if (logger.enabled) {
                                try {
                                    MessageBuilder builder = logger.builder;
                                    // copyOnWrite runs, and the built mark is cleared, only when
                                    // the builder is marked built; both happen before the
                                    // identifier is written. An unbuilt builder is written to
                                    // directly.
                                    if (builder.isBuilt) {
                                        builder.copyOnWrite();
                                        builder.isBuilt = false;
                                    }
                                    LogEvent.setIdentifier((LogEvent) builder.instance, identifier);
                                } catch (NullPointerException e) {
                                    ErrorReporting reporting = app.core.AdServices.instance.errorReporting;
                                    ExceptionLogger.forContext(reporting.context, reporting.settings).log(e, "AdMobClearcutLogger.modify");
                                }
                            }
                        }
                        LoggingListener listener = new LoggingListener(logger, map);
                        // The listener is paired with the background executor, and
                        // Collections.singleton gives an immutable one-element set.
                        set = Collections.singleton(new ExecutorBound<>(listener, executor));
                    } else {
                        set = Collections.emptySet();
                    }
                    Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                    return set;
                }
            case 12:
                {
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    // Builds a SignalCollector from the background executor, identifier info from
                    // second and a signal store from third. A fresh SignalBuffer is made on each
                    // call, so collectors from this branch never share a buffer.
                    IdentifierInfo identifierInfo = (IdentifierInfo) this.second.get();
                    SignalStore store = ((SignalStoreProvider) (Object) this.third).get();
                    SignalBuffer buffer = new SignalBuffer();
                    return new SignalCollector(executor, identifierInfo, store, buffer);
                }
            case 13:
                {
                    // Unlike cases 1, 6, 10 and 18, this calls a CompositeSignal constructor that
                    // takes a delegate, context, executor and loader. Java picks that overload at
                    // compile time from these declared types.
                    LoaderDelegate delegate = (LoaderDelegate) this.first.get();
                    Context context = (Context) this.second.get();
                    Executor executor = (Executor) this.third.get();
                    AdLoader loader = (AdLoader) ((DependencyProvider) this.fourth).get();
                    return new CompositeSignal(delegate, context, executor, loader);
                }
            case 14:
                {
                    // All four values come from plain get() calls and are cast, so each slot's
                    // provider must return an instance of the matching type or this throws
                    // ClassCastException.
                    Context context = (Context) this.first.get();
                    Executor executor = (Executor) this.second.get();
                    InstallInfo installInfo = (InstallInfo) this.third.get();
                    AppState appState = (AppState) ((DependencyProvider) this.fourth).get();
                    return new AppSignal(context, executor, installInfo, appState);
                }
            case 15:
                {
                    // Builds a ContextSignal. SDK info is provided by the second slot, while
                    // context and install info come from get() on the first and third.
                    Context context = (Context) this.first.get();
                    SdkInfo sdkInfo = ((SdkInfoProvider) this.second).provide();
                    InstallInfo installInfo = (InstallInfo) this.third.get();
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ContextSignal(context, sdkInfo, installInfo, executor);
                }
            case 16:
                {
                    // Passes the NativeModule object itself, read from the provider's module
                    // field, together with a view-state tracker and the AdComponentModule held by
                    // the fourth provider.
                    AdLifecycle lifecycle = (AdLifecycle) this.first.get();
                    NativeModule nativeModule = ((NativeModuleProvider) (Object) this.second).module;
                    ViewStateTracker tracker = ((ViewStateTrackerProvider) (Object) this.third).provide();
                    AdComponentModule componentModule = ((AdComponentModuleProvider) (DependencyProvider) this.fourth).module;
                    return new NativeAdAssembler(lifecycle, nativeModule, tracker, componentModule);
                }
            case 17:
                {
                    // Uses a different NativeAdAssembler overload from case 16: the second slot
                    // supplies the tracker, and the third supplies a ViewSignal read from its
                    // module field.
                    AdLifecycle lifecycle = (AdLifecycle) this.first.get();
                    ViewStateTracker tracker = ((ViewStateTrackerProvider) (Object) this.second).provide();
                    ViewSignal viewSignal = ((ViewSignalHolder) (Object) this.third).module;
                    AdComponentModule componentModule = ((AdComponentModuleProvider) (DependencyProvider) this.fourth).module;
                    return new NativeAdAssembler(lifecycle, tracker, viewSignal, componentModule);
                }
            case 18:
                {
                    // Follows the CompositeSignal pattern of case 1. The filter is read from the
                    // third provider's module.first, and the view signal comes from fourth.
                    TaskTracker tracker = (TaskTracker) this.first.get();
                    TaskExecutor executor = (TaskExecutor) this.second.get();
                    SignalFilter filter = (SignalFilter) ((SignalFilterProvider) (Object) this.third).module.first;
                    ViewSignal viewSignal = ((ViewSignalProvider) (DependencyProvider) this.fourth).get();
                    return new CompositeSignal(tracker, executor, filter, viewSignal);
                }
            case 19:
                {
                    // The overlay comes from the fourth slot's module, cast to OverlayFactory and
                    // then queried with get(). The options come from the second field of the
                    // second slot's module.
                    Context context = (Context) this.first.get();
                    AdOptions options = (AdOptions) ((AdOptionsProvider) (Object) this.second).module.second;
                    AdRequestInfo requestInfo = ((AdRequestInfoProvider) (Object) this.third).provide();
                    Overlay overlay = ((OverlayFactory) ((OverlayModule) (DependencyProvider) this.fourth).module).get();
                    return new OverlaySignal(context, options, requestInfo, overlay);
                }
            case 20:
                {
                    // Cases 20 to 24 and 26 all return a SignalTask, each through a different
                    // constructor overload chosen by the declared types of the four arguments.
                    // Here those are executor, context, request info and container view.
                    TaskExecutor executor = (TaskExecutor) this.first.get();
                    Context context = ((ContextProvider) (Object) this.second).provide();
                    AdRequestInfo requestInfo = ((AdRequestInfoProvider) (Object) this.third).provide();
                    ViewGroup group = ((ContainerViewProvider) (DependencyProvider) this.fourth).provide();
                    return new SignalTask(executor, context, requestInfo, group);
                }
            case 21:
                {
                    // Builds a SignalTask from an impression tracker, request info, context and
                    // error reporting, all read from slots.
                    ImpressionTracker impressionTracker = (ImpressionTracker) this.first.get();
                    AdRequestInfo requestInfo = ((AdRequestInfoProvider) (Object) this.second).provide();
                    Context context = ((ContextProvider) (Object) this.third).provide();
                    ErrorReporting reporting = (ErrorReporting) ((DependencyProvider) this.fourth).get();
                    return new SignalTask(impressionTracker, requestInfo, context, reporting);
                }
            case 22:
                {
                    // Like cases 23 to 26, this starts with the static background executor. Event
                    // log, query builder and mediation info come from the second to fourth slots.
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    EventLog eventLog = (EventLog) this.second.get();
                    QueryBuilder queryBuilder = (QueryBuilder) this.third.get();
                    MediationInfo mediationInfo = (MediationInfo) ((DependencyProvider) this.fourth).get();
                    return new SignalTask(executor, eventLog, queryBuilder, mediationInfo);
                }
            case 23:
                {
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    // Request info and SDK info are provided, and location info is fetched from
                    // the fourth provider.
                    AdRequestInfo requestInfo = ((AdRequestInfoProvider) (Object) this.second).provide();
                    SdkInfo sdkInfo = ((SdkInfoProvider) (Object) this.third).provide();
                    LocationInfo locationInfo = ((LocationInfoProvider) (DependencyProvider) this.fourth).get();
                    return new SignalTask(executor, requestInfo, sdkInfo, locationInfo);
                }
            case 24:
                {
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    // The fourth provider must return a String, which becomes the last SignalTask
                    // argument after privacy settings and request info.
                    PrivacySettings privacySettings = (PrivacySettings) this.second.get();
                    AdRequestInfo requestInfo = ((AdRequestInfoProvider) (Object) this.third).provide();
                    String value = (String) ((DependencyProvider) this.fourth).get();
                    return new SignalTask(executor, privacySettings, requestInfo, value);
                }
            case 25:
                {
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    // Builds a ViewHierarchySignal from the background executor, the container
                    // view, a context and the set returned by the fourth provider.
                    ViewGroup group = ((ContainerViewProvider) (Object) this.second).provide();
                    Context context = (Context) this.third.get();
                    Set set = ((SetProvider) (DependencyProvider) this.fourth).get();
                    return new ViewHierarchySignal(executor, group, context, set);
                }
            case 26:
                {
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    // The third provider must return an Android PackageInfo, and the app metadata
                    // comes from the fourth provider cast to AppMetadataProvider.
                    AdRequestInfo requestInfo = ((AdRequestInfoProvider) (Object) this.second).provide();
                    PackageInfo info = (PackageInfo) this.third.get();
                    app.util.AppMetadata metadata = ((AppMetadataProvider) (DependencyProvider) this.fourth).get();
                    return new SignalTask(executor, requestInfo, info, metadata);
                }
            case 27:
                {
                    // Builds an AppIdSignal from the application context, the app id provided by
                    // third and the background executor. Its constructor takes three arguments,
                    // not four.
                    Context context = ((ApplicationContextProvider) (Object) this.second).provide();
                    String appId = ((AppIdProvider) (Object) this.third).provide();
                    TaskExecutor executor = AdExecutors.background;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new AppIdSignal(context, appId, executor);
                }
            case 28:
                {
                    // Gathers the adapter and mediation registries, the request context and the ad
                    // size into a MediationRequest.
                    AdapterRegistry adapterRegistry = (AdapterRegistry) this.first.get();
                    MediationRegistry mediationRegistry = (MediationRegistry) this.second.get();
                    AdRequestContext requestContext = ((AdRequestContextProvider) (Object) this.third).provide();
                    AdSize adSize = ((AdSizeProvider) (DependencyProvider) this.fourth).provide();
                    return new MediationRequest(adapterRegistry, mediationRegistry, requestContext, adSize);
                }
            default:
                {
                    AdComponentModule module = (AdComponentModule) this.fourth;
                    app.common.TimeSource timeSource = (app.common.TimeSource) this.first.get();
                    SignalRegistry registry = ((SignalRegistryProvider) (Object) this.second).get();
                    SignalSettings settings = (SignalSettings) this.third.get();
                    // The handler is created once per module and stored on it, so later calls, and
                    // any other factory holding the same module, get that same SignalHandler. The
                    // first three providers are still called every time, even when the cached
                    // handler is returned.
                    if (module.signalHandler == null) {
                        module.signalHandler = new SignalHandler(timeSource, registry, settings);
                    }
                    SignalHandler handler = module.signalHandler;
                    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
                    return handler;
                }
        }
    }


}
