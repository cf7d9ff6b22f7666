/*
 * Shows a two-wheel picker for a blood-pressure or heart-rate warning range and hands the chosen
 * upper and lower values to a ValuePickListener. The constructor only stores the starting values
 * and type. onCreate builds both wheels over the strings 50 to 255, puts each on its starting
 * value and attaches the wheel listeners, and highlightSelected enlarges the text of the matching
 * row. Pressing the confirm text reports maxValue and minValue as they stand at that moment, then
 * closes the dialog.
 */
package com.ralvalix.jkezt.hwarning;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import java.util.ArrayList;

public final class BpRangeDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * Wheel labels, filled in onCreate with the 206 strings 50 to 255, so row index i stands for
	 * the value 50 + i.
	 */
	private ArrayList maxValues;
	private ArrayList minValues;

	private TextView sureButton;
	private TextView cancelButton;
	private WheelView maxWheel;
	private WheelView minWheel;
	private TextView unitText;
	private WarningSetListData.WARNINGSETTYPE type;

	/**
	 * Sizes used by highlightSelected and passed to both adapters: 24 for the row matching the
	 * current value and 14 for every other row.
	 */
	private int selectedTextSize;
	private int normalTextSize;
	
	private Context context;
	
	private ValuePickListener valueListener;

	/**
	 * Views are looked up later in onCreate. max and min must lie in 50..255 for the wheels to
	 * open on them, and type picks the heading text.
	 */
	public BpRangeDialog(Context context,int max, int min,WarningSetListData.WARNINGSETTYPE type) {
		super(context, R.style.LsJkezHealthDialog);
		this.maxValues = new ArrayList();
		this.minValues = new ArrayList();
		this.selectedTextSize = 24;
		this.normalTextSize = 14;
		this.context = context;
		this.maxValue = max;
		this.minValue = min;
		this.type=type;
	}

	/**
	 * Current range, seeded from the constructor and reported on confirm. It is package-private so
	 * the wheel listeners in this package can update it as the wheels move.
	 */
	int minValue = 0;
	int maxValue = 0;

	// 数值在 50~255 列表中的下标
	private static int indexOfValue(int value){
		int k = 50;
		int i = 0;
		// Counts steps up from 50 until the value is reached, so 120 gives 70. A value outside
		// 50..255 ends the loop at k = 256 and returns 206, which is the size of the list rather
		// than a row in it.
		while ((k <= 255) && (k != value)) {
			k++;
			i++;
		}
		return i;
	}
	/**
	 * Uses the same 50..255 range as maxValues, so indexOfValue serves both wheels.
	 */
	private void fillMinValues(){
		for(int i=50;i<=255;i++){
			minValues.add(i+"");
		}
	}
	public final void setValueListener(ValuePickListener listener){
		this.valueListener = listener;
	}
	/**
	 * Walks the adapter's item views and compares each row's text with value. Every row is reset
	 * on each call, so only the matching row keeps the large size. For example, value "120"
	 * enlarges the "120" row and shrinks the row that was large before.
	 */
	public final void highlightSelected(String value,WarningValueAdapter adapter) {
		ArrayList values = adapter.getItemViews();

		for (int i = 0, len = values.size(); i < len; i++) {
			TextView item = (TextView)values.get(i);
			if (value.equals(item.getText().toString())){
				item.setTextSize(this.selectedTextSize);
			}else{
				item.setTextSize(this.normalTextSize);
			}
		}
	}

	@Override
	public final void onClick(View view) {
		// The listener is optional. If none was set, confirming just closes the dialog. Clicks on
		// any view other than the two buttons do nothing.
		if (view == this.sureButton)
		{
			if (this.valueListener != null){
				this.valueListener.onValueSelected(this.maxValue, this.minValue);
			}
			dismiss();
		}
		else if (view == this.cancelButton)
			dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_dialog_bp);
		this.maxWheel = ((WheelView)findViewById(R.id.wv_maxbp));
		this.minWheel = ((WheelView)findViewById(R.id.wv_minbp));
		this.sureButton = ((TextView)findViewById(R.id.tv_sure));
		this.cancelButton = ((TextView)findViewById(R.id.tv_cancel));
		this.unitText = ((TextView)findViewById(R.id.tv_bp_unit));
		TextView typeText =((TextView)findViewById(R.id.tv_bp_type));
		
		// The systolic and diastolic cases keep the unit text from the layout. Only the heart-rate
		// branch replaces it with bpm.
		if(WarningSetListData.WARNINGSETTYPE.TYPE_MAXBP==type){
			typeText.setText("收缩压（高压）");
		}else if(WarningSetListData.WARNINGSETTYPE.TYPE_MINBP==type){
			typeText.setText("舒张压（低压）");
		}else{
			typeText.setText("心率");
			unitText.setText("bpm");
		}
		
		this.sureButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);

		for(int i=50;i<=255;i++){
			maxValues.add(i+"");
		}

		// The adapter and the wheel get the same start index, so the wheel opens on the row
		// holding maxValue.
		int j = indexOfValue(this.maxValue);
		this.maxAdapter = new WarningValueAdapter(this, this.context, this.maxValues, j, this.selectedTextSize,
				this.normalTextSize);
		this.maxWheel.setVisibleItems(5);
		this.maxWheel.setViewAdapter(this.maxAdapter);
		this.maxWheel.setCurrentItem(j);
		
		
		this.fillMinValues();
		j = indexOfValue(this.minValue);
		this.minAdapter = new WarningValueAdapter(this, this.context, this.minValues, j, this.selectedTextSize,
				this.normalTextSize);
		this.minWheel.setVisibleItems(5);
		this.minWheel.setViewAdapter(this.minAdapter);
		this.minWheel.setCurrentItem(j);
		
		// The listeners are attached only after both wheels have been given their starting rows.
		this.maxWheel.addScrollingListener(new MaxWheelListener(this));
		this.maxWheel.addChangingListener(new PrimaryWheelListener(this));
		this.minWheel.addScrollingListener(new SecondaryWheelListener(this));
		this.minWheel.addChangingListener(new SecondaryValueListener(this));
	}

	WarningValueAdapter maxAdapter;
	WarningValueAdapter minAdapter;
}
