/*
 * Updates the firmware of the connected BLE device, choosing one of two paths from the stored
 * device type. One path hands a Nordic DFU zip to DfuService and copies its percentage into the
 * progress fields. The other path reads a local binary image and writes an 8-byte header, then
 * sends 18-byte blocks to GATT characteristics. On that block path, afterViews loads the file and
 * parses its header, the update command finds the services and queues the header write, and each
 * "CUBIT_OTA_CHARACTERISTIC_CHANGED" Messenger event sends one more block. The counters in
 * mProgInfo and the shared mOadBuffer carry state between events, so afterViews must run before
 * update.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ota;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.catra_dfu.DfuService;
import com.ralralio.qingpu.smarttools.cubit_dfu.ImgHdr;
import com.ralralio.qingpu.smarttools.cubit_dfu.ProgInfo;
import com.ralralio.qingpu.smarttools.databinding.ActOtaBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.vise.baseble.BleManager;
import com.vise.baseble.request.WriteCharacteristicRequest;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.utils.Constans;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.DeviceConstans;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.Conversion;
import v2.utils.FileUtil;

@PerActivity
public class OtaViewModel extends BAViewModel<ActOtaBinding> {

    /**
     * Percent from 0 to 100 shown by the bar; progressTv holds the same value as text with a "%"
     * suffix.
     */
    public ObservableInt  progress = new ObservableInt(0);
    public ObservableField<String> progressTv = new ObservableField<>("0%");
    public ObservableField<String> deviceName = new ObservableField<>();


    /**
     * Shown as strings: the totals are set once in initCubitPara, and the current values after
     * each block queued by startCubitOta.
     */
    public ObservableField<String> totalPackage = new ObservableField<>();
    public ObservableField<String> currentPackage = new ObservableField<>();
    public ObservableField<String> totalBytes = new ObservableField<>();
    public ObservableField<String> currentBytes = new ObservableField<>();

    /**
     * These two pace OadTask: after a 20 ms sleep it sends up to 4 blocks per loop.
     */
    private static final int BLOCKS_PER_CONNECTION = 4;
    private static final int SEND_INTERVAL = 20;
    private static final int GATT_WRITE_TIMEOUT = 300; // Milliseconds

    /**
     * Worked out, 12 units of 1.25 ms is 15 ms and 50 units of 10 ms is 500 ms; both go into the
     * connRequest bytes in beginCubitOta.
     */
    private static final short OAD_CONN_INTERVAL = 12; // Units of 1.25ms
    private static final short OAD_SUPERVISION_TIMEOUT = 50;   // Units of 10ms
    private static final int OAD_BLOCK_SIZE = 16;
    private static final int OAD_IMG_HDR_SIZE = 8;
    /**
     * Each block is 2 index bytes plus 16 data bytes, so mOadBuffer is 18 bytes long.
     */
    private static final int OAD_BUFFER_SIZE = 2 + OAD_BLOCK_SIZE;
    private static final int HAL_FLASH_WORD_SIZE = 4;
    private static final int FILE_BUFFER_SIZE = (256 * 1024);


    // List of services
    private List<BluetoothGattService> mServiceList;
    /**
     * Found by UUID in beginCubitOta and never cleared; startCubitOta reads mOadService, so
     * beginCubitOta must have found it first.
     */
    private BluetoothGattService mOadService;
    private BluetoothGattService mConnControlService;
    private List<BluetoothGattCharacteristic> mCharListOad;
    private List<BluetoothGattCharacteristic> mCharListCc;

    // Characteristics
    private BluetoothGattCharacteristic mCharIdentify = null;
    /**
     * These are assigned by position only when the OAD service has exactly 2 characteristics and
     * the control service has at least 3; otherwise they keep their earlier values.
     */
    private BluetoothGattCharacteristic mCharBlock = null;
    private BluetoothGattCharacteristic mCharConnReq = null;


    // Whether image blocks are currently being programmed
    private boolean mProgramming = false;

    // Programming Info
    private ProgInfo mProgInfo = null;

    // Image Header
    private ImgHdr imgHdr = null;

    // Firmware Data
    private byte[] mFileBuffer = null;

    // Buffers
    private final byte[] mOadBuffer = new byte[OAD_BUFFER_SIZE];

    @Inject
    public OtaViewModel(RxAppCompatActivity activity) {
        // The base class keeps the activity as activity, which close, the DFU listener calls and
        // runOnUiThread use.
        super(activity);

    }

    // Device type 5 uses the Cubit OAD update, type 6 the Nordic DFU update
    public  ReplyCommand update = new ReplyCommand<>(()-> {

        // The type is read again from preferences on every tap, with 0 as default; a value
        // matching neither constant makes the command do nothing.
        if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_OTA_TYPE){

            beginCubitOta();


        }else if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.WHEEL_OTA_TYPE) {

            beginCartaOta();

        }
    });

    @Override
    public void afterViews() {

        // Dereferences the currently operated device without a check, so a device must already be
        // selected when this screen opens.
        deviceName.set(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice().getName());
        // Send the next image block whenever the OTA characteristic changes

       Messenger.getDefault().register(this, "CUBIT_OTA_CHARACTERISTIC_CHANGED", Integer.class, s -> {
            // The Integer payload is ignored; each event sends exactly one block, so the device's
            // notifications pace the transfer.
            startCubitOta();
        });
        // Same branch as in update: the block path loads the file now so the totals show before
        // the user starts, and the DFU path only registers its progress listener.
        if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.CUBIT_OTA_TYPE){
            initCubitPara();

        }else if (SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == DeviceConstans.WHEEL_OTA_TYPE) {
            initCarataPara();

        }


    }

    public ReplyCommand close = new ReplyCommand<>(()-> {
        // Closes the screen without stopping any transfer in progress.
        activity.finish();
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initCarataPara so the DFU service stops reporting into a
        // destroyed screen.
        DfuServiceListenerHelper.unregisterProgressListener(activity, dfuProgressListener);
    }

    /**
     * Only progress changes reach the UI; the connecting and starting events are just logged.
     */
    private final DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Log.v("dfuProgressListener", " :onDeviceConnecting");
        }



        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Log.v("dfuProgressListener", " :onDfuProcessStarting");

        }


        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
            Log.v("dfuProgressListener", " :onProgressChanged");
            // The library's percent drives both the bar and its text; for example 42 becomes
            // "42%".
            progress.set(percent);
            progressTv.set(percent + "%");

        }
     };
    private void initCarataPara() {

        DfuServiceListenerHelper.registerProgressListener(activity, dfuProgressListener);

    }

    private void initCubitPara() {

        // Loads cubit_dfu.bin from FileUtil.FILE_PATH; the buffer is checked for null below and
        // read again for every block.
        mFileBuffer = FileUtil.File2byte(FileUtil.FILE_PATH + File.separator + "cubit_dfu.bin");
        imgHdr = new ImgHdr();

        // The version comes from bytes 4 and 5 and the length from bytes 6 and 7, with the higher
        // index passed first in each pair. An odd version marks image 'B' and an even one marks
        // 'A'; for example, version 3 gives 'B'.
        if (mFileBuffer != null && mFileBuffer.length >= OAD_IMG_HDR_SIZE) {
            // Get file len and ver
            imgHdr.setVer(Conversion.buildUint16(mFileBuffer[5],
                    mFileBuffer[4]));
            imgHdr.setLen(Conversion.getUnsignedShort(Conversion.buildUint16(mFileBuffer[7],
                    mFileBuffer[6])));
            imgHdr.setImgType((imgHdr.getVer() & 1) == 1 ? 'B' : 'A');
        }
        // The ProgInfo is built even when no file was read, so the counters used later always
        // exist; totalPackage shows its block count.
        mProgInfo = new ProgInfo();
        mProgInfo.setmFileImgHdr(imgHdr);
        mProgInfo.reset();


        totalPackage.set(mProgInfo.getnBlocks() + "");
        // Shows 0 bytes when no file was read.
        totalBytes.set((mFileBuffer != null ? mFileBuffer.length : 0) + "");


    }

    private void beginCartaOta() {

        // The Nordic path needs application-dfu-packet.zip in the same folder; if it is missing,
        // the command returns without any feedback.
        String path = FileUtil.FILE_PATH + File.separator + "application-dfu-packet.zip";
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        // Targets the address and name of the current device. Bonding is not kept, forced DFU is
        // off, packet receipt notifications are off, a 400 ms delay is set before data objects are
        // prepared, and the buttonless Secure DFU service is allowed.
        DfuServiceInitiator starter = new DfuServiceInitiator(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice().getAddress())
                .setDeviceName(BleManager.instance().getCurrentOperateBle().getBluetoothLeDevice().getName())
                .setKeepBond(false)   // 设置配对
                .setForceDfu(false)   // 是否开启DFU
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(1)
                .setPrepareDataObjectDelay(400L)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        // A null URI together with a path makes the zip come from the file path; start hands the
        // work to DfuService, whose progress reaches dfuProgressListener.
        starter.setZip(null, path);
        starter.start(activity, DfuService.class);

    }

    /**
     * 开始升级启动
     */
    private void beginCubitOta() {

        // Uses the GATT services already discovered on the current connection; with none, nothing
        // is sent.
        mServiceList = BleManager.instance().getBluetoothGatt().getServices();
        if (mServiceList == null || mServiceList.size() == 0) {

            return;
        }
        // Stops early once both services are set; because the fields are never cleared, a later
        // tap reuses the services found before.
        for (int i = 0; i < mServiceList.size(); i++) {
            if (mOadService != null && mConnControlService != null) {
                break;
            }
            BluetoothGattService service = mServiceList.get(i);
            if (service.getUuid().equals(Constans.UUID_CUBIT_OTA_WRITE_SERVICE)) {
                mOadService = service;
            }
            if (service.getUuid().equals(Constans.UUID_CUBIT_OTA_CONNECT_SERVICE)) {
                mConnControlService = service;
            }
        }
        if (mOadService == null || mConnControlService == null) {
            return;
        }
        mCharListOad = mOadService.getCharacteristics();
        mCharListCc = mConnControlService.getCharacteristics();
        // The identify and block characteristics are index 0 and 1 of the OAD service; the
        // connection request is index 1 of the control service.
        if (mCharListOad.size() == 2 && mCharListCc.size() >= 3) {
            // Get characteristics
            mCharIdentify = mCharListOad.get(0);
            mCharBlock = mCharListOad.get(1);
            mCharConnReq = mCharListCc.get(1);
        }

        // Six bytes, low then high for each value: interval 12 twice and timeout 50, that is 0C 00
        // 0C 00 32 00.
        byte[] connRequest = new byte[] {Conversion.loUint16(OAD_CONN_INTERVAL),
                Conversion.hiUint16(OAD_CONN_INTERVAL), Conversion.loUint16(OAD_CONN_INTERVAL),
                Conversion.hiUint16(OAD_CONN_INTERVAL), Conversion.loUint16(OAD_SUPERVISION_TIMEOUT),
                Conversion.hiUint16(OAD_SUPERVISION_TIMEOUT)};


        // Note: This will initiate the notifications chain.
        if (mFileBuffer != null && mFileBuffer.length >= OAD_IMG_HDR_SIZE) {
            // Send the image header: ver, len and uid
            System.arraycopy(mFileBuffer, 8, imgHdr.getUid(), 0, 4);  //imgHdr.uid
            // The header packet is the version low and high bytes, the length low and high bytes,
            // then the 4 uid bytes copied from file offset 8. For example, version 3 and length 16
            // give 03 00 10 00 followed by the uid.
            final byte[] targAddrBytes = new byte[8];
            targAddrBytes[0] = Conversion.loUint16(imgHdr.getVer());
            targAddrBytes[1] = Conversion.hiUint16(imgHdr.getVer());
            targAddrBytes[2] = Conversion.loUint16(imgHdr.getLen());
            targAddrBytes[3] = Conversion.hiUint16(imgHdr.getLen());
            System.arraycopy(imgHdr.getUid(), 0, targAddrBytes, 4, 4);

            // Queued through BleManager; later blocks go out only when the Messenger event
            // arrives.
            BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(mCharIdentify,null,targAddrBytes));
        }
    }

    private void startCubitOta() {

        // Stops when no file is loaded, when every block has been sent, or when the byte offset
        // has reached the end of the file. The block check also means a zero block count returns
        // here, before the division below.
        if (mFileBuffer == null || mProgInfo.getiBlocks() >= mProgInfo.getnBlocks()
                || mProgInfo.getiBytes() >= mFileBuffer.length) {
            mProgramming = false;
            return;
        }
        mProgramming = true;


        // Block index goes in bytes 0 and 1, then up to 16 file bytes from the current byte offset.
        mOadBuffer[0] = Conversion.loUint16(mProgInfo.getiBlocks());
        mOadBuffer[1] = Conversion.hiUint16(mProgInfo.getiBlocks());
        // The last block may be short. With a 40-byte file and offset 32, only 8 bytes are copied,
        // and the rest of mOadBuffer keeps bytes from the previous block.
        System.arraycopy(mFileBuffer, mProgInfo.getiBytes(), mOadBuffer, 2,
                Math.min(OAD_BLOCK_SIZE, mFileBuffer.length - mProgInfo.getiBytes()));

        // Looked up by UUID on the OAD service that beginCubitOta found.
        final BluetoothGattCharacteristic characteristic = mOadService.getCharacteristic(Constans.UUID_CUBIT_OAD_IMAGE_BLOCK);

        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(mOadBuffer);
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

        // The buffer already holds the old index, and the counters advance afterwards. For
        // example, block 0 sends index 0, then sets iBlocks to 1 and iBytes to 16.
        short b = mProgInfo.getiBlocks();
        mProgInfo.setiBlocks((short) (b+1));
        mProgInfo.setiBytes(mProgInfo.getiBytes() + OAD_BLOCK_SIZE);

       // Queued as a write without response.
       BleManager.instance().addCharacteristicEvent(new WriteCharacteristicRequest(characteristic,null,mOadBuffer,BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE));

        currentPackage.set(mProgInfo.getiBlocks() + "");
        currentBytes.set(mProgInfo.getiBytes() + "");
        // Integer percent of blocks sent; for example, 3 of 8 blocks gives 300 / 8 = 37.
        progress.set(mProgInfo.getiBlocks() * 100 / mProgInfo.getnBlocks());
        progressTv.set(progress.get()+"%");

    }

    /**
     * Writes one full 16-byte block directly and advances the counters only when the write call
     * returns true. A false result, or no blocks left, clears mProgramming, which ends the OadTask
     * loop. It is synchronized so that calls cannot interleave their buffer updates.
     */
    private synchronized void programBlock() {
        if (!mProgramming) {
            return;
        }
        if (mProgInfo.getiBlocks() < mProgInfo.getnBlocks()) {
            mProgramming = true;
            String text = new String();
            mOadBuffer[0] = Conversion.loUint16(mProgInfo.getiBlocks());
            mOadBuffer[1] = Conversion.hiUint16(mProgInfo.getiBlocks());
            System.arraycopy(mFileBuffer, mProgInfo.getiBytes(), mOadBuffer, 2,
                    OAD_BLOCK_SIZE);

            final BluetoothGattCharacteristic characteristic = mOadService.getCharacteristic(Constans.UUID_CUBIT_OAD_IMAGE_BLOCK);

            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue(mOadBuffer);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

            boolean b = BleManager.instance().writeCharacteristic(characteristic);
            Log.v("UUID_WRITE_",":"+b);

            if (b) {


                mProgInfo.setiBlocks((short) (mProgInfo.getiBlocks() + 1));
                mProgInfo.setiBytes(mProgInfo.getiBytes() + OAD_BLOCK_SIZE);

            } else {
                mProgramming = false;

            }

        } else {
            mProgramming = false;
        }

        if (!mProgramming) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });
        }
    }

    /**
     * Loop sender: while mProgramming is set, it sleeps SEND_INTERVAL and then calls programBlock
     * up to BLOCKS_PER_CONNECTION times. The flag is checked before each call, so a failed write
     * ends the burst.
     */
    private class OadTask implements Runnable {
        @Override
        public void run() {

            // Continue until OAD is done
            while (mProgramming) {
                // Send a few blocks, then allow the result to pass through
                try {
                    Thread.sleep(SEND_INTERVAL);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < BLOCKS_PER_CONNECTION & mProgramming; i++) {
                    // Syncronize access to programBlock()
                    programBlock();
                }
            }
        }



    }
}
