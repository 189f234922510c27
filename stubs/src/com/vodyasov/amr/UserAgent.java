package com.vodyasov.amr;

/**
 * Stand-in for the stream metadata library's user agents (not served): the one the app names.
 */
public enum UserAgent {
    WINDOWS_MEDIA_PLAYER("MediaPlayer/12.0");

    private final String value;

    UserAgent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
