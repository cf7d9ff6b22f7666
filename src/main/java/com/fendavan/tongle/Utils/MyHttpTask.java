package com.fendavan.tongle.Utils;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 网络请求的异步任务：在线程池中执行
 */
public abstract class MyHttpTask<Params, Result> extends AsyncTask<Params, Void, Result> {

	protected Context context;

	public MyHttpTask(Context context) {
		this.context = context;
	}

	@SafeVarargs
	public final AsyncTask<Params, Void, Result> executeProxy(Params... params) {
		return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
