/*
 * Declares a start and a stop callback with no arguments or results.
 */
package cn.tb.android.socialbase.downloader.depend;

public abstract interface DownloadLifecycle
{
  public abstract void onStart();

  public abstract void onStop();
}
