package com.ralvalix.jkezt.hwarning;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.jkezt.R;

import java.util.ArrayList;

final class WarningValueAdapter extends com.ralvalix.jkezt.wheel.widget.adapters.b
{
	ArrayList items;
	final BpRangeDialog owner;

	protected WarningValueAdapter(BpRangeDialog owner, Context context, ArrayList items, int min, int max, int value)
	{
		super(context, R.layout.ls_jkez_item_wheel_value, min, max, value);
		this.owner = owner;

		this.items = items;
		b(R.id.tempValue);
	}

	@Override
	public final int a()
	{
		return items.size();
	}

	@Override
	public final View a(int index, View view, ViewGroup parent)
	{
		return super.a(index, view, parent);
	}

	@Override
	protected final CharSequence a(int index)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(((String)items.get(index)));
		
		return new StringBuilder(sb.toString()).toString();
	}
}
