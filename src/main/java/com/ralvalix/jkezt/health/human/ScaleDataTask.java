/*
 * Parses one raw scale packet and passes the parsed result to HumanMain.onDataReceived. This
 * happens only when the configured device name contains a fixed scale name. The analyzer is
 * created on first use and kept on main, so later packets reuse it.
 */
package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.analyze.ScaleAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;

final class ScaleDataTask implements Runnable
{
	/** Data. */
	private final byte[] data;
	
	/** Outer field. */
	final HumanMain main;
	
	/**
	 * Constructor.
	 * 
	 * @param main Outer scope.
	 * @param bfrValue Data.
	 */
	ScaleDataTask(final HumanMain main, final byte[] bfrValue)
	{
		super();
		this.main = main;
		data = bfrValue;
	}

	@Override
	public void run()
	{
		
		// Packets from any other device are ignored.
		if (AppConfig.deviceName.contains("Fmd Human Scale"))
		{
			if (main.analyzer == null)
			{
				main.analyzer = new ScaleAnalyzer();
			}
			
            main.onDataReceived(main.analyzer.parseScale(data));
		}
	}
}
