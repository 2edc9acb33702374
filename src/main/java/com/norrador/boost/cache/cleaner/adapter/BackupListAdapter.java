/*
 * Feeds BackupApp entries into a ListView with a checkbox per row, and writes each checkbox change
 * back into the matching item's checked flag. getView reuses rows through a ViewHolder kept in the
 * view tag. The adapter itself listens to every checkbox and finds the item from the position
 * stored in the checkbox tag. The list is shared with the caller, so the selection can be read
 * from the same BackupApp objects.
 */
package com.norrador.boost.cache.cleaner.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrador.boost.cache.cleaner.R;
import com.norrador.boost.cache.cleaner.model.BackupApp;

import java.util.ArrayList;

public class BackupListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private ArrayList<BackupApp> appList;

    public BackupListAdapter(Context context, ArrayList<BackupApp> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public BackupApp getItem(int pos) {
        return appList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {

        ViewHolder holder;
        // A null convertView means no row is free for reuse, so one is inflated and its child
        // views are looked up once. Otherwise the holder saved in the tag spares those lookups.
        if (convertView == null) {
            //Inflate
            convertView = LayoutInflater.from(context).inflate(R.layout.backup_list_row, root, false);

            //View Holder Object to contain the row's elements
            holder = new ViewHolder();
            holder.imgAppIcon = (ImageView) convertView.findViewById(R.id.imgAppIcon);
            holder.txtAppTitle = (TextView) convertView.findViewById(R.id.txtAppTitle);
            holder.txtAppSize = (TextView) convertView.findViewById(R.id.txtAppSize);
            holder.txtAppVersion = (TextView) convertView.findViewById(R.id.txtAppVersion);
            holder.chkAppChecked = (CheckBox) convertView.findViewById(R.id.chkAppChecked);

            //Put the ViewHolder object in tag to preserve the data
            convertView.setTag(holder);

        } else {
            //Recycled View!!
            holder = (ViewHolder) convertView.getTag();

        }

        BackupApp app = appList.get(position);
        holder.imgAppIcon.setImageDrawable(app.getIcon());
        holder.txtAppTitle.setText(app.getAppName());
        holder.txtAppSize.setText("Size: " + Formatter.formatFileSize(context, app.getMem()));
        holder.txtAppVersion.setText("Version: " + app.getVersionName());
        // Checked state and tag are reset on every bind because a reused row still holds the
        // previous item's values. For example, a row first shown at position 2 and reused for
        // position 9 gets tag 9, so a later click updates item 9.
        holder.chkAppChecked.setChecked(app.isChecked());
        holder.chkAppChecked.setTag(new Integer(position));

        holder.chkAppChecked.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {

        CheckBox chk = (CheckBox) v;
        // The tag is the position set in getView, unboxed to index appList.
        int pos = (Integer) chk.getTag();

        BackupApp ap = appList.get(pos);
        ap.setChecked(chk.isChecked());
    }

    private class ViewHolder {
        ImageView imgAppIcon;
        TextView txtAppTitle;
        TextView txtAppSize;
        TextView txtAppVersion;
        CheckBox chkAppChecked;

    }

}
