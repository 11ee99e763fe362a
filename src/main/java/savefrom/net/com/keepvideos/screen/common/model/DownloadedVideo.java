/*
 * Set once by the constructor and only read afterwards. HomeActivity builds one for each file in
 * the download folder, and its item click passes the uri to the player and the title without .mp4
 * as the video id.
 */
package savefrom.net.com.keepvideos.screen.common.model;

import android.graphics.Bitmap;

/**
 * A downloaded file: name, last-modified date, absolute path and thumbnail (may be null).
 */
public class DownloadedVideo {
    private final String title;
    private final String lastModified;
    private final String uri;
    private final Bitmap thumb;

    public DownloadedVideo(String title, String lastModified, String uri, Bitmap thumb) {
        this.title = title;
        this.lastModified = lastModified;
        this.uri = uri;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getUri() {
        return uri;
    }

    public Bitmap getThumb() {
        return thumb;
    }
}
