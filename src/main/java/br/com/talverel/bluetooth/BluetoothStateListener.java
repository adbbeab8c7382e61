package br.com.talverel.bluetooth;

/**
 * 
 * Interface utilizada para avisar a quem chamou o monitoramento do estado do Bluetooth, a lista de callbacks
 * de possiveis eventos.
 * 
 */
public interface BluetoothStateListener {
	/**
	 * Executado quando o Bluetooth for ativado
	 */
	public void onEnabled();

	/**
	 * Executado quando o Bluetooth for desativado
	 */
	public void onDisabled();
}
