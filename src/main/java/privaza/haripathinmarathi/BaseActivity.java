/*
 * Base activity for the screens; getActivityContext returns the activity itself wherever a Context
 * or Activity is needed.
 */
package privaza.haripathinmarathi;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    public Activity getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
