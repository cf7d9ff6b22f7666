package com.ralvalix.jkezt.health.fat;

/**
 * Class com.ralvalix.jkezt.health.fat.FatLoadTask
 *
 */
final class FatLoadTask implements Runnable {

	/**
	 * activity
	 */
	final FatMain activity;
	/**
	 * Page index; 0 means the first page, and the callback then replaces the list instead of
	 * appending.
	 */
	private final int position;
	private final String type;
	private final boolean refresh;

	/**
	 * 构造函数：Creates a new instance of FatLoadTask.
	 *
	 * @param fatMainActivity
	 * @param position
	 * @param type
	 * @param refresh
	 */
	FatLoadTask(FatMain fatMainActivity,int position,String type,boolean refresh) {
		this.activity = fatMainActivity;
		this.position = position;
		this.type = type;
		this.refresh = refresh;
	}

	@Override
	/**
	 * 此方法描述的是：加载一页数据
	 */
	public void run() {
		// The same position goes to the callback so it can tell a first page from a later one.
		FatAdapter.fetchFatPage(activity,position,type,new FatMainLoadCallback(this,position));
	}
}
