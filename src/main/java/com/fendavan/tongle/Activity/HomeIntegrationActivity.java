/*
 * Shows a points screen with a prize wheel. On each resume it reads the saved user from
 * preferences, fetches that user's point rules and the award list from the server, and fills the
 * wheel with award images and colors. Tapping the start button runs a server check; when the check
 * succeeds, the user must confirm spending points, which are deducted through addIntegration
 * before spinWheel runs. When the wheel stops, the chosen award is checked with the server, a
 * dialog may offer to share the win, and a successful share adds points. users, mIntegrations and
 * mAwards are filled by MyHttpTask callbacks and read later by the click handlers.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fendavan.tongle.Bean.Award;
import com.fendavan.tongle.Bean.Awards;
import com.fendavan.tongle.Bean.Integrations;
import com.fendavan.tongle.Bean.SweepstakesRule;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Interface.LuckPanStopListener;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.Net.HttpHelper;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.LuckyPanView;
import com.fendavan.tongle.Widget.SuccessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs as a support-library Fragment; mContext is its host activity, and MainActivity's static
 * methods handle navigation away from it.
 */
public class HomeIntegrationActivity extends Fragment {
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.rl_right)
	RelativeLayout rl_right;
	@Bind(R.id.tv_integration)
	TextView tv_integration;
	@Bind(R.id.tv_right)
	TextView tv_right;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.tv_count)
	TextView tv_count;
	@Bind(R.id.tv_name)
	TextView tv_name;

	/**
	 * Looked up again on every initView pass. spinWheel and the award callback drive it.
	 */
	public LuckyPanView mLuckyPanView;

	public View view;
	protected static final String TAG = "HomeIntegrationActivity";
	private Context mContext;

	private ImageView mStartBtn;
	private ImageView wheelIv;
	private ImageView pointIv;
	private ImageView lightIv;
	private Dialog dialog;

	private boolean lightsOn = true;
	private static final long ONE_WHEEL_TIME = 500;

	private int startDegree = 0;
	private static final int SHOW_DIALOG = 0;

	/**
	 * Parsed from the "user" preference in initView. sign, addIntegration and the wheel handlers
	 * read its ID, so they rely on a non-empty saved user.
	 */
	Users users = null;
	boolean isFirst = true;

	/**
	 * Point rules from getIntegrationFromService. Entries are matched by name (签到, 抽奖, 中奖分享) to
	 * find their points, count and rule ID.
	 */
	protected Integrations mIntegrations;
	protected SweepstakesRule sweepstakesRule;
	/**
	 * Award list for the wheel. Positions match the slices given to setImgsAndColors, so a slice
	 * index from the wheel maps straight back to an award.
	 */
	protected Awards mAwards;
	/**
	 * Shared by the draw-confirm dialog and the share dialog; each new dialog replaces the
	 * reference that the callbacks hide.
	 */
	protected SuccessDialog myDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Binding has to follow inflation because ButterKnife searches this view. mContext is
		// later cast to Activity for wait dialogs and sharing.
		view = inflater.inflate(R.layout.actvity_integration1, container, false);
		ButterKnife.bind(this, view);
		mContext = getActivity();
		initTitle();
		return view;
	}

	private void initTitle() {
		title.setText("天天积分");
		rl_right.setVisibility(View.VISIBLE);
		tv_right.setBackgroundResource(R.drawable.share_icon);
	}

	@OnClick(R.id.rl_back)
	public void back() {
		MainActivity.backToFragment();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the points and awards after returning from other
		// screens or from the share flow.
		initView();
	}

	@OnClick(R.id.tv_sign)
	public void sign() {
		// Coordinates and address are sent as empty strings; only the user ID carries data.
		String UserID = users.getResult().getID() + "";
		String Longitude = "";
		String Latitude = "";
		String Address = "";
		String[] params = { UserID, Longitude, Latitude, Address };
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在签到......");
			}

			@Override
			protected String doInBackground(String... values) {
				String s = null;
				try {
					s = HttpEngine.UploadSizeIn(mContext, values[0], values[1],
							values[2], values[3]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return s;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				// On success, each rule named 签到 adds its points, and addIntegration then reloads
				// the screen. A false result is reported as the user having already signed in
				// today.
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				if (res) {
					Toast.makeText(mContext, "签到成功", Toast.LENGTH_SHORT).show();
					for (int i = 0; i < mIntegrations.getResult().size(); i++) {
						if (mIntegrations.getResult().get(i).getName()
								.equals("签到")) {
							addIntegration(mIntegrations.getResult().get(i)
									.getPoints(), mIntegrations.getResult()
									.get(i).getID());
						}
					}
				} else {
					Toast.makeText(mContext, "签到失败，可能今天您已经签到过了，我们一天只能签到一次哦。",
							Toast.LENGTH_SHORT).show();
				}
			};

		}.executeProxy(params);
	}

	/**
	 * Posts a point change of integration against rule ruleID, with an empty memo. The value keeps
	 * the sign the rule gives it, so a draw cost passes through unchanged. On success it reruns
	 * initView so the shown total and the draw count match the server.
	 */
	public void addIntegration(int integration, int ruleID) {
		String UserID = users.getResult().getID() + "";
		String Points = integration + "";
		String memo = "";
		Log.v("HomeIntegrationActivity", "开始改变积分：" + Points);
		String[] params = { UserID, Points, memo, ruleID + "" };
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... values) {
				String s = null;
				try {
					s = HttpEngine.UploadIntegralByUserID(mContext, values[0],
							values[1], values[2], values[3]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return s;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				if (res) {
					initView();
				}
			};

		}.executeProxy(params);
	}

	@OnClick(R.id.iv_prizeRule)
	public void prizeRule() {
		showRulesDialog();
	}

	@OnClick(R.id.iv_prizeMine)
	public void prizeMine() {
		MainActivity.changeFragment(new MyWinningRecordActivity(), null);
	}

	private void initView() {
		// When the saved user string is empty, nothing is loaded and no start listener is set.
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);
			String UserID = users.getResult().getID() + "";

			tv_name.setText(users.getResult().getRealName() + " 您好:");
			mLuckyPanView = (LuckyPanView) view.findViewById(R.id.id_luckypan);
			// The point fetch and the award fetch below run as separate tasks, with no ordering
			// between them.
			getIntegrationFromService(UserID);
			String[] params1 = {};
			new MyHttpTask<String, String>(mContext) {

				@Override
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity) mContext,
							"正在获取奖品数据......");
				}

				@Override
				protected String doInBackground(String... values) {
					String s = null;
					try {
						s = HttpEngine.getAllAward(mContext);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return s;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					UIHelper.hideWaitDialog();
					boolean res = CodeUtils.ResultIsCommen(mContext, result);
					if (res) {
						// The raw award JSON is cached under "Awards" before it is parsed.
						SharePrefUtil.saveString(mContext, "Awards", result);
						mAwards = GsonTools.changeGsonToBean(result,
								Awards.class);
						// Colors cycle by index mod 3: 0 gets 0xFFF17E01, 1 gets 0xFFFFC300, 2
						// gets 0xFF84743B. With 7 awards the last index, 6, would repeat slice 0's
						// value, so it gets 0x44237BC1 instead. With 6 awards the last index, 5,
						// keeps its usual value.
						int[] mColors = new int[mAwards.getResult().size()];
						List<String> mImgs = new ArrayList<String>();
						for (int i = 0; i < mAwards.getResult().size(); i++) {
							mImgs.add(mAwards.getResult().get(i).getImageURL());
							if (i % 3 == 0) {

								if (i == mAwards.getResult().size() - 1) {
									mColors[i] = 0x44237BC1;
								} else {
									mColors[i] = 0xFFF17E01;
								}

							} else if (i % 3 == 1) {
								mColors[i] = 0xFFFFC300;
							} else if (i % 3 == 2) {
								mColors[i] = 0xFF84743B;
							}
							LogUtil.v("JJ", "i%3:" + i % 3);
						}

						mLuckyPanView.setImgsAndColors(mImgs, mColors);
					}
				};

			}.executeProxy(params1);

			// The listener is reset on every initView. It reads users at click time and starts the
			// draw check.
			pointIv = (ImageView) view.findViewById(R.id.iv_start_btn);
			pointIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String UserID = users.getResult().getID() + "";
					checkIsSweepstakes(UserID);
				}
			});
		}

	}

	private void getIntegrationFromService(String UserID) {
		String[] params = { UserID };
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... values) {
				String s = null;
				try {
					s = HttpEngine.getIntegralByUserID(mContext, values[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return s;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				if (res) {
					mIntegrations = GsonTools.changeGsonToBean(result,
							Integrations.class);
					LogUtil.v("HomeIntegrationActivity", "当前全部积分：" + result);
					// The displayed total comes from the first rule entry's count, so the server
					// has to return at least one entry.
					tv_integration.setText("当前积分: "
							+ mIntegrations.getResult().get(0).getCount());
					SweepstakesRule drawRule = null;
					// If several entries are named 抽奖, the last one is used.
					for (int i = 0; i < mIntegrations.getResult().size(); i++) {
						if (mIntegrations.getResult().get(i).getName()
								.equals("抽奖")) {
							drawRule = mIntegrations.getResult().get(i);
						}
					}
					if (drawRule == null) {
						LogUtil.v("HomeIntegrationActivity", "------没有抽奖规则！！！");
					} else {
						LogUtil.v("HomeIntegrationActivity", "-----------设置提示语！！！");
						// Draws left = count / |points| using integer division. For example, a
						// count of 250 and a cost of -100 give 250 / 100 = 2 draws.
						int count = drawRule.getCount()
								/ Math.abs(drawRule.getPoints());
						tv_count.setText("每次抽奖需要"
								+ Math.abs(drawRule.getPoints())
								+ "积分,您抽奖次数还有" + count + "次");
					}
				}
			}

		}.executeProxy(params);
	}

	private void spinWheel() {
		mLuckyPanView.armStopListener();
		// n is a uniform index in [0, size) used as the target slice; for example, 8 awards give 0
		// to 7. luckyEnd is posted x seconds later, and x is 1 or 2.
		int n = (int) (Math.random() * mAwards.getResult().size());
		mLuckyPanView.luckyStart(n);
		int x = (int) (Math.random() * 2) + 1;
		mLuckyPanView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLuckyPanView.luckyEnd();
			}
		}, x * 1000);

		// UserID is captured when the listener is created. onLuckPanStop sends the stopped slice's
		// award ID to checkIsWin, and on success shows the share dialog for that award's name.
		mLuckyPanView.setOnLuckPanStopListener(new LuckPanStopListener() {
			String UserID = users.getResult().getID() + "";

			@Override
			public void onLuckPanStop(int awardIndex) {
				String id = mAwards.getResult().get(awardIndex).getID() + "";
				String[] params = { UserID, id };
				for (int i = 0; i < mAwards.getResult().size(); i++) {
					LogUtil.v("JJ",
							"奖品的id："
									+ mAwards.getResult().get(i).getID()
									+ "精品的名字："
									+ mAwards.getResult().get(i).getName());
				}
				LogUtil.v("JJ", "转盘回调回来的id：" + awardIndex);
				new MyHttpTask<String, String>(mContext) {

					@Override
					protected void onPreExecute() {
					}

					@Override
					protected String doInBackground(String... values) {
						String s = null;
						try {
							s = HttpEngine.checkIsWin(mContext, values[0],
									values[1]);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return s;
					}

					@Override
					protected void onPostExecute(String result) {
						super.onPostExecute(result);
						boolean res = CodeUtils.ResultIsCommen(mContext,
								result);
						// Any other result is shown as the prizes being used up, and no dialog
						// appears.
						if (res) {
							String AwardName = mAwards.getResult().get(awardIndex)
									.getName();

							showShareDialog(AwardName);
						} else {
							Toast.makeText(mContext, "奖品已领完！", Toast.LENGTH_SHORT)
									.show();
						}
					};

				}.executeProxy(params);
			}
		});
	}

	private void checkIsSweepstakes(String UserID) {
		String[] params = { UserID };
		new MyHttpTask<String, String>(mContext) {
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext,
						"正在检查后台奖品数据......");
			}

			@Override
			protected String doInBackground(String... values) {
				String s = null;
				try {
					s = HttpEngine.checkIsSweepstakes(mContext, values[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return s;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				// A successful check leads to the paid path below. Any other result spins at once,
				// without deducting points.
				if (res) {
					for (int i = 0; i < mIntegrations.getResult().size(); i++) {
						if (mIntegrations.getResult().get(i).getName()
								.equals("抽奖")) {
							sweepstakesRule = mIntegrations.getResult().get(i);
						}
					}
					if (sweepstakesRule == null) {
						throw new IllegalArgumentException(
								"please check your fucking code ,service has not LuckyDraw !");
					}
					// A paid draw needs count ≥ |points|: with a cost of -100, a count of 100
					// allows it and 99 does not. Confirming passes the raw points to
					// addIntegration and spins immediately, without waiting for that request to
					// finish.
					if (sweepstakesRule.getCount() >= Math.abs(sweepstakesRule.getPoints())) {
						myDialog = new SuccessDialog(mContext);
						myDialog.setDialogCallback(new SuccessDialog.Dialogcallback() {
							@Override
							public void onConfirm(LinearLayout container) {
								myDialog.hide();
								addIntegration(sweepstakesRule.getPoints(),
										sweepstakesRule.getID());
								spinWheel();
							}

							@Override
							public void onCancel() {
								myDialog.hide();
							}
						});
						myDialog.setContent("您今天一次的抽奖机会已经用完，要想再抽奖，需要扣除您"
								+ Math.abs(sweepstakesRule.getPoints()) + "积分，您确定要抽奖吗？");
						myDialog.setCanceledOnTouchOutside(false);
						myDialog.show();

					} else {
						Toast.makeText(mContext, "积分不足，无法抽奖",
								Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					spinWheel();
				}
			};

		}.executeProxy(params);

	}

	private void showRulesDialog() {
		// The custom layout is set after show(), once the dialog window exists. Both the close and
		// the know buttons simply dismiss the dialog.
		final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.customdialog);
		TextView close = (TextView) window.findViewById(R.id.tv_close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});

		TextView know = (TextView) window.findViewById(R.id.tv_know);
		know.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dlg.dismiss();
			}
		});
	}

	private void showShareDialog(final String AwardName) {
		myDialog = new SuccessDialog(mContext);
		myDialog.setDialogCallback(new SuccessDialog.Dialogcallback() {
			@Override
			public void onConfirm(LinearLayout container) {
				myDialog.hide();
				// 谢谢参与 is treated as no prize, so confirm only hides the dialog. For any other
				// name, shareType is marked so that a successful share earns the 中奖分享 rule's
				// points.
				if (!AwardName.equals("谢谢参与")) {

					shareType = "抽奖中奖";

					UMImage image = new UMImage(mContext, R.drawable.turntable_gift);
					new ShareAction((Activity) mContext)
							.withText("我中奖啦，快来恭喜我吧！")
							.withTitle(getResources().getString(R.string.app_name))
							.withMedia(image)
							.withTargetUrl("http://" + HttpHelper.HOST + "/download/android/app.apk")
							.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).open();
				}
			}

			@Override
			public void onCancel() {
				myDialog.hide();
			}
		});
		// The no-prize name is shown on its own; any other name is wrapped in the congratulation
		// and share prompt.
		if (AwardName.equals("谢谢参与")) {
			myDialog.setContent(AwardName);
		} else {
			myDialog.setContent("恭喜您，您中奖了，奖品是" + AwardName
					+ "，请点击我的奖品查看，分享得到相应的积分，您是否要分享？");
		}
		myDialog.setCanceledOnTouchOutside(false);
		myDialog.show();
	}

	/**
	 * Set to 抽奖中奖 only by the win dialog, and cleared after a rewarded share.
	 */
	String shareType = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to UMShareAPI so the share SDK receives the results of screens
		// it opened from this activity.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
	}

	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat", "platform" + platform);

			Toast.makeText(mContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
			// Each rule named 中奖分享 adds its points. Clearing shareType afterwards stops a later
			// share from paying again.
			if (shareType.equals("抽奖中奖")) {
				for (int i = 0; i < mIntegrations.getResult().size(); i++) {
					if (mIntegrations.getResult().get(i).getName()
							.equals("中奖分享")) {
						addIntegration(mIntegrations.getResult().get(i)
								.getPoints(), mIntegrations.getResult().get(i)
								.getID());
					}
				}
				shareType = "";
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(mContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
			if (t != null) {
				Log.d("throw", "throw:" + t.getMessage());
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(mContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Shares the app through the same four targets and the same listener. shareType is left
	 * untouched, so points follow only if a win share is still marked.
	 */
	@OnClick(R.id.tv_right)
	public void right() {
		UMImage image = new UMImage(mContext, R.drawable.icon_laucher);
		new ShareAction((Activity) mContext)
				.withText("这是一款生活服务类型的app")
				.withTitle(getResources().getString(R.string.app_name))
				.withMedia(image)
				.withTargetUrl("http://" + HttpHelper.HOST + "/download/android/app.apk")
				.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).open();
	}
}
