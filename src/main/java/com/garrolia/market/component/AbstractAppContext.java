/*
 * Sets up the application differently in each OS process. onCreate looks up the current process
 * name, and initForProcess picks which setup methods run: the main process gets configuration,
 * analytics, the HTTP and API stack, auth and the gift flag, while helper processes get only the
 * downloader, reporter service or web environment they host. Objects built during setup, such as
 * the JSON mapper and the API service, go into an int-keyed store that subclasses read and write
 * through getObject and setObject. onTerminate releases the registry entry, the app manager,
 * resources and the downloader.
 */
package com.garrolia.market.component;

import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;
import android.support.v4.util.SparseArrayCompat;

import com.android.system.ReporterApi;
import com.bison.crash.catcher.CrashCatcher;
import com.bison.crash.catcher.report.DefaultCrashReporter;
import com.dl.statisticalanalysis.MobileStatistics;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.garrolia.base.R;
import com.garrolia.dm.DownloadInitializer;
import com.garrolia.market.api.ApiService;
import com.garrolia.market.api.ApiUrls;
import com.garrolia.market.api.TaskRunner;
import com.garrolia.market.app.AppManager;
import com.garrolia.market.auth.AuthInitializer;
import com.garrolia.market.auth.AuthManager;
import com.garrolia.market.config.AppConfig;
import com.garrolia.market.config.CommonParamsInterceptor;
import com.garrolia.market.config.SslConfig;
import com.garrolia.market.config.StoragePaths;
import com.garrolia.market.rx.SimpleCallback;
import com.tencent.smtt.sdk.QbSdk;
import com.tool.debug.log.DebugLog;
import com.tool.debug.log.DebugLogAdapter;
import com.umeng.analytics.MobclickAgent;
import com.x91tec.appshelf.components.AppRegistry;
import com.x91tec.appshelf.components.AppRuntime;
import com.x91tec.appshelf.components.cleanup.ResourceCleaner;
import com.x91tec.appshelf.prefs.PrefStore;
import com.x91tec.appshelf.process.Processes;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import cn.dreamtobe.filedownloader.OkHttp3Connection;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.Subscriber;

/**
 * application context.
 */
public abstract class AbstractAppContext extends MultiDexApplication {

    private static final int OBJECT_MAPPER = 0;
    private static final int API_SERVICE = 1;
    protected static final int GIFT_ENABLED = 3;
    protected static final int NETWORK_ENABLED = 4;

    /**
     * Static, so one flag is shared by every instance in the process; it starts false and changes
     * only through setInitialized.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Holds the objects built during setup, keyed by the constants above. A key that was never put
     * reads back as null, for example API_SERVICE in a process that never ran initNetwork.
     */
    private final SparseArrayCompat<Object> objectStore = new SparseArrayCompat<>();

    private final TaskRunner taskManager = new TaskRunner();

    public static void setInitialized(boolean initialized) {
        AbstractAppContext.initialized.set(initialized);
    }

    public static boolean isInitialized() {
        return AbstractAppContext.initialized.get();
    }

    /**
     * Reaches the store through the registered application, so the result is null until
     * initNetwork has run in the current process.
     */
    public static ApiService getApi() {
        return ((AbstractAppContext) AppRegistry.getApplication()).getObject(API_SERVICE);
    }

    /**
     * The cast is unchecked: the caller's expected type decides O, and a mismatch shows up as a
     * ClassCastException where the result is used, not here.
     */
    protected <O> O getObject(int index) {
        return (O) objectStore.get(index);
    }

    protected void setObject(int index, Object object) {
        objectStore.put(index, object);
    }

    private void initAnalytics() {
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(true);

        MobileStatistics.init(this);
        MobileStatistics.flushBuffer(-1, 3, TimeUnit.HOURS);
    }

    /**
     * Called from initMainProcess only when AppRuntime.debug is set. After init and enable, it
     * sets the report recipients, a subject read from resources, and the reporter class.
     */
    private void initCrashReporter() {
        CrashCatcher crashCatcher = new CrashCatcher();
        crashCatcher.init(this);
        crashCatcher.enable();
        crashCatcher.set("emails", new String[]{"bug@mail.example"});
        crashCatcher.set("subject", getString(R.string.crash_title));
        crashCatcher.setReporterClass(DefaultCrashReporter.class);
    }

    private void initLogger() {
        DebugLog.init();
        DebugLog.addAdapter(new DebugLogAdapter());
    }

    /**
     * Builds the HTTP client, the JSON mapper and the Retrofit API service, and stores the mapper
     * under OBJECT_MAPPER and the service under API_SERVICE. The cache directory and its size
     * limit both come from StoragePaths with the same argument.
     */
    private void initNetwork() {
        long cacheLimit = StoragePaths.getMaxSize(1);
        File cacheFolder = new File(StoragePaths.getPath(1));

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(SslConfig.socketFactory(), SslConfig.trustManager())
                .hostnameVerifier(SslConfig.hostnameVerifier())
                .followRedirects(true)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CommonParamsInterceptor())
                .cache(new Cache(cacheFolder, cacheLimit))
                .authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        AuthManager.getInstance().refresh();
                        try {
                            String token = AuthManager.getInstance().getToken();
                            return response.request().newBuilder().header("token", token).build();
                        } catch (Exception e) {
                            throw new IOException(e);
                        }
                    }
                })
                .build();

        // Only public fields are mapped; getters, is-getters and setters are hidden, so a value
        // exposed only through accessors is neither read nor written. With SNAKE_CASE, a field
        // downloadCount maps to the JSON key download_count, and unknown keys in a response are
        // skipped instead of failing the parse.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.PUBLIC_ONLY)
                .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.NONE);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
        objectMapper.configure(SerializationFeature.INDENT_OUTPUT, true);
        objectMapper.configure(JsonParser.Feature.IGNORE_UNDEFINED, true);
        objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);

        JacksonConverterFactory jacksonConverter = JacksonConverterFactory.create(objectMapper);

        setObject(OBJECT_MAPPER, objectMapper);

        // Every ApiService call resolves against ApiUrls.BASE_URL, goes through the client above,
        // is converted with the mapper, and can return RxJava Observables through the call
        // adapter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(jacksonConverter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        setObject(API_SERVICE, retrofit.create(ApiService.class));
    }

    /**
     * A null name runs everything: main setup plus every helper-process setup. A name equal to the
     * package name is the main process, which also gets the downloader. Any other name goes to
     * initProcess; for example, with package P, a process named P:web gets only the web
     * environment.
     */
    protected void initForProcess(String processName) {
        if (processName == null) {
            // execute in app main process
            initMainProcess();

            // and other processes
            initProcess(null);
        } else if (processName.equals(getPackageName())) {
            initMainProcess();

            initDownloader();
        } else {
            initProcess(processName);
        }
    }

    /**
     * init processes.
     * you can attach some components of application here.
     *
     * @param processName process name
     */
    void initProcess(String processName) {
        // download process
        if (processName == null || processName.equals(getPackageName() + ":filedownloader")) {
            initDownloader();
        }

        // reporter process
        if (processName == null || processName.equals("com.android.system.safe")) {
            // The reporter process is matched by an exact fixed name rather than by the
            // package-name prefix used for the downloader, and the web process by any name ending
            // in :web.
            initReporterProcess();
        }

        // x5 web process
        if (processName == null || processName.endsWith(":web")) {
            QbSdk.initX5Environment(this, null);
        }
    }

    /**
     * Initialize reporter
     */
    void initReporterProcess() {
        ReporterApi.onApplicationCreated(this);
        ReporterApi.startService(this, 1);
    }

    /**
     * Initialize Main Process
     * init logger/network-client/analytics.
     */
    void initMainProcess() {
        AppConfig.init();

        ReporterApi.onApplicationCreated(this);

        initAnalytics();
        // initNetwork runs before initAuth, so the API service is already in the store when the
        // auth task is scheduled.
        initNetwork();

        // init application manager
        AppManager.getInstance().init();

        initAuth();

        // Seeds the in-memory gift flag from the stored "gift" preference, defaulting to false;
        // setGiftEnabled in subclasses writes the same key.
        setObject(GIFT_ENABLED, PrefStore.getInstance().get("gift", false));
        if (AppRuntime.debug) {
            initLogger();
            initCrashReporter();
        }
    }

    /**
     * Initialize Download
     */
    void initDownloader() {
        // Downloads use their own client: a 15 000 ms connect timeout, no proxy, and host names
        // checked by the platform's default HttpsURLConnection verifier rather than SslConfig. The
        // builder, not a built client, is handed to the connection creator that FileDownloader
        // uses to open its connections.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15_000,
                TimeUnit.MILLISECONDS);
        builder.proxy(Proxy.NO_PROXY);
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier()
                        .verify(hostname, session);
            }
        });
        FileDownloader.init(this.getApplicationContext(),
                new DownloadMgrInitialParams.InitCustomMaker()
                        .connectionCreator(new OkHttp3Connection.Creator(builder)));

        DownloadInitializer.init(this);
    }

    /**
     * Shutdown Downloader
     */
    void shutdownDownloader() {
        FileDownloader.getImpl().unBindService();
        FileDownloadMonitor.releaseGlobalMonitor();
    }

    /**
     * Init Authorization
     */
    void initAuth() {
        // Runs AuthInitializer.initialize inside an Observable that completes right after it. The
        // task runner is given a callback that overrides nothing, so any handling of completion or
        // errors is left to SimpleCallback.
        Observable<Void> observable = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                AuthInitializer.initialize();
                subscriber.onCompleted();
            }
        });

        taskManager.execute(5, observable, new SimpleCallback<Void>() {});
    }

    public ObjectMapper getObjectMapper() {
        return getObject(OBJECT_MAPPER);
    }

    public TaskRunner getTaskManager() {
        return taskManager;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration comes before initForProcess, so it is in place before any process-specific
        // setup runs; getApi and AppContext.getInstance read the application from the registry.
        AppRegistry.getInstance().attach(this);

        initForProcess(Processes.getName(this));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        AppRuntime.trimMemory();
    }

    @Override
    public void onTerminate() {
        // Detaches from the registry first and calls super last, after the app manager, resources
        // and downloader are released.
        AppRegistry.getInstance().detach(this);

        AppManager.destroy();

        ResourceCleaner.release(this, -1);
        shutdownDownloader();
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
