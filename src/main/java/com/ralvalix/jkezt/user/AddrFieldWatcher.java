/*
 * Keeps forbidden characters out of the province field of UserBirthAddr by filtering the text
 * after each edit and moving the cursor to the end.
 */
package com.ralvalix.jkezt.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Strips characters listed in forbiddenChars and writes the result back into provinceEditText.
 */
final class AddrFieldWatcher implements TextWatcher {

	final UserBirthAddr addr;
	// 上次输入的字符，为空
	String lastText = "";

	String forbiddenChars = "@/\\:*?<>|\"\n\t…;'~().'~&^";

	/**
	 * 构造方法
	 * 
	 * @param addr
	 */
	AddrFieldWatcher(UserBirthAddr addr) {
		this.addr = addr;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String str = s.toString();
		// 输入有变化时删除其中的非法字符
		if (!str.equals(lastText)) {
			StringBuffer filtered = new StringBuffer();
			for (int i = 0; i < str.length(); i++)
				if (forbiddenChars.indexOf(str.charAt(i)) < 0) {
					filtered.append(str.charAt(i));
				}
			lastText = filtered.toString();
			// setText runs this watcher again, and the equality check above is what stops it. "a@"
			// is rewritten to "a". The nested pass compares "a" with "a@" and rewrites again. The
			// pass after that finds "a" equal and stops.
			addr.provinceEditText.setText(lastText);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// 获取输入前编辑框中的字符
		lastText = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// 光标移到末尾
		addr.provinceEditText.setSelection(s.length());
	}
}
