// Stand-in for com.github.javiersantos.appupdater.enums.AppUpdaterError (not served): why no
// update answer could be had.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    PLAY_STORE_NOT_FOUND
}
