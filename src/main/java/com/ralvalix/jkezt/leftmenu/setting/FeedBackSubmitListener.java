/*
 * Submit handler for FeedBack. It rejects empty input with a toast. Otherwise it shows a loading
 * dialog and sends the text through the activity's FeedBackUploader together with a
 * FeedBackSubmitCallback.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.LoadingDialog;

import java.io.UnsupportedEncodingException;

final class FeedBackSubmitListener implements View.OnClickListener {
   private final EditText input;

   final FeedBack feedBack;

   FeedBackSubmitListener(FeedBack feedBack, final EditText input){
       this.feedBack = feedBack;
       this.input = input;
   }

   @Override
   public void onClick(View view) {
       try {
           // Only a zero-length field is rejected; text made only of spaces is still sent.
           if (this.input.getText().length() == 0) {
               Toast.makeText(this.feedBack, "请输入有效的意见和建议,谢谢", Toast.LENGTH_SHORT).show();
           } else {
               // Created once and kept on the activity, so each later submit reuses it and the
               // callback dismisses the same dialog.
               if (this.feedBack.loadingDialog == null) {
                   this.feedBack.loadingDialog = new LoadingDialog();
               }
               this.feedBack.loadingDialog.show(this.feedBack, "正在加载");
               this.feedBack.submitter.send(this.input.getText().toString(), new FeedBackSubmitCallback(this.feedBack));
           }
       } catch (UnsupportedEncodingException e) {
           e.printStackTrace();
       }
   }
}
