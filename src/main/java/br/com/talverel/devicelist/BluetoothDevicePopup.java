/*
 * Shows a full-screen popup listing paired Bluetooth devices and reports the choice to a
 * DeviceSelectListener. show must run first: it stores the listener and popup that the item click
 * handler and cancel button later use. Tapping a device line calls onDeviceSelected and closes the
 * popup; cancel calls onCancel and closes it.
 */
package br.com.talverel.devicelist;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.bluetooth2.Resources2;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

import java.util.Comparator;
import java.util.Set;

public class BluetoothDevicePopup {
  
  
  private DeviceSelectListener listener = null;
  private PopupWindow popup = null;
  private ArrayAdapter<String> deviceList;
  private BluetoothAdapter adapter;
  
  /**
   * Needs show to have set listener and popup. A failing feedback sound is swallowed so the
   * selection still goes on.
   */
  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      
      try {
        
        SoundController.playFeedback(FeedbackEvent.opBeepCurto);
        
      } catch ( Exception e ) {}
      
      // each item is "name\naddress", the address being the last 17 characters
      String info = ((TextView) view).getText().toString();
      // A line without a newline exactly 18 characters from the end, such as the Bluetooth-off
      // message, is ignored and the popup stays open. Example: "Car\n00:11:22:33:44:55" has length
      // 21 and '\n' at index 3, giving the address from index 4 and the name "Car".
      if (info.length() < 18 || info.charAt(info.length() - 18) != '\n') {
        return;
      }
      String address = info.substring(info.length() - 17);
      String name = info.substring(0, info.length() - 17 - 1 );
      listener.onDeviceSelected(name, address);
      
      popup.dismiss();
    }
  };
  
  public void show(Context context, DeviceSelectListener listener ) {
    
    this.listener = listener;
    
    try {
      
      // The context must be an Activity; otherwise the cast throws and the catch below reports the
      // failure.
      Activity activity = (Activity)context;
      Display display = activity.getWindowManager().getDefaultDisplay();
      
      LayoutInflater inflater = (LayoutInflater)   context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View layout = inflater.inflate(Resources2.Layouts.popup_lista_device_blue, (ViewGroup) ((Activity)context).findViewById(Resources2.Ids.bluedl_popup_root) );
      
      // Sized to the whole display, and focusable so it receives touch and key input.
      popup = new PopupWindow( layout,
          (int) ( display.getWidth() * 1.0f), 
          (int) ( display.getHeight() * 1.0f),  
          true );
      
      Button cancel = (Button) layout.findViewById(Resources2.Ids.bluedl_button_devicelist_cancel);
      cancel.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
          dismissPopup();
        }
      });
      
      // List cells hold plain strings, which is why the click handler must split the name and
      // address back out of the text.
      deviceList = new ArrayAdapter<String>(context, Resources2.Layouts.lib_device_name_celula);
      ListView list = (ListView) layout.findViewById(Resources2.Ids.bluedl_paired_devices);
      list.setAdapter(deviceList);
      list.setOnItemClickListener(itemClickListener);
      adapter = BluetoothAdapter.getDefaultAdapter();
      // getDefaultAdapter returns null on hardware without Bluetooth; the exception that follows
      // is caught below.
      if(adapter.isEnabled()) {
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        if(pairedDevices.size() > 0) {
          layout.findViewById(Resources2.Ids.bluedl_lib_title_paired_devices).setVisibility(View.VISIBLE);
          for(BluetoothDevice device : pairedDevices) {
            deviceList.add(device.getName() + "\n" + device.getAddress());
          }
                          
          // Sorts whole lines with String.compareTo, so the order is by name in case-sensitive
          // code-point order, e.g. "Zeta" before "alpha".
          deviceList.sort(new Comparator() {

            private int compareStrings(String a,String b){
                return a.compareTo(b);
            }
            
            @Override
            public int compare(Object lhs, Object rhs) {
               String a = (String) lhs;
               String b = (String) rhs;
               return compareStrings(a,b);
            }
          });
        } else {
          String noDevices = context.getResources().getText(Resources2.Strings.lib_none_paired).toString();
          deviceList.add(noDevices);
        }
      } else {
        String txtBlueOff = "Bluetooth desligado";
        deviceList.add(txtBlueOff);
      }
      
      popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
    } catch(Exception e) {
      e.printStackTrace();
      Dialogs.showStaticMessage("Falha criação popup=" + e.getMessage());
    }
  }
  
  /**
   * Notifies the listener before closing.
   */
  private void dismissPopup() {
    listener.onCancel();
    popup.dismiss();
  }
  
  
}
