/*
 * A Retrofit GET that streams a file from an absolute URL and puts the identifier in the
 * download-identifier header that DownloadInterceptor checks.
 */
package app.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.Response;

public interface DownloadService {
    @retrofit2.http.GET
    @Streaming
    Observable<Response<ResponseBody>> fetchDownload(
            @Url String url,
            @retrofit2.http.Header("download-identifier") String downloadIdentifier);
}
