/*
 * Binds a list of PInfo records to swipeable rows through the swipe library's BaseSwipeAdapter,
 * which calls generateView to inflate a row and fillValues to fill it. Each row shows the app's
 * icon, name, version and size. Each row also has two buttons: one opens the system app-details
 * screen for the package, and the other launches the app. The caller's list is held by reference,
 * so changes to it show after a refresh.
 */
package com.norrador.boost.cache.cleaner.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.norrador.boost.cache.cleaner.R;
import com.norrador.boost.cache.cleaner.apps.PInfo;

import java.util.ArrayList;

public class AppsInfoListAdapter extends BaseSwipeAdapter {
    private Context context;
    private ArrayList<PInfo> taskList = null;

    public AppsInfoListAdapter(Context context, ArrayList<PInfo> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public PInfo getItem(int pos) {
        return taskList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids shift whenever the list's order or contents
        // change.
        return pos;
    }

    @Override
    public int getSwipeLayoutResourceId(int pos) {
        // Tells the swipe library which view inside the inflated row is the swipe container.
        return R.id.swipe;
    }

    @Override
    public View generateView(int pos, ViewGroup parent) {
        // attachToRoot is false because the list, not this method, adds the row to parent.
        return LayoutInflater.from(context).inflate(R.layout.listview_item, parent, false);
    }

    @Override
    public void fillValues(final int pos, View v) {
        ImageView taskIcon = (ImageView) v.findViewById(R.id.imgTaskIcon);
        TextView taskTitle = (TextView) v.findViewById(R.id.txtTaskTitle);
        TextView taskMem = (TextView) v.findViewById(R.id.txtTaskMemory);
        TextView taskVersion = (TextView) v.findViewById(R.id.txtTaskCPU);

        final PInfo info = taskList.get(pos);
        taskIcon.setImageDrawable(info.getIcon());
        taskTitle.setText(info.getAppName());
        taskVersion.setText("Version: " + info.getVersionName());

        // A zero size shows as blank text rather than a formatted size, and clearing the text
        // keeps a reused row from showing an earlier item's size.
        if (info.mem == 0) {
            taskMem.setText("");

        } else {
            String m = Formatter.formatFileSize(context, info.mem);
            taskMem.setText("Size: " + m);
        }

        ImageView btnUninstall = (ImageView) v.findViewById(R.id.btnUnintall);
        btnUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                Uri uri = Uri.parse("package:" + info.getpName());
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // NEW_TASK lets startActivity work even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });


        Button btnAppOpen = (Button) v.findViewById(R.id.btnOpenApp);
        btnAppOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                try {
                    // Any exception thrown while resolving or starting the launch intent is
                    // printed and otherwise ignored, so the tap has no visible effect.
                    Intent launchIntent = context.getPackageManager()
                            .getLaunchIntentForPackage(info.getpName());

                    context.startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
