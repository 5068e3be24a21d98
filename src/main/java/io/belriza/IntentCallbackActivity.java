/*
 * Hands the intent that opened this activity to BelriZa.handOver on each resume, then finishes at
 * once; onNewIntent only stores a later intent so the next onResume hands that one over.
 */
package io.belriza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

public class IntentCallbackActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        // getIntent() returns the latest intent: onNewIntent sets it.
        super.onResume();
        LoggerImpl logger = new LoggerImpl();
        logger.info("Started from intent " + getIntent().getData());
        BelriZa.handOver(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LoggerImpl logger = new LoggerImpl();
        logger.info("With new intent " + intent.getData());
        // Without this, getIntent in onResume would still return the first launch intent.
        setIntent(intent);
    }
}
