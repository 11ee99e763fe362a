/*
 * Lets any View subclass act as a RecyclerView row holder without writing a separate holder class.
 */
package savefrom.net.com.keepvideos.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {

    public ViewWrapper(V itemView) {
        super(itemView);

    }
}
