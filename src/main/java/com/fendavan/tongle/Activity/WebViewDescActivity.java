package com.fendavan.tongle.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;

/**
 * 网页详情：参数 "url" 为要打开的网页，"title" 为标题（可无）
 */
public class WebViewDescActivity extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_webview_desc, container, false);
		Bundle bundle = getArguments();
		String url = bundle == null ? null : bundle.getString("url");
		String title = bundle == null ? null : bundle.getString("title");
		((TextView) view.findViewById(R.id.title)).setText(title == null ? "详情" : title);
		view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.backToFragment();
			}
		});
		WebView webView = (WebView) view.findViewById(R.id.wv_desc);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		if (url != null && !url.equals(""))
			webView.loadUrl(url);
		return view;
	}
}
