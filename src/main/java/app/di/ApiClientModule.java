package app.di;

import android.net.Uri;

import app.download.DownloadInterceptor;
import app.download.DownloadMarker;
import app.download.DownloadService;
import app.files.EventBus;

import com.giphy.sdk.core.network.api.GPHApiClient;
import com.giphy.sdk.core.network.engine.DefaultNetworkSession;
import com.giphy.sdk.core.network.engine.NetworkSession;
import com.giphy.sdk.core.network.response.GenericResponse;
import com.giphy.sdk.core.threading.ApiTask;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The network module: the OkHttp client whose downloads report their progress on the bus, the
 * Retrofit APIs built on it and the GIF search client. Every call builds new instances.
 * <p>
 * The GIF search server is the one the setting {@value #SEARCH_URL_SETTING} (a system property)
 * names; without it, a server on this machine at {@value #DEFAULT_SEARCH_URL}.
 */
public final class ApiClientModule {
    public static final String SEARCH_URL_SETTING = "gif.search.url";
    public static final String DEFAULT_SEARCH_URL = "http://127.0.0.1:8765/";
    /**
     * The search client sends a key with every call; this is a placeholder, not a key.
     */
    public static final String SEARCH_API_KEY = "placeholder";

    /**
     * The address of the GIF search server, from the setting.
     */
    public static String searchUrl() {
        String url = System.getProperty(SEARCH_URL_SETTING, DEFAULT_SEARCH_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public OkHttpClient provideClient(EventBus bus) {
        if (bus == null) {
            Intrinsics.checkParameterIsNotNull(bus, "bus");
            throw null;
        }
        return new OkHttpClient.Builder().addInterceptor(new DownloadInterceptor(bus)).build();
    }

    public CallAdapter.Factory provideRxCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    public DownloadMarker provideRemoteApi(OkHttpClient client, CallAdapter.Factory callAdapterFactory) {
        return retrofit(client, callAdapterFactory).create(DownloadMarker.class);
    }

    public DownloadService provideLocalApi(OkHttpClient client, CallAdapter.Factory callAdapterFactory) {
        return retrofit(client, callAdapterFactory).create(DownloadService.class);
    }

    /**
     * The GIF search client, pointed at the server the setting names.
     */
    public GPHApiClient provideCallAdapterFactory() {
        return new GPHApiClient(SEARCH_API_KEY, new ServerSession(Uri.parse(searchUrl())));
    }

    private static Retrofit retrofit(OkHttpClient client, CallAdapter.Factory callAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(searchUrl())
                .client(client)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
    }

    /**
     * Sends the search client's calls to the given server instead of the one built into it.
     */
    public static final class ServerSession implements NetworkSession {
        public final Uri serverUrl;
        public final NetworkSession session = new DefaultNetworkSession();

        public ServerSession(Uri serverUrl) {
            this.serverUrl = serverUrl;
        }

        @Override
        public <T extends GenericResponse> ApiTask<T> queryStringConnection(Uri url, String path, String method,
                Class<T> responseClass, Map<String, String> queryStrings, Map<String, String> headers) {
            return session.queryStringConnection(serverUrl, path, method, responseClass, queryStrings, headers);
        }
    }
}
