/*
 * Binds DownloadedVideo entries to downloaded_item rows, showing the title, the modification date,
 * the file path and a thumbnail. Each inflated row keeps its child views in a ViewHolder stored as
 * the view tag, so recycled rows skip the lookups. The trash button deletes the file, removes the
 * item from the adapter's list and asks the media scanner to rescan that path, so media indexes
 * can drop the entry.
 */
package savefrom.net.com.keepvideos.screen.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import savefrom.net.com.keepvideos.R;
import savefrom.net.com.keepvideos.screen.common.model.DownloadedVideo;

public class DownloadedVideoAdapter extends ArrayAdapter<DownloadedVideo> {
    public DownloadedVideoAdapter(Context context, List<DownloadedVideo> downloadedVideos) {
        super(context, 0, downloadedVideos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the list adds it to the parent itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloaded_item, parent, false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
            viewHolder.tvDate = convertView.findViewById(R.id.tvDate);
            viewHolder.ivThumb = convertView.findViewById(R.id.ivThumb);
            viewHolder.tvPath = convertView.findViewById(R.id.tvPath);
            viewHolder.ivTrash = convertView.findViewById(R.id.downloaded_item_ivTrash);

            convertView.setTag(viewHolder);
        }

        // The tag is present on both paths: a new row has just received it, and a recycled row
        // kept it from when it was inflated.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        final DownloadedVideo downloadedVideo = getItem(position);

        viewHolder.tvTitle.setText(downloadedVideo.getTitle());
        // Null and empty dates both become an empty string, so a recycled row never keeps the date
        // from its previous item.
        viewHolder.tvDate.setText(StringUtils.isNotEmpty(downloadedVideo.getLastModified()) ? downloadedVideo.getLastModified() : "");
        viewHolder.tvPath.setText(downloadedVideo.getUri());
        viewHolder.ivThumb.setImageBitmap(downloadedVideo.getThumb());

        //Trash button
        viewHolder.ivTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(downloadedVideo.getUri());
                // A file that can't be deleted keeps its row. The row goes when the file is already gone.
                if (file.exists() && !file.delete()) {
                    Toast.makeText(getContext(), "Not deleted", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getContext(), "Deleted", Toast.LENGTH_SHORT).show();
                remove(downloadedVideo);
                notifyDataSetChanged();
                // The broadcast is sent even when the file was already missing, so the scanner can
                // clear a stale entry for that path.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        });

        return convertView;
    }

    /**
     * Cache of one row's child views, filled once when the row is inflated.
     */
    private static class ViewHolder {
        TextView tvTitle, tvDate, tvPath;
        ImageView ivThumb, ivTrash;
    }
}
