/*
 * Shows CacheApp entries in a ListView as read-only rows of icon, title and formatted size.
 * getView inflates cache_list_row only when no recycled row is passed in, and keeps the row's
 * three child views in a ViewHolder in its tag, so later binds only reset the values. The list is
 * held by reference, so notifyDataSetChanged is needed after the caller changes it.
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
import com.norrador.boost.cache.cleaner.model.CacheApp;

import java.util.ArrayList;

public class CacheClearAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CacheApp> appList;

    public CacheClearAdapter(Context context, ArrayList<CacheApp> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public CacheApp getItem(int pos) {
        return appList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {

        ViewHolder holder;
        if (convertView == null) {
            //Inflate
            convertView = LayoutInflater.from(context).inflate(R.layout.cache_list_row, root, false);

            //View Holder Object to contain the row's elements
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.imgCacheicon);
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txtCacheTitle);
            holder.txtSize = (TextView) convertView.findViewById(R.id.txtCacheSize);


            //Put the ViewHolder object in tag to preserve the data
            convertView.setTag(holder);

        } else {
            //Recycled View!!
            holder = (ViewHolder) convertView.getTag();

        }

        CacheApp app = appList.get(position);
        holder.img.setImageDrawable(app.getIcon());
        holder.txtTitle.setText(app.getTitle());
        // getSize is treated as a byte count, and formatFileSize turns it into a size string with
        // a unit suited to the device's locale.
        holder.txtSize.setText("Size: " + Formatter.formatFileSize(context, app.getSize()));

        return convertView;
    }

    private class ViewHolder {
        ImageView img;
        TextView txtTitle, txtSize;
    }

}
