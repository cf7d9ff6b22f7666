/*
 * Handles the confirm tap on WarningSetNumber: it validates the typed number, rejects a number
 * equal to the AppConfig value paired with the entry's type, requires a network connection, then
 * returns the number to the caller and starts an upload. The checks run in that order, and each
 * failure only shows a toast and leaves the screen open. On success the result is set and the
 * activity finished before WarningSetAdapter.save runs, so the upload's outcome reaches
 * WarningSetUploadCallback after the screen has closed.
 */
package com.ralvalix.jkezt.health.warning;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

final class WarningSetSureListener implements View.OnClickListener
{
	final WarningSetNumber activity;

	WarningSetSureListener(final WarningSetNumber activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) 
	{
		String number = activity.numberEdit.getText().toString();
		//general filter
	    if(!NumberUtils.isValidNumber(number) || number.length()<3)
	    {
	    	Toast.makeText(activity, "请输入有效号码", Toast.LENGTH_SHORT).show();
	    }
	    else {
	    	// Each type is compared with its own AppConfig getter: the BP types with the
	    	// ContactSettings doctor, family and friend numbers, the SG types with the
	    	// AlertSettings SOS numbers 1 to 3; a null stored value never matches, and a match
	    	// stops the save with a toast.
	    	if(WARNINGSETTYPE.TYPE_BPNUM1 == activity.warningData.getType())
	    	{
	    		if(AppConfig.AppThresholds.ContactSettings.getDoctorTel() != null && AppConfig.AppThresholds.ContactSettings.getDoctorTel().equals(number))
	    		{
	    			Toast.makeText(activity, "号码相同请修改", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
	    	}
	    	else if (WARNINGSETTYPE.TYPE_BPNUM2 == activity.warningData.getType()) 
	    	{
	    		if(AppConfig.AppThresholds.ContactSettings.getFamilyTel() != null && AppConfig.AppThresholds.ContactSettings.getFamilyTel().equals(number))
	    		{
	    			Toast.makeText(activity, "号码相同请修改", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
			}
	    	else if (WARNINGSETTYPE.TYPE_BPNUM3 == activity.warningData.getType()) 
	    	{
	    		if(AppConfig.AppThresholds.ContactSettings.getFriendTel() != null && AppConfig.AppThresholds.ContactSettings.getFriendTel().equals(number))
	    		{
	    			Toast.makeText(activity, "号码相同请修改", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
			}
	    	else if (WARNINGSETTYPE.TYPE_SGNUM1 == activity.warningData.getType())
	    	{
	    		if(AppConfig.AppThresholds.AlertSettings.getSosTel1() != null && AppConfig.AppThresholds.AlertSettings.getSosTel1().equals(number))
	    		{
	    			Toast.makeText(activity, "号码相同请修改", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
			}
	    	else if (WARNINGSETTYPE.TYPE_SGNUM2 == activity.warningData.getType()) 
	    	{
	    		if(AppConfig.AppThresholds.AlertSettings.getSosTel2() != null && AppConfig.AppThresholds.AlertSettings.getSosTel2().equals(number))
	    		{
	    			Toast.makeText(activity, "号码相同请修改", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
			}
	    	else if (WARNINGSETTYPE.TYPE_SGNUM3 == activity.warningData.getType()) 
	    	{
	    		if(AppConfig.AppThresholds.AlertSettings.getSosTel3() != null && AppConfig.AppThresholds.AlertSettings.getSosTel3().equals(number))
	    		{
	    			Toast.makeText(activity, "号码相同请修改", Toast.LENGTH_SHORT).show();
	    			return;
	    		}
			}
	    	
	    	// Without a connection the number is neither returned to the caller nor uploaded.
	    	if(!NetworkUtils.isNetworkAvailable(activity))
	    	{
	    		Toast.makeText(activity, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
	    	}else
				{
					Bundle bundle = new Bundle();
					bundle.putString(WarningSetNumber.tag, number);
					// The caller gets its own intent back, now carrying the number under
					// WarningSetNumber.tag.
					activity.setResult(WarningSetNumber.resultCode, activity.getIntent().putExtras(bundle));
					activity.finish();
					ActivityUtils.closeTransition(activity);
					
					// an empty number is uploaded as "null"
			    	if(!number.equals(""))
					{
					}else
					{
						number="null";
					}
			    	
			    	// The adapter is created on the first successful confirm and kept on the
			    	// activity for later taps.
			    	if(activity.sender == null)
			    	{
			    		activity.sender = new WarningSetAdapter();
			    	}
		            // The entry type is passed along with the number, and the callback is given
		            // this activity for its toasts.
		            activity.sender.save(activity,
		            		number,
		            		null,
		            		activity.warningData.getType(),
		            		new WarningSetUploadCallback(activity));
					
					
				}
	    	}
	}
}
