/*
 * Handler that replaces the activity's whole list after a load. Message what 1 installs moreList
 * and shows the more button only for a full page; any other value shows an empty list and the
 * empty view. Either way it rebuilds the adapter and ends the pull-to-refresh.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.adapter.TextListAdapter;

import java.util.ArrayList;

class ListUpdateHandler extends Handler
{

    ListUpdateHandler(GovermentListActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            // The shown list becomes the same object as moreList, not a copy.
            activity.itemList = activity.moreList;
            // fewer than a full page means there is nothing more to load
            if(activity.moreList.size() < 12)
                activity.moreButton.setVisibility(View.GONE);
            else
                activity.moreButton.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        } else
        {
            activity.itemList = new ArrayList();
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.moreButton.setVisibility(View.GONE);
        }
        // A fresh adapter is needed because itemList may now be a different list object.
        activity.govListAdapter = new TextListAdapter(activity.itemList, activity);
        activity.listView.setAdapter(activity.govListAdapter);
        activity.govListAdapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        // isRefreshing makes the switcher flip back only while the flag is still false, then sets
        // it.
        if(!activity.isRefreshing)
        {
            activity.isRefreshing = true;
            activity.viewSwitcher.showPrevious();
        }
    }

    final GovermentListActivity activity;
}
