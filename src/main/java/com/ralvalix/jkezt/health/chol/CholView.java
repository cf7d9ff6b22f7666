/*
 * Custom view that draws a filled pie sector whose sweep shows progress against a maximum,
 * coloured by the cholesterol band chosen in setValueToColors. The sector's bounding box hangs
 * from the right and bottom edges recorded in onLayout and is sized by the measure width and
 * height. setProgress stores the value and requests the redraw.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class CholView extends TextView {
	
	private Paint paint;
	private float measureWidth;
	private float measureHeight;
	private float progress;
	private float max;
	private int color;
	private float right;
	private float bottom;
	private String label;

	public CholView(Context context) {
		super(context);
		
	}

	public CholView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public CholView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	public final int getColor() {
		return color;
	}


	public final String getLabel() {
		return label;
	}

	/**
	 * Replaces the whole drawing without calling super.draw, so only the sector is painted; a new
	 * Paint is built on every pass.
	 */
	@Override  
    public void draw(Canvas canvas) {  
         
        //画实心扇形图
        paint = new Paint();  
        paint.setColor(color); 
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
       
        // The box reaches measureWidth to the left of and measureHeight above the stored
        // right/bottom corner.
        float left=right-measureWidth;
        float top=bottom-measureHeight;
        RectF rect = new RectF(left, top, right, bottom); 
        
        // The full sweep is 335 or 360 degrees for exactly those max values and 310 otherwise: max
        // 100 with progress 50 sweeps 155 degrees, drawn as a filled wedge starting at 0 degrees.
        if(max==335){
        	
        	canvas.drawArc(rect, 0, 335*(progress/max), true, paint);
        }else if(max==360){
        	
        	canvas.drawArc(rect, 0, 360*(progress/max), true, paint);
        }else{
        	
        	canvas.drawArc(rect, 0, 310*(progress/max), true, paint);
        }
        
        
    }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		 
		// These edges are in the parent's coordinates, as onLayout receives them.
		this.right = right;
		this.bottom = bottom;
		
	}


	
	
	public synchronized void setMax(float max) {
        
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
        
    }


    public synchronized void setMeasureViewWH(int measureWidth,int measureHeight) {
        this.measureWidth = measureWidth;
        this.measureHeight = measureHeight;
    }


    /**
     * Rejects negative progress, clamps it to max, keeps the previous size for any dimension
     * passed as 0, and redraws through postInvalidate, which can be called off the UI thread.
     */
    public synchronized void setProgress(float progress,float measureWidth,float measureHeight) {
        if (progress < 0) {
            throw new IllegalArgumentException("进度值不能小于0");
        }
        // 进度值不超过最大值
        if (progress > max) {
            progress = max;
        }
        // 设置测量宽度
        if (0.0!=measureWidth) {
        	this.measureWidth=measureWidth;
		}
        
      // 设置测量高度
        if (0.0!=measureHeight) {
        	this.measureHeight=measureHeight;
		}
        
        if (progress <= max) {
            this.progress = progress;
            CholView.this.postInvalidate();// 更新视图
        }
    }
    
    
    public synchronized void setValueToColors(float value){
    	
    	// Uses the same bands as CholNetwork.classifyLevel; a negative value matches no branch and
    	// keeps the previous colour and label.
    	if (0<value && value<5.2) { // 血脂类型为正常时(0<mmol/L<5.2)
    		this.color=Color.parseColor("#7BC8B9"); 
    		this.label="正常";
    	} else if (value>=5.2 && value<6.2) {  // 血脂类型为偏高时(5.2<=mmol/L<6.2)
    		this.color=Color.parseColor("#01CC18");
    		this.label="偏高";
    	} else if(value>=6.2) { // 血脂类型为过高时(mmol/L>=6.2)
    		this.color=Color.parseColor("#FED400");
    		this.label="过高";
    	} else if(0==value) { // 血脂值为空时
    		this.color=Color.parseColor("#7897A4");
    		this.label="";
    	}
    }
    
	
}
