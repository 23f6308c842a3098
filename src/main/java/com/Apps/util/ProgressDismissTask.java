/*
 * Background task that waits sixty seconds, then dismisses the dialog held in
 * AppUtils.progressDialog.
 */
package com.Apps.util;

class ProgressDismissTask implements Runnable
{
	@Override
	public void run()
	{
		try
		{
			Thread.sleep(60000); //Time in milliseconds 60sec=1min
			AppUtils.progressDialog.dismiss();
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
