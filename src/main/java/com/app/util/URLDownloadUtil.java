/*
 * Empty class with only a public no-argument constructor.
 */
package com.app.util;

public class URLDownloadUtil
{

    public URLDownloadUtil()
    {
    }
}
