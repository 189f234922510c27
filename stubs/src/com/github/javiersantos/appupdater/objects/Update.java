// Stand-in for com.github.javiersantos.appupdater.objects.Update (not served): the latest version
// of the store listing and its release notes.
package com.github.javiersantos.appupdater.objects;

public class Update {

    private final String latestVersion;
    private final String releaseNotes;

    public Update(String latestVersion, String releaseNotes) {
        this.latestVersion = latestVersion;
        this.releaseNotes = releaseNotes;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }
}
