/*
 * Lists SysInfo cleaning categories, each row with an icon, a title, a count line and a checkbox,
 * and records each checkbox change back into its SysInfo. getView recycles rows through a
 * ViewHolder in the row tag and chooses the count text from the item's id. Ids 1 and 3 treat
 * getCount as a byte total, ids 2 and 9 as a number of files or folders, and ids 4 to 8 show
 * nothing. The adapter listens to every checkbox and maps a click back through the position stored
 * in the checkbox tag.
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
import com.norrador.boost.cache.cleaner.system.SysInfo;

import java.util.ArrayList;

public class SysCleanAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private ArrayList<SysInfo> sysList;


    public SysCleanAdapter(Context context, ArrayList<SysInfo> sysList) {
        this.context = context;
        this.sysList = sysList;
    }

    @Override
    public int getCount() {
        return sysList.size();
    }

    @Override
    public SysInfo getItem(int pos) {
        return sysList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            //Inflate
            convertView = LayoutInflater.from(context).inflate(R.layout.system_clean_list_row, parent, false);

            //View Holder Object to contain the row's elements
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.imgSystemClean);
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txtSysCleanTitle);
            holder.txtCount = (TextView) convertView.findViewById(R.id.txtSysCount);
            holder.chk = (CheckBox) convertView.findViewById(R.id.chkSysClean);


            //Put the ViewHolder object in tag to preserve the data
            convertView.setTag(holder);

        } else {
            //Recycled View!!
            holder = (ViewHolder) convertView.getTag();

        }


        SysInfo s = sysList.get(position);
        // getIcon supplies a drawable resource id here, not a Drawable, so setImageResource is
        // used.
        holder.img.setImageResource(s.getIcon());
        holder.txtTitle.setText(s.getName());

        switch (s.getId()) {
            // cache
            case 1:
                // A count of zero or less shows a "not found" message instead of a formatted size.
                // The thumbnail, log and empty-folder cases follow the same rule.
                if (s.getCount() > 0) {
                    holder.txtCount.setText("Size: " + Formatter.formatFileSize(context, s.getCount()));
                } else {
                    holder.txtCount.setText("No cache found");
                }

                break;
            // thumbnail cache
            case 2:
                if (s.getCount() > 0) {
                    // Here the count is a plain number of files, shown as e.g. "Total File: 12"
                    // rather than formatted as a size.
                    holder.txtCount.setText("Total File: " + s.getCount());
                } else {
                    holder.txtCount.setText("No thumbnail cache found");
                }
                break;
            // log files
            case 3:
                if (s.getCount() > 0) {
                    holder.txtCount.setText("Size: " + Formatter.formatFileSize(context, s.getCount()));
                } else {
                    holder.txtCount.setText("No log file found");
                }

                break;

            // items without a count
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Clearing the text keeps a reused row from showing a count left over from another
                // category.
                holder.txtCount.setText("");
                break;
            // empty folders
            case 9:
                if (s.getCount() > 0) {
                    holder.txtCount.setText("Total Folder: " + s.getCount());
                } else {
                    holder.txtCount.setText("No empty folder found");
                }

                break;


        }

        holder.chk.setChecked(s.isChecked());
        // The tag and listener are set on every bind so a recycled checkbox points at its new
        // position. Clicking the checkbox in row 4 then reads tag 4 and updates sysList.get(4).
        holder.chk.setTag(new Integer(position));

        holder.chk.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {

        CheckBox chk = (CheckBox) v;
        int pos = (Integer) chk.getTag();

        SysInfo sysInfo = sysList.get(pos);
        sysInfo.setChecked(chk.isChecked());
    }


    private class ViewHolder {
        ImageView img;
        TextView txtTitle, txtCount;
        CheckBox chk;

    }
}
