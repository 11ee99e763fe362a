package savefrom.net.com.keepvideos.common;

public class Constants {

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static final String BROWSER_API_KEY = "YOUR_BROWSER_API_KEY";

    /** Folder at the root of external storage that downloads go into and the home screen lists. */
    public static final String DOWNLOAD_FOLDER = "ffdownload";

    /**
     * Keys under which values are passed between components. Renaming one breaks any reader still
     * using the old string.
     */
    public static final String BACKGROUND_KEY = "background_key";

    public static final String NOTIFICATION_KEY = "notification_key";

    public static final String VIDEO_ID_KEY = "video_id";

    public static final String CATEGORY_KEY = "category";

    public static final String PLAYED_VIDEO_KEY = "played_video";

    /**
     * These arrays are not final, so any code can reassign or edit them.
     */
    public static String[] pages = {"BuzzFeedVideo", "AFV",
            "FunnyVideosbyDiply"};

    public static String[] films = {"HDOVideo"};

}
