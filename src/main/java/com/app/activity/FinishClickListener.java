package com.app.activity;

import android.view.View;

class FinishClickListener
implements android.view.View.OnClickListener
{

    FinishClickListener(GovermentListActivity govermentlistactivity)
    {
        activity = govermentlistactivity;
    }

    public void onClick(View view)
    {
        // Sends RESULT_OK (-1) to the caller before closing, so the caller sees success.
        activity.setResult(-1);
        activity.finish();
    }

    final GovermentListActivity activity;
}
