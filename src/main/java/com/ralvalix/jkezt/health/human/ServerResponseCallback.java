/*
 * Turns a server response into HumanData records. With code "200", each XML item is converted and
 * inserted into the local database when its id is not already there. Only the newly inserted items
 * go to the callback, together with the response's first item. Any other code reports CONNECT_600,
 * and transport errors report CONNECT_ERROR. A null callback is skipped in every path.
 */
package com.ralvalix.jkezt.health.human;

import android.content.Context;

import com.ralvalix.jkezt.db.HumanDbManager;
import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class ServerResponseCallback implements HttpCallback
{
	
	/** Context. */
	
	private final Context context;
	
	
	
	/** Type. */
	private final int type;
	
	
	
	/** Callback. */
	private final HumanDataCallback callback;
	
	
	
	ServerResponseCallback(final Context context,
			final int type,
			final HumanDataCallback callback)
	{
		
		super();
		this.context = context;
		this.type = type;
		this.callback = callback;
	}
	
	
	
	@Override
	public void onError()
	{
		
		LogUtils.d(HumanApi.logTag, "error..");
		
		if (null != callback)
		{
			
			callback.onLoadError(CONNECTSTATE.CONNECT_ERROR);
		}
	}
	
	
	
	@Override
	public void onResponse(final ResponseData data)
	{
		
		// The items are read before the code is checked, but they are used only on the "200" path.
		final List list = data.getItems();
		
		if ("200".equals(data.getCode()))
		{
			final List result = new ArrayList();
			
			final HumanDbManager dbManager = new HumanDbManager(
					context);
			
			dbManager.open();
			
			if (type == 0)
			{
				
				// After this wipe, every id seen for the first time in this response counts as new
				// and is inserted again.
				dbManager.deleteAll();
			}
			
			HumanData firstItem = null;
			
			for (int i = 0; i < list.size(); i++)
			{
				
				final HumanData item = new HumanData();
				
				final XmlNode node = ((XmlNode) list.get(i));
				
				final String id = node.getValue("id");
				
				item.setId(id);
				
				// The weight field is divided by 100; for example "6550" gives 65.5.
				final float weightKg = (float) (NumberUtils
						.toFloat(
								node.getValue("weight")) / 100.0);
						
				item.setWeight(NumberUtils.format(weightKg));
				
				// Height is divided by 100 for the BMI only; the stored height keeps the raw
				// string, so "170" is stored as-is and used as 1.70.
				final float height = (float) (NumberUtils
						.toFloat(
								node.getValue("height")) / 100.0);
								
				item.setHeight(node.getValue("height"));
				
				item.setCreateTime(node.getValue("createTime"));
				
				// Example: 65.5 / (1.70 * 1.70) is about 22.7. A zero height gives Infinity, or
				// NaN when the weight is also zero, under float division.
				final float bmi = weightKg / (height * height);
				
				item.setBmi(String.valueOf(bmi));
				item.setBmiLevel(HealthIndexCalculator
						.getBmiCategory(bmi));
						
				// The first item is reported even when it already exists in the database, so the
				// caller can scroll to it.
				if (i == 0)
				{
					
					firstItem = item;
				}
				
				// Items whose id is already stored are skipped, so the callback only receives
				// records added by this response.
				if (dbManager.findById(id) == null)
				{
					result.add(item);
					dbManager.insert(item);
				}
			}
			
			// The database is closed before the callback runs.
			dbManager.close();
			
			if (null != callback)
			{
				
				callback.onDataLoaded(result, firstItem);
			}
		}
		
		else
		{
			
			if (null != callback)
			{
				
				callback.onLoadError(CONNECTSTATE.CONNECT_600);
			}
		}
	}
	
}
