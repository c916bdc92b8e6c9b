/*
 * Builds the home screen and checks that setup leaves the static interstitialAd set. It then
 * checks that the templates, new-logo and saved-work buttons each start their own screen.
 */
package com.FenroLix.EsportsLogoMakerGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.FenroLix.EsportsLogoMakerGirls.Canvas.DrawingActivity;
import com.FenroLix.EsportsLogoMakerGirls.SaveWork.SaveWork;
import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void homeButtonsOpenTheirScreensAndTheInterstitialLoads() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(MainActivity.interstitialAd);
        int[] buttons = {R.id.templatesBtn, R.id.newLogoBtn, R.id.savedWorkBtn};
        Class<?>[] screens = {MainTemplates.class, DrawingActivity.class, SaveWork.class};
        // buttons[i] pairs with screens[i]. getNextStartedActivity removes the intent it returns,
        // so each click is checked only against the intent it started.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
