/*
 * Turns Android key events into HeadsetEvent callbacks: volume keys are forwarded at once, and the
 * headset hook key is split into single and long clicks. Each new hook press raises pressCount and
 * starts a thread that waits one second; if that same press is still held, the thread fires a long
 * click and sets longFired, so onKeyUp then skips the single click. The press state is static and
 * guarded by the class lock, so all instances share it.
 */
package br.com.talverel.appTotemBase.headset;

import android.view.KeyEvent;

public class HeadsetKeyHandler
{

	public static boolean headsetDown = false;
    /**
     * Starts at -1, so the first press gets id 0.
     */
    public static int pressCount = -1;
    /**
     * Id of the last press that fired a long click, so that a press fires at most once.
     */
    public static int longPressId = -1;
    public static boolean longFired = false;



	private HeadsetListener listener;

    public HeadsetKeyHandler(HeadsetListener listener)
	{
        this.listener = listener;
	}


	private void startLongPressTimer()
	{
		Thread t  = new Thread(
								new LongPressTask()
								);
		t.start();
	}


    class LongPressTask implements Runnable
	{
        // The press this timer was started for.
        private final int id = pressCount;

        @Override
        public void run()
		{
            try
			{
                Thread.sleep(1000);

                synchronized (HeadsetKeyHandler.class)
                {
                // The timer is stale once the key is released or a newer press has begun.
                if (!headsetDown || pressCount != id)
					return;

                if (pressCount == longPressId)
					return;

                longPressId = pressCount;
                longFired = true;
                }
                // The listener is called outside the lock.
                listener.onHeadsetEvent(HeadsetEvent.BOT_FONE_HEADSETHOOK_LONG_CLICK_EVENTx);

            }
			catch (Exception e)
			{ /*nothing*/ }
        }
    }



    public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			listener.onHeadsetEvent(HeadsetEvent.KEYCODE_VOLUME_DOWN);
		}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			listener.onHeadsetEvent(HeadsetEvent.KEYCODE_VOLUME_UP);
		}
		else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK)
		{
			// Headset Hook.
			synchronized (HeadsetKeyHandler.class)
			{
			// Repeated key-down events while the key is held are ignored because headsetDown is
			// already true.
			if (!headsetDown)
			{
				headsetDown = true;
				pressCount++;
				longFired = false;
				startLongPressTimer();
			}
			}
		}
		else
			return false;

		return true;

	}


	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK)
			return false;

		// Headset Hook.
		synchronized (HeadsetKeyHandler.class)
		{
		headsetDown = false;


		// A press that already fired a long click produces no single click.
		if (!longFired)
		{
			listener.onHeadsetEvent(HeadsetEvent.BOT_FONE_HEADSETHOOK_SINGLE_CLICK_EVENT);
		}
		
		longFired = false;
		}

		return true;
	}






}
