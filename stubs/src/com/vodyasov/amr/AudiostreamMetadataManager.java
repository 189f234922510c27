package com.vodyasov.amr;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the stream metadata library's manager (not served): start() opens the stream with
 * "Icy-MetaData: 1", reports the icy headers, then reads the metadata block after every
 * icy-metaint bytes and reports each StreamTitle, on the main thread. A new start() replaces the
 * running reader; stop() ends it. A replaced or stopped reader reports nothing more.
 */
public final class AudiostreamMetadataManager {

    private static final Pattern TITLE = Pattern.compile("StreamTitle='(.*?)';");
    private static AudiostreamMetadataManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri uri;
    private OnNewMetadataListener listener;
    private UserAgent userAgent;
    private volatile Thread reader;

    public static synchronized AudiostreamMetadataManager getInstance() {
        if (instance == null) instance = new AudiostreamMetadataManager();
        return instance;
    }

    public AudiostreamMetadataManager setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public AudiostreamMetadataManager setOnNewMetadataListener(OnNewMetadataListener listener) {
        this.listener = listener;
        return this;
    }

    public AudiostreamMetadataManager setUserAgent(UserAgent userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public void start() {
        final String stringUri = uri.toString();
        final OnNewMetadataListener l = listener;
        final String agent = userAgent.getValue();
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(Thread.currentThread(), stringUri, l, agent);
            }
        });
        reader.start();
    }

    public void stop() {
        reader = null;
    }

    private void read(Thread self, final String stringUri, final OnNewMetadataListener l, String agent) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(stringUri).openConnection();
            connection.setRequestProperty("Icy-MetaData", "1");
            connection.setRequestProperty("User-Agent", agent);
            final List<String> name = header(connection, "icy-name");
            final List<String> desc = header(connection, "icy-description");
            final List<String> br = header(connection, "icy-br");
            final List<String> genre = header(connection, "icy-genre");
            final List<String> info = header(connection, "icy-url");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (reader == self) l.onNewHeaders(stringUri, name, desc, br, genre, info);
                }
            });
            int metaint = connection.getHeaderFieldInt("icy-metaint", 0);
            DataInputStream in = new DataInputStream(connection.getInputStream());
            byte[] audio = new byte[metaint];
            try {
                while (metaint > 0 && reader == self) {
                    in.readFully(audio);
                    byte[] block = new byte[in.readUnsignedByte() * 16];
                    in.readFully(block);
                    Matcher m = TITLE.matcher(new String(block, StandardCharsets.UTF_8));
                    if (m.find()) {
                        final String title = m.group(1);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (reader == self) l.onNewStreamTitle(stringUri, title);
                            }
                        });
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // the stream ended or is not there: no more titles
        }
    }

    private static List<String> header(HttpURLConnection connection, String key) {
        List<String> values = connection.getHeaderFields().get(key);
        return values != null ? values : Collections.<String>emptyList();
    }
}
