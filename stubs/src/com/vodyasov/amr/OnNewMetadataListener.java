package com.vodyasov.amr;

import java.util.List;

/**
 * Stand-in for the stream metadata library's listener (not served): the stream's icy headers and
 * each new stream title, reported on the main thread.
 */
public interface OnNewMetadataListener {

    void onNewHeaders(String stringUri, List<String> name, List<String> desc, List<String> br,
                      List<String> genre, List<String> info);

    void onNewStreamTitle(String stringUri, String streamTitle);
}
