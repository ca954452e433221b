/*
 * A Handler that, for any message it gets, shows a retry dialog for the list activity unless the
 * activity is flagged destroyed; confirming the dialog reloads through
 * GovermentListReloadCallback.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

class GovermentListReloadHandler extends Handler
{

    GovermentListReloadHandler(GovermentListActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message message)
    {
        // Skips the check once the activity is flagged destroyed, so delayed messages do nothing.
        if(!activity.isDestroyed)
            ApplicationUtil.showRetryDialog(activity, new GovermentListReloadCallback(this));
    }

    /**
     * The activity whose isDestroyed flag gates the dialog and whose loadData the callback calls.
     */
    final GovermentListActivity activity;

}
