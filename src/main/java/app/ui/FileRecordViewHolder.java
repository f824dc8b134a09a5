/*
 * Binds one FileRecord to its row: the name goes through TextHighlighter with the search_highlight
 * color, and the info line joins the short file size and the date.
 */
package app.ui;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

import cn.wildfirechat.model.FileRecord;

/** A file record's row (file_record_item): its name, the keyword marked, then its size and date. */
public class FileRecordViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameView;
    private final TextView infoView;

    public FileRecordViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.file_record_name);
        infoView = itemView.findViewById(R.id.file_record_info);
    }

    public void bind(String keyword, FileRecord record) {
        TextHighlighter.Companion.highlight(nameView, record.name, keyword, itemView.getContext().getColor(R.color.search_highlight));
        // The size and the date are separated by two spaces. record.timestamp is read as
        // milliseconds since the epoch, so a value in seconds would show a date near 1970.
        infoView.setText(Formatter.formatShortFileSize(itemView.getContext(), record.size) + "  "
                + DateFormat.format("yyyy-MM-dd", record.timestamp));
    }
}
