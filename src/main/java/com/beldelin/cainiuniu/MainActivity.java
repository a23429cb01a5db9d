/*
 * Activity whose only code forwards the persistable onCreate variant, which Android calls only for
 * activities declared persistable.
 */
package com.beldelin.cainiuniu;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.beldelin.parent.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
