/*
 * Checks under Robolectric that the package's launch intent resolves to MainActivity, and that the
 * screen it starts inflates a layout the generated binding class accepts.
 */
package com.example.inventory;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.example.inventory.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMainScreenWithItsImageAndCards() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry from the manifest; if no launcher activity were declared
        // this would return null and the next line would throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // bind throws when the title image or any of the seven cards is missing.
        ActivityMainBinding.bind(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }
}
