/*
 * Shows the signed-in user's profile page. It reads the stored user JSON, shows the head picture,
 * name, phone and sign-in points, and sends each row's click to another page through MainActivity.
 * Tapping the head picture opens a bottom popup that starts the camera or an image picker.
 * onActivityResult decodes the returned image, rounds it, shows it and uploads it as Base64. The
 * camera file name sits in a static field that is also kept in the saved state, so the result can
 * find the photo. Network calls are MyHttpTask subclasses whose doInBackground calls HttpEngine
 * and whose onPostExecute updates the views.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Activity.LoginActivity;
import com.fendavan.tongle.Activity.MyComboActivity;
import com.fendavan.tongle.Activity.MyCounpsRecordActivity;
import com.fendavan.tongle.Activity.MyOrderActivity;
import com.fendavan.tongle.Activity.MyRelativePhoneActivity;
import com.fendavan.tongle.Activity.MyServiceRecordActivity;
import com.fendavan.tongle.Activity.MyWinningRecordActivity;
import com.fendavan.tongle.Bean.Integrations;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CircleTransform;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Utils.Util;
import com.fendavan.tongle.Widget.SuccessDialog;

import java.io.File;
import java.util.Date;

import sun.misc.BASE64Encoder;

/**
 * Implementing OnClickListener lets initView and the popup buttons route their clicks through the
 * single switch in onClick.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    private TextView tv_name;
    private TextView tv_phone;
    private ImageView iv_head_portrait;
    private TextView tv_jifen;
    private Context mContext;

    /**
     * Set only when the points request succeeds; holds the parsed points response.
     */
    protected Integrations mIntegrations;
    /**
     * Parsed from the "user" preference in initTitleView and replaced after a successful toLogin;
     * upLoadUserInfo and toLogin read the ID, phone and password from it.
     */
    private Users mUser;

    /**
     * The only view ButterKnife keeps as a field; the binder's unbind sets it back to null.
     */
    @Bind(R.id.rl_log_version)
    RelativeLayout rl_log_version;
    private TextView ll_mine;
    private SuccessDialog myDialog;
    private RelativeLayout rl_mycoupons;
    private PopupWindow mPopupWindow;
    View view;
    private String logoB;
    /**
     * Static so the camera file name outlives this instance while the camera app is in front;
     * onSaveInstanceState also stores it in case the process is recreated.
     */
    private static String localTempImageFileName = "";
    private final int DEFAULT = 0; //默认值
    private final int SET_HEAD_CHOOSE_PHOTO = 10;  //选择图片获取头像
    private final int SET_HEAD_TAKE_PHOTO = 20;   //拍照获取头像
    File tempImageFile; //拍照生成的临时文件
    public static final String IMAGE_PATH = "My_internship";
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory(); //系统总目录
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH); //存放图片的目录
    /**
     * Resolves to the external storage root plus My_internship/images/screenshots; camera photos
     * are written here.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "images/screenshots");
    private int flag = DEFAULT;

    /**
     * True on API 19 and above; set once per onCreateView.
     */
    public boolean mIsKitKat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_mine, container, false);
        mContext = getActivity();
        // Restores the name only when the static field is empty, as in a freshly started process;
        // a value already held by the running process wins.
        if (savedInstanceState != null && TextUtils.isEmpty(localTempImageFileName)) {
            localTempImageFileName = savedInstanceState.getString("localTempImageFileName", "");
        }
        mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // bind needs the inflated view. initView runs after it, so the listeners initView sets
        // replace the ones ButterKnife attached to the same views.
        ButterKnife.bind(this, view);
        initView(view);
        initTitleView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateView reads back.
        outState.putString("localTempImageFileName", localTempImageFileName);
    }

    private void initView(View view) {
        iv_head_portrait = (ImageView) view.findViewById(R.id.iv_head_portrait);
        iv_head_portrait.setOnClickListener(this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        ll_mine = (TextView) view.findViewById(R.id.ll_mine);
        rl_mycoupons = (RelativeLayout) view.findViewById(R.id.rl_mycoupons);

        // From here on these rows, the head picture and rl_mycoupons reach onClick, which calls
        // the same methods the binder would. tv_wallet and rl_log_version keep the ButterKnife
        // listeners.
        view.findViewById(R.id.rl_order).setOnClickListener(this);
        view.findViewById(R.id.rl_my_combo).setOnClickListener(this);
        view.findViewById(R.id.rl_relative_phone).setOnClickListener(this);
        view.findViewById(R.id.rl_winning_record).setOnClickListener(this);
        view.findViewById(R.id.rl_service_record).setOnClickListener(this);
        view.findViewById(R.id.rl_my_info).setOnClickListener(this);
        view.findViewById(R.id.rl_log_off).setOnClickListener(this);
        rl_mycoupons.setOnClickListener(this);

        tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
    }

    private void initTitleView() {
        // Reads the user JSON saved under "user", the same key toLogin writes.
        String str = SharePrefUtil.getString(mContext, "user", "");
        mUser = GsonTools.changeGsonToBean(str, Users.class);
        Log.v("JJ", "个人信息：" + mUser.getResult().getUserIcon());
        // A non-null, non-empty icon URL is loaded from the network; otherwise the bundled default
        // head is used. Both are resized to 100x100, centre-cropped and made round.
        if (mUser.getResult().getUserIcon() != null && !mUser.getResult().getUserIcon().equals("")) {
            // MemoryPolicy.NO_CACHE skips the memory-cache lookup, so reloading the same URL after
            // an upload fetches the current picture instead of an older in-memory copy.
            Picasso.with(mContext)
                    .load(mUser.getResult().getUserIcon())
                    .resize(100, 100)
                    .centerCrop()
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(iv_head_portrait);
        } else {
            Picasso.with(mContext)
                    .load(R.drawable.man_head_default)
                    .resize(100, 100)
                    .centerCrop()
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(iv_head_portrait);
        }
        //如果手机号码为空，则用openID填充
        tv_name.setText(mUser.getResult().getRealName());
        // With an empty phone the name slot shows the OpenID and tv_phone keeps its layout text;
        // otherwise the phone goes under the real name.
        if (mUser.getResult().getPhone().equals("")) {
            tv_name.setText(mUser.getResult().getOpenID());
        } else
            tv_phone.setText("" + mUser.getResult().getPhone());
        // Starts the points request, so every call here, including the one after a failed upload,
        // also refreshes tv_jifen.
        getIntegrationFromService(mUser.getResult().getID() + "");
    }

    @OnClick(R.id.rl_order)
    public void order() {
        // Each navigation method builds a new page object and hands it to
        // MainActivity.intentToFragment with null as the second argument.
        MainActivity.intentToFragment(new MyOrderActivity(), null);
    }

    @OnClick(R.id.tv_wallet)
    public void wallet() {
        Log.v("JJ", "我的钱包");
        // Unlike the other rows, the wallet page goes through MainActivity.changeFragment.
        MainActivity.changeFragment(new WalletFragment());
    }

    @OnClick(R.id.rl_my_combo)
    public void combo() {
        MainActivity.intentToFragment(new MyComboActivity(), null);
    }

    @OnClick(R.id.rl_relative_phone)
    public void relative_phone() {
        MainActivity.intentToFragment(new MyRelativePhoneActivity(), null);
    }

    @OnClick(R.id.rl_winning_record)
    public void winning_record() {
        MainActivity.intentToFragment(new MyWinningRecordActivity(), null);
    }

    @OnClick(R.id.rl_service_record)
    public void service_record() {
        MainActivity.intentToFragment(new MyServiceRecordActivity(), null);
    }

    @OnClick(R.id.rl_my_info)
    public void info() {
        MainActivity.intentToFragment(new com.fendavan.tongle.Activity.MyInfoActivity(), null);
    }

    @OnClick(R.id.rl_log_off)
    public void log_off() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        // overridePendingTransition comes right after startActivity so that the slide animation
        // applies to this transition.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.rl_log_version)
    public void rl_log_version() {
        MainActivity.intentToFragment(new VersionInfoActivity(), null);
    }

    @OnClick(R.id.rl_mycoupons)
    public void myCoupons() {
        MainActivity.intentToFragment(new MyCounpsRecordActivity(), null);
    }

    @OnClick(R.id.iv_head_portrait)
    public void head_portrait() {
        // Each tap builds a new popup and replaces the one held in mPopupWindow.
        initPopWindow();
    }

    private void initPopWindow() {
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.layout_icon_upload, null);
        TextView btn_take_photo = (TextView) menuView.findViewById(R.id.btn_take_photo);
        TextView btn_from_gallery = (TextView) menuView.findViewById(R.id.btn_from_gallery);
        TextView btn_Pop_exit = (TextView) menuView.findViewById(R.id.btn_Pop_exit);
        btn_take_photo.setOnClickListener(this);
        btn_from_gallery.setOnClickListener(this);
        btn_Pop_exit.setOnClickListener(this);
        // The popup is full width and as tall as its content, and the final true makes it
        // focusable from the start.
        mPopupWindow = new PopupWindow(menuView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.gray)));
        // Shown at the bottom of the window that holds the head picture.
        mPopupWindow.showAtLocation(iv_head_portrait, Gravity.BOTTOM,
                0, 0);
        // These settings come after showAtLocation, and update() below applies them to the popup
        // that is already showing.
        mPopupWindow.setAnimationStyle(R.style.app_pop);
        mPopupWindow.setOutsideTouchable(true); // 设置PopupWindow可触摸补充
        mPopupWindow.setFocusable(true); // 设置PopupWindow获得焦点
        mPopupWindow.update();
    }


    @Override
    public void onClick(View v) {
        flag = SET_HEAD_CHOOSE_PHOTO;
        switch (v.getId()) {
            case R.id.iv_head_portrait:
                head_portrait();
                break;
            case R.id.rl_my_info:
                info();
                break;
            case R.id.rl_winning_record:
                winning_record();
                break;
            case R.id.rl_service_record:
                service_record();
                break;
            case R.id.rl_my_combo:
                combo();
                break;
            case R.id.rl_relative_phone:
                relative_phone();
                break;
            case R.id.rl_order:
                order();
                break;
            case R.id.rl_mycoupons:
                myCoupons();
                break;
            case R.id.rl_log_off:
                log_off();
                break;
            case R.id.btn_take_photo:
                // The camera starts only when external storage is mounted. Otherwise nothing
                // starts, but the popup is still closed below.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        localTempImageFileName = "";
                        // The name is the current time in milliseconds plus .png, so a getTime()
                        // of 1234 gives 1234.png and each photo gets a new file.
                        localTempImageFileName = String.valueOf((new Date()).getTime()) + ".png";
                        File filePath = FILE_PIC_SCREENSHOT;
                        // mkdirs also creates any missing parent, such as My_internship and
                        // images.
                        if (!filePath.exists()) {
                            filePath.mkdirs();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        tempImageFile = new File(filePath, localTempImageFileName);
                        //照片先存放到sdcard
                        Uri imageUri = Uri.fromFile(tempImageFile);
                        intent.putExtra("orientation", 0);
                        // EXTRA_OUTPUT makes the camera write the full picture to this file
                        // instead of returning it in the result Intent. That is why request 4
                        // reads the file back by name.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        // Request code 4 marks a camera result in onActivityResult.
                        startActivityForResult(intent, 4);
                    } catch (ActivityNotFoundException anf) {
                        // Thrown when no app handles ACTION_IMAGE_CAPTURE; it is only logged.
                        Log.v("JJ", "personalInfoActivity中出现问题：" + anf.toString());
                    }
                }
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.btn_from_gallery:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 3 marks a picked image, whose Uri comes back in data.
                startActivityForResult(intent, 3);
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.btn_Pop_exit:
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("JJ", "requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data);
        // Every branch needs RESULT_OK; a cancelled result goes straight to the super call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3 && resultCode == getActivity().RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // A Uri without an authority is not queried; instead a toast asks the user to
                    // contact the developers.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        //查询选择图片
                        Cursor cursor = getActivity().getContentResolver()
                                .query(
                                        uri,
                                        new String[]{MediaStore.Images.Media.DATA},
                                        null,
                                        null,
                                        null
                                );
                        //返回 没找到选择图片
                        if (cursor == null) {
                            Toast.makeText(mContext, "图片没找到", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //光标移动至开头 获取图片路径
                        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        // moveToFirst fails on an empty result, and dataIndex is -1 when the
                        // column is absent. In both cases the cursor is closed, a toast is shown
                        // and nothing is uploaded.
                        if (!cursor.moveToFirst() || dataIndex < 0) {
                            cursor.close();
                            Toast.makeText(mContext, "图片没找到", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String path = cursor.getString(dataIndex);
                        cursor.close();

                        // The path used for decoding comes from Util.getPath, not from the cursor
                        // column.
                        String selectPath = Util.getPath(mContext, uri);
                        Log.v("JJ", "从图库中获取到的图片的不等于空path=" + selectPath);
                        Bitmap bitmap = BitmapFactory.decodeFile(selectPath);
                        // Picked images are rounded with a corner radius of 120; the camera branch
                        // uses 220.
                        Bitmap uploadbitmap = CodeUtils.getRoundedCornerBitmap(bitmap, 120.0f);
                        Log.d("JJ", "uploadbitmap：" + uploadbitmap + "+path:" + selectPath);
                        // upLoadUserInfo turns the bitmap into bytes before it returns, so
                        // recycling the bitmap a few lines later does not touch the upload.
                        upLoadUserInfo(uploadbitmap, selectPath);
                        try {
                            CircleTransform circleTransform = new CircleTransform();
                            Bitmap zoomedBitmap = circleTransform.transform(uploadbitmap);
                            // The view shows the round copy from CircleTransform; any exception
                            // here is only logged.
                            iv_head_portrait.setImageBitmap(zoomedBitmap);
                        } catch (Exception e) {
                            Log.v("JJ", "ll_left_head加载图片是：" + e.toString());
                        }
                        // Both bitmaps are freed only after the upload bytes and the displayed
                        // copy have been made.
                        uploadbitmap.recycle();
                        bitmap.recycle();
                    } else {
                        Log.v("JJ", "从图库中获取到的图片的path=" + uri.getPath());
                        Toast.makeText(mContext, "无法获取照片路径，请联系开发人员", Toast.LENGTH_SHORT).show();
                    }
                }
                //获取拍照上传头像的图片
            } else if ((requestCode == 4) && (resultCode == getActivity().RESULT_OK)) {
                // The path is rebuilt from the static name because tempImageFile is an instance
                // field and is not kept in the saved state.
                File f = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
                Log.v("JJ", "拍照回调来的路径： " + f.getPath());
                Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
                Bitmap UploadBitmap = CodeUtils.getRoundedCornerBitmap(bitmap, 220.0f);
                upLoadUserInfo(UploadBitmap, f.getPath());
                try {
                    CircleTransform circleTransform = new CircleTransform();
                    Bitmap zoomedBitmap = circleTransform.transform(UploadBitmap);
                    iv_head_portrait.setImageBitmap(zoomedBitmap);
                } catch (Exception e) {
                    Log.v("JJ", "ll_left_head加载图片是：" + e.toString());
                }
                UploadBitmap.recycle();
                bitmap.recycle();
            }
            //截取图片后返回
            else if ((requestCode == 5) && (resultCode == getActivity().RESULT_OK)) {
                // Request 5 only logs the path extra; no upload or display follows.
                if (data != null) {
                    String path = data.getStringExtra("path");
                    Log.v("JJ", "截取后得到的图片路径是 = " + path);
                }
            }
        }
        // Called for every request and result code, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //上传头像到服务器
    private void upLoadUserInfo(Bitmap bitmap, String strpath) {
        // The format comes from the path's name and is used both to encode the bytes and as the
        // third upload parameter.
        String picFormat = CodeUtils.getPicFormat(strpath);
        Log.e("JJ", "prefix:" + picFormat);
        byte[] bytes = CodeUtils.getByteFromBitmap(bitmap, picFormat);
        // trim drops the line terminator that encodeBuffer appends at the end of its output.
        String strIcon = new BASE64Encoder().encodeBuffer(bytes).trim();//base64编码
        String ID = mUser.getResult().getID() + "";
        // Order matters: doInBackground reads the ID, the image and the format as params[0],
        // params[1] and params[2].
        String[] mParams = {ID, strIcon, picFormat};
        MyHttpTask<String, String> myHttpTask = new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                // Casts mContext to Activity; it was set from getActivity() in onCreateView.
                UIHelper.showWaitDialog((Activity) mContext, "正在上传数据......");
            }

            @Override
            protected String doInBackground(String... params) {
                String s = null;
                try {
                    // Any exception leaves s null, and onPostExecute treats that as a failed
                    // upload.
                    s = HttpEngine.upLoadUserIcon(mContext, params[0], params[1], params[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return s;
            }

            @Override
            protected void onPostExecute(String s) {
                // The wait dialog is hidden whether the upload returned, failed, or threw.
                super.onPostExecute(s);
                UIHelper.hideWaitDialog(); //去掉加载进程的那个框
                // A null or rejected response shows a toast and reloads the title area from the
                // stored user, which puts back the previous head picture and re-requests the
                // points.
                if (s == null || !CodeUtils.ResultIsCommen(mContext, s)) {
                    Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
                    initTitleView();
                }
            }
        };
        myHttpTask.executeProxy(mParams);
    }

    private void getIntegrationFromService(String userID) {
        String[] mParams = {userID};
        MyHttpTask<String, String> myHttpTask = new MyHttpTask<String, String>(mContext) {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected String doInBackground(String... params) {
                String s = null;
                try {
                    // Any exception is printed and leaves s null.
                    s = HttpEngine.getIntegralByUserID(mContext, params[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return s;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The points text changes only when ResultIsCommen accepts the response; otherwise
                // tv_jifen keeps its current text.
                boolean res = CodeUtils.ResultIsCommen(mContext, s);
                if (res) {
                    mIntegrations = GsonTools.changeGsonToBean(s, Integrations.class);
                    LogUtil.v("JJ", "当前全部积分：" + s);
                    // Shows the count of the first entry in the parsed result list.
                    tv_jifen.setText("签到积分：" + mIntegrations.getResult().get(0).getCount());
                }
            }
        };
        myHttpTask.executeProxy(mParams);
    }

    /**
     * Logs in again with the stored phone and password, and on success keeps the response as the
     * new user.
     */
    private void toLogin() {
        String phone = mUser.getResult().getPhone();
        String pwd = mUser.getResult().getPassWord();
        String[] params = {phone, pwd};
        MyHttpTask<String, String> myHttpTask = new MyHttpTask<String, String>(mContext) {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected String doInBackground(String... params) {
                String s = null;
                try {
                    s = HttpEngine.login(mContext, params[0], params[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return s;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                boolean res = CodeUtils.ResultIsCommen(mContext, s);
                if (res) {
                    // Saving under "user" means the next initTitleView shows this response.
                    SharePrefUtil.saveString(mContext, "user", s);
                    mUser = GsonTools.changeGsonToBean(s, Users.class);
                }

            }
        };
        myHttpTask.executeProxy(params);
    }
}
