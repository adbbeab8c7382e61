package br.com.talverel.activityTelas;

import android.app.Activity;
import android.os.Bundle;

import br.com.talverel.roadbookmaker.R;

/** The app's start: the main road-book screen. */
public class MainActivity extends Activity {

    public static MainActivity instance;
    public static boolean isReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        isReady = true;
    }

    @Override
    protected void onDestroy() {
        isReady = false;
        super.onDestroy();
    }
}
