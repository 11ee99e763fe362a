package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the video player library's renderer: nothing is played. setUp keeps the url and
 * its extra objects; thumbImageView shows the thumbnail.
 */
public class JCVideoPlayerStandard extends FrameLayout {
    public ImageView thumbImageView;
    public String url;
    public Object[] objects;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, Object... objects) {
        this.url = url;
        this.objects = objects;
        return true;
    }
}
