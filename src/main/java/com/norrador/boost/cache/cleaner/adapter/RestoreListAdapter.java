/*
 * Lists RestoreApp entries in a ListView with icon, name and size, recycling row views through a
 * ViewHolder kept in the row tag. Unlike the other adapters, the size is not stored on the item.
 * getView reads getFile().length() each time a row is bound, so the size follows the current state
 * of that file.
 */
package com.norrador.boost.cache.cleaner.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrador.boost.cache.cleaner.R;
import com.norrador.boost.cache.cleaner.model.RestoreApp;

import java.util.ArrayList;

public class RestoreListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RestoreApp> appList;

    public RestoreListAdapter(Context context, ArrayList<RestoreApp> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public RestoreApp getItem(int pos) {
        return appList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {

        ViewHolder holder;
        // A null convertView means no row is free for reuse, so restore_list_row is inflated and
        // its three views are cached. A recycled row already carries its holder in the tag.
        if (convertView == null) {
            //Inflate
            convertView = LayoutInflater.from(context).inflate(R.layout.restore_list_row, root, false);

            //View Holder Object to contain the row's elements
            holder = new ViewHolder();
            holder.imgTaskIcon = (ImageView) convertView.findViewById(R.id.imgTaskIcon);
            holder.txtTaskTitle = (TextView) convertView.findViewById(R.id.txtTaskTitle);
            holder.txtTaskMemory = (TextView) convertView.findViewById(R.id.txtTaskMemory);


            //Put the ViewHolder object in tag to preserve the data
            convertView.setTag(holder);

        } else {
            //Recycled View!!
            holder = (ViewHolder) convertView.getTag();

        }

        RestoreApp app = appList.get(position);
        holder.imgTaskIcon.setImageDrawable(app.getIcon());
        holder.txtTaskTitle.setText(app.getName());
        // The length is fetched during binding, once each time a row scrolls into view, rather
        // than once when the list is built.
        holder.txtTaskMemory.setText("Size: " + Formatter.formatFileSize(context, app.getFile().length()));

        return convertView;
    }

    private class ViewHolder {
        ImageView imgTaskIcon;
        TextView txtTaskTitle, txtTaskMemory;
    }
}
