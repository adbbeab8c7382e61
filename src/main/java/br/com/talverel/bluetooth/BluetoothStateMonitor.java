package br.com.talverel.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class BluetoothStateMonitor {

	private final BluetoothStateListener listener;
	private final Context context;
	private BluetoothAdapter adapter = null;
	private boolean enabled;

	/**
	 * Construtor. Inicializa o objeto do tipo BluetoothAdapter
	 * 
	 * @param context
	 * @param listener
	 */
	public BluetoothStateMonitor(Context context, BluetoothStateListener listener) {
		// getDefaultAdapter returns null on a device without Bluetooth, so every use of adapter
		// goes through hasAdapter.
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.listener = listener;
		this.context = context;

		// Starting from the current adapter state means a first STATE_ON while Bluetooth is
		// already on does not fire onEnabled.
		this.enabled = checkEnabled();
	}

	/**
	 * @return BluetoothAdapter
	 */
	public BluetoothAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Quando o estado do Bluetooth for alterado, este metodo sera chamado.
	 * Estados intermediarios (ligando/desligando) marcam o Bluetooth como inativo.
	 * 
	 * @param state
	 */
	public void onStateChanged(int state) {

		// The listener is called only on a change: onEnabled when going from not enabled to
		// STATE_ON, onDisabled when leaving enabled, at STATE_OFF or at the intermediate state
		// that comes before it.
		switch (state) {

		case BluetoothAdapter.STATE_ON:
			if (!enabled) {
				listener.onEnabled();
			}
			enabled = true;
			break;

		case BluetoothAdapter.STATE_OFF:
			if (enabled) {
				listener.onDisabled();
			}
			enabled = false;
			break;

		default:
			if (enabled) {
				listener.onDisabled();
			}
			enabled = false;
		}
	}

	/**
	 * Ativar bluetooth
	 * 
	 * @return boolean
	 */
	public boolean enableAdapter(boolean enable) {
		// Returns true only when an enable request was issued: adapter present, currently off, and
		// enable true. Returns false when it is already on.
		boolean toRet = false;

		if (hasAdapter()) {

			if (!isAdapterEnabled()) {

				if (enable) {
					getAdapter().enable();
					toRet = true;
				}
			}

		}
		return toRet;
	}

	/**
	 * Se o adaptador Bluetooth for nulo significa que o dispositivo nao possui suporte ao Bluetooth
	 * 
	 * @return boolean
	 */
	public boolean hasAdapter() {
		return adapter != null;
	}

	/**
	 * Verifico se o bluetoot esta ativo no sistema do dispositivo
	 * 
	 * @return boolean
	 */
	public boolean checkEnabled() {
		return isAdapterEnabled();
	}

	/**
	 * Verifico se o bluetoot esta ativo no sistema do dispositivo
	 * 
	 * @return boolean
	 */
	public boolean isAdapterEnabled() {
		if (hasAdapter()) {
			return adapter.isEnabled();

		} else {
			return false;
		}
	}

}
