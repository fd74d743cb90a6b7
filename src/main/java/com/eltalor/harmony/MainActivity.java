package com.eltalor.harmony;

import android.app.Activity;

/**
 * The activity a tapped notification opens.
 */
public class MainActivity extends Activity {
}
