/*
 * Stand-in of the Bluetooth measuring devices (stubs/run, Robolectric only; the devices are not
 * rebuilt). A device is put with a family name and a reading, e.g. put("Fmd Blood Pre 01",
 * "120/80/72"); it is then visible to classic discovery and to the BLE scan, accepts the RFCOMM
 * connection (or the GATT connection), and answers the app's start frame with the frames its
 * family sends for that reading, so the app's own analyzers compute the reading.
 * Switched on by @Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class,
 * BtDevices.Gatt.class}); -Dstandin.device="name:reading" puts one device at the first scan.
 * Robolectric does not run started services: step() (called in the run loop) creates the services
 * the app started.
 * Readings: blood pressure "sys/dia/pulse"; glucose, uric acid, cholesterol "mmol/L"; human scale
 * "kg" (with "short": a cut chunk first); fat scale "kg/fat%/bone kg/muscle kg/visceral/water%/bmr"; thermometer "°C" (body) or "°C surface";
 * the BLE ear thermometer "°C ear" (an "IR Thermo" that notifies on the ear characteristic).
 */
package standin;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class BtDevices {

    static final String BASE = "-0000-1000-8000-00805f9b34fb";
    static final UUID SERVICE = UUID.fromString("0000fff0" + BASE);
    static final UUID NOTIFY = UUID.fromString("0000fff4" + BASE);
    static final UUID WRITE = UUID.fromString("0000fff2" + BASE);
    static final UUID EAR = UUID.fromString("02005970-6d75-4753-5053-676e6f6c7553");
    static final UUID CCCD = UUID.fromString("00002902" + BASE);

    static final Map<String, Dev> DEVICES = new LinkedHashMap<>();
    static final List<ServiceController<?>> SERVICES = new ArrayList<>();
    /** Frames the app wrote to the devices, for a look in tests. */
    public static final List<byte[]> RECEIVED = new java.util.concurrent.CopyOnWriteArrayList<>();

    private BtDevices() {
    }

    /** Puts a device of the family named (the name contains the family string) with the reading. */
    public static synchronized BluetoothDevice put(String name, String reading) {
        String address = String.format(Locale.US, "00:11:22:33:44:%02X", DEVICES.size() + 1);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ((ShadowBluetoothDevice) Shadow.extract(device)).setName(name);
        DEVICES.put(address, new Dev(name, reading));
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        return device;
    }

    public static synchronized void clear() {
        DEVICES.clear();
        RECEIVED.clear();
        for (ServiceController<?> c : SERVICES) c.destroy();
        SERVICES.clear();
    }

    /** Creates the services the app started (Robolectric only records startService). */
    public static void step() {
        Intent i;
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<?> cls = Class.forName(i.getComponent().getClassName());
                for (ServiceController<?> c : SERVICES) c.destroy();
                SERVICES.clear();
                SERVICES.add(Robolectric.buildService(cls.asSubclass(Service.class), i).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        if (DEVICES.isEmpty() && System.getProperty("standin.device") != null) {
            String[] p = System.getProperty("standin.device").split(":", 2);
            put(p[0], p.length > 1 ? p[1] : "");
        }
    }

    static synchronized List<BluetoothDevice> devices() {
        List<BluetoothDevice> out = new ArrayList<>();
        for (String a : DEVICES.keySet()) out.add(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(a));
        return out;
    }

    static void main(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    @Implements(BluetoothAdapter.class)
    public static class Adapter extends ShadowBluetoothAdapter {
        @RealObject
        BluetoothAdapter real;

        /** Classic discovery: started, one ACTION_FOUND per device, finished one second later. */
        @Override
        @Implementation
        protected boolean startDiscovery() {
            boolean r = super.startDiscovery();
            if (devices().isEmpty()) return r;
            final Context app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
            for (BluetoothDevice d : devices()) {
                app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, d).putExtra(BluetoothDevice.EXTRA_NAME, d.getName()));
            }
            main(new Runnable() {
                @Override
                public void run() {
                    if (real.isDiscovering()) {
                        real.cancelDiscovery();
                        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
                    }
                }
            }, 1000);
            return r;
        }

        /** BLE scan: every device is reported to the callback. */
        @Override
        @Implementation
        protected boolean startLeScan(final BluetoothAdapter.LeScanCallback callback) {
            boolean r = super.startLeScan(callback);
            for (final BluetoothDevice d : devices()) {
                new Thread(() -> callback.onLeScan(d, -50, new byte[0])).start();
            }
            return r;
        }
    }

    @Implements(BluetoothDevice.class)
    public static class Device extends ShadowBluetoothDevice {
        @RealObject
        BluetoothDevice real;

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            // a socket (and pipes) of its own for each connection; the shadow's own is one for the whole run
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            Dev dev = DEVICES.get(real.getAddress());
            if (dev != null) dev.serve(socket);
            return socket;
        }

        @Override
        @Implementation
        protected BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback) {
            final BluetoothGatt gatt = super.connectGatt(context, autoConnect, callback);
            final Dev dev = DEVICES.get(real.getAddress());
            if (dev != null) dev.open(gatt, callback);
            return gatt;
        }
    }

    @Implements(BluetoothGatt.class)
    public static class Gatt extends ShadowBluetoothGatt {
        @RealObject
        BluetoothGatt real;
        Dev dev;

        @Override
        @Implementation
        protected boolean writeCharacteristic(BluetoothGattCharacteristic ch) {
            byte[] value = ch.getValue();
            boolean r = super.writeCharacteristic(ch);
            if (dev != null && value != null) dev.onCommand(value);
            return r;
        }

        @Override
        @Implementation
        protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
            return true;
        }
    }

    /** One device: its family, the reading, and the frames it sends. */
    static final class Dev {
        final String name;
        final String reading;
        volatile OutputStream out;
        volatile InputStream appSide;
        volatile BluetoothGatt gatt;
        volatile BluetoothGattCallback callback;
        volatile BluetoothGattCharacteristic notify;
        volatile boolean connected;

        Dev(String name, String reading) {
            this.name = name;
            this.reading = reading;
        }

        float[] values() {
            String[] p = reading.split("/");
            float[] v = new float[p.length];
            for (int i = 0; i < p.length; i++) v[i] = Float.parseFloat(p[i].replaceAll("[^0-9.]", ""));
            return v;
        }

        // classic: a thread answers what the app writes on the socket
        void serve(final BluetoothSocket socket) {
            final ShadowBluetoothSocket s = Shadow.extract(socket);
            new Thread(() -> {
                try {
                    out = s.getInputStreamFeeder();
                    appSide = socket.getInputStream();
                    InputStream in = s.getOutputStreamSink();
                    while (!socket.isConnected()) Thread.sleep(20);
                    Thread.sleep(300);
                    onConnect();
                    byte[] buf = new byte[1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        onCommand(Arrays.copyOf(buf, n));
                    }
                } catch (Exception e) {
                    // the app closed the connection
                }
            }, "standin-" + name).start();
        }

        // BLE: a service with a notify (fff4, 2a35 for Yuwell) and a write characteristic (fff2)
        void open(BluetoothGatt g, BluetoothGattCallback cb) {
            gatt = g;
            callback = cb;
            Gatt sg = Shadow.extract(g);
            sg.dev = this;
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            UUID notifyUuid = name.contains("Yuwell BloodPressure") ? UUID.fromString("00002a35" + BASE)
                    : reading.contains("ear") ? EAR : NOTIFY;
            notify = new BluetoothGattCharacteristic(notifyUuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            service.addCharacteristic(notify);
            service.addCharacteristic(write);
            sg.addDiscoverableService(service);
            sg.allowCharacteristicNotification(notify);
            new Thread(() -> {
                try {
                    Thread.sleep(200);
                    sg.notifyConnection(g.getDevice().getAddress());
                    Thread.sleep(500);
                    onConnect();
                } catch (Exception e) {
                    // the app closed the connection
                }
            }, "standin-ble-" + name).start();
        }

        void send(int... bytes) {
            byte[] b = new byte[bytes.length];
            for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
            send(b);
        }

        synchronized void send(byte[] b) {
            try {
                if (gatt != null) {
                    notify.setValue(b);
                    callback.onCharacteristicChanged(gatt, notify);
                    Thread.sleep(150);
                    return;
                }
                out.write(b);
                out.flush();
                // one frame per read() of the app: wait until it has taken these bytes
                long end = System.currentTimeMillis() + 3000;
                while (appSide.available() > 0 && System.currentTimeMillis() < end) Thread.sleep(10);
                Thread.sleep(150);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** Families that speak first. */
        void onConnect() {
            float[] v = values();
            if (name.contains("Fmd Blood Pre")) {
                send(0x04, 0xFF, 0xB0, 0xB3);
            } else if (name.contains("Fmd Blood Sugar")) {
                int g = Math.round(v[0] * 18);
                send(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0xEE, 0x00);
                send(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0xBB, 0x00);
                send(0xFE, 0x6A, 0x75, 0x5A, g >> 8, g & 0xFF, 0x88);
            } else if (name.contains("Sinocare")) {
                int g = Math.round(v[0] * 10);
                send(0x53, 0x4E, 0x0E, 0x00, 0x00, 0x04, 0, 0, 0, 0, 0, g >> 8, g & 0xFF);
            } else if (name.contains("YiCheng") || name.contains("finltop")) {
                int g = Math.round(v[0] * 10);
                send(0xAA, 0x00, g >> 8, g & 0xFF);
            } else if (name.contains("Carenovo")) {
                send("AA091000000000000000".getBytes());
                send(String.format(Locale.US, "AA0911%018d%04X%014d", 0, Math.round(v[0] * 10), 0).getBytes());
            } else if (name.contains("BeneCheck")) {
                int m = Math.round(v[0] * 100);
                int kind = reading.contains("ua") ? 'Q' : reading.contains("chol") ? 'a' : 'A';
                send(0x00, kind, m & 0xFF, 0xB0 | (m >> 8), 0x00);
            } else if (name.contains("Fmd Human Scale")) {
                int w = Math.round(v[0] * 10);
                if (reading.contains("short")) send(0xCE, 0, 0); // a read that got only part of the frame
                send(0xCE, 0, 0, 0, w >> 8, w & 0xFF);
            } else if (name.contains("IR Thermo") && reading.contains("ear")) {
                int t = Math.round(v[0] * 100);
                send(0xFE, 0x6A, 0x72, 0x00, 0x00, 0xAA);
                send(0xFE, 0x6A, 0x72, 0x00, t >> 8, t & 0xFF);
            } else if (name.contains("IR Thermo")) {
                send(String.format(Locale.US, "^00%c%.1fC\r", reading.contains("surface") ? '1' : '0', v[0]).getBytes());
            } else if (name.contains("eBlood-Pressure")) {
                send(0x20, 0x50);
                send(0x1C, 0x00, (int) v[0], 0x00, (int) v[1], 0, 0, 0x00, (int) v[2]);
            } else if (name.contains("Bluetooth BP")) {
                send(0xFD, 0xFD, 0xFB, 0x00, 0x50);
                send(0xFD, 0xFD, 0xFC, (int) v[0], (int) v[1], (int) v[2]);
            } else if (name.contains("Yuwell BloodPressure")) {
                send(0x00, 0x50, 0x00, 0xFF, 0x07, 0xFF, 0x07);
                send(0x04, (int) v[0], 0x00, (int) v[1], 0x00, 0x5D, 0x00, (int) v[2], 0x00);
            }
        }

        /** Frames the app writes. */
        void onCommand(byte[] c) {
            synchronized (RECEIVED) {
                RECEIVED.add(c);
            }
            float[] v = values();
            int u0 = c[0] & 0xFF;
            if (name.contains("Fmd Blood Pre") && c.length == 4 && u0 == 0x04
                    && ((c[2] & 0xFF) == 0xA0 || (c[2] & 0xFF) == 0xA6)) {
                send(0x06, 0xFF, 0xB7, 0x00, 0x50);
                send(0x08, 0xFF, 0xB8, 0x00, (int) v[0], (int) v[1], (int) v[2]);
            } else if (name.contains("BT-BPM") && u0 == 0xA0) {
                int sys = (int) v[0], dia = (int) v[1];
                send(0x54);
                send(0x55, 0x00, (sys / 100) << 4 | (dia / 100), bcd(sys % 100), bcd(dia % 100), (int) v[2]);
            } else if (name.contains("RBP") && u0 == 0xCC && c.length >= 6 && c[5] == 0x01) {
                int sys = (int) v[0], dia = (int) v[1], p = (int) v[2];
                send(0xAA, 0x80, 0, 0, 0, 0x01);
                send(0xAA, 0x80, 0, 0, 0, 0x06, 0, 0, 0, 0, 0, 0, 0, sys >> 8, sys & 0xFF, dia >> 8, dia & 0xFF, p >> 8, p & 0xFF);
            } else if (name.contains("BT-BGM") && new String(c).startsWith("BT:9")) {
                byte[] page = new byte[736];
                page[0] = (byte) 0xFA; page[1] = 0x5A; page[2] = (byte) 0xF1; page[3] = (byte) 0xF2;
                int g = Math.round(v[0] * 18);
                page[12] = (byte) (g >> 8);
                page[13] = (byte) g;
                send(Arrays.copyOfRange(page, 0, 400));
                send(0x01, 0x00, 0x00, 0x01);
                byte[] tail = Arrays.copyOfRange(page, 400, 736);
                tail[0] = (byte) 0xF5; tail[1] = (byte) 0xA5; tail[2] = (byte) 0xF5; tail[3] = (byte) 0xF6;
                send(tail);
            } else if (name.contains("Fmd Fat Scale") && u0 == 0xF1) {
                int w = Math.round(v[0] * 10), f = Math.round(v[1] * 10), bone = Math.round(v[2] * 10);
                int mus = Math.round(v[3] * 10), water = Math.round(v[5] * 10), bmr = (int) v[6];
                send(0xCF, 0, 0, 0, w >> 8, w & 0xFF, f >> 8, f & 0xFF, bone, mus >> 8, mus & 0xFF,
                        (int) v[4], water >> 8, water & 0xFF, bmr >> 8, bmr & 0xFF);
            }
        }

        static int bcd(int n) {
            return (n / 10) << 4 | (n % 10);
        }
    }
}
