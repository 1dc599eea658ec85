package app.download;

import e.b.k_2;

import j.O;

import n.c.s;
import n.c.t;
import n.u;

/**
 * Identifier goes out under the name DownloadInterceptor reads back.
 */
public interface DownloadService {
    @n.c.d_2
    @s
    k_2<u<O>> fetchDownload(
            @t String url,
            @n.c.g_2("download-identifier") String downloadIdentifier);
}
