// Stand-in for the Getui push SDK's loadable push module interface.
package com.igexin.push;

import android.os.Bundle;

public interface GtPushInterface {
    boolean loadSdk(Bundle data);
}
