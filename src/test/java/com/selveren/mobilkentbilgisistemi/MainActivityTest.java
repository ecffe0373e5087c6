/*
 * Clicks each of the 19 left-menu entries of one MainActivity and checks which screen each one
 * starts. It then builds that screen with the started intent, so the screen's setup runs with the
 * extras the menu passed. The entry array and the screen array are index-aligned, and the images
 * and videos entries both lead to MultiMediaListActivity.
 */
package com.selveren.mobilkentbilgisistemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServisTesti {

    @Test
    public void solMenuGirisleriEkranlariniAcar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] girisler = {R.id.btn_mainMenu_Places_to_Visit, R.id.btn_mainMenu_Calender, R.id.btn_mainMenu_Discover,
                R.id.btn_mainMenu_Map, R.id.btn_mainMenu_images, R.id.btn_mainMenu_Harput_Musikisi,
                R.id.btn_mainMenu_videos, R.id.btn_mainMenu_News, R.id.btn_mainMenu_Health, R.id.btn_mainMenu_Food,
                R.id.btn_mainMenu_Hotel, R.id.btn_mainMenu_weather, R.id.btn_mainMenu_transport,
                R.id.btn_mainMenu_agency, R.id.btn_mainMenu_Routes, R.id.btn_mainMenu_folk_culture,
                R.id.btn_mainMenu_things_to_do, R.id.btn_mainMenu_contact, R.id.btn_mainMenu_travel_planner};
        Class<?>[] ekranlar = {PlaceToVisitListActivity.class, CalendarMainListActivity.class,
                DiscoverMainListActivity.class, SmartMapActivity.class, MultiMediaListActivity.class,
                HarputMusikisiListActivity.class, MultiMediaListActivity.class, NewsListActivity.class,
                HealthListActivity.class, FoodListActivity.class, HotelListActivity.class, WeatherActivity.class,
                TransportListActivity.class, AgencyListActivity.class, RouteListActivity.class,
                FolkCultureMainListActivity.class, ToDoListActivity.class, ContactActivity.class,
                TravelPlannerActivity.class};
        for (int i = 0; i < girisler.length; i++) {
            main.findViewById(girisler[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop turn sees only
            // the start caused by its own click.
            Intent acilan = shadowOf(main).getNextStartedActivity();
            assertNotNull(acilan);
            assertEquals(ekranlar[i].getName(), acilan.getComponent().getClassName());
            // asSubclass narrows Class<?> so that buildActivity accepts it. If the screen throws
            // during setup, the test fails.
            Robolectric.buildActivity(ekranlar[i].asSubclass(android.app.Activity.class), acilan).setup();
        }
    }
}
