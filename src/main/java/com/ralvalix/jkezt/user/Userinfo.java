/*
 * Shows the current user's profile as a head picture above a list of name, sex, height and age
 * rows, and opens a separate edit screen for each row. onCreateView builds the rows from
 * AppConfig.CurrentUser and wires the click listeners. openItemEditor starts an editor with a
 * request code, and onActivityResult uses the same code to write the returned value into the row
 * at selectedIndex and refresh the adapter. The request codes in the two methods must stay in
 * step.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Userinfo extends Fragment {
    
    /**
     * Raw list of UserInfoListModel rows, filled in onCreateView in display order.
     */
    List userInfoList = null;
    UserinfoListAdapter infoAdapter;
    /**
     * Row that a returning result overwrites; it starts at 0, the name row.
     */
    int selectedIndex = 0;
    private ImageView headImage;
    private ImageView avatarImage;
    private ListView userListView;
    
    //opens the edit page that belongs to the clicked list item.
    void openItemEditor(int position) {
		// Codes used: 2 for name, 3 for sex, 5 for height and 11 for age; rows with any other flag
		// open nothing.
		UserInfoListModel item = (UserInfoListModel)infoAdapter.getItem(position);
		
		if (UserInfoListModel.USERINFOFLAG.FLAG_NAME == item.getFlag()) {
			Intent intent = new Intent(getActivity(), UserName.class);
			Bundle bundle = new Bundle();
			bundle.putString(UserName.EXTRA_VALUE, item.getContent());
			intent.putExtras(bundle);
			startActivityForResult(intent, 2);
			ActivityUtils.openTransition(getActivity());
		}else if (UserInfoListModel.USERINFOFLAG.FLAG_SEX == item.getFlag()) {
			// The sex screen gets no current value, unlike the name, height and age screens.
			startActivityForResult(new Intent(getActivity(), UserSex.class), 3);
			ActivityUtils.openTransition(getActivity());
		}else if (UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT == item.getFlag()) {
			Intent intent = new Intent(getActivity(), UserHeight.class);
			Bundle bundle = new Bundle();
			bundle.putString(UserHeight.EXTRA_VALUE, item.getContent());
			intent.putExtras(bundle);
			startActivityForResult(intent, 5);
			ActivityUtils.openTransition(getActivity());
		}else if (UserInfoListModel.USERINFOFLAG.FLAG_AGE == item.getFlag()) {
			Intent intent = new Intent(getActivity(), UserAge.class);
			Bundle bundle = new Bundle();
			bundle.putString(UserAge.extraKey, item.getContent());
			intent.putExtras(bundle);
			startActivityForResult(intent, 11);
			ActivityUtils.openTransition(getActivity());
		}
	}
    
    //if sub-activity result back，here do something with data.
    public void onActivityResult(int requestCode, int resultCode, Intent data)   
    {     
        super.onActivityResult(requestCode, resultCode, data);   
        
        Bundle resultInfo = null;
        UserInfoListModel resultModel = null;
        
        // Extras and the target row are read only when data is present, and each case checks data
        // again before using them; the result code itself is never checked.
        if(null != data){
        	resultInfo = data.getExtras();
        	resultModel = (UserInfoListModel)infoAdapter.getItem(selectedIndex);
        }
        
        
       switch(requestCode){
       case 2: //rename.
    	   
    	   if(null != data){
    		   
    		   resultModel.setContent(resultInfo.getString(UserName.EXTRA_VALUE));  
    		   infoAdapter.refresh();
    	   }
    	   
    	   break;
       case 3: //change sex select.
    	   
    	   if(null != data){
    		   
    		   int newSex = resultInfo.getInt(UserSex.EXTRA_SEX);   		   
    		   
    		   // 1 maps to 男 and every other value to 女, the same rule onCreateView uses when
    		   // building the row.
    		   if (1 == newSex) {
    			   resultModel.setContent("男"); 
			   }else {
				   resultModel.setContent("女");
			   }
    		   infoAdapter.refresh();
    	   }
    	   
    	   break;
       case 5: //change height.
    	   
    	   if(null != data){
    		   
    		   resultModel.setContent(resultInfo.getString(UserHeight.EXTRA_VALUE));
    		   infoAdapter.refresh();
    	   }
    	   
    	   break;
       case 11://change age.
    	   
    	   if(null != data){
    		   resultModel.setContent(
    				   resultInfo.getString(UserAge.extraKey));   		   
    		   infoAdapter.refresh();
    	   }
    	   
    	   break;
       // Code 1 reloads the head picture from the account name whether or not data came back.
       case 1: //change head image.
    	   
    	   //load new image
    	   ImageLoader.load(headImage, AppConfig.CurrentUser.getAccount());
    	   break;
    	   
     }
    }   
  
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, 
							 ViewGroup container,
							 Bundle savedInstanceState) {
		
		View contentView = inflater.inflate(R.layout.ls_jkez_userinfo,
											container,
											false);
		
		headImage = (ImageView)contentView.findViewById(R.id.image_head);
		userListView = (ListView)contentView.findViewById(R.id.listview);
		
		// A new list is built on each onCreateView call, so the rows reflect AppConfig.CurrentUser
		// as it stands when the view is created.
		userInfoList = new ArrayList();
		
		userInfoList.add(new UserInfoListModel("姓名",
				AppConfig.CurrentUser.getName(), 
				UserInfoListModel.USERINFOFLAG.FLAG_NAME));		
		
		if (1 == AppConfig.CurrentUser.getSex()) {
			userInfoList.add(new UserInfoListModel("性别",
					"男",
					UserInfoListModel.USERINFOFLAG.FLAG_SEX));
			
		}else {
			userInfoList.add(new UserInfoListModel("性别",
					"女",
					UserInfoListModel.USERINFOFLAG.FLAG_SEX));
		}

		
		userInfoList.add(new UserInfoListModel("身高",
				AppConfig.CurrentUser.getHeight()+"",
				UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT));
		
		userInfoList.add(new UserInfoListModel("年龄",
				AppConfig.CurrentUser.getAge()+"",
				UserInfoListModel.USERINFOFLAG.FLAG_AGE));
		
		infoAdapter = new UserinfoListAdapter(this, getActivity());
		
		userListView.setAdapter(infoAdapter);

        // With no account the head image keeps its layout default; otherwise a failed load falls
        // back to the bundled personal head picture.
        if(null != AppConfig.CurrentUser.getAccount()){
        	if (!ImageLoader.load(headImage, AppConfig.CurrentUser.getAccount())) {        		
            	headImage.setImageResource(R.drawable.ls_jkez_pic_personal_head);
    		}        	
        }
		
		headImage.setOnClickListener(new UserHeadClickListener(this));
		userListView.setOnItemClickListener(new UserinfoItemClickListener(this));
		
		return contentView;
	}


	@Override
	public void onPause() {
		super.onPause();
		// Page tracking is paired: onResume starts the Userinfo page and onPause ends it, both
		// only when analytics is enabled.
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onPageEnd("Userinfo");
	}


	@Override
	public void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled)
			MobclickAgent.onPageStart("Userinfo");
	}


	@Override
	public void onStart() {
		super.onStart();
	}



	

}
