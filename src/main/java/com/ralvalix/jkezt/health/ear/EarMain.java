/*
 * Screen that finds an ear thermometer over Bluetooth LE, connects to it, enables notifications on
 * one characteristic and shows the device state as text. onCreate builds the result pages and,
 * when the SDK version and hardware allow it, starts a scan through StartScanTask.
 * ScanResultListener then connects through ConnectTask, and a drop leads to DisconnectTask and
 * ReconnectTask. The package-private fields bleWrapper, bleScanning, handler, statusText and
 * analyzer are shared state that those helper tasks read and write. Callbacks that touch views
 * post a Runnable through runOnUiThread.
 */
package com.ralvalix.jkezt.health.ear;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.analyze.EarAnalyzer;
import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapperUiCallbacks;
import com.ralvalix.jkezt.control.flingpage.CustomViewPager;
import com.ralvalix.jkezt.health.ear.adapter.CustomViewPagerAdapter;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.LogUtils;

import java.util.List;
import java.util.UUID;

public class EarMain extends Activity implements BleWrapperUiCallbacks {
	/**
	 * Created only in onCreate, on the supported-version branch. ConnectTask, ReconnectTask and
	 * the callbacks use it, and onDestroy closes it.
	 */
	BleWrapper bleWrapper = null;
	/**
	 * StartScanTask creates it on the first scan and reuses it on every later scan.
	 */
	BleScanning bleScanning = null;
	/**
	 * Created with the activity on the main thread, so delayed posts run there. ScanResultListener
	 * uses it to delay ConnectTask by 1000 ms.
	 */
	Handler handler = new Handler();
	private CustomViewPager viewPager;
	private View pages[];
	TextView statusText;
	/**
	 * Created on the first characteristic value, before any ParseDataTask is queued, because that
	 * task calls it directly.
	 */
	EarAnalyzer analyzer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   
	    setContentView(R.layout.ls_jkez_ear_main);
	    viewPager = (CustomViewPager) findViewById(R.id.viewpager);
	    statusText = (TextView) findViewById(R.id.tv_content);
	    TextView backText = (TextView) findViewById(R.id.tv_back);
	    backText.setOnClickListener(new BackClickListener(this));
	    // Four identical result pages are inflated from the same layout and handed to the pager
	    // adapter.
	    pages = new View[4];
	    LayoutInflater inflater = getLayoutInflater();
	    View page = inflater.inflate(R.layout.ls_jkez_bp_result, null);
	    pages[0] = page;
	    page = inflater.inflate(R.layout.ls_jkez_bp_result, null);
	    pages[1] = page;
	    page = inflater.inflate(R.layout.ls_jkez_bp_result, null);
	    pages[2] = page;
	    page = inflater.inflate(R.layout.ls_jkez_bp_result, null);
	    pages[3] = page;
	    viewPager.setAdapter(new CustomViewPagerAdapter(pages));
	    viewPager.setCurrentItem(5000);
	    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_result);
	    float screenSize = AndroidVersion.getScreenSize(this);
	    // The result row is screenSize minus 20 high, and each page frame is a square of
	    // screenSize minus 40. For example, a screenSize of 720 gives a 700-high row and 680 by
	    // 680 frames.
	    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenSize - 20.0F));
	    linearLayout.setGravity(Gravity.CENTER);
	    // This second setGravity call overrides the first, so only the value 8 stays in effect.
	    linearLayout.setGravity(8);
	    linearLayout.setLayoutParams(linearParams);
	    LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) (screenSize - 40.0F), (int) (screenSize - 40.0F));
	    FrameLayout frameLayout = (FrameLayout) pages[0].findViewById(R.id.mframelay);
	    frameLayout.setLayoutParams(frameParams);
	    frameLayout.setVisibility(View.VISIBLE);
	    frameLayout = (FrameLayout) pages[1].findViewById(R.id.mframelay);
	    frameLayout.setLayoutParams(frameParams);
	    frameLayout.setVisibility(View.VISIBLE);
	    frameLayout = (FrameLayout) pages[2].findViewById(R.id.mframelay);
	    frameLayout.setLayoutParams(frameParams);
	    frameLayout.setVisibility(View.VISIBLE);
	    frameLayout = (FrameLayout) pages[3].findViewById(R.id.mframelay);
	    frameLayout.setLayoutParams(frameParams);
	    frameLayout.setVisibility(View.VISIBLE);
	    
	    // BLE work happens only when the SDK version is at least AndroidVersion.minVersion.
	    // Otherwise a toast is shown and bleWrapper stays null.
	    if (AndroidVersion.getSdkVersion().compareTo(AndroidVersion.minVersion) >= 0) {
			boolean bleSupported = false;

			// bleSupported stays false unless the wrapper is created here and its hardware check
			// passes, so scanning starts only in that case.
			if (bleWrapper == null) {
				bleWrapper = new BleWrapper(this, this);

				bleSupported = bleWrapper.checkBleHardwareAvailable();
			}

			if (bleSupported) {
				startScan();
			} else {
				LogUtils.d("EarMain", "no support 2.0");
			}
		} else {
			Toast.makeText(this, "不支持", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This uses the same version test as onCreate, the only branch on which bleWrapper was
		// created.
		if (AndroidVersion.getSdkVersion().compareTo(AndroidVersion.minVersion) >= 0) {
			bleWrapper.close();
		}

	}

	@Override
	public void uiAvailableServices(BluetoothGatt gatt, BluetoothDevice device,
			List services) {
		LogUtils.d("EarMain", "services name:  "+device.getName()+" address:"+device.getAddress());  
		// The wrapper's cached service list is walked instead of the services argument, and the
		// characteristics of each service are requested from the wrapper.
		for (BluetoothGattService service : (List<BluetoothGattService>) bleWrapper.getCachedServices()) {
			LogUtils.d("EarMain", "server --  uuid "+service.getUuid());
			bleWrapper.getCharacteristicsForService(service);
		}

	}

	@Override
	public void uiCharacteristicForService(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			List chars) {
		for (BluetoothGattCharacteristic c : (List<BluetoothGattCharacteristic>) chars) {
			UUID uuid = c.getUuid(); 
			LogUtils.d("EarMain", "uuid " + uuid);
			// Only the characteristic whose UUID string matches this value gets notifications. The
			// comparison is exact, and UUID.toString yields lowercase hex.
			if (uuid.toString().equals("02005970-6d75-4753-5053-676e6f6c7553")) {
				LogUtils.d("EarMain", "uiCharacteristicForService start notification...");
				bleWrapper.setNotificationForCharacteristic(c, true);
			}

		}

	}

	@Override
	public void uiCharacteristicsDetails(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic) {

	}

	@Override
	public void uiDeviceConnected(BluetoothGatt gatt, BluetoothDevice device) {
		// statusText is changed only through runOnUiThread, so the hint is posted rather than set
		// here.
		runOnUiThread(new ShowMeasureHintTask(this));
	}

	@Override
	public void uiDeviceDisconnected(BluetoothGatt gatt, BluetoothDevice device) {
		LogUtils.d("EarMain", "uiDeviceDisconnected");
		// DisconnectTask shows a toast and schedules an automatic reconnect to the same device.
		runOnUiThread(new DisconnectTask(this, device));
	}

	@Override
	public void uiDeviceFound(BluetoothDevice device, int rssi,
			byte[] scanRecord) {

	}

	@Override
	public void uiFailedWrite(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service,
			BluetoothGattCharacteristic characteristic, String description) {

	}

	@Override
	public void uiGotNotification(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service,
			BluetoothGattCharacteristic characteristic) {

	}

	@Override
	public void uiNewRssiAvailable(BluetoothGatt gatt, BluetoothDevice device,
			int rssi) {

	}

	@Override
	public void uiNewValueForCharacteristic(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic ch, String strValue, int intValue,
			byte[] rawValue, String timestamp) {
		// hexValue is used only for logging. For example, the bytes 0x1A and 0xFF become "0x1AFF",
		// while null or empty data leaves it empty.
		String hexValue = "";
        if (rawValue != null && rawValue.length > 0) {
        	final StringBuilder stringBuilder = new StringBuilder(rawValue.length);
            for(byte byteChar : rawValue)
            	stringBuilder.append(String.format("%02X", byteChar));
            hexValue="0x"+stringBuilder.toString();
        }
        LogUtils.d("EarMain", "mAsciiValue "+hexValue);
		// The analyzer is created lazily here, before ParseDataTask is posted, so it already
		// exists when the task runs.
		if(analyzer == null)
			analyzer = new EarAnalyzer();
		// rawValue is passed as is, even when null. Parsing and the text update both run on the UI
		// thread.
		runOnUiThread(new ParseDataTask(this, rawValue));
	}

	@Override
	public void uiSuccessfulWrite(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service,
			BluetoothGattCharacteristic characteristic, String description) {

	}

	final void startScan() {
		// Scans always start through the UI thread. ScanResultListener calls this again to retry
		// when no device was found.
		runOnUiThread(new StartScanTask(this));
	}
}
