/*
 * Handler for a load-more result. On what 1 it appends moreList to the shown list, refreshes the
 * adapter and advances the page counter kept in the more button's hint; otherwise it shows a
 * toast.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LoadMoreHandler extends Handler
{

    LoadMoreHandler(GovermentListActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            // the button's hint holds the number of the current page
            int page = Integer.parseInt(activity.moreButton.getHint().toString());
            activity.itemList.addAll(activity.moreList);
            activity.govListAdapter.notifyDataSetChanged();
            // Example: a hint of "2" becomes "3" for the next request.
            activity.moreButton.setHint((page + 1) + "");
            activity.listView.onRefreshComplete();
        } else
        {
            Toast.makeText(activity, "\u6CA1\u6709\u66F4\u591A\u7684\u6570\u636E\u52A0\u8F7D\u4E86", 1000).show();
        }
    }

    final GovermentListActivity activity;
}
