/*
 * A dialog with two wheels that together pick a number written as "whole.fraction". The first
 * wheel lists startValue to endValue, the second lists 0 to minuteCount-1, and the sure button
 * reports hourValue, a dot and minuteValue to the ValueSelectedListener. The range and
 * initial-value setters must be called before the dialog is first shown, because onCreate builds
 * the item lists from them only once. The four wheel listeners write hourValue and minuteValue and
 * call highlightSelected, so those fields and adapters are package-visible.
 */
package com.ralvalix.jkezt.health;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * <b>数值选择器</b>
 */
public final class ValuePickerDialog extends Dialog 
	implements View.OnClickListener{
	
	private TextView sureButton;
	private TextView cancelButton;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private TextView unitView;
	private TextView titleView;
	private Context context;
	/**
	 * 开始点
	 */
	private int startValue = 0;
	/**
	 * 结束点
	 */
	private int endValue = 100;
	
	/**
	 * Number of entries on the second wheel; the constructor sets it to 10, giving the digits 0 to
	 * 9.
	 */
	private int minuteCount = 10;
	
	/**
	 * Second-wheel value; it changes only when a scroll of that wheel finishes or through
	 * setMinuteValue.
	 */
	int minuteValue = 0;
	
	/**
	 * First-wheel value; it changes only when a scroll of that wheel finishes or through
	 * setHourValue.
	 */
	int hourValue = 0;

	/**
	 * 选中时的字体大小
	 */
	private int selectedTextSize = 24;

	/**
	 * 未被选中时的字体大小
	 */
	private int normalTextSize = 14;
	
	/**
	 * 数据列表
	 */
	private ArrayList hourItems = new ArrayList();
	
	private ArrayList minuteItems = new ArrayList();
	
	/**
	 * May be null; the sure button then only dismisses the dialog.
	 */
	private ValueSelectedListener listener;

	WheelValueAdapter hourAdapter;

    WheelValueAdapter minuteAdapter;
	/**
	 * @param context
	 */
	public ValuePickerDialog(Context context) {
		super(context , R.style.LsJkezShareDialog);
		this.context = context;
		minuteCount = 10;
	}
	
	private void populateMinutes() {
        // Each call appends to the list, so a second call would duplicate entries; onCreate calls
        // it once.
        for (int j = 0; j < minuteCount; j++) {
        	minuteItems.add(new StringBuilder(String.valueOf(j)).toString());
        }
    }
	
	public final void setStartValue(int start){
		this.startValue = start;
	}
	
	public final void setEndValue(int end){
		this.endValue = end;
	}
	
	public final void setHourValue(int hourValue) {
		this.hourValue = hourValue;
	}
	
	public final void setMinuteValue(int minuteValue) {
		this.minuteValue = minuteValue;
	}
	
	public final void highlightSelected(String selected, WheelValueAdapter adapter){
		// Each of the adapter's item views is sized by comparing its text with the selected label.
		// For example, selecting "5" sets the view that reads "5" to size 24 and every other view
		// to 14.
		ArrayList views = adapter.getItemViews();
        int numViews = views.size();
		for (int i = 0; i < numViews; i++) {
			TextView itemView = (TextView) views.get(i);
			String data = itemView.getText().toString();
			if(selected.equals(data)){
				itemView.setTextSize(selectedTextSize);
			}else{
				itemView.setTextSize(normalTextSize);
			}
		}
	}

	/**
	 * 设置滚动轮的单位与标题
	 * @param unit
	 * @param title
	 */
	public final void setUnitAndTitle(String unit , String title){
		// The views exist only after onCreate, so this must be called once the dialog has been
		// created, for example after show().
		unitView.setText(unit);
		titleView.setText(title);
	}

	/**
	 * 添加监听事件
	 * @param listener {@link  ValueSelectedListener}
	 */
	public final void setValueSelectedListener(ValueSelectedListener listener){
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		if(v == sureButton){
			if(listener!=null){
				StringBuilder sb = new StringBuilder();
				// For example, hourValue 36 and minuteValue 5 give "36.5"; with ten entries the
				// second wheel holds one digit, so it reads as tenths.
				sb.append(hourValue).append(".").append(minuteValue);
				listener.onValueSelected(sb.toString());
			}
			// The dialog closes whether or not a listener is set.
			this.dismiss();
		}else if(v==cancelButton){
			this.dismiss();
		}
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_dialog_value);
		
		// 获取视图控件
		hourWheel = (WheelView) findViewById(R.id.wv_max);
		minuteWheel= (WheelView) findViewById(R.id.wv_min);
		sureButton = (TextView) findViewById(R.id.tv_sure);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		unitView = (TextView) findViewById(R.id.tv_unit);
		titleView= (TextView) findViewById(R.id.tv_title);
		//设置监听器
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		// 填充数据
		for (int i = startValue; i <= endValue; i++) {
			hourItems.add(new StringBuilder(String.valueOf(i)).toString());
		}
		
		String hourVal = new StringBuilder(String.valueOf(hourValue)).toString();
		// The initial value is found by its label; a value outside the range gives index -1, which
		// is handed to the adapter and the wheel unchanged.
		int hourIndex = hourItems.indexOf(hourVal);
		hourAdapter = new WheelValueAdapter(this, context, hourItems, hourIndex, selectedTextSize, normalTextSize);
		hourWheel.setVisibleItems(5);
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(hourIndex);
		
		// The second wheel's items are built here, so minuteCount must already hold its final
		// value when onCreate runs.
		populateMinutes();
		
		String minVal = new StringBuilder(String.valueOf(minuteValue)).toString();
		int minuteIndex = minuteItems.indexOf(minVal);
		minuteAdapter = new WheelValueAdapter(this, context, minuteItems, minuteIndex, selectedTextSize, normalTextSize);
		minuteWheel.setVisibleItems(5);
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCurrentItem(minuteIndex);
		
		// Scrolling listeners store the values when a scroll ends, while changing listeners only
		// re-highlight during movement. The sure button therefore reports the values from the last
		// finished scroll, or the initial setter values if no scroll has finished.
		hourWheel.addScrollingListener(new MaxWheelChangedListener(this));
		hourWheel.addChangingListener(new MaxWheelScrollListener(this));
		minuteWheel.addScrollingListener(new MinWheelChangedListener(this));
		minuteWheel.addChangingListener(new MinWheelScrollListener(this));
	}

	
}
