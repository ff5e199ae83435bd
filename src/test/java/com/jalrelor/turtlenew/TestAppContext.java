package com.jalrelor.turtlenew;

import android.content.ComponentName;
import android.content.Intent;

import com.proxy.turtle.TurService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric hosts it. Android creates a bound service and hands its binder to the
 * app; Robolectric does not, so TurService is created and its binder registered here first.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
        TurService service = Robolectric.buildService(TurService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, TurService.class),
                service.onBind(new Intent(this, TurService.class)));
        super.onCreate();
    }
}
