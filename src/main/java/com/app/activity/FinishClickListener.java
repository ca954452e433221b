/*
 * Click listener that closes the list activity with an OK result.
 */
package com.app.activity;

import android.app.Activity;
import android.view.View;

class FinishClickListener
implements android.view.View.OnClickListener
{

    FinishClickListener(GovermentListActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // The result is set before finish() so the caller receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    final GovermentListActivity activity;
}
