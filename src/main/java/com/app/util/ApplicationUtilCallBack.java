/*
 * Callback with one no-argument method, onFinished, for completion notice.
 */
package com.app.util;

public interface ApplicationUtilCallBack
{
    public void onFinished();
}
