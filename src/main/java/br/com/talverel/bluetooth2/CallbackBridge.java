/*
 * Opens a BluetoothDevicePopup and passes its outcome to a StatusCallback: a selected device's
 * name and address go to onResult, and a cancel goes to onDone. Each call to start builds a new
 * listener and a new popup.
 */
package br.com.talverel.bluetooth2;

import android.content.Context;
import br.com.talverel.devicelist.BluetoothDevicePopup;
import br.com.talverel.devicelist.DeviceSelectListener;

public class CallbackBridge {
    public void start(Context ctx, final StatusCallback callback) {

        DeviceSelectListener dl = new DeviceSelectListener() {

            @Override
            public void onDeviceSelected(String fname, String faddr) {
                callback.onResult(fname,faddr);
            }

            @Override
            public void onCancel() {
                callback.onDone();
            }
        };

        BluetoothDevicePopup iniPop = new BluetoothDevicePopup();

        iniPop.show(ctx,dl);
        
    }
}
